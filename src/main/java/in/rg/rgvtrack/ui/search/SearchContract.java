/*
 * Groups the search screen's interfaces. View is what the presenter calls on SearchActivity, and
 * Presenter is what the activity and adapter call. Both are visible only within this package.
 */
package in.rg.rgvtrack.ui.search;

import android.support.v7.widget.SearchView;

import in.rg.rgvtrack.data.model.search.SearchData;
import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

public class SearchContract {
    /**
     * Declares nothing beyond BasePresenter, as ViewPlace declares nothing beyond BaseView.
     */
    public interface PresenterPlace extends BasePresenter {

    }

    public interface ViewPlace extends BaseView {

    }

    interface View extends BaseView {
        void notifyAdapter();

        void showLoader();

        void hideLoader();

        void setSelectedLocation(SearchData searchData);
    }

    interface Presenter extends BasePresenter {

        int getSearchCount();

        void getSearchResult(SearchView searchView, String from, String quoteId);

        void bindView(ViewholderSearch holder, int position);

        void setSelectedData(int position);
    }


}
