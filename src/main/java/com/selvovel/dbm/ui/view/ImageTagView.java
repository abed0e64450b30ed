/*
 * Stacks three full-size layers (a ChartletImageView for the picture, a TagMaskView, and an
 * InteractiveTagView that draws tags and handles touches on them) and passes the host screen's
 * calls on to them. Tags are ChartletEntity objects whose x and y are stored as fractions of the
 * tag layer's area, so touch positions in pixels are normalized before they are stored. Text tags
 * are edited through a hidden EditText placed over the tag's bounds. Its TagTextWatcher writes
 * each change into the selected tag's contents and redraws the layer. setChartlet must be called
 * before setRatio, because setRatio hands whatever list is current to the tag layer.
 */
package com.selvovel.dbm.ui.view;

import com.selvovel.dbm.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageTagView extends FrameLayout {
    /**
     * Values for setTagListener's mode. MODE_NONE removes the tag layer's touch listener. Any
     * other value is also compared with each tag's type during hit-testing, and MODE_EDIT
     * additionally turns on the two corner handles.
     */
    static final int MODE_EDIT = 2;
    static final int MODE_NONE = -1;
    private EditText editText;
    private List<PicChartletEntity.ChartletEntity> chartlets;
    private ChartletImageView imageView;
    private TagMaskView maskView;
    private float ratio;
    /**
     * Set true by updateEditor when editing starts, or when the framework asks this view for an
     * input connection. It is set false only when updateEditor removes an editor that is attached.
     */
    private boolean editing;
    private InteractiveTagView tagLayer;
    /**
     * Created together with editText on the first updateEditor call, and bound again each time
     * editing starts.
     */
    private InteractiveTagView.TagTextWatcher textWatcher;

    public ImageTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ImageTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageTagView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Children are added bottom to top, so tags draw above the mask and the mask draws above the
     * picture. -1 is MATCH_PARENT for both width and height.
     */
    private void initViews() {
        imageView = new ChartletImageView(getContext());
        maskView = new TagMaskView(getContext());
        tagLayer = new InteractiveTagView(getContext());
        addView(imageView, -1, -1);
        addView(maskView, -1, -1);
        addView(tagLayer, -1, -1);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Any request for an input connection counts as editing, even when the hidden EditText did
        // not start it.
        editing = true;
        return super.onCreateInputConnection(outAttrs);
    }

    public void setTagListener(int mode, final TagActionListener listener) {
        tagLayer.setMode(mode, listener);
    }

    /**
     * The tag layer gets the new rect and the current chartlets at once. The mask adopts the rect
     * only when imageView calls back through the completion listener, followed by a redraw of all
     * layers.
     */
    private void setRatioInner(final float value) {
        final RectF rect = maskView.getRectForRatio(value);
        tagLayer.setEntities(rect, chartlets);
        imageView.setImageRect(rect, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (maskView == null || tagLayer == null || imageView == null) {
                    return;
                }
                maskView.setRect(rect);
                invalidate();
            }
        });
    }

    public float getRotate() {
        return imageView.getRotate();
    }

    public void setRotate(float rotate) {
        imageView.setRotate(rotate);
    }

    public boolean isEditing() {
        return this.editing;
    }

    public void setChartlet(List<PicChartletEntity.ChartletEntity> chartlets) {
        this.chartlets = chartlets;
    }

    public void setTagVisibility(int visibility) {
        // Closes any open editor first. Because null is passed as the tag, this also clears the
        // tag layer's selection when an editor was attached.
        this.updateEditor(null, false, 0);
        tagLayer.setVisibility(visibility);
    }

    @Override
    public void invalidate() {
        tagLayer.invalidate();
        maskView.invalidate();
        imageView.invalidate();
        super.invalidate();
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(final float value) {
        this.ratio = value;
        // A width and height of 0 means the mask has not been laid out yet and getRectForRatio
        // would have no size to work from. The ratio is then applied on the first global layout
        // instead.
        if (maskView.getWidth() == 0 && maskView.getHeight() == 0) {
            maskView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener before doing the work makes the deferred ratio apply
                    // only once, even though global layout fires on every later layout pass.
                    maskView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (maskView == null || tagLayer == null || imageView == null) {
                        return;
                    }
                    setRatioInner(value);
                }
            });
        } else {
            this.setRatioInner(value);
        }
    }

    public float getScale() {
        return imageView.getScale();
    }

    public int getDx() {
        return imageView.getDx();
    }

    public int getDy() {
        return imageView.getDy();
    }

    public void applyTransform(float scale, int dx, int dy) {
        imageView.applyTransform(scale, dx, dy);
    }

    public void setHighlight(boolean hide) {
        imageView.setHighlight(hide);
        maskView.setHighlight(hide);
    }

    public void setImageFilter(ColorFilter filter, String name) {
        imageView.setImageFilter(filter, name);
        imageView.invalidate();
    }

    public RectF getTagRect(PicChartletEntity.ChartletEntity selected) {
        return tagLayer.getBounds(selected);
    }

    /**
     * The tag's text is capped at maxLength characters by the watcher. Tags are also capped at two
     * wrapped lines.
     */
    public void startEditing(PicChartletEntity.ChartletEntity selected, int maxLength) {
        updateEditor(selected, true, maxLength);
    }

    public void updateEditor(PicChartletEntity.ChartletEntity selected, boolean startEdit, int maxLength) {
        // The editor is created lazily on the first call, so a call that only closes the editor
        // can also create it.
        if (editText == null) {
            editText = new EditText(getContext());
            // The EditText only collects keystrokes. It has transparent text, no background,
            // padding or cursor, and its touch listener consumes every event, so the visible text
            // is the one drawn by the tag layer.
            editText.setTextColor(Color.TRANSPARENT);
            editText.setBackgroundDrawable(null);
            editText.setPadding(0, 0, 0, 0);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagLayer.getTextSize());
            editText.setCursorVisible(false);
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // tagLayer.new makes the watcher an inner instance of the tag layer, so the selected
            // field it reads is the tag layer's current selection.
            textWatcher = tagLayer.new TagTextWatcher();
            editText.addTextChangedListener(textWatcher);
        }
        if (startEdit) {
            editing = true;
            TagShowView.LayoutInfo layout = tagLayer.layoutCache.get(selected);
            // Resets the cached minimum width of the tag being edited to the default before new
            // text is typed.
            if (layout != null)
                layout.minWidth = TagShowView.LayoutInfo.defaultMinWidth;
            // A view can have only one parent and addView throws if the child is still attached.
            // Removing it first lets startEditing be called repeatedly.
            if (editText.getParent() != null)
                removeView(editText);
            addView(editText);
            textWatcher.bind(tagLayer, maxLength);
            // The margins are set on lp after setLayoutParams. This works because it is the same
            // object, and they take effect at requestLayout below.
            LayoutParams lp = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            editText.setLayoutParams(lp);
            RectF bounds = tagLayer.getBounds(selected);
            lp.topMargin = (int) bounds.top;
            // A direction of exactly 0 anchors the editor to the tag's right edge through a right
            // margin and RIGHT gravity. Any other direction anchors it to the left edge. Example:
            // view width 1080 and bounds.right 900 give rightMargin 180.
            if (selected.direction == 0f) {
                lp.rightMargin = (int) (getWidth() - bounds.right);
                lp.gravity = Gravity.RIGHT;
            } else {
                lp.leftMargin = (int) bounds.left;
            }
            String contents = selected.contents;
            // Empty contents, or contents equal to the fixed string compared here, start the
            // editor blank. Setting the text runs the watcher, which then stores the result in the
            // selected tag.
            if (TextUtils.isEmpty(contents) || "\u70b9\u51fb\u4efb\u610f\u533a\u57df\u6dfb\u52a0\u63cf\u8ff0".equals(contents)) {
                editText.setText("");
                tagLayer.postInvalidate();
            } else {
                editText.setText(contents);
                // Puts the cursor after the existing text, so typing appends to it.
                editText.setSelection(editText.getText().length());
            }
            editText.requestLayout();
            KeyboardUtils.setKeyboardVisible(getContext(), true, editText);
            editText.requestFocus();
        } else {
            // Closing acts only while the editor is attached. On a second call with startEdit
            // false, nothing changes, including the selection and the editing flag.
            if (editText.getParent() != null) {
                removeView(editText);
                tagLayer.selected = selected;
                editing = false;
                KeyboardUtils.setKeyboardVisible(getContext(), false, this);
            }
        }
    }

    /**
     * x and y go to addEntity unchanged, unlike addTagScaled, which converts view pixels first. A
     * type 1 tag opens the editor at once with a 20-character limit.
     */
    public PicChartletEntity.ChartletEntity addTag(float x, float y, int type, Object content, String tagId) {
        PicChartletEntity.ChartletEntity chartlet = tagLayer.addEntity(x, y, type, content, tagId);
        if (1 == chartlet.type) {
            startEditing(chartlet, 20);
        }
        return chartlet;
    }

    /** A text tag where the user tapped (x, y in view pixels). */
    public PicChartletEntity.ChartletEntity addTextTag(float x, float y, int type, String content, String tagId) {
        return addTagScaled(x, y, type, content, tagId);
    }

    /** Makes chartlet the selected tag. */
    public void selectTag(PicChartletEntity.ChartletEntity chartlet) {
        tagLayer.selected = chartlet;
        tagLayer.invalidate();
    }

    /**
     * Converts the pixel position to fractions of the tag area. Example: area left 100 and width
     * 800 with x 500 give 0.5.
     */
    public PicChartletEntity.ChartletEntity addTagScaled(float x, float y, int type, Object content, String tagId) {
        PicChartletEntity.ChartletEntity chartlet = tagLayer.addEntity(tagLayer.normalizeX(x, tagLayer.area), tagLayer.normalizeY(y, tagLayer.area), type, content, tagId);
        if (1 == chartlet.type) {
            startEditing(chartlet, 20);
        }
        return chartlet;
    }

    public void removeTag(PicChartletEntity.ChartletEntity chartlet) {
        // Removes the tag from the tag layer's list directly. postInvalidate schedules the redraw
        // instead of drawing immediately.
        tagLayer.entities.remove(chartlet);
        tagLayer.postInvalidate();
    }

    public void setImagePath(String path) {
        imageView.setImage(path);
    }

    public int getTextColor() {
        return tagLayer.getTextColor();
    }

    public int getTextSize() {
        return tagLayer.getTextSize();
    }

    public void refreshTag(PicChartletEntity.ChartletEntity entity) {
        // Flips the tag's side, then reopens the editor when the tag still has no text.
        tagLayer.flipDirection(entity);
        if (TextUtils.isEmpty(entity.contents)) {
            startEditing(entity, 20);
        }
    }

    /**
     * Callbacks from the tag layer's touch handling. onClick comes on a release with no drag and
     * no earlier long-press callback; chartlet is null when no tag was hit, and inImageArea tells
     * whether the down point was inside the tag area. onTagDragged comes from the delayed task
     * posted at down.
     */
    public interface TagActionListener {
        public void onClick(boolean inImageArea, PicChartletEntity.ChartletEntity chartlet, float x, float y, View v);

        public void onTagDragged(PicChartletEntity.ChartletEntity chartlet, float x, float y, View v);
    }

    /**
     * Adds touch handling to TagShowView's drawing. It uses the inherited fields entities,
     * selected, mode, area, paint, padding and layoutCache.
     */
    class InteractiveTagView extends TagShowView implements View.OnTouchListener {
        /**
         * Posted one second after each down. args holds the hit tag (or null) and the down
         * coordinates x and y.
         */
        private final PendingTagTask pendingClick;
        TagActionListener listener;
        /**
         * 0 when the tag body was hit. modeDrag is set from isNearRotateHandle and modeResize from
         * isNearScaleHandle.
         */
        private int touchMode;
        private final int modeDrag = 1;
        private final int modeResize = 2;
        private float downX, downY;
        private float baseLength;

        /**
         * Last gesture phase as a MotionEvent action constant, or -1 before any touch. It becomes
         * ACTION_MOVE only after the finger passes the touch slop, and both the release click and
         * tag dragging depend on it.
         */
        private int gestureState = -1;

        public InteractiveTagView(Context context) {
            super(context);
            // After notifying the listener, args is set to null so the ACTION_UP branch no longer
            // reports a click. With no listener set, nothing runs and args stays set.
            pendingClick = new PendingTagTask() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTagDragged((PicChartletEntity.ChartletEntity) args[0], (Float) args[1], (Float) args[2], InteractiveTagView.this);
                        InteractiveTagView.this.postInvalidate();
                        args = null;
                    }
                }
            };
        }

        /**
         * Removing the touch listener for MODE_NONE makes the layer ignore touches. The mode is
         * also stored, because hit-testing only considers tags whose type equals it.
         */
        public void setMode(int type, TagActionListener listener) {
            if (type == MODE_NONE) {
                setOnTouchListener(null);
            } else {
                setOnTouchListener(this);
            }
            this.mode = type;
            this.listener = listener;
            invalidate();
        }

        /**
         * Keeps the selected tag's contents in step with the hidden EditText. Text is cut back to
         * at most two wrapped lines and maxLength characters.
         */
        class TagTextWatcher implements TextWatcher {

            private TagShowView tagView;
            private Point tempPoint = new Point();
            private int maxLength;


            public void bind(TagShowView shower, int maxTagLength) {
                maxLength = maxTagLength;
                tagView = shower;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cached layout of the selected tag is cleared, so it is laid out again with
                // the new text.
                if (selected != null) {
                    LayoutInfo layout = tagLayer.layoutCache.get(selected);
                    if (layout != null) {
                        layout.bounds = null;
                        layout.size = null;
                        layout.lines = null;
                    }
                    // Wraps the text at the width the tag may take inside the area. tempPoint is a
                    // reused scratch object passed to wrapText.
                    float width = clampToBounds(selected, tagView.sampleWidth, tagView.area, tagView.padding);
                    ArrayList<String> lines = TagShowView.wrapText(tagView.paint, width, s.toString(), tempPoint);
                    // With three or more lines, only as many characters as the first two lines
                    // hold are kept. For example, lines of 4 and 4 characters keep the first 8.
                    if (lines.size() > 2) {
                        int endIndex = lines.get(0).length() + lines.get(1).length();
                        // Deleting from s changes the EditText and runs afterTextChanged again
                        // with the shorter text. That second pass stores the contents and redraws.
                        selected.contents = s.delete(endIndex, s.length()).toString();
                    } else if (s.length() > maxLength) {
                        selected.contents = s.delete(maxLength, s.length()).toString();
                        ToastUtils.show(String.format(getContext().getString(R.string.image_beauty_tagtext_lengthmax), new Object[]{maxLength}));
                    } else {
                        selected.contents = s.toString();
                        tagLayer.invalidate();
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int index, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int index, int before, int len) {
            }
        }

        /**
         * A Runnable that carries its arguments in args, which onTouch fills at ACTION_DOWN before
         * posting it.
         */
        abstract class PendingTagTask implements Runnable {
            public Object[] args;
        }

        /**
         * Maps a pixel x to a fraction of the area width: (x - left) / width. For example, left 0,
         * width 400 and x 100 give 0.25.
         */
        protected float normalizeX(float x, RectF area) {
            return 1.0f * (x - area.left) / area.width();
        }

        protected float normalizeY(float y, RectF area) {
            return 1.0f * (y - area.top) / area.height();
        }

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // With no tag list yet, touches are not handled at all.
            if (entities == null) return false;
            boolean handled = false;
            float x = ev.getX();
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each down starts with no selection. It records the down point, used for the
                    // slop test and the click, and prepares args with no tag.
                    selected = null;
                    downX = x;
                    downY = y;
                    gestureState = MotionEvent.ACTION_DOWN;
                    pendingClick.args = new Object[]{null, x, y};
                    LogUtils.log(ImageTagView.class.getSimpleName(), "  x=" + x + "   y=" + y);
                    // Tags whose type equals the mode are tested in list order, and each hit
                    // overwrites the previous one, so the last matching tag in the list wins. The
                    // handle tests use the laid-out bounds; the body test uses bounds as widened
                    // by expandRect for the tag's direction.
                    for (int i = 0; i < entities.size(); i++) {
                        PicChartletEntity.ChartletEntity entity = entities.get(i);
                        if (entity.type == mode) {
                            LayoutInfo layoutInfo = getLayout(entity, paint, area, padding, gap + margin, sampleWidth);
                            expandRect(layoutInfo.bounds, bounds, entity.direction);
                            LogUtils.log(ImageTagView.class.getSimpleName(), bounds.toString());
                            // bottom-right handle rotates and scales, top-left handle removes the tag
                            if (this.mode == MODE_EDIT && isNearRotateHandle(entity, x, y, layoutInfo.bounds)) {
                                touchMode = modeDrag;
                                selected = entity;
                                pendingClick.args[0] = selected;
                            } else if (this.mode == MODE_EDIT && isNearScaleHandle(entity, x, y, layoutInfo.bounds)) {
                                touchMode = modeResize;
                                selected = entity;
                                pendingClick.args[0] = selected;
                            } else if (bounds.contains(x, y)) {
                                touchMode = 0;
                                selected = entity;
                                pendingClick.args[0] = selected;
                            }
                        }
                    }
                    // A touch that did not land on a type 1 tag closes any open editor.
                    if ((selected == null || selected.type != 1) && getParent() instanceof ImageTagView) {
                        ((ImageTagView) getParent()).updateEditor(null, false, 0);
                    }
                    // long-press callback, cancelled by a move or release
                    postDelayed(pendingClick, 1000);
                    handled = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // A release that never passed the slop either removes the tag whose top-left
                    // handle was pressed, or reports a click. The click is reported only while the
                    // long-press task has not already cleared args.
                    resetJitter();
                    if (gestureState == MotionEvent.ACTION_DOWN && touchMode == modeResize && selected != null) {
                        entities.remove(selected);
                        postInvalidate();
                    } else if (gestureState == MotionEvent.ACTION_DOWN && pendingClick.args != null && listener != null) {
                        listener.onClick(area.contains(downX, downY), selected, downX, downY, InteractiveTagView.this);
                        postInvalidate();
                    }
                    // Cancels the long-press task, whether or not it has already run.
                    removeCallbacks(pendingClick);
                    gestureState = MotionEvent.ACTION_UP;
                    handled = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture reports nothing and is returned as not handled.
                    gestureState = MotionEvent.ACTION_CANCEL;
                    removeCallbacks(pendingClick);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The selected tag's cached layout is cleared on every move, so it is laid out
                    // again at its new position or size.
                    LayoutInfo layoutInfo = tagLayer.layoutCache.get(selected);
                    if (layoutInfo != null) {
                        layoutInfo.bounds = null;
                        layoutInfo.size = null;
                        layoutInfo.lines = null;
                    }
                    // Tags change only after an earlier move has switched the gesture to
                    // ACTION_MOVE. The move that crosses the slop only switches the state.
                    if (gestureState == MotionEvent.ACTION_MOVE && selected != null) {
                        if (mode == MODE_EDIT && touchMode == modeDrag) {
                            // A fresh layout is built and kept inside the area before its bounds
                            // are used, so the rotation and scale are measured from where the tag
                            // is actually drawn.
                            LayoutInfo layout = new LayoutInfo();
                            layoutEntity(paint, area, selected, padding, margin, layout, sampleWidth);
                            keepInBounds(area, layout, selected, paint, padding, margin, sampleWidth);
                            // The direction becomes the angle of the finger around the centre,
                            // measured from the bottom-right corner. The scale is the finger's
                            // distance divided by half the diagonal. Example: a 200 by 100 tag
                            // (diagonal about 223.6) with the finger 223.6 from the centre doubles
                            // it, so picX = 400 / area.width, which is 0.4 for a 1000-pixel area.
                            float angle = computeAngle(layout.bounds.centerX(), layout.bounds.centerY(), layout.bounds.right, layout.bounds.bottom, x, y);
                            baseLength = distance(layout.bounds.left, layout.bounds.top, layout.bounds.right, layout.bounds.bottom);
                            float length = distance(x, y, layout.bounds.centerX(), layout.bounds.centerY());
                            selected.direction = angle;
                            selected.picX = 2.0f * length * layout.bounds.width() / (1.0f * baseLength) / area.width();
                            selected.picY = 2.0f * length * layout.bounds.height() / (1.0f * baseLength) / area.height();
                            clampPicSize(selected);
                            invalidate();
                        } else {
                            // Dragging the body or any handle outside edit mode moves the tag so
                            // its x and y follow the finger as area fractions.
                            selected.x = normalizeX(x, area);
                            selected.y = normalizeY(y, area);
                            invalidate();
                        }
                        handled = true;
                        break;
                    } else {
                        // A move counts only when x or y is more than the touch slop away from the
                        // down point. It then cancels the long press and turns later moves into
                        // drags.
                        boolean tagMoved = Math.abs(downX - x) > ViewConfiguration.get(getContext()).getScaledTouchSlop() ||
                                Math.abs(downY - y) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                        if (tagMoved) {
                            removeCallbacks(pendingClick);
                            gestureState = MotionEvent.ACTION_MOVE;
                            handled = true;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
            return handled;
        }

        /**
         * Uses the law of cosines on the triangle centre, corner and finger to get the angle at
         * the centre in degrees. Example: centre (0,0), corner (1,1) and finger (1,-1) give sides
         * √2, √2 and 2, a cosine of 0 and 90 degrees, made -90 by the sign test.
         */
        private float computeAngle(float centerX, float centerY, float cornerX, float cornerY, float touchX, float touchY) {
            float centerToTouch = distance(centerX, centerY, touchX, touchY);
            float touchToCorner = distance(touchX, touchY, cornerX, cornerY);
            float centerToCorner = distance(centerX, centerY, cornerX, cornerY);
            double value = (centerToTouch * centerToTouch + centerToCorner * centerToCorner - touchToCorner * touchToCorner) / (2f * centerToTouch * centerToCorner);
            // Float rounding can push the cosine just outside [-1, 1], and acos would then return
            // NaN. A zero-length side gives NaN, which is treated as 1.
            if (value >= 1 || Double.isNaN(value)) {
                value = 1;
            } else if (value < -1) {
                value = -1;
            }
            float angle = (float) (Math.acos(value) * 180 / Math.PI);
            // The sign of the 2D cross product of the centre-to-corner and centre-to-finger
            // vectors decides whether the angle is negative.
            if ((cornerX - centerX) * (touchY - centerY) - (touchX - centerX) * (cornerY - centerY) < 0) {
                angle = -angle;
            }
            return angle;
        }

        /**
         * True when the finger's distance from the centre is within a third of 1.05 times the half
         * diagonal, and its angle from the bottom-right corner is within 5 degrees of the tag's
         * direction. Example: half diagonal 100 gives radius 105 and accepts distances between 70
         * and 140.
         */
        private boolean isNearRotateHandle(PicChartletEntity.ChartletEntity entity, float touchX, float touchY, RectF bounds) {
            float dis = distance(bounds.centerX(), bounds.centerY(), touchX, touchY);
            final float baseRadius = distance(bounds.centerX(), bounds.centerY(), bounds.right, bounds.bottom) * 1.05f;
            float angle = computeAngle(bounds.centerX(), bounds.centerY(), bounds.right, bounds.bottom, touchX, touchY);
            return Math.abs(dis - baseRadius) < baseRadius / 3f && Math.abs(angle - entity.direction) < 5f;
        }

        /**
         * Same test as isNearRotateHandle, but the angle is measured from the top-left corner. The
         * radius uses the top-right corner, which is also half the diagonal.
         */
        private boolean isNearScaleHandle(PicChartletEntity.ChartletEntity entity, float touchX, float touchY, RectF bounds) {
            float dis = distance(bounds.centerX(), bounds.centerY(), touchX, touchY);
            final float baseRadius = distance(bounds.centerX(), bounds.centerY(), bounds.right, bounds.top) * 1.05f;
            float angle = computeAngle(bounds.centerX(), bounds.centerY(), bounds.left, bounds.top, touchX, touchY);
            return Math.abs(dis - baseRadius) < baseRadius / 3f && Math.abs(angle - entity.direction) < 5f;
        }

        private float distance(float x1, float y1, float x2, float y2) {
            float dx = x1 - x2;
            float dy = y1 - y2;
            return (float) Math.sqrt(dx * dx + dy * dy);
        }
    }
}
