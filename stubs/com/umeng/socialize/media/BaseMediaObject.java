// Stand-in for the Umeng share SDK (not served): common fields of shared media (title, thumb, description).
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private String title;
    private UMImage thumb;
    private String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
