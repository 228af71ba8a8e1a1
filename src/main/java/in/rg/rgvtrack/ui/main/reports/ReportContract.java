/*
 * Declares the two sides of the report screen. The view asks the presenter for the vehicle list
 * (getvehicle), and for trip or job reports by vehicle ID, date and report type, fetched fresh or
 * page by page. The presenter answers through the view's callbacks: spinner data, the empty or
 * filled state, the progress bar and adapter refreshes. The adapter reads counts and binds rows
 * through the presenter.
 */
package in.rg.rgvtrack.ui.main.reports;

import in.rg.rgvtrack.data.model.getvehicle.GetVehicleModel;
import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

public class ReportContract {

    public interface Presenter extends BasePresenter {
        int getItemCount();

        int getTotalPageCount();

        int getJobItemCount();

        void onBindViewHolder(ReportViewHolder holder, int position);

        void onJobBindViewHolder(ReportViewHolder holder, int position);

        /**
         * reportType is the fragment's viewType: 1 for trip reports, 2 for job reports.
         */
        void loadMore(String vehicleID, String date, int reportType);

        void refreshData(String vehicleID, String date, int reportType);

        void getvehicle();

        void reportApi(String vehicleID, String date, int reportType);

        void jobReportApi(String vehicleID, String date, int reportType);

        boolean isLoading();

        boolean isLastPage();
    }

    public interface View extends BaseView {
        void notifyAdapter();

        void showprogressbar();

        void hideprogressbar();

        void datepicker(String date);

        void nodata();

        void dataAvilable();

        void getSpinnerdata(GetVehicleModel vehiclemodel);

        void notifyItemRemoved(int position);
    }
}
