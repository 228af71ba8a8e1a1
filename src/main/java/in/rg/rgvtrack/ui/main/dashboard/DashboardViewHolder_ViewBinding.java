/*
 * Connects each view field of a DashboardViewHolder to the view with the matching id inside a
 * row's root view, and releases those references again. The constructor looks up and casts every
 * view; unbind sets every field to null and drops the holder reference, so a second unbind throws.
 */
package in.rg.rgvtrack.ui.main.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class DashboardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks this binding as cleared.
   */
  private DashboardViewHolder target;

  @UiThread
  public DashboardViewHolder_ViewBinding(DashboardViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view for the id and casts it to the given type; a missing
    // view or wrong type throws, and the quoted field text is used in that error message.
    target.vehicleNameTv = Utils.findRequiredViewAsType(source, R.id.vehicleNameTv, "field 'vehicleNameTv'", TTextViewSfUiText.class);
    target.vehicleStatusTv = Utils.findRequiredViewAsType(source, R.id.vehicleStatusTv, "field 'vehicleStatusTv'", TTextViewSfUiText.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TTextViewSfUiText.class);
    target.speedLayout = Utils.findRequiredViewAsType(source, R.id.speedLayout, "field 'speedLayout'", LinearLayout.class);
    // The divider fields are plain View, so they need only the untyped lookup with no cast.
    target.speedDiivider = Utils.findRequiredView(source, R.id.speedDiivider, "field 'speedDiivider'");
    target.fuelTv = Utils.findRequiredViewAsType(source, R.id.fuelTv, "field 'fuelTv'", TTextViewSfUiText.class);
    target.fuelLayout = Utils.findRequiredViewAsType(source, R.id.fuelLayout, "field 'fuelLayout'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", LinearLayout.class);
    target.timeDivider = Utils.findRequiredView(source, R.id.timeDivider, "field 'timeDivider'");
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TTextViewSfUiText.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TTextViewSfUiText.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TTextViewSfUiText.class);
    target.routeButton = Utils.findRequiredViewAsType(source, R.id.routeButton, "field 'routeButton'", Button.class);
    target.historyButton = Utils.findRequiredViewAsType(source, R.id.historyButton, "field 'historyButton'", Button.class);
    target.locateFab = Utils.findRequiredViewAsType(source, R.id.ignitionIv, "field 'locateFab'", FloatingActionButton.class);
    target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardViewHolder target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps the row's views reachable through these
    // references.
    target.vehicleNameTv = null;
    target.vehicleStatusTv = null;
    target.speedTv = null;
    target.speedLayout = null;
    target.speedDiivider = null;
    target.fuelTv = null;
    target.fuelLayout = null;
    target.topBar = null;
    target.timeDivider = null;
    target.dateTv = null;
    target.timeTv = null;
    target.timeLayout = null;
    target.addressTv = null;
    target.routeButton = null;
    target.historyButton = null;
    target.locateFab = null;
    target.editname = null;
  }
}
