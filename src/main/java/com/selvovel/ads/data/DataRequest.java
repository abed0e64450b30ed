/*
 * Declares an empty class in the data package, with no fields or methods.
 */
package com.selvovel.ads.data;

public class DataRequest {
}
