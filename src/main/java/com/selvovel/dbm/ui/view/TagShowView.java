/*
 * Lays out and draws tags over a picture area: text tags (type 1) are wrapped into lines with an
 * arrow stub and a dot on one side, and picture stickers (type 2) are scaled into a box around
 * their anchor. Each entity stores its anchor as fractions x and y of the area. The static layout
 * helpers turn that anchor into pixel bounds in a LayoutInfo, keep the bounds inside the area and
 * write any shift back into the entity. The view keeps these results in layoutCache, so a change
 * to an entity's position, size or direction needs its cache entry removed before the next draw.
 * setEntities must run while the view has a ViewGroup parent and before addEntity; it also adds a
 * PulseView overlay that animates a growing, fading circle at each text tag's dot, while drawTags
 * renders tags onto a bitmap without a view.
 */
package com.selvovel.dbm.ui.view;

import com.selvovel.dbm.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.Dimens;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity.ChartletEntity;
import com.selvovel.dbm.utils.BitmapUtil;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**TagShowView is designed for displaying picture's tags: text labels and picture stickers.*/
@NBSInstrumented
public class TagShowView extends View {
    /**
     * Shared by every drawing step; each step sets the style, colour, size or shadow it needs,
     * since earlier steps leave theirs behind.
     */
    protected final Paint paint = new Paint();
    protected final RectF bounds = new RectF();
    /**
     * Pixel rectangle that the entity fractions refer to; it starts empty and is replaced by
     * setEntities.
     */
    protected RectF area = new RectF();
    protected List<PicChartletEntity.ChartletEntity> entities;
    private int textColor;
    protected int textSize;
    protected float padding;
    protected float margin;
    protected float gap;
    protected PicChartletEntity.ChartletEntity selected;
    /**
     * Layout per entity, filled lazily by getLayout and also read by PulseView; it is pruned by
     * flipDirection and cleared by setEntities when the area is rescaled.
     */
    protected Map<PicChartletEntity.ChartletEntity, LayoutInfo> layoutCache = new HashMap<>();
    private Rect bitmapRect = new Rect();

    /**
     * Passed to drawEntity, where only the value 2 draws a frame and corner buttons around
     * pictures.
     */
    protected int mode;

    private Bitmap buttonNormal;
    private Bitmap buttonSelected;
    protected int unitPx;
    private PulseView overlay;
    /**
     * Offset added to each new entity's position by addEntity so that repeated adds land apart;
     * resetJitter zeroes it.
     */
    private float jitterX;
    private float jitterY;
    /**
     * Width of a ten-character sample at textSize, used as the default wrap width for text tags.
     */
    protected float sampleWidth;

    /**
     * Returns the advance width of a fixed ten-character sample at textSize, so text tags wrap
     * after roughly ten such characters. It leaves the shadow layer and text size set on the given
     * paint.
     */
    public static float measureCharWidth(Paint paint, int textSize) {

        paint.setShadowLayer(textSize / 8, 1, 1, 0xFF000000);
        paint.setTextSize(textSize);
        RectF sample = new RectF();
        measureTextBounds(sample, paint, "啊啊啊啊啊啊啊啊啊啊", 0, -1);
        return sample.right;
    }

    /**
     * Draws a text tag from its layout: an arrow stub and a dot on the anchor side, then each
     * wrapped line. For direction 0 the dot sits at bounds.right and the text starts at
     * bounds.left; otherwise the dot sits at bounds.left and the text starts padding further
     * right, matching the boxes built by applyTextLayout.
     */
    private static void drawTextLines(LayoutInfo info, float margin, float padding,
                                      Paint paint, Canvas canvas, float gap,
                                      PicChartletEntity.ChartletEntity entity, View view) {

        RectF bounds = info.bounds;
        Point size = info.size;
        ArrayList<String> lines = info.lines;

        // The stub stops this far short of the text. For example, padding 40 and text size 30 give
        // a 30-pixel line with a 10-pixel gap before the text.
        float arrowSideLength = paint.getTextSize() / 3;
        //画箭头之前
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(paint.getTextSize() / 9);
        if (entity.direction == 0) {
            //画箭头
            paint.clearShadowLayer();
            // Forces full opacity for the arrow and text, whatever alpha the paint carried.
            paint.setAlpha(255);
            // The arrow uses half the text shadow radius; the full radius is set again before the
            // lines are drawn.
            paint.setShadowLayer((paint.getTextSize() / 8) / 2, 1, 1, 0xFF000000);
            canvas.drawLine(bounds.right - padding + arrowSideLength, bounds.centerY(), bounds.right, bounds.centerY(), paint);
            canvas.drawCircle(bounds.right, bounds.centerY(), paint.getTextSize() / 4, paint);
            //绘制贴纸字体
            paint.setShadowLayer(paint.getTextSize() / 8, 1, 1, 0xFF000000);
            int lineCount = lines.size();
            // Each line gets an equal slot of size.y / lineCount pixels (integer division), with
            // its baseline descent above the slot's bottom. For example, size.y 60 with 3 lines
            // gives baselines at top+20, +40 and +60, each minus descent. A lineCount of zero
            // would divide by zero.
            int y = size.y / lineCount;
            for (int l = 0; l < lineCount; l++) {
                canvas.drawText(lines.get(l), bounds.left,
                        bounds.top + (l + 1) * y
                                - paint.getFontMetrics().descent, paint);
            }
        } else {
            //画箭头
            paint.clearShadowLayer();
            paint.setAlpha(255);
            paint.setShadowLayer((paint.getTextSize() / 8) / 2, 1, 1, 0xFF000000);
            canvas.drawLine(bounds.left, bounds.centerY(), bounds.left + padding - arrowSideLength, bounds.centerY(), paint);
            canvas.drawCircle(bounds.left, bounds.centerY(), paint.getTextSize() / 4, paint);
            //绘制贴纸字体
            paint.setShadowLayer(paint.getTextSize() / 8, 1, 1, 0xFF000000);
            int lineCount = lines.size();
            int y = size.y / lineCount;
            for (int l = 0; l < lineCount; l++) {
                // Text starts after the padding because in this direction the arrow occupies the
                // left side.
                canvas.drawText(lines.get(l),
                        bounds.left + padding,
                        bounds.top + (l + 1) * y
                                - paint.getFontMetrics().descent, paint);
            }
        }

    }

