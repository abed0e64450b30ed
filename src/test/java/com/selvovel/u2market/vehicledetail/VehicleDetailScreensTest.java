package com.selvovel.u2market.vehicledetail;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static com.selvovel.u2market.vehicledetail.VehicleDetailsTest.sectionView;
import static com.selvovel.u2market.vehicledetail.VehicleDetailsTest.open;
import static com.selvovel.u2market.vehicledetail.VehicleDetailsTest.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.u2market.R;
import com.selvovel.u2market.bean.VerifyRecordBean;
import com.selvovel.u2market.vehicle_check.VehicleCheckRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apiserver.ApiServer;
import com.selvovel.ownerrent.ShellViews;

/**
 * The detail page's ways on: a picture opens the gallery (the categorised one for a car with the
 * full picture set; a car with a video shows the video icon and its gallery the video's tab), which
 * saves the picture shown and whose bargain label calls the seller's number; the status tracking page (with the car's phone parameters
 * from the detail page) lists the car's check records and reserves a viewing (the phone is checked,
 * then the reservation is sent); the emission dialog shows the standard it is given, and its
 * relocation button opens the standards page.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailScreensTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
    }

    @Test
    public void pictureOpensTheGallery() throws Exception {
        VehicleDetailsActivity detail = open("80001");
        VehicleDetailsGalleryActivity gallery = opens(detail, sectionView(detail, R.id.ivChildItem), VehicleDetailsGalleryActivity.class);
        assertEquals("80001", gallery.getIntent().getStringExtra("car_id"));
        assertTrue(!gallery.isFinishing());

        // "all pictures" opens the picture list for a result
        gallery.findViewById(R.id.tvCheckAll).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult list = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(VehicleDetailsPicListActivity.class.getName(), list.intent.getComponent().getClassName());
        assertEquals(17, list.requestCode);
        VehicleDetailsPicListActivity pictures = Robolectric.buildActivity(VehicleDetailsPicListActivity.class, list.intent).setup().get();
        assertTrue(!pictures.isFinishing());
    }

    @Test
    public void aCarWithAVideoShowsTheVideoIcon() throws Exception {
        View icon = sectionView(open("80021"), R.id.imVideoIconVehicleDetail);
        assertNotNull("no picture header", icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.GONE, sectionView(open("80001"), R.id.imVideoIconVehicleDetail).getVisibility());
        // its picture opens the gallery with the video's tab first
        VehicleDetailsActivity detail = open("80021");
        UsedCarGalleryActivity gallery = opens(detail,
                ((android.view.ViewGroup) sectionView(detail, R.id.vpVehicleDetailsTop)).getChildAt(0), UsedCarGalleryActivity.class);
        android.support.design.widget.TabLayout tabs = gallery.findViewById(R.id.pic_category_tab);
        assertEquals("视频", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void aVideoWithoutTitlesStillOpensTheGallery() throws Exception {
        VehicleDetailsActivity detail = open("80021");
        ((android.view.ViewGroup) sectionView(detail, R.id.vpVehicleDetailsTop)).getChildAt(0).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // a car detail whose videos come without a video title map
        org.json.JSONObject car = new org.json.JSONObject(intent.getStringExtra("car_detail"));
        car.remove("video_title");
        intent.putExtra("car_detail", car.toString());
        UsedCarGalleryActivity gallery = Robolectric.buildActivity(UsedCarGalleryActivity.class, intent).setup().get();
        // the video page, then the three pictures
        android.support.v4.view.ViewPager pager = gallery.findViewById(R.id.gvpVehicleDetails);
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void fullPictureSetOpensTheCategorisedGallery() throws Exception {
        UsedCarGalleryActivity gallery = openGallery();
        assertTrue(!gallery.isFinishing());
        android.support.design.widget.TabLayout tabs = gallery.findViewById(R.id.pic_category_tab);
        assertTrue(tabs.getTabCount() >= 2);
        // on black: the tabs' words are light and the picked one stands out; the save button shows
        int off = tabs.getTabTextColors().getDefaultColor();
        int on = tabs.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, off);
        assertTrue(Integer.toHexString(off), android.graphics.Color.red(off) > 0x80 && on != off);
        assertNotNull(((android.widget.ImageView) gallery.findViewById(R.id.ivVehicleGallery)).getDrawable());
    }

    @Test
    public void thePictureListLeavesOutOnlyCategory1006() throws Exception {
        com.selvovel.u2market.bean.Pic_list pic = new com.selvovel.u2market.bean.Pic_list();
        pic.pic_type = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsPicListActivity.class);
        intent.putParcelableArrayListExtra("pic_list", new java.util.ArrayList<>(java.util.Arrays.asList(pic)));
        intent.putExtra("pic48_title", "{\"1006\":\"其他\",\"1\":\"外观\"}");
        VehicleDetailsPicListActivity pictures = Robolectric.buildActivity(VehicleDetailsPicListActivity.class, intent).setup().get();
        // the 外观 header and its picture group
        assertEquals(2, ((ListView) pictures.findViewById(R.id.picListView)).getAdapter().getCount());
    }

    @Test
    public void statusTrackingReservesAViewing() throws Exception {
        VehicleDetailsActivity detail = open("80001");
        // The status row (rl_head, VerifyRecordViewHolder) is not among the sections the page's
        // adapter builds; the page's intent for it is made as its click handler makes it.
        Intent intent = new Intent(detail, VehicleCheckRecordActivity.class);
        intent.putExtra("phone_param", (java.io.Serializable) VehicleDetailsTest.field(detail, "phoneParam"));
        intent.putExtra("status", "1");
        intent.putExtra("reservation", 1);
        VehicleCheckRecordActivity record = Robolectric.buildActivity(VehicleCheckRecordActivity.class, intent).setup().get();
        // the car's check records, oldest first, from the server
        final ListView records = record.findViewById(R.id.listView);
        await(() -> records.getAdapter().getCount() == 2);
        assertEquals("初检通过", ((VerifyRecordBean) records.getAdapter().getItem(0)).getCarstatus());
        assertEquals("80001", ApiServer.sent("/car_detail_new/get_car_check_lists").get(0).get("carid"));

        record.findViewById(R.id.tvReserveWatchCar).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        View ok = form.findViewById(R.id.reserveOkBtn);
        EditText phone = form.findViewById(R.id.reserve_phone_tv);
        phone.setText("");
        ok.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("12345678901");
        ok.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        GridView slots = form.findViewById(R.id.reserve_time_gv);
        shadowOf(slots).populateItems();
        for (int i = 0; i < slots.getAdapter().getCount(); i++) {
            if (slots.getAdapter().isEnabled(i)) {
                shadowOf(slots).performItemClick(i);
                break;
            }
        }
        ok.performClick();
        await(() -> !ApiServer.sent("/user/reserve").isEmpty() || !ApiServer.sent("/user/reserve/").isEmpty());
        Map<String, String> sent = (ApiServer.sent("/user/reserve").isEmpty() ? ApiServer.sent("/user/reserve/") : ApiServer.sent("/user/reserve")).get(0);
        assertEquals("13912345678", sent.get("client_phone"));
        assertEquals("80001", sent.get("carid"));
        // kept in the local reservation store as well
        final com.lidroid.xutils.DbUtils db = com.selvovel.ownerrent.u2market.core.AppBootstrap.db;
        await(() -> db.findAll(com.lidroid.xutils.db.sqlite.Selector.from(com.selvovel.modules.db.ReserveDao.class)) != null
                && !db.findAll(com.lidroid.xutils.db.sqlite.Selector.from(com.selvovel.modules.db.ReserveDao.class)).isEmpty());
    }

    @Test
    public void testReportRowOpensItsHint() throws Exception {
        VehicleDetailsActivity detail = open("80023");
        VehicleTestReportHintActivity hint = opens(detail, sectionView(detail, R.id.ll_item_look), VehicleTestReportHintActivity.class);
        assertTrue(((TextView) hint.findViewById(R.id.tv_report_title)).getText().length() > 0);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the saved JPEG goes to the photo store
    public void theGallerySavesThePictureShown() throws Exception {
        UsedCarGalleryActivity gallery = openGallery();
        final com.selvovel.u2market.view.GalleryViewPager pager = gallery.findViewById(R.id.gvpVehicleDetails);
        await(() -> {
            ShellViews.layout(gallery);
            return pager.currentView != null && pager.currentView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
        });
        gallery.findViewById(R.id.ivVehicleGallery).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片已保存至"));
    }

    @Test
    public void theGalleryBargainLabelCallsTheSeller() throws Exception {
        UsedCarGalleryActivity gallery = openGallery();
        ShellViews.tap(gallery, "砍价");
        await(() -> {
            Intent call = shadowOf(gallery).peekNextStartedActivity();
            return call != null && Intent.ACTION_CALL.equals(call.getAction());
        });
        // the number of the car's shop (7101)
        assertEquals("tel:4008-666-888", shadowOf(gallery).getNextStartedActivity().getData().toString());
    }

    @Test
    public void emissionDialogShowsTheStandardAndOpensTheRelocationPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsDialogActivity.class);
        intent.putExtra("emissions_standards_text", "国六");
        intent.putExtra("limit_move_url", "https://m.usedcar.example/limit_move");
        VehicleDetailsDialogActivity dialog = Robolectric.buildActivity(VehicleDetailsDialogActivity.class, intent).setup().get();
        assertEquals("国六", ((TextView) dialog.findViewById(R.id.tv_emissions_standards)).getText().toString());
        ShellViews.tap(dialog, "限迁标准查询");
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(com.selvovel.activity.WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.usedcar.example/limit_move", next.getStringExtra("webview_goto_url"));
        assertTrue(dialog.isFinishing());
    }

    /** The categorised gallery of car 80024 (the full picture set), as its detail page opens it. */
    private static UsedCarGalleryActivity openGallery() throws Exception {
        VehicleDetailsActivity detail = open("80024");
        return opens(detail, sectionView(detail, R.id.ivChildItem), UsedCarGalleryActivity.class);
    }
}
