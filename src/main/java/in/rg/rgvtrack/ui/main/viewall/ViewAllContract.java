/*
 * Defines the view that receives all-vehicle data and the presenter whose viewAllApi fetches it;
 * ViewAllFragment and ViewAllPresenter implement them.
 */
package in.rg.rgvtrack.ui.main.viewall;

import in.rg.rgvtrack.data.model.viewall.ViewAllData;
import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

public class ViewAllContract {
    public interface View extends BaseView {

        void setViewAllData(ViewAllData viewAllModel);

    }
    public interface Presenter extends BasePresenter {
       void viewAllApi();
    }

}
