/*
 * Connects a VehicleViewHolder to its row view: the constructor finds the vehicle number, date and
 * count text views and the alert layout by id and stores them in the holder's fields, and unbind
 * clears those fields along with this object's link to the holder.
 */
package in.rg.rgvtrack.ui.main.reminders.subscription_vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class VehicleViewHolder_ViewBinding implements Unbinder {
  private VehicleViewHolder target;

  @UiThread
  public VehicleViewHolder_ViewBinding(VehicleViewHolder target, View source) {
    this.target = target;

    target.vehiclenumber = Utils.findRequiredViewAsType(source, R.id.vehiclenumber, "field 'vehiclenumber'", TTextViewSfUiText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TTextViewSfUiText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TTextViewSfUiText.class);
    target.alertvehiclelayout = Utils.findRequiredViewAsType(source, R.id.alertvehiclelayout, "field 'alertvehiclelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehiclenumber = null;
    target.date = null;
    target.count = null;
    target.alertvehiclelayout = null;
  }
}
