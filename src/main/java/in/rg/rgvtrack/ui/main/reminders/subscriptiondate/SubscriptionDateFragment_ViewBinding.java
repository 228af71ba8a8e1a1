/*
 * Connects SubscriptionDateFragment to its inflated layout by finding the reportListView
 * RecyclerView by id; unbind, which the fragment calls in onDestroyView, clears that field.
 */
package in.rg.rgvtrack.ui.main.reminders.subscriptiondate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;

public class SubscriptionDateFragment_ViewBinding implements Unbinder {
  private SubscriptionDateFragment target;

  @UiThread
  public SubscriptionDateFragment_ViewBinding(SubscriptionDateFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this id or the view found is not a
    // RecyclerView.
    target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionDateFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportListView = null;
  }
}
