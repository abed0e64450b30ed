/*
 * Caches nineteen string arrays from the app's array resources in static fields, where any code
 * can read them without a Context. All of them stay null until loadFilterStrings is called. Each
 * call replaces every array with the version from the given context's resources.
 */
package com.selvovel.u2market.state;

import android.content.Context;
import android.content.res.Resources;

import com.selvovel.u2market.AppResources;

/**
 * Instances carry no state: the constructor is public, but every member is static.
 */
public class FilterStrings {
    /**
     * Public and non-final, so any caller can replace or modify an array, and the change is seen
     * everywhere until the next load.
     */
    public static String[] colorTexts;
    public static String[] priceTexts;
    public static String[] ageTexts;
    public static String[] mileageTexts;
    public static String[] categoryTexts;
    public static String[] priceValues;
    public static String[] ageValues;
    public static String[] mileageValues;
    public static String[] displacementValues;
    public static String[] gearboxValues;
    public static String[] originValues;
    public static String[] categoryValues;
    public static String[] warrantyValues;
    public static String[] fuelTypeValues;
    public static String[] seatNumValues;
    public static String[] emissionValues;
    public static String[] emissionTexts;
    public static String[] countryTypeValues;
    public static String[] countryTypeTexts;

    public FilterStrings() {
    }

    /**
     * Must run before any array is read, or readers get null; calling it again with a context
     * whose configuration differs swaps in that context's arrays.
     */
    public static void loadFilterStrings(Context context) {
        Resources resources = context.getResources();
        // getStringArray throws Resources.NotFoundException for a missing id, and the arrays
        // assigned after that point then keep their previous values.
        colorTexts = resources.getStringArray(AppResources.ResArray.filte_Colors_text);
        priceTexts = resources.getStringArray(AppResources.ResArray.filte_JiaGe_text);
        ageTexts = resources.getStringArray(AppResources.ResArray.filte_CheLing_text);
        mileageTexts = resources.getStringArray(AppResources.ResArray.filte_LiCheng_text);
        categoryTexts = resources.getStringArray(AppResources.ResArray.filte_LeiBie_text);
        priceValues = resources.getStringArray(AppResources.ResArray.filte_JiaGe_value);
        ageValues = resources.getStringArray(AppResources.ResArray.filte_CheLing_value);
        mileageValues = resources.getStringArray(AppResources.ResArray.filte_LiCheng_value);
        displacementValues = resources.getStringArray(AppResources.ResArray.filte_PaiLiang_value);
        gearboxValues = resources.getStringArray(AppResources.ResArray.filte_BianSuXiang_value);
        originValues = resources.getStringArray(AppResources.ResArray.filte_GuoBie_value);
        categoryValues = resources.getStringArray(AppResources.ResArray.filte_LeiBie_value);
        warrantyValues = resources.getStringArray(AppResources.ResArray.filte_ZhiBao_value);
        fuelTypeValues = resources.getStringArray(AppResources.ResArray.filte_FuelType_value);
        seatNumValues = resources.getStringArray(AppResources.ResArray.filte_SeatNum_value);
        emissionValues = resources.getStringArray(AppResources.ResArray.filte_emission_standard_value);
        emissionTexts = resources.getStringArray(AppResources.ResArray.filte_emission_standard_text);
        countryTypeValues = resources.getStringArray(AppResources.ResArray.filte_country_type_value);
        countryTypeTexts = resources.getStringArray(AppResources.ResArray.filte_country_type_text);
    }
}
