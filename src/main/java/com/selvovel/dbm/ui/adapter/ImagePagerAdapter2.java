/*
 * Makes one ImageTagView per picture and applies the picture's saved edits to it before adding it
 * to the pager. The primary field remembers the page last reported as shown. This way the editor
 * is told once per change, even though the pager calls setPrimaryItem repeatedly.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.view.ImageTagView;
import com.selvovel.ui.adapter.BasePagerAdapter;

import java.util.List;

/**
 * The pictures being edited, one editing view (ImageTagView) a page, showing the picture with
 * its cut, turn, colours and tags. When a page becomes the shown one, the editor
 * (PhotoManager's edit listener) is told its view is ready.
 */
public class ImagePagerAdapter2 extends BasePagerAdapter<PicChartletEntity> {

    private Object primary;

    public ImagePagerAdapter2(Context context, List<PicChartletEntity> pictures) {
        super(context, pictures);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        PicChartletEntity picture = items.get(position);
        ImageTagView view = new ImageTagView(context);
        // Shows the edited copy when editPrePath is set, otherwise the gallery original.
        view.setImagePath(picture.editPrePath != null ? picture.editPrePath : picture.galleryPath);
        view.setChartlet(picture.tag);
        // A ratio of zero or below leaves the view's own cut untouched.
        if (picture.cutRatio > 0) {
            view.setRatio(picture.cutRatio);
        }
        view.setRotate(picture.rotate);
        view.applyTransform(picture.enlargeFactor, picture.OffsetX, picture.OffsetY);
        view.setImageFilter(new ColorMatrixColorFilter(PhotoManager.colorMatrix(picture)), picture.filter);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Forgetting a destroyed page drops the reference to its view, so any page shown later is
        // reported.
        if (primary == object) {
            primary = null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager also calls this with the page that is already primary, so an unchanged object
        // is skipped.
        if (object != primary) {
            primary = object;
            PhotoManager.ImageEditListener listener = PhotoManager.getInstance().getEditListener();
            // With no listener set the change is still recorded, so it is not reported later for
            // the same page.
            if (listener != null) {
                listener.onTagViewReady(position, object);
            }
        }
    }
}
