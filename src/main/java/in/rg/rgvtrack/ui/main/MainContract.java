package in.rg.rgvtrack.ui.main;

import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

/**
 * Contract between the main screen and its presenter: version check, user-limit check and logout.
 */
public class MainContract {
    public interface View extends BaseView {
        void showVersionAlert();

        /**
         * The app's version name, compared as a number with the server's version.
         */
        String getVersion();

        void startLoginActivity();

        String getUuid();
    }

    public interface Presenter extends BasePresenter {
        void getVersionApi();

        void logout();

        void isUserLimitExceedApi();

        void clearPref();
    }
}
