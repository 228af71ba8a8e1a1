/*
 * Binds RemindersFragment to its inflated layout. The constructor finds four views, stores them in
 * the fragment's fields and sends clicks on the two text views to the fragment's onViewClicked.
 * unbind undoes this by clearing the fields and removing the listeners. It may run only once,
 * because a second call finds target cleared and throws.
 */
package in.rg.rgvtrack.ui.main.reminders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class RemindersFragment_ViewBinding implements Unbinder {
  private RemindersFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's own field has been cleared.
   */
  private View vehiclesubscriptionView;

  private View vehicledocumentsView;

  @UiThread
  public RemindersFragment_ViewBinding(final RemindersFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.vehiclesubscription, "field 'vehiclesubscription' and method 'onViewClicked'");
    target.vehiclesubscription = Utils.castView(view, R.id.vehiclesubscription, "field 'vehiclesubscription'", TTextViewSfUiText.class);
    vehiclesubscriptionView = view;
    // ButterKnife's debouncing listeners share one enabled flag, so a burst of taps on either view
    // reaches onViewClicked once until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Found without a click listener, so only the field is set.
    target.vehiclesub = Utils.findRequiredViewAsType(source, R.id.vehiclesub, "field 'vehiclesub'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vehicledocuments, "field 'vehicledocuments' and method 'onViewClicked'");
    target.vehicledocuments = Utils.castView(view, R.id.vehicledocuments, "field 'vehicledocuments'", TTextViewSfUiText.class);
    vehicledocumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.outerlayout = Utils.findRequiredViewAsType(source, R.id.outerlayout, "field 'outerlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehiclesubscription = null;
    target.vehiclesub = null;
    target.vehicledocuments = null;
    target.outerlayout = null;

    // Removing the listeners drops the views' path back to the fragment after unbinding.
    vehiclesubscriptionView.setOnClickListener(null);
    vehiclesubscriptionView = null;
    vehicledocumentsView.setOnClickListener(null);
    vehicledocumentsView = null;
  }
}
