/*
 * Contract for showing brands and a brand's series, plus callbacks telling the data side when the
 * panel is ready and a brand is picked.
 */
package com.selvovel.activitys.brand;

import java.util.List;

public interface BrandListView {

	public static interface BrandPanelCallback {

		void onPanelReady(BrandListView brandListView);

		void onBrandPicked(BrandEntity brand, BrandListView brandListView);
	}

	void showBrands(List<? extends BrandEntity> brands, BrandEntity currentBrand);

	void showBrandSeries(BrandEntity brand, List<? extends SeriesEntity> series, SeriesEntity currentSeries);
}
