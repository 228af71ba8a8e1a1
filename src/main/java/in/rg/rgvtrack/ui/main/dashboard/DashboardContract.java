/*
 * Declares the two halves of the dashboard's view and presenter pairing. View is what
 * DashboardFragment implements so the presenter can drive it. Presenter lists the calls that the
 * fragment, its scroll listener and the adapter make for loading, paging, row binding and row
 * actions.
 */
package in.rg.rgvtrack.ui.main.dashboard;

import in.rg.rgvtrack.data.model.vehiclestatus.VehicleStatusData;
import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

public class DashboardContract {

    public interface View extends BaseView {

        void setRecyclerView();

        void setVehicleStatusData(VehicleStatusData vehicleStatusData);

        String getStringValue(int id);

        void showLoadingIndicator();

        void setAdapter();

        void notifyAdapter();

        void hideRefreshView();

        /**
         * Row actions reach the view as a vehicle number and id rather than as a holder or
         * position.
         */
        void onHistoryClickListener(String vehicleNo, String vehicleId);

        void onRouteClickListener(String vehicleNo, String vehicleId);

        void onLocateClickListener(String vehicleNo, String vehicleId);

        void showNodata();
        void hideNodata();
        /**
         * Asks the view to open a rename prompt for the row at position, prefilled with
         * vehicleName.
         */
        void showDialog(DashboardViewHolder holder, int position,String vehicleName);
    }

    public interface Presenter extends BasePresenter {

        void vehicleStatusApi();

        /**
         * The fragment passes a filter constant such as AppConstants.ALL. The flag is true from
         * pull-to-refresh and false from initial and filter loads.
         */
        void dashboardApi(String selectedType, boolean isRefreshShow);

        void onRouteClickListener(DashboardViewHolder holder, int position);

        void onHistoryClickListener(DashboardViewHolder holder, int position);

        void onLocateClickListener(DashboardViewHolder holder, int position);

        void onBindViewHolder(DashboardViewHolder dashboardViewHolder, int position);

        int getItemCount();

        void loadMore();

        int getTotalPageCount();

        boolean isLastPage();

        boolean isLoading();

        /**
         * The fragment calls this right before each dashboardApi call.
         */
        void removeAll();

        /**
         * Takes the new name and the row position the rename prompt was opened for.
         */
        void renameVehicle(String rename,int position);
    }
}
