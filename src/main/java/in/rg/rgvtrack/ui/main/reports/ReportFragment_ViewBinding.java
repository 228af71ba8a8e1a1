/*
 * Connects ReportFragment's @BindView fields and its onViewClicked handler to views in the
 * fragment's layout, and undoes both on unbind. The constructor looks up each required id in
 * source and fails if a view is missing or of the wrong type. It also gives the three buttons
 * debounced click listeners that forward to onViewClicked. unbind nulls the fields and removes the
 * listeners, and it may run only once.
 */
package in.rg.rgvtrack.ui.main.reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target means the bindings were already cleared.
   */
  private ReportFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View gettripreportView;

  private View getjobreportView;

  private View showcalenderView;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not a RecyclerView; the description
    // string names the field in that error.
    target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gettripreport, "field 'gettripreport' and method 'onViewClicked'");
    target.gettripreport = Utils.castView(view, R.id.gettripreport, "field 'gettripreport'", Button.class);
    gettripreportView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on a report button
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.getjobreport, "field 'getjobreport' and method 'onViewClicked'");
    target.getjobreport = Utils.castView(view, R.id.getjobreport, "field 'getjobreport'", Button.class);
    getjobreportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.showcalender, "field 'showcalender' and method 'onViewClicked'");
    target.showcalender = Utils.castView(view, R.id.showcalender, "field 'showcalender'", ImageView.class);
    showcalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportListView = null;
    target.gettripreport = null;
    target.getjobreport = null;
    target.showcalender = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;

    // Removing the listeners stops these views from reaching the fragment through their click
    // callbacks.
    gettripreportView.setOnClickListener(null);
    gettripreportView = null;
    getjobreportView.setOnClickListener(null);
    getjobreportView = null;
    showcalenderView.setOnClickListener(null);
    showcalenderView = null;
  }
}