    /**
     * Builds a full layout from the entity's fractional anchor into outInfo: new bounds, and for
     * text also the wrapped lines and size. Every caller passes the horizontal padding in the
     * margin position. Types other than 1 and 2 leave outInfo untouched.
     */
    protected static void layoutEntity(Paint paint, RectF area,
                                       ChartletEntity entity,
                                       float margin, float gap, LayoutInfo outInfo, float minWidth) {
        if (entity.type == 1) {
            applyTextLayout(1, paint, area,
                    entity, margin, gap, outInfo, minWidth);
        } else if (entity.type == 2) {
            applyPicLayout(1, area,
                    entity, outInfo);
        }
    }

    /**
     * Works in reverse of layoutEntity: it keeps outInfo.bounds and rewrites entity.x and entity.y
     * from them, which keepInBounds uses after it shifts a box.
     */
    protected static void updateEntityPosition(Paint paint, RectF area,
                                               ChartletEntity entity,
                                               float margin, float gap, LayoutInfo outInfo, float minWidth) {
        if (entity.type == 1) {
            applyTextLayout(0, paint, area,
                    entity, margin, gap, outInfo, minWidth);
        } else if (entity.type == 2) {
            applyPicLayout(0, area,
                    entity, outInfo);
        }
    }

    /**
     * Measures the whole remainder first and scans prefixes only when it is too wide. outSize
     * accumulates: x becomes the widest line rounded up, and y grows by one line height (descent
     * minus ascent) per line, truncated to int on each addition, so callers pass a fresh Point.
     * For example, a line height of 18.75 gives y 18 after one line and 36 after two. Empty text
     * with a non-negative width yields one empty line.
     */
    protected static ArrayList<String> wrapText(Paint paint, float widthToWrap, String text,
                                                Point outSize) {
        ArrayList<String> lines = new ArrayList<String>();
        RectF bounds = new RectF();
        int length = text.length();
        int start = 0;
        do {
            measureTextBounds(bounds, paint, text, start, length);
            if (bounds.right > widthToWrap) {
                // Scans for the first prefix that exceeds the width; the prefix one character
                // shorter becomes the line, or one character when even that exceeds it. i starts
                // at start + 1, so each pass takes at least one character. A width
                // below one character, or a negative width, still ends, with one character per
                // line. The loop always breaks, because the whole remainder already exceeded the
                // width.
                for (int i = start + 1; i <= length; i++) {
                    measureTextBounds(bounds, paint, text, start, i);
                    if (bounds.right > widthToWrap) {
                        if (i > start + 1) {
                            i--;
                            measureTextBounds(bounds, paint, text, start, i);
                        }
                        if (outSize.x < bounds.right) {
                            outSize.x = (int) Math.ceil(bounds.right);
                        }
                        outSize.y += bounds.height();
                        lines.add(text.substring(start, i));
                        start = i;
                        break;
                    }
                }
            } else {
                // The remainder fits, so it becomes the last line and ends the loop.
                if (outSize.x < bounds.right) {
                    outSize.x = (int) Math.ceil(bounds.right);
                }
                outSize.y += bounds.height();
                lines.add(text.substring(start, length));
                start = length;
            }
        } while (start < length);
        return lines;
    }

