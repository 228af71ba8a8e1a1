/*
 * Pairs the route screen's presenter and view: the presenter sends route and vehicle-list
 * requests, and the view gets back a route for a date, the vehicle list, or a call to clear the
 * screen.
 */
package in.rg.rgvtrack.ui.main.route;

import in.rg.rgvtrack.data.model.getvehicle.GetVehicleModel;
import in.rg.rgvtrack.data.model.route.RouteData;
import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

public class RouteContract {
    public interface Presenter extends BasePresenter {
        void routeApi(String id , String date);
        void getvehicle();
    }

    public interface View extends BaseView {
        void setRouteData(RouteData data , String date);
        void setSpinnerdata(GetVehicleModel vehicleModel);
        void clearDatas();
    }
}
