/*
 * Connects an AlertTypeFragment to its inflated view: the constructor finds the swipe-refresh
 * layout, the list and the progress bar by id and stores them in the fragment's fields, and unbind
 * sets those fields back to null. The binding holds the fragment only until unbind, so unbind can
 * run just once; a second call throws.
 */
package in.rg.rgvtrack.ui.main.alerts.AlertTypes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;

/**
 * Binds AlertTypeFragment's annotated fields to views in its layout. unbind releases them.
 */
public class AlertTypeFragment_ViewBinding implements Unbinder {
  private AlertTypeFragment target;

  @UiThread
  public AlertTypeFragment_ViewBinding(AlertTypeFragment target, View source) {
    this.target = target;

    // If source lacks a view with this id, or the view has another type, the lookup throws and its
    // message names the field given in this string.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.alertTypeListView = Utils.findRequiredViewAsType(source, R.id.alertTypeListView, "field 'alertTypeListView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.alertTypeListView = null;
    target.progressBar = null;
  }
}
