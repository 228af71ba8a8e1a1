/*
 * Finds the row's title and date text views and its outer layout by id and stores them in
 * SubscriptionViewHolder's fields; unbind sets them back to null.
 */
package in.rg.rgvtrack.ui.main.reminders.subscriptiondate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class SubscriptionViewHolder_ViewBinding implements Unbinder {
  private SubscriptionViewHolder target;

  @UiThread
  public SubscriptionViewHolder_ViewBinding(SubscriptionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row view or
    // the view found has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TTextViewSfUiText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TTextViewSfUiText.class);
    target.outerlayout = Utils.findRequiredViewAsType(source, R.id.outerlayout, "field 'outerlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionViewHolder target = this.target;
    // Because target is set to null first, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.outerlayout = null;
  }
}
