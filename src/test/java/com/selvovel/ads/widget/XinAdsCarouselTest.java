package com.selvovel.ads.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.selvovel.ads.R;
import com.selvovel.ads.XinAds;
import com.selvovel.ads.data.DataConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad carousel on the used-car buy page asks the ad server for its three slots, shows the ads
 * that have a picture (one page each) and reports how many it shows; with no ad it reports none.
 */
@RunWith(RobolectricTestRunner.class)
public class XinAdsCarouselTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private String answer;

    private int shown = -1;
    private boolean noAd;

    private void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/u2/meterial/get", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests.add(URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8"));
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                OutputStream os = exchange.getResponseBody();
                os.write(body);
                os.close();
            }
        });
        server.start();
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("app.server");
    }

    private void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private XinAdsCarousel carousel(Activity activity) {
        DataConfig.init(activity, "u2", "", false, new XinAds.GetAppInfoListener() {
            @Override
            public String getAppCityId() {
                return "201";
            }

            @Override
            public String getLocationCityId() {
                return "201";
            }

            @Override
            public String getUserId() {
                return "";
            }
        });
        XinAdsCarousel carousel = new XinAdsCarousel(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(carousel);
        activity.setContentView(root);
        carousel.setOnAdShownListener(new XinAdsBase.OnAdShownListener() {
            @Override
            public void onAdShown(int count) {
                shown = count;
            }

            @Override
            public void onNoAd() {
                noAd = true;
            }
        });
        return carousel;
    }

    @Test
    public void showsTheAdsThatHaveAPicture() throws Exception {
        answer = "{\"code\":1,\"data\":{\"ad\":["
                + "{\"adid\":\"a1\",\"tagid\":\"U2App8e6a43\",\"landingurl\":\"http://l/1\",\"adm\":[{\"img\":\"http://127.0.0.1:1/1.png\"}],"
                + "\"ext\":{\"md_v_url\":\"\",\"md_c_url\":\"\",\"show_label\":1}},"
                + "{\"adid\":\"a2\",\"tagid\":\"U2App33bb95\",\"adm\":[{\"img\":\"\"}],\"ext\":{}},"
                + "{\"adid\":\"a3\",\"tagid\":\"U2Appc58d43\",\"landingurl\":\"http://l/3\",\"adm\":[{\"img\":\"http://127.0.0.1:1/3.png\"}],"
                + "\"ext\":{\"md_v_url\":\"\",\"md_c_url\":\"\",\"show_label\":0}}]}}";
        startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XinAdsCarousel carousel = carousel(activity);

        carousel.showAdOnLocation(2);
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown >= 0 || noAd;
            }
        });

        assertEquals(2, shown);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0).contains("\"tagid\":\"U2App8e6a43\""));
        assertTrue(requests.get(0).contains("sign="));
        ViewPager pager = (ViewPager) carousel.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(Integer.MAX_VALUE, pager.getAdapter().getCount());
    }

    @Test
    public void noAdIsReported() throws Exception {
        answer = "{\"code\":1,\"data\":{\"ad\":[]}}";
        startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XinAdsCarousel carousel = carousel(activity);

        carousel.showAdOnLocation(2);
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown >= 0 || noAd;
            }
        });
        assertTrue(noAd);
    }
}
