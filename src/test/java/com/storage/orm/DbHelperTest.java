package com.storage.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvovel.dbm.http.URLCacheBean;
import com.storage.orm.query.DbQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The response cache's store: a bean is inserted with a new row id, found by a where clause,
 * overwritten by update (or inserted when nothing matches), and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private static DbQuery byParams(String params) {
        return new DbQuery.DbQueryBuilder().where("params", DbQuery.Operator.equal, params).build();
    }

    @Test
    public void insertQueryUpdateDelete() {
        DbHelper.Session db = DbHelper.getInstance().with(RuntimeEnvironment.getApplication());
        URLCacheBean bean = new URLCacheBean();
        bean.params = "key1";
        bean.resultCache = "{\"code\":0}";
        bean.version = "1";
        db.insert(bean);
        assertTrue(bean.id > 0);

        List<URLCacheBean> found = db.queryList(URLCacheBean.class, byParams("key1"));
        assertEquals(1, found.size());
        assertEquals("{\"code\":0}", found.get(0).resultCache);
        assertEquals(bean.id, found.get(0).id);

        URLCacheBean newer = new URLCacheBean();
        newer.params = "key1";
        newer.resultCache = "{\"code\":0,\"data\":2}";
        newer.version = "2";
        db.update(newer, byParams("key1"));
        found = db.queryList(URLCacheBean.class, byParams("key1"));
        assertEquals(1, found.size());
        assertEquals("2", found.get(0).version);

        URLCacheBean other = new URLCacheBean();
        other.params = "key2";
        db.update(other, byParams("key2"));
        assertEquals(1, db.queryList(URLCacheBean.class, byParams("key2")).size());

        db.delete(found.get(0), null);
        assertEquals(0, db.queryList(URLCacheBean.class, byParams("key1")).size());
        assertEquals(1, db.queryList(URLCacheBean.class, null).size());
    }
}
