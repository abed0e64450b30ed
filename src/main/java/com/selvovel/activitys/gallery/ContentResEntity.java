/*
 * Plain holder for three strings (data, bucket display name and display name), filled field by
 * field or through the three-argument constructor.
 */
package com.selvovel.activitys.gallery;

public class ContentResEntity {
    public String data;
    public String bucketDisplayName;
    public String displayName;

    public ContentResEntity(){

    }

    public ContentResEntity(String data, String bucketDisplayName, String displayName) {
        this.data = data;
        this.bucketDisplayName = bucketDisplayName;
        this.displayName = displayName;
    }
}
