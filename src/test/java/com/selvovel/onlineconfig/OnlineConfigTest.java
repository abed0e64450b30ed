package com.selvovel.onlineconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvovel.baserent.ConfigLoader;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * Online config: the app's start asks the config server (app_id and a token signed over the
 * params) and keeps each module's config as a file; the app then reads the server's values, and
 * the built-in default file (assets/configDefault.json) until they are there.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineConfigTest {

    @Test
    public void serverConfigReplacesTheDefaultAfterTheUpdate() throws Exception {
        String server = ApiServer.start();
        // the application's start (BaseRentImpl -> ConfigLoader.initConfig) ran the update
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.posted("/gc/getGeneralConfigs").isEmpty()
                && String.valueOf(ConfigLoader.getConfigString("49")).startsWith(server)));
        assertEquals(server + "/h5/help/qa.html", ConfigLoader.getConfigString("49"));
        assertEquals("3", ConfigLoader.getConfigValue("54", "recentCall", String.class));
        List<Map<String, String>> asked = ApiServer.posted("/gc/getGeneralConfigs");
        assertTrue(asked.size() > 0);
        assertEquals("15", asked.get(0).get("app_id"));
        assertEquals(32, asked.get(0).get("token").length());
    }

    @Test
    public void anAnswerWithNoModuleToUpdateUpdatesNothing() throws Exception {
        ApiServer.start();
        ApiServer.use("/gc/getGeneralConfigs", "none");
        OnlineConfigInfo[] updated = OnlineConfigUpdater.fetchConfigs(RuntimeEnvironment.getApplication(),
                Collections.singletonList("49"));
        assertEquals(0, updated.length);
    }
}
