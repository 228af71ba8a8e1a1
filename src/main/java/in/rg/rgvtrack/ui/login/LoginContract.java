/*
 * Pairs the login view and presenter interfaces: the presenter checks input and talks to the data
 * layer, then calls the view to navigate, show the forgot dialog or supply the UUID.
 */
package in.rg.rgvtrack.ui.login;

import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

public class LoginContract {
    public interface View extends BaseView {
        void launchMainActivity();


        String getUuid();

        void showForgotDialog();
    }

    public interface Presenter extends BasePresenter {

        void validateCredentials(String userName, String password);

        void forgotPassword(String userName);

        boolean isLoggedIn();

        void isRememberUser(boolean isRemember);
    }
}
