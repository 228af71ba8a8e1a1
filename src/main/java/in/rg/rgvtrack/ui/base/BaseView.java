package in.rg.rgvtrack.ui.base;

/**
 * What every screen offers its presenter: messages, errors and a loading indicator.
 */
public interface BaseView {
    void showError(int resId);

    void showError(String message);

    void showMessage(int resId);

    void showMessage(String message);

    void showLoadingIndicator();

    void hideLoadingIndicator();
}
