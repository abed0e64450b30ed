/*
 * Declares the view and presenter contract for the car detail screen. The view side receives
 * loading, message, empty, list and detail calls, and the presenter can refresh and open a vehicle
 * detail from a context, title and image path.
 */
package com.selvovel.u2market.vehicledetail;

import android.content.Context;

import com.selvovel.u2market.base.Refreshable;
import com.selvovel.u2market.base.ValueCallback2;
import com.selvovel.u2market.bean.CarDetailView;

import java.util.List;

public interface CarDetailContract {

    interface DetailViewCallbacks extends ValueCallback2<CarDetailPresenter> {

        void showLoading();

        void hideLoading();

        void showMessage(String message, int i);

        void showEmpty();

        void showVehicleList(List<DetailItem> detailItems);

        void showCarDetail(CarDetailView carDetail, List<DetailItem> sections,
                boolean isSubscribed);

    }

    interface CarDetailPresenter extends Refreshable {

        void openVehicleDetail(Context packageContext, String title, String imagePath);
    }

}
