/*
 * Provides a comment input bar that inflates its own layout: a text field, a like icon and count,
 * a send button and a divider. Callers configure it through chained setters that return this.
 * setSendMode swaps between the like views and the send button, setSendThreshold and setMaxLength
 * control input, and setStyle picks light or dark colors. setLoginPromptOnTouch reports touches
 * made while logged out. Several methods only forward to others under different names, and every
 * constructor fills the child view fields that the other methods read.
 */
package com.selvovel.dbm.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.utils.TextWatchers.SimpleTextWatcher;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.resource.R;

/**
 * desc:评论输入框
 */
public class CommentLayout extends LinearLayout {

    private ViewGroup container;
    private EditText commentInput;
    private ImageView likeIcon;
    private TextView likeCount;
    private TextView sendButton;
    private View commentDivider;


    public CommentLayout(Context context) {
        super(context);
        initViews();
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout to this view and returns it, so the
        // lookups search the new children.
        container = (ViewGroup) View.inflate(getContext(), R.layout.include_detail_input_send, CommentLayout.this);
        commentInput = (EditText) container.findViewById(R.id.et_comment);
        likeIcon = (ImageView) container.findViewById(R.id.img_owen_zan);
        likeCount = (TextView) container.findViewById(R.id.tv_zan_zan);
        sendButton = (TextView) container.findViewById(R.id.tv_send);
        commentDivider = container.findViewById(R.id.line_comment);
    }

    public CommentLayout setSendMode(boolean send) {
        // Send mode also hides the divider; the default hint is passed along but only applied when
        // leaving send mode.
        return setSendMode(send, "我来说两句...").setDividerVisibility(send ? GONE : VISIBLE);
    }

    public CommentLayout setSendMode(boolean send, String hintText) {
        // In send mode the hint argument is unused and the current text stays.
        if (send) {
            likeCount.setVisibility(GONE);
            likeIcon.setVisibility(GONE);
            sendButton.setVisibility(VISIBLE);
        } else {
            likeCount.setVisibility(VISIBLE);
            likeIcon.setVisibility(VISIBLE);
            sendButton.setVisibility(GONE);
            // Clears any draft before the like views come back.
            commentInput.setText("");
            setCommentHintText(TextUtils.isEmpty(hintText) ? "我来说两句..." : hintText);
        }
        return this;
    }

    /**
     * 设置评论内容最大长度
     */
    public CommentLayout setMaxLength(int maxLength) {
        // Replaces all existing input filters with this single length filter.
        commentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    /**
     * 字数超过threshold才能发送
     */
    public CommentLayout setSendThreshold(final int threshold) {
        // Each call adds another watcher, and the button state is first set on the next text
        // change, not here.
        commentInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // The length must be strictly greater: threshold 0 needs one character, and
                // threshold 5 needs six.
                if (threshold < editable.length()) {
                    sendButton.setEnabled(true);
                    sendButton.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.ca));
                } else {
                    sendButton.setEnabled(false);
                    sendButton.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.c2));
                }
            }
        });
        return this;
    }

    public CommentLayout setDividerVisibility(int visibility) {
        commentDivider.setVisibility(visibility);
        return this;
    }

    /**
     * 获取焦点并显示软键盘
     */
    public void showKeyboard() {
        commentInput.requestFocus();
        KeyboardUtils.showKeyboard(commentInput);
    }

    public CommentLayout setLoginPromptOnTouch() {
        commentInput.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press that starts a touch is checked, so one gesture reports at most
                // once.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!CityManager.getInstance().isLogin()) {
                        //未登录时上报统计

                        StatisticsTracker.getInstance().onEvent("statistic/login_express",
                                "entrance", "comment");

                    }
                }
                // Returning false lets the EditText still handle the touch, so focus and the
                // cursor behave as usual.
                return false;
            }
        });
        return this;
    }

    public void setCommentHintText(String hintText) {
        commentInput.setHint(hintText);
    }

    public void setLikeState(int likeNum, boolean state) {
        // Zero or a negative count shows the fixed text label instead of a number.
        likeCount.setText(likeNum > 0 ? likeNum + "" : "赞");
        if (state) {
            likeIcon.setImageResource(R.drawable.icon_heart);
            // The animation plays on every call with state true, even if the item was already
            // liked.
            setLikeAnimator(likeIcon);
        } else {
            likeIcon.setImageResource(R.drawable.icon_heart_normal_gray);
        }
    }

    private void setLikeAnimator(View scaleView) {
        // Scales from 1 to 1.5 and back on both axes together over 300ms.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(scaleView, View.SCALE_X, 1.0f, 1.5f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(scaleView, View.SCALE_Y, 1.0f, 1.5f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleXAnim).with(scaleYAnim);
        animSet.setDuration(300).start();
    }

    /** Same as setSendMode(editing). */
    public CommentLayout setEditing(boolean editing) {
        return setSendMode(editing);
    }

    /** Same as setSendMode(input). */
    public CommentLayout setInputMode(boolean input) {
        return setSendMode(input);
    }

    /** The child views are made in the constructor; kept for the callers' setup chains. */
    public CommentLayout initView() {
        return this;
    }

    /**
     * Returns this unchanged so it can sit in a setup chain.
     */
    public CommentLayout init() {
        return this;
    }

    /** Focuses the input and opens the keyboard. */
    public void showInput() {
        showKeyboard();
    }

    /** 0 = light bar (white), 1 = dark bar (over a video). */
    public CommentLayout setStyle(int style) {
        // Any value other than 1 gets the light colors; the send button and hint keep their colors
        // either way.
        if (style == 1) {
            setBackgroundColor(0xff1b1b1b);
            commentInput.setTextColor(0xffffffff);
            likeCount.setTextColor(0xffcccccc);
        } else {
            setBackgroundColor(0xffffffff);
            commentInput.setTextColor(0xff1b1b1b);
            likeCount.setTextColor(0xff999999);
        }
        return this;
    }

    /** The bar has no counter for the show's comments: nothing to show. */
    public CommentLayout setCommentCount(int count) {
        return this;
    }

    /** Same as setLikeState. */
    public void setZanCount(int likeNum, boolean liked) {
        setLikeState(likeNum, liked);
    }

    public String getCommentText() {
        return commentInput.getText().toString();
    }

    public void setCommentText(String cmmentText) {
        commentInput.setText(cmmentText);
        // Moves the cursor to the end of non-empty text; empty text leaves the selection alone.
        if (!TextUtils.isEmpty(cmmentText)) {
            commentInput.setSelection(commentInput.getText().length());
        }
    }

}