    /**
     * Caps the wrap width to the room between the anchor and the area edge on the side the text
     * grows toward, minus padding: direction 0 grows left and direction 1 grows right. For
     * example, with area 0..1000, padding 20 and direction 0, an anchor at x 0.3 leaves 280, so a
     * width of 140 stays 140, while x 0.1 cuts it to 80. A null area or another direction returns
     * the width unchanged; near an edge the result can be zero or negative.
     */
    protected static float clampToBounds(ChartletEntity entity,
                                         float widthToWrap, RectF area, float padding) {
        if (area != null) {
            final float minX = (area.width() * entity.x / 1.0f)
                    + area.left;

            if (entity.direction == 0) {
                float temp = minX - padding - area.left;
                if (temp < widthToWrap) {
                    widthToWrap = temp;
                }
            } else if (entity.direction == 1) {
                float temp = area.right - (minX + padding);
                if (temp < widthToWrap) {
                    widthToWrap = temp;
                }
            }

        }

        return widthToWrap;

    }

    //type为0时由边框反算标签位置，为1时由标签位置计算边框
    private static void applyTextLayout(int type, Paint paint, RectF area,
                                        ChartletEntity entity, float padding, float gap,
                                        LayoutInfo outInfo, float minWidth) {
        // For direction 0 the anchor lies textSize/2 plus padding plus the text width right of
        // bounds.left, which undoes the forward branch below; entity.y comes from the box's
        // vertical centre.
        if (type == 0) {
            RectF bounds = outInfo.bounds;
            entity.y = (bounds.top + outInfo.size.y / 2 - area.top)
                    / area.height() / 1.0f;

            if (entity.direction == 0) {
                entity.x = (bounds.left + padding + paint.getTextSize() / 2
                        + outInfo.size.x - area.left)
                        / area.width() / 1.0f;
            } else {
                entity.x = (bounds.left - area.left) / area.width() / 1.0f;
            }

        } else if (type == 1) {
            // The forward branch replaces bounds and size with new objects, so earlier references
            // to the old ones are not updated.
            RectF bounds = new RectF();
            Point size = new Point();
            outInfo.bounds = bounds;
            outInfo.size = size;

            String text = entity.contents;

            final float x = (area.width() * entity.x / 1.0f) + area.left;
            final float y = (area.height() * entity.y / 1.0f) + area.top;
            // The wrap width is computed once per LayoutInfo, with -1 meaning not yet set, and
            // later layouts into the same info reuse it.
            if (outInfo.minWidth == LayoutInfo.defaultMinWidth) {
                outInfo.minWidth = clampToBounds(entity, minWidth, area, padding);
            }
            outInfo.lines = wrapText(paint, outInfo.minWidth, text, size);
            // Centres the text block vertically on the anchor; size.y / 2 is integer division.
            bounds.top = y - size.y / 2;

            if (entity.direction == 0) {
                // With anchor 500, text width 200, padding 20 and textSize 40, direction 0 gives
                // the box 260..480, ending textSize/2 before the anchor; direction 1 gives
                // 500..720, starting at the anchor.
                bounds.left = x - size.x - padding - (paint.getTextSize() / 2);
            } else {
                bounds.left = x;
            }
            bounds.right = bounds.left + size.x + padding;
            bounds.bottom = bounds.top + size.y;

        }
    }

