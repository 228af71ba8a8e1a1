/*
 * Holds one row of the subscription-date list; binding in the constructor fills title, date and
 * outerlayout, into which the presenter's onBindViewHolder writes text, a background colour and
 * click handling.
 */
package in.rg.rgvtrack.ui.main.reminders.subscriptiondate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.title)
  TTextViewSfUiText title;
  @BindView(R.id.date)
  TTextViewSfUiText date;
  @BindView(R.id.outerlayout)
  LinearLayout outerlayout;
  public SubscriptionViewHolder(@NonNull View itemView) {
    super(itemView);
    ButterKnife.bind(this,itemView);
  }
}
