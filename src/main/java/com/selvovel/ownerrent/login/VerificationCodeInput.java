/*
 * Builds six single-digit EditText boxes in code and links them through per-box listeners. The
 * text watcher moves focus forward and checks for completion, and the key listener handles delete
 * on an empty box. getCode joins the boxes in order. checkComplete fires the listener only when
 * that string has exactly six characters, so a code with an empty box stays incomplete even if
 * later boxes are filled.
 */
package com.selvovel.ownerrent.login;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for the SMS code. Typing moves to the next box, delete on an empty box
 * goes back; when every box holds a digit the whole code goes to the OnCompleteListener.
 */
public class VerificationCodeInput extends LinearLayout {

    public interface OnCompleteListener {
        void onComplete(String code);
    }

    /**
     * Sets both the number of boxes and the code length that checkComplete waits for.
     */
    private static final int BOX_COUNT = 6;

    private final EditText[] boxes = new EditText[BOX_COUNT];
    private OnCompleteListener onCompleteListener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < BOX_COUNT; i++) {
            // Copied to a final local so each anonymous listener knows which box it belongs to.
            final int index = i;
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) limits each box to one character, so a complete code is exactly
            // BOX_COUNT characters long.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            box.setTextColor(Color.BLACK);
            box.setSingleLine(true);
            // Width 0 with weight 1 shares the row equally among the boxes. The height is 56dp in
            // pixels, for example 168 px at density 3.
            LayoutParams lp = new LayoutParams(0, (int) (56 * density), 1);
            lp.leftMargin = lp.rightMargin = (int) (4 * density);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Emptying a box (length 0) neither moves focus nor checks for completion.
                    if (s.length() > 0) {
                        if (index < BOX_COUNT - 1) {
                            boxes[index + 1].requestFocus();
                        }
                        // Runs on every digit entered, so onComplete can fire again if a box in a
                        // full code is cleared and retyped.
                        checkComplete();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Steps back only on a delete key press (not its release), only when the
                    // current box is already empty, and never from box 0. It then empties the
                    // previous box and moves focus there.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].getText().length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        // Returning true consumes the key; returning false below lets the box
                        // delete its own character as usual.
                        return true;
                    }
                    return false;
                }
            });
            boxes[i] = box;
            addView(box, lp);
        }
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * The digits typed so far, in box order.
     */
    public String getCode() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) {
            // Empty boxes add nothing, so any empty box makes the result shorter than six; for
            // example, boxes 1,2,empty,4,5,6 give 12456.
            sb.append(box.getText());
        }
        return sb.toString();
    }

    private void checkComplete() {
        String code = getCode();
        if (code.length() == BOX_COUNT && onCompleteListener != null) {
            onCompleteListener.onComplete(code);
        }
    }

    /**
     * Empties every box and puts the cursor in the first one.
     */
    public void clearInput() {
        // Clears from the last box back to the first. Each setText("") reaches afterTextChanged
        // with length 0, which does nothing, so clearing never fires completion.
        for (int i = BOX_COUNT - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        // Focus is set once, after every box is empty.
        boxes[0].requestFocus();
    }
}
