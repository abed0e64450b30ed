/*
 * Builds three categories, passes them to SelectSpecialCategoryPopupWindow with index 0 as the
 * current one, shows the popup and runs the main looper. The listener records each pick as
 * id@index. After the list is measured and laid out by hand, the first row must carry the
 * highlight color and the second row the normal color. Tapping the second row must report 2@1 and
 * dismiss the popup.
 */
package com.selvovel.dbm.ui.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.ownerdetail.SpecialPageTagEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The special-topic category list: the current category is marked, a tap hands back the category
 * and its index and closes the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectSpecialCategoryPopupWindowTest {

    /**
     * Sets only the id and the name: the list shows the name, and the listener output uses the id.
     */
    private static SpecialPageTagEntity.Category category(String id, String name) {
        SpecialPageTagEntity.Category c = new SpecialPageTagEntity.Category();
        c.category_id = id;
        c.category_name = name;
        return c;
    }

    @Test
    public void aTapReturnsTheCategory() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SpecialPageTagEntity.Category> categories = new ArrayList<>();
        categories.add(category("1", "全部"));
        categories.add(category("2", "SUV"));
        categories.add(category("3", "轿车"));
        // The constructor gets null and 0 here; the list content and the marked index used below
        // come only from setCategories.
        SelectSpecialCategoryPopupWindow popup = new SelectSpecialCategoryPopupWindow(activity, null, 0);
        final List<String> picked = new ArrayList<>();
        popup.setOnCategorySelectListener(new SelectSpecialCategoryPopupWindow.OnCategorySelectListener() {
            @Override
            public void onCategorySelected(SpecialPageTagEntity.Category category, int selectedIndex) {
                picked.add(category.category_id + "@" + selectedIndex);
            }

            @Override
            public void onDismiss() {
            }
        });
        // Index 0 marks the first category as current, which sets the text colors checked below.
        popup.setCategories(categories, 0);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        ShadowLooper.idleMainLooper();

        RecyclerView list = (RecyclerView) popup.getContentView().findViewById(R.id.akk);
        // Measuring and laying out by hand makes findViewByPosition return the row views.
        list.measure(0, 0);
        list.layout(0, 0, 320, 400);
        TextView first = (TextView) list.getLayoutManager().findViewByPosition(0);
        TextView second = (TextView) list.getLayoutManager().findViewByPosition(1);
        assertEquals("全部", first.getText().toString());
        // #2987fb is the color of the current row, and #1b1b1b is the color of the others.
        assertEquals(Color.parseColor("#2987fb"), first.getCurrentTextColor());
        assertEquals(Color.parseColor("#1b1b1b"), second.getCurrentTextColor());

        second.performClick();
        // The id of the tapped category, followed by its list position 1.
        assertEquals("[2@1]", picked.toString());
        assertFalse(popup.isShowing());
    }
}
