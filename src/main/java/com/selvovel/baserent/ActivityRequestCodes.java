/*
 * Request codes used with startActivityForResult: REQUEST_CITY is 1 and REQUEST_OTHER is 2.
 */
package com.selvovel.baserent;

public class ActivityRequestCodes {
    public static final class RequestCode {
        public  static int REQUEST_CITY = 1;

        public static int REQUEST_OTHER = 2;

    }
}
