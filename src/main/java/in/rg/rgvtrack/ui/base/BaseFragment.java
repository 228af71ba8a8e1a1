package in.rg.rgvtrack.ui.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.app.RgvtrackApp;

import java.util.Date;

/**
 * Shows errors and messages as toasts. They use the application context, because a reply can
 * arrive after the fragment has left its activity. Screens with a progress view override the
 * loading indicator methods, which do nothing here.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected String getServerDate(Date date) {
        return AppConstants.sdfServerDate.format(date);
    }

    @Override
    public void showError(int resId) {
        Toast.makeText(RgvtrackApp.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(RgvtrackApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(RgvtrackApp.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(RgvtrackApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }
}
