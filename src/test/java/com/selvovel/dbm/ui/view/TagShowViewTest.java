package com.selvovel.dbm.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.selvovel.dbm.model.entity.PicChartletEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The text tags on a photo (the photo editor and the owner pages): a tag added in the left half
 * points right, in the right half left; tags added at one spot step aside instead of stacking; a
 * tag turns to the other side only where there is room; the pulse layer follows the tags' layer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the tags are laid out by real text measures
public class TagShowViewTest {

    @Test
    public void tagsAreAddedTurnedAndShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagShowView tags = new TagShowView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(tags, new FrameLayout.LayoutParams(320, 400));
        activity.setContentView(root);
        List<PicChartletEntity.ChartletEntity> list = new ArrayList<>();
        tags.setEntities(new RectF(0, 0, 320, 400), list);
        // the pulse layer is added beside the tags' layer
        assertEquals(2, root.getChildCount());

        PicChartletEntity.ChartletEntity left = tags.addEntity(0.2f, 0.3f, 1, "宝马3系", "t1");
        assertEquals(1, list.size());
        assertEquals("宝马3系", left.contents);
        assertEquals("t1", left.tagId);
        assertEquals(1f, left.direction, 0f);
        PicChartletEntity.ChartletEntity right = tags.addEntity(0.8f, 0.3f, 1, "25万", null);
        assertEquals(0f, right.direction, 0f);
        assertEquals("0", right.tagId);
        PicChartletEntity.ChartletEntity again = tags.addEntity(0.8f, 0.3f, 1, "25万", null);
        assertTrue(Math.abs(right.x - again.x) + Math.abs(right.y - again.y) > 0.01f);
        assertEquals(3, list.size());

        RectF bounds = tags.getBounds(left);
        assertTrue(bounds.width() > 0 && bounds.height() > 0);
        // a right-pointing tag near the left edge has no room to its left: it keeps its side
        tags.flipDirection(left);
        assertEquals(1f, left.direction, 0f);
        // the middle tag has room on both sides
        PicChartletEntity.ChartletEntity middle = tags.addEntity(0.45f, 0.7f, 1, "好", null);
        float side = middle.direction;
        tags.flipDirection(middle);
        assertEquals(1f - side, middle.direction, 0f);

        tags.setVisibility(View.GONE);
        assertEquals(View.GONE, root.getChildAt(1).getVisibility());
    }
}
