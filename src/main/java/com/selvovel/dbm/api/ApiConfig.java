package com.selvovel.dbm.api;

import com.selvovel.dbm.main.ApiUrls;

/** The API address handed to the React pages (the content part's API base). */
public class ApiConfig {
    public static String apiUrl = ApiUrls.BASE_URL + "/dbm";
}
