package in.rg.rgvtrack.ui.main.locate;

import in.rg.rgvtrack.data.model.getvehicle.GetVehicleModel;
import in.rg.rgvtrack.data.model.locate.LocateData;
import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.base.BaseView;

/**
 * Contract between the locate screen and its presenter, which polls one vehicle's position.
 */
public class LocateContract {
    public interface View extends BaseView {
        void setLocateDatas(LocateData locateData);

        void setSpinnerdata(GetVehicleModel vehicleModel);
    }

    public interface Presenter extends BasePresenter {
        /**
         * Starts polling the position of the vehicle with this id, in place of any earlier one.
         */
        void spotVehicle(String vehicleId);

        void disposeRefresh();

        void getvehicle();
    }
}
