package com.selvovel.ownerrent.carpicture.photoview;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * One zoomable picture of the album pager. Pinch and double tap zoom; CarPicDetailActivity resets
 * the scale of the page it leaves.
 */
public class PhotoZoomer extends PhotoView {
    public PhotoZoomer(Context context) {
        super(context);
    }

    public PhotoZoomer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
