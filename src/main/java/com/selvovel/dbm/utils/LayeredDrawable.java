/*
 * Stacks several drawables into one, drawing them in array order so later layers appear on top.
 * Whenever the bounds change, a BoundsLayout computes one Rect per layer; layers without a Rect
 * get the full bounds. State, tint, alpha and similar setters are passed on to every child.
 * Getters that need a single answer, such as size, opacity and current state, use layer 0 and
 * return 0 or null when there are no layers.
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.selvovel.AppConfig;
import com.selvovel.baserent.AppResources;

public class LayeredDrawable extends Drawable {
    /**
     * computeBounds may return fewer Rects than there are layers, and the returned Rects are
     * passed straight to setBounds.
     */
    public interface BoundsLayout {
        /**
         * @param bounds        绘制整个图像所使用的区域
         * @return 由Drawable[]对应的bounds
         */
        Rect[] computeBounds(Rect bounds);
    }

    private final Drawable[] drawables;
    /**
     * The static defaultLayout is ready before any instance exists, so this initialiser never sees
     * null. No setter for layout is shown here.
     */
    private BoundsLayout layout = defaultLayout;

    public LayeredDrawable(Drawable... drawables) {
        // The varargs array is stored without copying, and an empty array is allowed.
        this.drawables = drawables;
    }

    /**
     * Layer 0 fills the whole bounds. Layer 1 is centered inside it. Drawables with no matching
     * Rect in the result are given the whole bounds by onBoundsChange.
     */
    private static final BoundsLayout defaultLayout = new BoundsLayout() {
        @Override
        public Rect[] computeBounds(Rect bounds) {

            // rects[0] is the same Rect object as bounds, so layer 0 fills the whole area.
            Rect[] rects = new Rect[]{bounds, new Rect()};


            // The thresholds are 50 and 250 density-independent pixels, expressed in pixels.
            final float MIN_BACKGROUND_SIZE = AppConfig.density * 50;
            final float MAX_BACKGROUND_SIZE = AppConfig.density * 250;

            int iconSize ;
            int backgroundSize = 0;
            // Example at density 2: width 600 is over 500, so backgroundSize is 171 and iconSize
            // is 56. Width 300 falls between 100 and 500, giving 125 and 41. Width 100 or less
            // gives 0.
            if (bounds.width() > MAX_BACKGROUND_SIZE)
                backgroundSize = (int) (bounds.width() / 3.5);
            else if (bounds.width() > MIN_BACKGROUND_SIZE)
                backgroundSize = (int) (bounds.width() / 2.4);





            iconSize = (int) (backgroundSize * 0.33);

            // Example: height 100 with iconSize 56 is below 112, so layer 1 collapses to a
            // zero-size Rect at the centre.
            if (bounds.height() < iconSize * 2) {
                iconSize = backgroundSize = 0;
            }


            // 宽度使用backgroundSize，高度使用iconSize
            rects[1].left = bounds.left + (bounds.width() - backgroundSize) / 2;
            rects[1].right = rects[1].left + backgroundSize;
            // Vertical centring mirrors the horizontal one, using iconSize; e.g. with bounds
            // 0..600 by 0..400 and sizes 171 by 56, layer 1 is 214..385 by 172..228.
            rects[1].top = bounds.top + (bounds.height() - iconSize) / 2;
            rects[1].bottom = rects[1].top + iconSize;

            return rects;
        }
    };

    public LayeredDrawable(Context context){
        this(context.getResources().getDrawable(AppResources.DrawableRes.bg_image_default_small),
                context.getResources().getDrawable(AppResources.DrawableRes.ic_empty_logo));
    }

    @Override
    public void draw(Canvas canvas) {
        // Layers draw in array order, so layer 1 (the logo in the Context constructor) is drawn
        // over layer 0.
        for (Drawable drawable : drawables)
            drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Rect[] rects = layout.computeBounds(bounds);
        // With the default layout, layers from index 2 on get the full bounds.
        for (int i = 0; i < drawables.length; i++)
            drawables[i].setBounds(i < rects.length ? rects[i] : bounds);
    }

    @Override
    public int getChangingConfigurations() {
        // Single-valued queries use layer 0 only; the other layers do not affect the answer.
        return drawables.length > 0 ? drawables[0].getChangingConfigurations() : 0;
    }

    @Override
    public void setChangingConfigurations(int configs) {
        for (Drawable drawable : drawables)
            drawable.setChangingConfigurations(configs);
    }

    @Override
    public void setDither(boolean dither) {
        for (Drawable drawable : drawables)
            drawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        for (Drawable drawable : drawables)
            drawable.setFilterBitmap(filter);
    }

    @Override
    public void setAlpha(int alpha) {
        for (Drawable drawable : drawables)
            drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        for (Drawable drawable : drawables)
            drawable.setColorFilter(cf);
    }

    @Override
    public boolean isStateful() {
        boolean stateful = false;
        // Stateful if any child is; |= does not short-circuit, so every child is checked.
        for (Drawable drawable : drawables)
            stateful |= drawable.isStateful();
        return stateful;
    }

    @Override
    public boolean setState(int[] stateSet) {
        boolean ret = false;
        for (Drawable drawable : drawables)
            ret |= drawable.setState(stateSet);
        return ret;
    }

    @Override
    public int[] getState() {
        return drawables.length > 0 ? drawables[0].getState() : null;
    }

    @Override
    public Drawable getCurrent() {
        return drawables.length > 0 ? drawables[0].getCurrent() : null;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // super.setVisible updates this drawable's own flag. The non-short-circuit |= still
        // forwards to every child after one reports a change.
        boolean changed = super.setVisible(visible, restart);
        for (Drawable drawable : drawables)
            changed |= drawable.setVisible(visible, restart);
        return changed;
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, returned when there are no layers.
        return drawables.length > 0 ? drawables[0].getOpacity() : 0;
    }

    @Override
    public Region getTransparentRegion() {
        return drawables.length > 0 ? drawables[0].getTransparentRegion() : null;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawables.length > 0 ? drawables[0].getIntrinsicWidth() : 0;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawables.length > 0 ? drawables[0].getIntrinsicHeight() : 0;
    }

    @Override
    public int getMinimumWidth() {
        return drawables.length > 0 ? drawables[0].getMinimumWidth() : 0;
    }

    @Override
    public int getMinimumHeight() {
        return drawables.length > 0 ? drawables[0].getMinimumHeight() : 0;
    }

    @Override
    public boolean getPadding(Rect padding) {
        boolean ret = false;
        // The same padding Rect is passed to each child in turn, so a later child's values replace
        // an earlier one's. The result is true if any child reported padding.
        for (Drawable drawable : drawables)
            ret |= drawable.getPadding(padding);
        return ret;
    }


    @Override
    protected boolean onLevelChange(int level) {
        boolean ret = false;
        // The base setLevel calls this method, and the new level is passed on to every child.
        for (Drawable drawable : drawables)
            ret |= drawable.setLevel(level);
        return ret;
    }

    @Override
    public boolean isAutoMirrored() {
        // DrawableCompat is used so the call works on API levels that do not have the framework
        // method.
        boolean ret = false;
        for (Drawable drawable : drawables)
            ret |= DrawableCompat.isAutoMirrored(drawable);
        return ret;
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        for (Drawable drawable : drawables)
            DrawableCompat.setAutoMirrored(drawable, mirrored);
    }

    @Override
    public void setTint(int tint) {
        for (Drawable drawable : drawables)
            DrawableCompat.setTint(drawable, tint);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        for (Drawable drawable : drawables)
            DrawableCompat.setTintList(drawable, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        for (Drawable drawable : drawables)
            DrawableCompat.setTintMode(drawable, tintMode);
    }

    @Override
    public void setHotspot(float x, float y) {
        for (Drawable drawable : drawables)
            DrawableCompat.setHotspot(drawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        for (Drawable drawable : drawables)
            DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom);
    }
}
