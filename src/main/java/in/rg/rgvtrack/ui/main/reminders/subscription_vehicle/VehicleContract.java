/*
 * Joins the paged subscription vehicle list to its screen. The View sets up and refreshes the
 * adapter and forwards a tapped row's id. The Presenter owns the rows, serves the adapter and
 * gives the scroll listener its paging state.
 */
package in.rg.rgvtrack.ui.main.reminders.subscription_vehicle;

import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

public class VehicleContract {

    public interface View extends BaseView {

        void notifyAdapter();

        void setAdapter();

        void onSubscriptionVehicleClickListener(String id);
    }

    public interface Presenter extends BasePresenter {

        void onBindViewHolder(VehicleViewHolder holder, int position);

        int getItemCount();

        void loadMore(String subscriptionType);

        int getTotalPageCount();

        boolean isLastPage();

        boolean isLoading();

        void vehicleLIstApi(String subscriptionType);

        void removeAll();


    }
}
