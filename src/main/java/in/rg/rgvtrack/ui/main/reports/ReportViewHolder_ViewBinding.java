/*
 * Sets the holder's eight text-view fields from the row view in its constructor and sets them back
 * to null in unbind. The constructor and unbind work on the same stored target, and unbind clears
 * that reference first, so a binding can be released only once.
 */
package in.rg.rgvtrack.ui.main.reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

/**
 * Binds ReportViewHolder's fields from the row view. Every lookup is optional, because a trip row
 * has no job views and a job row no trip views; a missing view leaves its field null.
 */
public class ReportViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a released binding.
   */
  private ReportViewHolder target;

  @UiThread
  public ReportViewHolder_ViewBinding(ReportViewHolder target, View source) {
    this.target = target;

    // The quoted field name only labels ButterKnife's error when a view with this id is not a
    // TTextViewSfUiText.
    target.startTimeTv = Utils.findOptionalViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TTextViewSfUiText.class);
    target.endTimeTv = Utils.findOptionalViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TTextViewSfUiText.class);
    target.distanceTv = Utils.findOptionalViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TTextViewSfUiText.class);
    target.startLocationTv = Utils.findOptionalViewAsType(source, R.id.startLocationTv, "field 'startLocationTv'", TTextViewSfUiText.class);
    target.endLocationTv = Utils.findOptionalViewAsType(source, R.id.endLocationTv, "field 'endLocationTv'", TTextViewSfUiText.class);
    target.jobNameTv = Utils.findOptionalViewAsType(source, R.id.jobNameTv, "field 'jobNameTv'", TTextViewSfUiText.class);
    target.jobTimeTv = Utils.findOptionalViewAsType(source, R.id.jobTimeTv, "field 'jobTimeTv'", TTextViewSfUiText.class);
    target.jobLocationTv = Utils.findOptionalViewAsType(source, R.id.jobLocationTv, "field 'jobLocationTv'", TTextViewSfUiText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, so the holder keeps no references to the row's views.
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.distanceTv = null;
    target.startLocationTv = null;
    target.endLocationTv = null;
    target.jobNameTv = null;
    target.jobTimeTv = null;
    target.jobLocationTv = null;
  }
}
