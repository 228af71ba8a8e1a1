/*
 * Binds DashboardFragment's annotated fields to views in a given layout and routes clicks on its
 * four filter views to onViewClicked. The constructor looks up each id in source and casts it to
 * the field's class, failing when a view is missing or has the wrong class. The four clickable
 * views are also kept here so their listeners can be removed later. unbind reverses all of it,
 * nulling every bound field on the fragment and clearing the listeners, and it can succeed only
 * once per binding.
 */
package in.rg.rgvtrack.ui.main.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private DashboardFragment target;

  /**
   * The clickable views are held apart from the fragment's fields so unbind can detach their
   * listeners after those fields have been nulled.
   */
  private View seeAllView;
  private View runningView;
  private View haltedView;
  private View idlingView;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing or the view
    // has the wrong class.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.dashboardListView = Utils.findRequiredViewAsType(source, R.id.dashboardListView, "field 'dashboardListView'", RecyclerView.class);
    target.runningTv = Utils.findRequiredViewAsType(source, R.id.runningTv, "field 'runningTv'", TTextViewSfUiText.class);
    target.haltedTv = Utils.findRequiredViewAsType(source, R.id.haltedTv, "field 'haltedTv'", TTextViewSfUiText.class);
    target.idlingTv = Utils.findRequiredViewAsType(source, R.id.idlingTv, "field 'idlingTv'", TTextViewSfUiText.class);
    // A view that is both a field and a click target is found once, cast for the field, and given
    // a listener that forwards the clicked view to onViewClicked. onViewClicked then switches on
    // the view's id.
    view = Utils.findRequiredView(source, R.id.seeAllLayout, "field 'seeAllLayout' and method 'onViewClicked'");
    target.seeAllLayout = Utils.castView(view, R.id.seeAllLayout, "field 'seeAllLayout'", LinearLayout.class);
    seeAllView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap starts one load instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TTextViewSfUiText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Same pattern as the see-all view: found once, cast for the field, and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.runningLayout, "field 'runningLayout' and method 'onViewClicked'");
    target.runningLayout = Utils.castView(view, R.id.runningLayout, "field 'runningLayout'", CardView.class);
    runningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.haltedLayout, "field 'haltedLayout' and method 'onViewClicked'");
    target.haltedLayout = Utils.castView(view, R.id.haltedLayout, "field 'haltedLayout'", CardView.class);
    haltedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.idlingLayout, "field 'idlingLayout' and method 'onViewClicked'");
    target.idlingLayout = Utils.castView(view, R.id.idlingLayout, "field 'idlingLayout'", CardView.class);
    idlingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These plain fields are looked up and cast with no listener attached.
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.noView, "field 'noView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field on the fragment is null, which is what its null checks on late
    // replies test.
    target.topLayout = null;
    target.dashboardListView = null;
    target.runningTv = null;
    target.haltedTv = null;
    target.idlingTv = null;
    target.seeAllLayout = null;
    target.titleTv = null;
    target.progressBar = null;
    target.runningLayout = null;
    target.haltedLayout = null;
    target.idlingLayout = null;
    target.middleLayout = null;
    target.swipeRefreshLayout = null;
    target.noView = null;

    // With the listeners removed, the released views can no longer call back into the fragment.
    seeAllView.setOnClickListener(null);
    seeAllView = null;
    runningView.setOnClickListener(null);
    runningView = null;
    haltedView.setOnClickListener(null);
    haltedView = null;
    idlingView.setOnClickListener(null);
    idlingView = null;
  }
}
