/*
 * Pairs the alert-type list screen with its presenter: the presenter owns the rows and binds them,
 * and the view handles taps, redraws and the end of a refresh.
 */
package in.rg.rgvtrack.ui.main.alerts.AlertTypes;

import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

public class AlertTypeContract {
    public interface View extends BaseView {

        void setAdapter();

        void removeswipeRefreshLoader();

        void notifyAdapter();

        void onTypeClickListener(String type);
    }

    public interface Presenter extends BasePresenter {

        void onBindViewHolder(AlertTypeViewHolder holder, int position);

        int getItemCount();

        void alertTypeApi();

        void removeAll();
    }
}
