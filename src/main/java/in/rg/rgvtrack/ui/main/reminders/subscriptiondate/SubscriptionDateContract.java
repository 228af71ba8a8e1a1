/*
 * Pairs the list screen with its presenter: the fragment implements View so the presenter can
 * refresh or install the adapter, and Presenter serves rows, counts, page requests and the paging
 * flags the scroll listener reads.
 */
package in.rg.rgvtrack.ui.main.reminders.subscriptiondate;

import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

public class SubscriptionDateContract {
  public interface View extends BaseView {
    void notifyAdapter();
    void onVehicleSubscriptionClickListener(String id);
    void setAdapter();
  }
  public interface Presenter extends BasePresenter {
    void onBindViewHolder(SubscriptionViewHolder holder, int position);
    int getItemCount();
    void vehicleLIstApi(String vehicleId, String subscriptionType);
    void loadMore(String vehicleId, String subscriptionType);
    void removeAll();
    int getTotalPageCount();
    boolean isLastPage();
    boolean isLoading();

  }
}
