/*
 * Binds one car's basic facts into a RecyclerView row: registration date, mileage, publish time,
 * displacement, engine type, emission level, car age, city and the move-in text. The constructor
 * looks up every text view once. bindCarInfo refills them only when the incoming car id differs
 * from the one last shown, so repeated binds of the same car change nothing.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CarDetailView;

public class VehicleInfoViewHolder extends RecyclerView.ViewHolder{
    private View itemView;
    private TextView registDateText, mileageText, publishDateText, displacementText, emissionText, moveInCityText, cityText,carAgeText;
    private TextView engineTypeText;
    /**
     * Id of the car passed to the latest bindCarInfo call.
     */
    private String carId=null;
    /**
     * Id of the car whose data the views currently show; null before the first bind.
     */
    private String boundCarId=null;

    public VehicleInfoViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        registDateText = (TextView)itemView.findViewById(AppResources.IdRes.tvVehicleDetailsRegistDate);
        carAgeText = (TextView)itemView.findViewById(AppResources.IdRes.tvCarAge);
        publishDateText = (TextView)itemView.findViewById(AppResources.IdRes.tvVehicleDetailsPublishDate);
        mileageText = (TextView)itemView.findViewById(AppResources.IdRes.tvVehicleDetailsMileage);
        engineTypeText = (TextView)itemView.findViewById(AppResources.IdRes.engine_type);
        displacementText = (TextView)itemView.findViewById(AppResources.IdRes.tvVehicleDetailsDisplacement);
        moveInCityText = (TextView)itemView.findViewById(AppResources.IdRes.tvMovableCity);
        emissionText = (TextView)itemView.findViewById(AppResources.IdRes.tvEmissionStandard);
        cityText = (TextView)itemView.findViewById(AppResources.IdRes.tvCarCity);
    }

    /**
     * For example, binding car "a" fills the views, binding "a" again does nothing, and binding
     * "b" refills them. If getCarid returns null, boundCarId stays null, so every call refills the
     * views. The context parameter is not read.
     */
    public void bindCarInfo(Context context, CarDetailView detail){
        carId =detail.getCarid();
        if(boundCarId==null||!boundCarId.equals(carId)){
            boundCarId =carId;
            registDateText.setText(detail.getRegist_date_text());
            mileageText.setText(detail.getMileage());
            publishDateText.setText(detail.getPublish_time());
            displacementText.setText(detail.getDisplacement());
            engineTypeText.setText(detail.getEngine_type());
            emissionText.setText(detail.getDischarge_lever_show());
            carAgeText.setText(detail.getCar_age());
            cityText.setText(detail.getCityname());
            // Text is only set when is_to_move_in is 0; otherwise the view is cleared.
            if(detail.getIs_to_move_in() == 0){
                moveInCityText.setText("排放标准");
            }else{
                moveInCityText.setText("");
            }
        }
    }
}
