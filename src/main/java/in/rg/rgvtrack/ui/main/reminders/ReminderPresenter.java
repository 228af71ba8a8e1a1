/*
 * Keeps the repository and view it is given and does nothing with them; onDestroy has nothing to
 * release.
 */
package in.rg.rgvtrack.ui.main.reminders;

import in.rg.rgvtrack.data.DataRepository;

public class ReminderPresenter implements ReminderContract.Presenter {
    DataRepository dataRepository;
    ReminderContract.View view;

    public ReminderPresenter(DataRepository dataRepository, ReminderContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void onDestroy() {

    }
}