    /**
     * Sets top and bottom to the font's ascent and descent, so the height is the same for any
     * text, and sets right to the advance width of text[start, end); left keeps its value. An end
     * below zero means the end of the string.
     */
    private static void measureTextBounds(RectF bounds, Paint paint,
                                          String text, int start, int end) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        bounds.top = metrics.ascent;
        bounds.bottom = metrics.descent;
        if (end < 0) {
            end = text.length();
        }
        bounds.right = paint.measureText(text, start, end);
    }

    /**
     * A picture box is picX times the area width by picY times the area height, centred on the
     * anchor. For example, area 1000×800, picX 0.2, picY 0.25 and anchor (0.5, 0.5) give a 200×200
     * box from (400, 300). Type 0 works the other way, setting the anchor from the box centre.
     */
    private static void applyPicLayout(int type, RectF area,
                                        ChartletEntity entity, LayoutInfo outInfo) {
        if (type == 0) {
            RectF bounds = outInfo.bounds;

            float picWidth = entity.picX * (area.width() / 1.0f);
            float picHeight = entity.picY * (area.height() / 1.0f);

            entity.x = (bounds.left + (picWidth / 2) - area.left)
                    / area.width() / 1.0f;
            entity.y = (bounds.top + (picHeight / 2) - area.top)
                    / area.height() / 1.0f;
        } else if (type == 1) {
            RectF bounds = new RectF();
            outInfo.bounds = bounds;

            final float picWidth = entity.picX * (area.width() / 1.0f);
            final float picHeight = entity.picY * (area.height() / 1.0f);
            bounds.top = (area.height() * entity.y / 1.0f) + area.top
                    - (picHeight / 2);
            bounds.left = (area.width() * entity.x / 1.0f) + area.left
                    - (picWidth / 2);
            bounds.bottom = bounds.top + picHeight;
            bounds.right = bounds.left + picWidth;

        }
    }

    /**
     * Slides a laid-out box, keeping its size, so it stays textSize/4 inside each edge of the
     * area, then writes the new position into the entity's fractions through updateEntityPosition,
     * so the clamp persists. Left is checked before right and top before bottom, so a box larger
     * than the area aligns to the left and top insets. For example, with an inset of 10, a box at
     * left −30 and width 200 moves to 10..210.
     */
    protected static void keepInBounds(RectF area, LayoutInfo info,
                                       ChartletEntity entity, Paint paint, float margin, float gap, float minWidth) {
        RectF bounds = info.bounds;

        final float width = bounds.width();
        final float height = bounds.height();

        final float minHeight = area.top + (paint.getTextSize() / 4);
        final float maxHeight = area.bottom - (paint.getTextSize() / 4);
        final float minLeft = area.left + (paint.getTextSize() / 4);
        final float maxWidth = area.right - (paint.getTextSize() / 4);

        if (bounds.left < minLeft) {

            bounds.left = minLeft;
            bounds.right = bounds.left + width;

            updateEntityPosition(paint, area, entity, margin, gap, info,
                    minWidth);
        } else if (bounds.right > maxWidth) {

            bounds.right = maxWidth;
            bounds.left = bounds.right - width;

            updateEntityPosition(paint, area, entity, margin, gap, info,
                    minWidth);
        }

        if (bounds.top < minHeight) {

            bounds.top = minHeight;
            bounds.bottom = bounds.top + height;

            updateEntityPosition(paint, area, entity, margin, gap, info,
                    minWidth);
        } else if (bounds.bottom > maxHeight) {

            bounds.bottom = maxHeight;
            bounds.top = bounds.bottom - height;

            updateEntityPosition(paint, area, entity, margin, gap, info,
                    minWidth);
        }
    }


    /**
     * Draws the sticker's tags of the requested types onto the bitmap, using the whole bitmap as
     * the area and a layout cache local to this call. tagTypes is sorted in place for the binary
     * searches, so the caller's array order changes. With no tags the input comes back untouched;
     * otherwise the bitmap drawn on is returned.
     */
    public static Bitmap drawTags(Bitmap in, PicChartletEntity sticker,
                                  int[] tagTypes, Paint paint, int textSize, int textColor,
                                  float margin, float padding, RectF area, Rect tempRect, float minWidth) {
        List<ChartletEntity> list = sticker.tag;
        Arrays.sort(tagTypes);

        Map<ChartletEntity, LayoutInfo> layoutCache = new HashMap<>();

        if (list == null || list.size() == 0) return in;

        RectF rect = new RectF();
        rect.top = 0;
        rect.left = 0;
        rect.right = in.getWidth();
        rect.bottom = in.getHeight();

        Canvas canvas;
        // Canvas needs a mutable bitmap. A mutable ARGB_8888 input is drawn on directly. Any other
        // input is first copied to a new ARGB_8888 bitmap, and that copy is returned instead of the
        // input.
        if (in.getConfig() == Bitmap.Config.ARGB_8888 && in.isMutable()) {
            canvas = new Canvas(in);
        } else {
            Bitmap newBitmap = Bitmap.createBitmap(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(newBitmap);
            canvas.drawBitmap(in, 0, 0, paint);
            in = newBitmap;
        }

        paint.setColorFilter(null);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        // Layout gets padding in the margin position and margin + gap as gap, the same pairing
        // that onDraw uses.
        float gap = margin * 0.2f;

        for (int i = 0; i < list.size(); ++i) {
            ChartletEntity entity = list.get(i);
            LayoutInfo info = layoutCache.get(entity);
            if (info == null) {
                info = new LayoutInfo();
                layoutEntity(paint, rect, entity, padding, margin + gap, info, minWidth);
                // The clamp can rewrite entity.x and entity.y in the sticker's own entities.
                keepInBounds(rect, info, entity, paint, padding, margin + gap, minWidth);
                layoutCache.put(entity, info);
            }

            // An entity is drawn only when its type was requested. drawEntity leaves the paint in
            // STROKE style, and drawTextLines sets FILL again before drawing text.
            if (Arrays.binarySearch(tagTypes, 2) >= 0 && entity.type == 2) {
                drawEntity(info, tempRect, canvas, entity, -1, null, null, paint);//-1代表不画按钮
            } else if (Arrays.binarySearch(tagTypes, 1) >= 0 && entity.type == 1) {
                drawTextLines(info, margin, padding, paint, canvas, gap, entity, null);
            }
        }

        return in;
    }

    /**
     * Wraps tagType in a one-element array and delegates to drawTags.
     */
    public static Bitmap drawTag(Bitmap in, PicChartletEntity sticker,
                                 int tagType, Paint paint, int textSize, int textColor,
                                 float margin, float padding, RectF area, Rect tempRect, float minWidth) {

        return drawTags(in, sticker, new int[]{tagType}, paint, textSize, textColor, margin, padding, area, tempRect, minWidth);


    }

    /**
     * Draws a picture sticker in its bounds, rotated by entity.direction degrees about the box
     * centre. The canvas is moved to that centre, so tempRect is built around the origin from
     * half-sizes truncated to int; a height of 101.6 gives −50..50. A src of zero or less means
     * contents is a file path; otherwise src is a resource id. When no bitmap loads, nothing is
     * drawn, not even the frame.
     */
    private static void drawEntity(LayoutInfo info, Rect tempRect,
                                   Canvas canvas, PicChartletEntity.ChartletEntity entity, int mode,
                                   Bitmap buttonNormal, Bitmap buttonSelected, Paint paint) {
        RectF bounds = info.bounds;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paint.getTextSize() / 9);
        float centerX = (bounds.right + bounds.left) / 2.0f;
        float centerY = (bounds.bottom + bounds.top) / 2.0f;
        // Saving and restoring to this count undoes the translate and rotate, so later drawing on
        // the shared canvas is unaffected.
        int count = canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(entity.direction, 0, 0);
        tempRect.top = -(int) bounds.height() / 2;
        tempRect.left = -(int) bounds.width() / 2;
        tempRect.bottom = (int) bounds.height() / 2;
        tempRect.right = (int) bounds.width() / 2;
        Bitmap bitmap;
        if (entity.src <= 0) {
            bitmap = null;
            try {
                bitmap = NBSBitmapFactoryInstrumentation.decodeFile(entity.contents);
            } catch (Throwable throwable) {
                //解码失败时不绘制
            }
        } else {

            bitmap = BitmapUtil.loadBitmap(Dimens.getAppContext(), entity.src);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, tempRect, null);

            // Grows the rect by 5% of the box size on each side, outlines it, and places the
            // button bitmaps at its top-left and bottom-right corners.
            if (mode == 2) {//绘制边框和按钮
                tempRect.top -= (int) (bounds.height() * 0.05f);
                tempRect.bottom += (int) (bounds.height() * 0.05f);
                tempRect.left -= (int) (bounds.width() * 0.05f);
                tempRect.right += (int) (bounds.width() * 0.05f);
                Path path = new Path();
                path.addRect(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom, Path.Direction.CCW);
                canvas.drawPath(path, paint);
                if (buttonNormal != null) {
                    canvas.drawBitmap(buttonNormal, tempRect.left - buttonNormal.getWidth() / 2, tempRect.top - buttonNormal.getHeight() / 2, null);
                }
                if (buttonSelected != null) {
                    canvas.drawBitmap(buttonSelected, tempRect.right - buttonNormal.getWidth() / 2, tempRect.bottom - buttonNormal.getHeight() / 2, null);
                }
            }
        }
        canvas.restoreToCount(count);

    }

    public TagShowView(Context context) {
        super(context);
        init();
    }

    public TagShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Sets defaults scaled by Dimens.scale and measures sampleWidth last, with the configured
     * textSize. The software layer keeps shadow layers on lines and circles drawn, which hardware
     * rendering on older Android versions does not draw.
     */
    private void init() {
        paint.setAntiAlias(true);

        unitPx = ScreenUtils.dipToPx(getContext(), 1);//1dp对应的像素

        textColor = 0xFFFFFFFF;
        textSize = (int) (14 * Dimens.scale);
        padding = 20 * Dimens.scale;
        margin = 15 * Dimens.scale;
        gap = margin * 0.2f;

        buttonNormal = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.button_tiezhi_gb);
        buttonSelected = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.button_tiezhi_sf);

        setBackgroundDrawable(null);
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);

        sampleWidth = measureCharWidth(paint, textSize);
    }

    /**
     * The first call adds the overlay to the parent with this view's layout params, so the view
     * must already sit in a ViewGroup. When the same list instance comes back with a different
     * area, picX and picY are rescaled by the old-to-new size ratio so pictures keep their pixel
     * size, and the cache is cleared. For example, an old width of 1000, a new width of 500 and
     * picX 0.2 give picX 0.4, which is 200 pixels either way. A new list or an unchanged area
     * skips both steps.
     */
    public void setEntities(RectF area, List<ChartletEntity> entities) {
        if (overlay == null) {//1防止重复添加蒙层
            overlay = new PulseView(getContext());
            ((ViewGroup) getParent()).addView(overlay, getLayoutParams());
        }
        if (area != null && this.entities != null && this.entities == entities) {
            if (!area.equals(this.area) && entities.size() > 0) {
                float oldWidth = this.area.width();
                float oldHeight = this.area.height();

                float newWidth = area.width();
                float newHeight = area.height();
                for (int i = 0; i < entities.size(); i++) {
                    ChartletEntity chartletEntity = entities.get(i);
                    float x = chartletEntity.picX;
                    float y = chartletEntity.picY;
                    chartletEntity.picX = x * oldWidth / newWidth;
                    chartletEntity.picY = y * oldHeight / newHeight;
                }
                layoutCache.clear();
            }
        }

        this.area = area;
        this.entities = entities;

        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Restarts the offset sequence in addEntity from zero.
     */
    public void resetJitter() {
        jitterX = 0;
        jitterY = 0;
    }


    /**
     * Caps picX and picY at 0.8 of the area, scaling the other fraction by the same factor. For
     * example, picX 1.6 and picY 0.4 become 0.8 and 0.2, while picX 0.5 and picY 1.0 become 0.4
     * and 0.8.
     */
    protected void clampPicSize(PicChartletEntity.ChartletEntity entity) {
        float picX = entity.picX;
        float picY = entity.picY;
        if (picX > 0.8f) {//2图标最大范围不超过80%
            entity.picY = picY / picX * 0.8f;
            entity.picX = 0.8f;
        }

        if (entity.picY > 0.8f) {//2图标最大范围不超过80%
            entity.picX = entity.picX / entity.picY * 0.8f;
            entity.picY = 0.8f;


        }
    }


    @Override
    public void invalidate() {
        super.invalidate();
        if (overlay != null) {//使动画层和贴纸层同步刷新
            overlay.invalidate();
        }
    }

    //type: 1为文字标签，2为图标标签；content为文字内容或图标资源id
    public ChartletEntity addEntity(float x, float y, int type, Object content, String tagId) {

        // Requires a list from setEntities; x and y are fractions of the area.
        int count = entities.size();


        if (2 == type && count > 0) {
            if (!ListUtils.isEqual(entities.get(count - 1).src, content)) {//1判断添加的两个标签是否相同，不同则重置
                resetJitter();
            }
        }

        // The offset steps through four quadrants, and its size grows by 5% of x each full turn.
        // With x 0.4 every time, the offsets run (0.02, 0.02), (−0.04, 0.04), (−0.04, −0.04),
        // (0.04, −0.04), (0.04, 0.04), (−0.06, 0.06). Both components derive from x, and while x
        // is 0 the offset stays zero.
        if (jitterX == 0) {
            jitterX = x * 0.05f;
            jitterY = x * 0.05f;
        } else if (jitterX < 0 && jitterY < 0) {
            jitterX = -jitterX;
        } else if (jitterX < 0) {
            jitterY = -jitterY;
        } else if (jitterY < 0) {
            jitterY = -jitterY;
        } else {
            jitterX += x * 0.05f;
            jitterY += x * 0.05f;
            jitterX *= -1;
        }


        x += jitterX;
        y += jitterY;


        PicChartletEntity.ChartletEntity entity = new PicChartletEntity.ChartletEntity();
        entity.type = type;
        entity.x = x;
        entity.y = y;
        if (1 == type) {
            entity.contents = content.toString();
        } else {
            // Picture content must be an Integer resource id. Its starting size is the bitmap's
            // pixel size as fractions of the area, then capped by clampPicSize.
            entity.src = (Integer) content;
            Bitmap bitmap = BitmapUtil.loadBitmap(getContext(), entity.src);
            float widthProportion = ((float) bitmap.getWidth()) / area.width();
            float heightProportion = ((float) bitmap.getHeight()) / area.height();
            entity.picX = 1f * widthProportion;
            entity.picY = 1f * heightProportion;//图片缩放比例

            clampPicSize(entity);//2重新计算图片的宽高
        }

        if (TextUtils.isEmpty(tagId)) {
            entity.tagId = "0";
        } else {
            entity.tagId = tagId;
        }

        // Anchors in the left half get direction 1, so a text tag grows rightward; the jittered x
        // decides.
        if (x < 0.5f) {
            entity.direction = 1;
        } else {
            entity.direction = 0;
        }

        // Text tags are appended. A picture is inserted just before the last text tag, or appended
        // when there is none, so it draws beneath that tag.
        if (type == 1 || count == 0) {
            entities.add(entity);
        } else {
            int index = -1;
            for (int i = 0; i < count; i++) {
                index = 1 == entities.get(i).type ? i : index;
            }
            if (index == -1) {
                //没有之前添加的文字标签
                index = count;
            }
            entities.add(index, entity);
        }
        // Becoming selected makes onDraw show the cursor on this entity and keeps it from being
        // removed while empty.
        selected = entity;
        invalidate();
        return entity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (entities == null || entities.size() == 0) {
            return;
        }
        // Entities draw in list order, so later ones paint over earlier ones; layouts come from
        // the cache through getLayout.
        for (int i = 0; i < entities.size(); i++) {
            ChartletEntity entity = entities.get(i);
            LayoutInfo info = getLayout(
                    entity, paint, area,
                    padding, margin + gap, sampleWidth);
            if (entity.type == 2) {
                drawEntity(info, bitmapRect, canvas, entity, mode, buttonNormal, buttonSelected, paint);
            } else if (entity.type == 1) {

                if (TextUtils.isEmpty(entity.contents) && selected != entity) {
                    //未选中的空文本标签直接移除
                    entities.remove(i);
                    i--;//如果移除了，循环下标需要前移一位
                } else {
                    // Size and colour are reset for each text tag because drawCursor turns the
                    // shared paint blue.
                    paint.setTextSize(textSize);
                    paint.setColor(textColor);
                    drawTextLines(info, margin, padding, paint,
                            canvas, gap, entity, this);
                    if (selected == entity) {
                        paint.setColor(0xFF05A1F2);
                        drawCursor(info, paint, canvas, padding, entity);
                    }
                }
            }
        }
    }

    /**
     * Lays an entity out only when no cached info with bounds exists, clamps it into the area and
     * caches it. A cached entry is returned as is even if the entity changed since, so callers
     * that move an entity must remove its entry.
     */
    protected LayoutInfo getLayout(ChartletEntity entity,
                                   Paint paint, RectF area, float margin, float gap, float minWidth) {
        LayoutInfo info = layoutCache.get(entity);


        if (info == null || info.bounds == null) {
            if (info == null) {
                info = new LayoutInfo();
            }
            layoutEntity(paint, area, entity, margin, gap, info, minWidth);
            keepInBounds(area, info, entity, paint, margin, gap + this.gap, minWidth);
            layoutCache.put(entity, info);
        }
        return info;
    }

    //光标闪烁：每个1100毫秒周期的后半段绘制在最后一行文字末尾
    private void drawCursor(LayoutInfo info, Paint paint, Canvas canvas, float padding,
                            PicChartletEntity.ChartletEntity entity) {
        if (System.currentTimeMillis() % 1100L > 550L) {
            RectF bounds = info.bounds;
            Point size = info.size;
            ArrayList<String> lines = info.lines;
            int lineCount = lines.size();
            // The cursor spans the last line's slot, using the same size.y / lineCount slots as
            // drawTextLines. It sits Dimens.scale pixels after the end of the last line, and for
            // direction 1 that end is offset by padding like the text.
            int y = size.y / lineCount;
            RectF temp = new RectF();
            String lastLine = lines.get(lineCount - 1);
            measureTextBounds(temp, paint, lastLine, 0, lastLine.length());
            if (entity.direction == 0) {
                float textEnd = bounds.left + temp.right;
                float cursorX = Dimens.scale + textEnd;
                canvas.drawLine(cursorX, (lineCount - 1) * y + bounds.top, cursorX, bounds.top + y * lineCount, paint);
            } else {
                float textEnd = bounds.left + padding + temp.right;
                float cursorX = Dimens.scale + textEnd;
                canvas.drawLine(cursorX, (lineCount - 1) * y + bounds.top, cursorX, bounds.top + y * lineCount, paint);
            }
        }
        // A redraw is posted whether or not the cursor was drawn, so the blink continues for as
        // long as a selected text tag keeps drawing.
        postInvalidateDelayed(550L);
    }

    /**
     * Lays the entity out into a fresh LayoutInfo, bypassing the cache, and clamps it, which can
     * rewrite entity.x and entity.y. It returns the box without the arrow padding.
     */
    public RectF getBounds(ChartletEntity entity) {
        LayoutInfo info = new LayoutInfo();
        layoutEntity(paint, area, entity, padding, margin, info, sampleWidth);
        keepInBounds(area, info, entity, paint, padding, margin + gap, sampleWidth);
        return adjustForDirection(entity, info.bounds);
    }

    /**
     * Removes the padding on the arrow side of the given rect in place and returns that same rect:
     * for direction 0 the right edge moves left by padding; otherwise the left edge moves right.
     */
    public RectF adjustForDirection(ChartletEntity entity, RectF bounds) {
        RectF rect = new RectF();
        if (entity.direction == 0) {
            //右
            bounds.right -= padding;
        } else {
            //左
            bounds.left += padding;
        }
        fitRect(bounds, rect);
        return bounds;
    }

    /**
     * Copies src's horizontal extent into dst and gives it a fixed height of 44 dp centred on src.
     * For example, unitPx 3 and a centre at y 300 give 234..366.
     */
    protected RectF fitRect(RectF src, RectF dst) {
        dst.top = src.centerY() - unitPx * 22;
        dst.bottom = src.centerY() + unitPx * 22;
        dst.left = src.left;
        dst.right = src.right;
        return dst;
    }

    /**
     * Does what fitRect does, then widens dst by half the padding on the arrow side: right for
     * direction 0, left for direction 1.
     */
    protected RectF expandRect(RectF src, RectF dst, float direction) {
        fitRect(src, dst);
        if (direction == 0) {
            dst.right += padding / 2;
        } else if (direction == 1) {
            dst.left -= padding / 2;
        }
        return dst;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (overlay != null) {
            overlay.setVisibility(visibility);//蒙层与贴纸层可见性保持一致
        }
    }

    /**
     * Moves a text tag to the other side of its anchor only when there is room there. The room is
     * the distance from the box to the opposite area edge, minus padding, and it must be at least
     * the text width and at least four sample characters. For example, with area from 0, padding
     * 20, direction 1 and box 100..320, the room is 100 − 20 = 80, below the text width of 200, so
     * nothing changes.
     */
    public void flipDirection(PicChartletEntity.ChartletEntity entity) {
        LayoutInfo info = new LayoutInfo();
        layoutEntity(paint, area, entity, padding, margin, info, sampleWidth);
        RectF bounds = info.bounds;
        // width, left and right are read first because adjustForDirection shrinks bounds in place,
        // and after is that same rect.
        float width = bounds.width();
        float left = bounds.left;
        float right = bounds.right;
        RectF after = adjustForDirection(entity, bounds);
        RectF temp = new RectF();
        measureTextBounds(temp, paint, "啊啊啊啊", 0, -1);
        float disX = temp.right;
        if (entity.direction == 1) {
            float margin = (left - area.left) - (width - after.width());//贴纸左边距离剪切框左边界的距离

            if (margin < after.width() || margin < disX) {
                return;
            }
        } else if (entity.direction == 0) {
            float margin = (area.right - right) - (width - after.width());//贴纸右边距离剪切框右边界的距离

            if (margin < after.width() || margin < disX) {
                return;
            }
        }
        // Toggles between 0 and 1, then drops the cache entry so the next draw lays the tag out
        // again.
        entity.direction += 1;
        if (entity.direction == 2) {
            entity.direction = 0;
        }
        layoutCache.remove(entity);
        invalidate();
    }

    /**
     * Pixel layout for one entity. bounds is the full box including the arrow padding, size is the
     * text block (widest line by summed line heights), lines holds the wrapped text, and minWidth
     * is the wrap width fixed at the first text layout. size and lines are set only for text tags.
     */
    static class LayoutInfo {
        /**
         * Sentinel meaning the wrap width is not computed yet.
         */
        static float defaultMinWidth = -1.0f;
        RectF bounds;
        Point size;
        ArrayList<String> lines;
        float minWidth = defaultMinWidth;
    }

    /**
     * Overlay sibling that draws, for each text tag, a circle growing from the dot and fading over
     * an 1100 ms cycle. It reads the outer view's entities, layoutCache, textColor and padding,
     * and draws nothing for a tag until that tag has a cached layout.
     */
    class PulseView extends View {

        Paint paint = new Paint();


        public PulseView(Context context) {
            super(context);
            paint.setAntiAlias(true);
            setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);

            // Hides the overlay while its window lacks focus.
            if (hasWindowFocus) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int mod = 1100;


            int time = (int) (System.currentTimeMillis() % mod);
            // progress runs from 0 up to just under 1 across each cycle.
            float progress = time / (float) mod;
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);

            paint.setShadowLayer((paint.getTextSize() / 8) / 2, 1, 1, 0x22999999);


            // setAlpha comes after setColor because setColor also replaces the alpha; the alpha
            // falls from 255 to about 56 as progress nears 1.
            int alpha = (int) (200 * progress);
            alpha = 255 - alpha;
            paint.setAlpha(alpha);

            for (int i = 0; i < entities.size(); i++) {
                ChartletEntity entity = entities.get(i);
                LayoutInfo layoutInfo = layoutCache.get(entity);
                if (layoutInfo == null || layoutInfo.bounds == null) {
                    // A missing layout requests a full redraw so the overlay tries again after the
                    // outer view has drawn.
                    postInvalidate();
                    continue;
                }

                RectF rectF = layoutInfo.bounds;
                if (entity.type == 1) {
                    if (entity.direction == 0) {

                        float centerX = rectF.right;
                        float centerY = rectF.centerY();
                        // The radius grows to just under padding / 1.7, about 23.5 pixels for a
                        // padding of 40.
                        float radius = padding * progress / (17 / 10f);
                        canvas.drawCircle(centerX, centerY, radius, paint);
                        // Invalidating a square reaching padding around the dot schedules the next
                        // frame, so the pulse keeps animating while the tag exists.
                        postInvalidate((int) (rectF.right - padding),
                                (int) (rectF.centerY() - padding),
                                (int) (rectF.right + padding),
                                (int) (rectF.centerY() + padding));
                    } else if (entity.direction == 1) {
                        float centerX = rectF.left;
                        float centerY = rectF.centerY();
                        float radius = padding * progress / (17 / 10f);
                        canvas.drawCircle(centerX, centerY, radius, paint);
                        postInvalidate((int) (rectF.left - padding),
                                (int) (rectF.centerY() - padding),
                                (int) (rectF.left + padding),
                                (int) (rectF.centerY() + padding));
                    }
                }
            }
        }
    }

}
