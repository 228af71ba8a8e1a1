/*
 * Pairs the reminders view, which reacts to a chosen subscription type, with a presenter that adds
 * nothing to the base.
 */
package in.rg.rgvtrack.ui.main.reminders;

import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

public class ReminderContract {
    public interface View extends BaseView {
        void onVehicleSubscriptionClickListener(String type);

    }

    public interface Presenter extends BasePresenter {

    }
}
