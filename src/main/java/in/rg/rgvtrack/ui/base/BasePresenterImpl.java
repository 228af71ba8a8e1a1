package in.rg.rgvtrack.ui.base;

import in.rg.rgvtrack.data.DataRepository;

/**
 * Common base of the presenters that reach the data layer: gives them the logged-in user's id.
 */
public abstract class BasePresenterImpl implements BasePresenter {
    private final DataRepository dataRepository;

    public BasePresenterImpl(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    protected String getUserId() {
        return dataRepository.getUserId();
    }

    @Override
    public void onDestroy() {

    }
}
