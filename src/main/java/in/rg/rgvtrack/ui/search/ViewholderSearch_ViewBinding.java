/*
 * Binds the search row's one text view in the constructor and fails if the layout lacks it. unbind
 * nulls both that field and its own target reference, so calling unbind a second time throws.
 */
package in.rg.rgvtrack.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class ViewholderSearch_ViewBinding implements Unbinder {
  private ViewholderSearch target;

  @UiThread
  public ViewholderSearch_ViewBinding(ViewholderSearch target, View source) {
    this.target = target;

    target.vehicleNumberTv = Utils.findRequiredViewAsType(source, R.id.vehicleNumberTv, "field 'vehicleNumberTv'", TTextViewSfUiText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewholderSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleNumberTv = null;
  }
}
