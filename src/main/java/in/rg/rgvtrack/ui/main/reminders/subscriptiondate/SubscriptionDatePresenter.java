/*
 * Keeps the paged list of subscription date entries for one vehicle and feeds it to the list
 * screen. The fragment calls removeAll and vehicleLIstApi when its view is made, then loadMore on
 * scroll. Both fill the shared JSON body and call callApi, whose reply appends rows, updates the
 * page counters and tells the view to refresh. The adapter reads rows back through
 * onBindViewHolder and getItemCount, and while more pages remain an empty entry sits at the end of
 * the list.
 */
package in.rg.rgvtrack.ui.main.reminders.subscriptiondate;

import android.content.Context;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
import in.rg.rgvtrack.data.model.subscriptionvehicledate.SubscriptionVehicleDateData;
import in.rg.rgvtrack.data.model.subscriptionvehicledate.SuscriptionVehicleDateModel;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionDatePresenter implements SubscriptionDateContract.Presenter{
  Context context;
  DataRepository dataRepository;
  SubscriptionDateContract.View view;
  private List<SubscriptionVehicleDateData> subscriptionvehiclelist = new ArrayList<>();
  private boolean isLastPage = false;
  private boolean isLoading = false;
  private boolean isLoadingAdded = false;
  /**
   * Starts at 1, so loadMore requests nothing until a reply has reported the real page total.
   */
  private int totalCount = 1;
  private int LIMIT = 6;
  private int currentPage = 1;
  /**
   * A single object is reused by every request; each call overwrites the same five keys, so the
   * body carries the latest page number.
   */
  private JSONObject jObj=new JSONObject();

  public SubscriptionDatePresenter(DataRepository dataRepository, SubscriptionDateContract.View view, Context context) {
    this.dataRepository = dataRepository;
    this.view = view;
    this.context = context;
  }
  @Override
  public void onDestroy() {

  }

  @Override
  public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
    // A null info or alert time leaves that text view as it was.
    if (subscriptionvehiclelist.get(position).getInfo() !=null){
      holder.title.setText(subscriptionvehiclelist.get(position).getInfo());
    }if (subscriptionvehiclelist.get(position).getAlertTime() !=null){
      holder.date.setText(subscriptionvehiclelist.get(position).getAlertTime());
    }if (subscriptionvehiclelist.get(position).getIsRead() !=null && !subscriptionvehiclelist.get(position).getIsRead()){
      holder.outerlayout.setBackgroundColor(context.getResources().getColor(R.color.colorGreyBackground));
    }else {
      holder.outerlayout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
    }
    // The position is captured at bind time, and the id is read from the list when the click
    // happens.
    holder.outerlayout.setOnClickListener(view -> this.view.onVehicleSubscriptionClickListener(subscriptionvehiclelist.get(position).getId()));

  }

  @Override
  public int getItemCount() {
    AppLogger.e("size"+subscriptionvehiclelist.size());
    return subscriptionvehiclelist.size();

  }

  @Override
  public void vehicleLIstApi(String vehicleId, String subscriptionType) {
    // Set before the request so that the scroll listener, which reads isLoading, holds off further
    // pages.
    isLoading = true;
    view.showLoadingIndicator();
    // If a put fails, the stack trace is printed and the request is still sent with whatever the
    // body holds.
    try {
      jObj.put(AppConstants.TAG_USERID, dataRepository.getUserId());
      jObj.put("vehicleId", vehicleId);
      jObj.put("type", subscriptionType);
      jObj.put("limit", String.valueOf(LIMIT));
      jObj.put("page", String.valueOf(currentPage));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    callApi();
  }

  @Override
  public void loadMore(String vehicleId, String subscriptionType) {
    // Example: after the first reply reports 3 pages, calls request page 2, then page 3; once
    // currentPage is 3, the next call only sets isLastPage.
    if (currentPage < totalCount) {
      // Until its reply, so a fast scroll asks for each page once.
      isLoading = true;
      currentPage = currentPage + 1;

      try {
        jObj.put(AppConstants.TAG_USERID, dataRepository.getUserId());
        jObj.put("vehicleId", vehicleId);
        jObj.put("type", subscriptionType);
        jObj.put("limit", String.valueOf(LIMIT));
        jObj.put("page", String.valueOf(currentPage));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      callApi();
    } else {

      isLastPage = true;
    }
  }
  private void callApi() {
    // The shared JSON object is serialized as the request body with a JSON media type.
    RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());
    RequestPattern requestPattern = new RequestPattern.RequestBuilder()
        .setRequestBody(requestBody)
        .build();
    dataRepository.subscriptionVehicledate(requestPattern, new ResponseCallback<SuscriptionVehicleDateModel>(view) {
      @Override
      public void onSuccess(RequestInfo requestInfo, SuscriptionVehicleDateModel response) {
      // The trailing empty entry is removed first, so the new page is appended directly after the
      // real rows.
      removeLaoding();
        // A reply counts only when its status equals STATUS1 and it carries data; otherwise the
        // no_data error is shown and the counters stay unchanged.
        if (response.getStatus() != null && response.getStatus().equals(AppConstants.STATUS1) &&
            response.getData() != null && !response.getData().isEmpty()) {
          if (response.getTotalPages() != null) {
            // Server values replace the local counters, but only when they are present.
            totalCount = response.getTotalPages();
          }
          if (response.getCurrentPage() != null) {
            currentPage = Integer.valueOf(response.getCurrentPage());
          }
          subscriptionvehiclelist.addAll(response.getData());
          view.notifyAdapter();
          // Example: with totalCount 3, pages 1 and 2 get an empty entry appended at the end, and
          // page 3 marks the last page instead.
          if (currentPage != totalCount){
            addLoading();
          }
          else{
            isLastPage = true;
            isLoadingAdded = false;
          }
        } else {
          view.showError(R.string.no_data);
        }
        view.hideLoadingIndicator();
        isLoading = false;

        view.hideLoadingIndicator();
      }

      @Override
      public void onError(RequestInfo requestInfo, APIError error) {
        // Rows are shown only once the first page is in, so this was a further page, which the
        // next scroll asks for again.
        if (!subscriptionvehiclelist.isEmpty()) {
          currentPage = currentPage - 1;
        }
        view.hideLoadingIndicator();
        view.showError(R.string.some_error);
        isLoading = false;

      }

    });
  }
  private void removeLaoding() {
    // The last element is removed only when an empty entry was added, so a real row is never
    // dropped; the view is notified either way.
    if (isLoadingAdded) {
      subscriptionvehiclelist.remove(subscriptionvehiclelist.size() - 1);
    }
    isLoadingAdded = false;
    view.notifyAdapter();
  }
  private void addLoading() {
    isLastPage = false;
    isLoadingAdded = true;
    // The empty entry makes getItemCount one larger, which gives the list an extra row at its end.
    subscriptionvehiclelist.add(new SubscriptionVehicleDateData());
  }

  @Override
  public void removeAll() {
    // Paging starts again from the first page.
    isLoading = false;
    isLastPage = false;
    isLoadingAdded = false;
    currentPage = 1;
    // The view is notified after clearing so that the rows shown before disappear at once.
    subscriptionvehiclelist.clear();
    view.notifyAdapter();
  }

  @Override
  public int getTotalPageCount() {
    return 0;
  }

  @Override
  public boolean isLastPage() {
    return false;
  }

  @Override
  public boolean isLoading() {
    // The fragment's scroll listener reads this flag to decide whether to call loadMore.
    return isLoading;
  }
}
