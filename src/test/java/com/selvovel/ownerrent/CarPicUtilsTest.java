package com.selvovel.ownerrent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selvovel.ownerrent.detail.bean.DetailEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The album pages map the pager's flat position to (group, picture in group) and back: a tab tap
 * jumps to the group's first picture, a swipe into the next group selects its tab, and "all
 * pictures" answers with (group, picture).
 */
@RunWith(RobolectricTestRunner.class)
public class CarPicUtilsTest {

    private static DetailEntity.TabPicEntity group(String name, String... pics) {
        DetailEntity.TabPicEntity g = new DetailEntity.TabPicEntity();
        g.name = name;
        g.pic_list = pics == null ? null : new ArrayList<>(Arrays.asList(pics));
        return g;
    }

    private final List<DetailEntity.TabPicEntity> album = Arrays.asList(
            group("外观", "a0", "a1", "a2"),
            group("空", (String[]) null),
            group("内饰", "b0", "b1"));

    @Test
    public void groupAndIndexGiveTheFlatPosition() {
        assertEquals(0, CarPicUtils.getRealPosition(0, 0, album));
        assertEquals(2, CarPicUtils.getRealPosition(0, 2, album));
        // the empty group takes no place
        assertEquals(3, CarPicUtils.getRealPosition(2, 0, album));
        assertEquals(4, CarPicUtils.getRealPosition(2, 1, album));
    }

    @Test
    public void flatPositionGivesGroupAndIndex() {
        assertArrayEquals(new int[]{0, 1}, CarPicUtils.getTabPosition(1, album));
        assertArrayEquals(new int[]{2, 0}, CarPicUtils.getTabPosition(3, album));
        assertArrayEquals(new int[]{2, 1}, CarPicUtils.getTabPosition(4, album));
        assertNull(CarPicUtils.getTabPosition(5, album));
        assertNull(CarPicUtils.getTabPosition(0, null));
    }
}
