package in.rg.rgvtrack.ui.base;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Shows errors and messages as toasts. Screens with a progress view override the loading
 * indicator methods, which do nothing here.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected abstract BasePresenter getPresenter();

    @Override
    public void showError(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    /**
     * The same on every screen, so the login and the user-limit check name the same device.
     */
    @SuppressLint("HardwareIds")
    public String getUuid() {
        // The "pro" suffix is appended to ANDROID_ID. The result is sent as the "uuid" field of
        // the login request.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "pro";

    }
}
