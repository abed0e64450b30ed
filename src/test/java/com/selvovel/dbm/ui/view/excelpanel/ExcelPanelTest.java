/*
 * Builds an ExcelPanel in a 320 by 400 frame inside a Robolectric activity and gives it a
 * ParamAdapter holding four models and three rows: one group header and two parameter rows. After
 * the main looper runs, the test reads the title, left and content RecyclerViews and checks their
 * texts. The title list is then scrolled sideways by 150 pixels. The test checks that the first
 * visible column of one value row matches the title's column, both by index and by left edge, so
 * all lists must be laid out before the scroll.
 */
package com.selvovel.dbm.ui.view.excelpanel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.brand.ModelInfoEntity;
import com.selvovel.dbm.ui.adapter.ParamAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The comparison table of the model-parameter page (ExcelPanel with the page's ParamAdapter):
 * model names across the top, parameter names down the left, a value cell per model; scrolling
 * the title row sideways moves every value row with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcelPanelTest {

    /**
     * Sets only mode_name, which is the text the title list is expected to show for this model.
     */
    private static ModelInfoEntity.ModelInfo model(String name) {
        ModelInfoEntity.ModelInfo m = new ModelInfoEntity.ModelInfo();
        m.mode_name = name;
        return m;
    }

    /**
     * Values follow the order of the models passed to setData, one value per model column, so
     * index 0 belongs to the first model.
     */
    private static ModelInfoEntity.ParamItem item(String name, String... values) {
        ModelInfoEntity.ParamItem p = new ModelInfoEntity.ParamItem();
        p.name = name;
        p.values = Arrays.asList(values);
        return p;
    }

    @Test
    public void tableShowsModelsAndScrollsRowsTogether() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExcelPanel panel = new ExcelPanel(activity);
        FrameLayout root = new FrameLayout(activity);
        // A fixed size gives the panel real bounds, so only the columns that fit are laid out and
        // the scroll below has room to move.
        root.addView(panel, new FrameLayout.LayoutParams(320, 400));
        activity.setContentView(root);

        ParamAdapter adapter = new ParamAdapter(activity);
        panel.setAdapter(adapter);
        ModelInfoEntity.ClassInfo group = new ModelInfoEntity.ClassInfo();
        group.name = "基本参数";
        List<Object> rows = new ArrayList<>();
        rows.add(group);
        rows.add(item("厂商", "宝马", "奥迪", "大众", "丰田"));
        rows.add(item("级别", "中型车", "中型SUV", "紧凑型车", "紧凑型车"));
        // One type value for each entry of rows, in the same order: the group header, then the two
        // parameter rows.
        adapter.setItemTypes(Arrays.asList(0, 1, 2));
        adapter.setData(Arrays.asList(model("宝马3系"), model("奥迪Q5L"), model("朗逸"), model("卡罗拉")), rows);
        // Runs the posted layout and adapter work so that findViewByPosition returns views instead
        // of null.
        ShadowLooper.idleMainLooper();

        RecyclerView title = (RecyclerView) panel.findViewById(R.id.rvTitle);
        RecyclerView left = (RecyclerView) panel.findViewById(R.id.rvList);
        assertEquals("宝马3系", ((TextView) title.getLayoutManager().findViewByPosition(0)).getText().toString());
        assertEquals("厂商", ((TextView) left.getLayoutManager().findViewByPosition(1)).getText().toString());
        // The content list is reached by child index 2, not by id, so this test depends on the
        // order of the panel's children.
        RecyclerView content = (RecyclerView) panel.getChildAt(2);
        assertEquals("基本参数", ((TextView) content.getLayoutManager().findViewByPosition(0)).getText().toString());
        // Each parameter row in the content list is itself a RecyclerView with one cell per model,
        // and it has its own layout manager.
        RecyclerView makers = (RecyclerView) content.getLayoutManager().findViewByPosition(1);
        assertEquals("宝马", ((TextView) makers.getLayoutManager().findViewByPosition(0)).getText().toString());

        // sideways scroll of the title row: the value rows follow to the same model
        title.scrollBy(150, 0);
        // Drains the main looper so that any work posted in response to the scroll has run before
        // positions are read.
        ShadowLooper.idleMainLooper();
        int first = ((LinearLayoutManager) title.getLayoutManager()).findFirstVisibleItemPosition();
        // With this frame width and these cells, 150 pixels pushes column 0 out of view. Changing
        // the cell widths would change this expected index.
        assertEquals(1, first);
        assertEquals(first, ((LinearLayoutManager) makers.getLayoutManager()).findFirstVisibleItemPosition());
        View shownCell = makers.getLayoutManager().findViewByPosition(first);
        assertEquals("奥迪", ((TextView) shownCell).getText().toString());
        // Matching left edges, not just matching indices, shows that the value row moved by the
        // same pixel offset as the title.
        assertEquals(title.getLayoutManager().findViewByPosition(first).getLeft(), shownCell.getLeft());
    }
}
