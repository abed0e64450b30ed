/*
 * Parses a two-ad JSON answer with GsonUtils into AdResponseBean, and checks that
 * DataUtils.checkAdValid accepts the first ad and rejects the sparser second one. After
 * configuring DataConfig, it asks DataHelper.getReplacedUrlMaps for the ad's tracking URLs, keyed
 * by type. The "value" placeholders are filled from the ad (adid, tagid, rank) and from the
 * configuration (app id, uid, city).
 */
package com.selvovel.ads.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selvovel.ads.bean.response.AdBean;
import com.selvovel.ads.bean.response.AdResponseBean;
import com.selvovel.ads.utils.DataUtils;
import com.selvovel.ads.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * An ad answer is read as the widgets read it, and its tracking URLs get the app's values in place
 * of the "name=value" placeholders; third-party URLs are sorted by vendor.
 */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    /**
     * The first ad has an image, view and click tracking URLs with placeholders, two third-party
     * impression URLs and an empty click list; the second ad has no material.
     */
    private static final String ANSWER = "{\"code\":1,\"data\":{\"ad\":["
            + "{\"adid\":\"a1\",\"tagid\":\"U2App8e6a43\",\"format\":1,\"landingurl\":\"http://l/1\","
            + "\"adm\":[{\"img\":\"http://i/1.png\",\"title\":\"t\"}],"
            + "\"ext\":{\"md_v_url\":\"http://t/v?app=value&aid=value&tagid=value&rank=value&uid=value&cityid=value\","
            + "\"md_c_url\":\"http://t/c?aid=value\",\"show_label\":1},"
            + "\"impurl\":[\"http://admaster.x/v,x\",\"http://miaozhen.x/v?mo=__OS__\"],\"curl\":[]},"
            + "{\"adid\":\"a2\",\"tagid\":\"U2App33bb95\",\"adm\":[]}]}}";

    @Test
    public void answerIsReadAndTrackingUrlsFilled() {
        AdResponseBean response = GsonUtils.get().fromJson(ANSWER, AdResponseBean.class);
        AdBean ad = response.getData().getAd().get(0);
        assertTrue(DataUtils.checkAdValid(ad));
        assertFalse(DataUtils.checkAdValid(response.getData().getAd().get(1)));
        assertEquals(1, ad.getExt().getShow_label());

        // The app id is set both directly and through init, and it fills app= in the view URL.
        DataConfig.appId = "u2";
        DataConfig.init(null, "u2", "", false, com.selvovel.ownerrent.AppTestSupport.adsAppInfo("77"));
        // Rank 2 is what fills rank= in the view URL.
        ad.setRank(2);
        Map<Integer, String> urls = DataHelper.getReplacedUrlMaps(ad);
        // uid=77 comes from the app info passed to init.
        assertEquals("http://t/v?app=u2&aid=a1&tagid=U2App8e6a43&rank=2&uid=77&cityid=201",
                urls.get(DataHelper.TYPE_XIN_VIEW));
        assertEquals("http://t/c?aid=a1", urls.get(DataHelper.TYPE_XIN_CLICK));
        assertTrue(urls.get(DataHelper.TYPE_ADMASTER_VIEW).startsWith("http://admaster.x/v,0a0,0c"));
        // __OS__ is replaced by 0 in the third-party URL.
        assertEquals("http://miaozhen.x/v?mo=0", urls.get(DataHelper.TYPE_MIAOZHEN_VIEW));
        // The empty curl list leaves no third-party click entry, so the lookup gives null.
        assertNull(urls.get(DataHelper.TYPE_ADMASTER_CLICK));
        // The init call also sets DataConfig.source to "2".
        assertEquals("2", DataConfig.source);
    }
}
