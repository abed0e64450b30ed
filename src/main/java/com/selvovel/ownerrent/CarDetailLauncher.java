/*
 * Static helpers that open car-detail screens by packing the given ids into Intent extras. The
 * new-car variants start CarDetailActivity directly, while the used-car variant hands its Intent
 * to whichever module is registered under "IUsedvehicleDetail".
 */
package com.selvovel.ownerrent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selvovel.ModuleManager;
import com.selvovel.modules.u2market.IU2MarketModule;
import com.selvovel.ownerrent.detail.CarDetailActivity;


public class CarDetailLauncher {
	public static void openCarDetail(Context context, String modelId){
		context.startActivity(new Intent(context, CarDetailActivity.class).putExtra("mode_id", modelId));
	}


	/**
	 * The alliance id is sent under the "dealerid" key and the city id under "city".
	 */
	public static void openCarDetailInCity(Context context, String modeid, String allianceid,String cityid) {
		  context.startActivity(new Intent(context, CarDetailActivity.class).putExtra("mode_id", modeid)
				.putExtra("dealerid", allianceid).putExtra("city", cityid));
	}

	public static void openCarDetailFrom(Context context, String mode_id, String from, String city, String city_name) {
		context.startActivity(new Intent(context, CarDetailActivity.class)
				.putExtra("mode_id", mode_id)
				.putExtra("city_name", city_name)
				.putExtra("from",from)
				.putExtra("city",city)
		);
	}

	public static void openUsedCarDetail(Context context, String carId, String from, String cityId, String cityName) {
		// This Intent names no target component, because the registered module picks the screen;
		// the from argument is not put into it.
		Intent intent = new Intent();
		intent.putExtra("car_id", carId);
		intent.putExtra("city", cityId);
		intent.putExtra("city_name", cityName);
		// If no module is registered, nothing opens. The context is cast to Activity, so it must
		// be one.
		if (ModuleManager.getInstance().getModule("IUsedvehicleDetail", IU2MarketModule.class) != null) {
			ModuleManager.getInstance().getModule("IUsedvehicleDetail", IU2MarketModule.class).openVehicleDetail((Activity) context, intent);
		}

	}

}
