/*
 * Connects a LocateFragment to its view: the constructor stores the spinner and progress bar found
 * by id in the fragment's fields. After unbind nulls them, the fragment's code sees null there,
 * which is why its hideLoadingIndicator checks progressBar.
 */
package in.rg.rgvtrack.ui.main.locate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.rg.rgvtrack.R;

/**
 * Binds LocateFragment's annotated fields to views in its layout. unbind releases them.
 */
public class LocateFragment_ViewBinding implements Unbinder {
  private LocateFragment target;

  @UiThread
  public LocateFragment_ViewBinding(LocateFragment target, View source) {
    this.target = target;

    target.selectVehicleSpinner = Utils.findRequiredViewAsType(source, R.id.selectVehicleSpinner, "field 'selectVehicleSpinner'", MaterialSpinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.selectVehicleSpinner = null;
    target.progressBar = null;
  }
}
