package in.rg.rgvtrack.ui.base;

public interface BasePresenter {
    void onDestroy();
}
