package in.rg.rgvtrack.ui.base;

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
}
