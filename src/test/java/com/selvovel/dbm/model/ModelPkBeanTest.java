package com.selvovel.dbm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.storage.orm.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The PK (compare) list kept on the phone: a model is kept once, whichever page adds it, and the
 * model page's toggle removes it again by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelPkBeanTest {

    private DbHelper.Session db;

    @Before
    public void setUp() {
        db = DbHelper.getInstance().with(RuntimeEnvironment.getApplication());
        db.deleteList(db.queryList(ModelPkBean.class, null));
    }

    @Test
    public void keptOnceAndRemovedById() {
        ModelPkBean a = new ModelPkBean("3001", "宝马3系 2021款 1.5T");
        a.series_id = "101";
        db.insert(a, null);
        db.insert(new ModelPkBean("3001", "宝马3系 2021款 1.5T"), null);
        db.insert(new ModelPkBean("3003", "宝马X1 2021款 1.5T"), null);

        List<ModelPkBean> kept = db.queryList(ModelPkBean.class, null);
        assertEquals(2, kept.size());
        assertTrue(kept.contains(new ModelPkBean("3001", "")));
        assertEquals("101", kept.get(kept.indexOf(new ModelPkBean("3001", ""))).series_id);

        // the model page removes the model with a fresh bean of the same id
        db.delete(new ModelPkBean("3001", "宝马3系 2021款 1.5T"), null);
        kept = db.queryList(ModelPkBean.class, null);
        assertEquals(1, kept.size());
        assertEquals("3003", kept.get(0).model_id);
    }
}
