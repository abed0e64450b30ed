/*
 * Renders an AlignTextView into a bitmap with native graphics and counts pixel colours, to confirm
 * that both the part given to setPartTextColor and the rest of the text reach the canvas. The view
 * is measured 300 px wide with an unspecified height, laid out at that size, then drawn straight
 * onto a Canvas over an ARGB bitmap of the measured height.
 */
package com.selvovel.dbm.ui.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The justified text view: a part coloured by setPartTextColor is drawn in its colour, the rest in
 * the normal one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the glyphs are really drawn
public class AlignTextViewTest {

    @Test
    public void theColouredPartAndTheRestAreBothDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlignTextView text = new AlignTextView(activity);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        text.setText("WWWW WWWW WWWW WWWW WWWW WWWW");
        text.setPartTextColor(true, Color.RED, Color.BLACK, 0, 3);
        text.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        text.layout(0, 0, 300, text.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(300, text.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(bitmap));

        int red = 0;
        int black = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // Only nearly opaque pixels with little green are counted, so the transparent
                // background and faint antialiased edges are skipped. Among those, red above 200
                // counts as the coloured part and red below 60 as the black text.
                if (Color.alpha(p) > 200 && Color.green(p) < 60) {
                    if (Color.red(p) > 200) {
                        red++;
                    } else if (Color.red(p) < 60) {
                        black++;
                    }
                }
            }
        }
        // Both counts must be non-zero. The test does not check which glyphs got which colour.
        assertTrue(red > 0 && black > 0);
    }
}
