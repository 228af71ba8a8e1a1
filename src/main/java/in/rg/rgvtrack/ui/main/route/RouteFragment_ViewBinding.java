/*
 * Finds the route fragment's views in the inflated layout, stores them in its bound fields, and
 * sends clicks on the calendar icon to onViewClicked. The constructor does the binding; unbind
 * nulls the same fields and removes the click listener, and it may run only once.
 */
package in.rg.rgvtrack.ui.main.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class RouteFragment_ViewBinding implements Unbinder {
  private RouteFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View calendarIvView;

  @UiThread
  public RouteFragment_ViewBinding(final RouteFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.selectVehicleSpinner = Utils.findRequiredViewAsType(source, R.id.selectVehicleSpinner, "field 'selectVehicleSpinner'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.calendarIv, "field 'calendarIv' and method 'onViewClicked'");
    target.calendarIv = Utils.castView(view, R.id.calendarIv, "field 'calendarIv'", ImageView.class);
    calendarIvView = view;
    // The debouncing listener drops a second click posted before the first is handled, so a double
    // tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.selectVehicleLayout = Utils.findRequiredViewAsType(source, R.id.selectVehicleLayout, "field 'selectVehicleLayout'", CardView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TTextViewSfUiText.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TTextViewSfUiText.class);
    target.haltTv = Utils.findRequiredViewAsType(source, R.id.haltTv, "field 'haltTv'", TTextViewSfUiText.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectVehicleSpinner = null;
    target.calendarIv = null;
    target.selectVehicleLayout = null;
    target.timeTv = null;
    target.distanceTv = null;
    target.haltTv = null;
    target.detailLayout = null;
    target.progressBar = null;

    calendarIvView.setOnClickListener(null);
    calendarIvView = null;
  }
}
