/*
 * Binds and releases the three views of an AlertTypeViewHolder by id. The constructor looks each
 * view up in the source view and stores it on the target, failing if an id is missing or has the
 * wrong type. unbind sets those fields back to null.
 */
package in.rg.rgvtrack.ui.main.alerts.AlertTypes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class AlertTypeViewHolder_ViewBinding implements Unbinder {
  private AlertTypeViewHolder target;

  @UiThread
  public AlertTypeViewHolder_ViewBinding(AlertTypeViewHolder target, View source) {
    this.target = target;

    target.emergencyalert = Utils.findRequiredViewAsType(source, R.id.emergencyalert, "field 'emergencyalert'", TTextViewSfUiText.class);
    target.emergencycount = Utils.findRequiredViewAsType(source, R.id.emergencycount, "field 'emergencycount'", TTextViewSfUiText.class);
    target.alertvehiclelayout = Utils.findRequiredViewAsType(source, R.id.alertvehiclelayout, "field 'alertvehiclelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertTypeViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emergencyalert = null;
    target.emergencycount = null;
    target.alertvehiclelayout = null;
  }
}
