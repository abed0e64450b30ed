/*
 * Robolectric tests drive the picture-note screen against the local test server, resetting shared
 * singletons before each test: the test environment, the static current user, PhotoManager's
 * picture list and PicChartletManager's topic. Pictures are real small JPEG files in the app
 * cache, each optionally tagged with a recognised car. They go into PhotoManager before the screen
 * is set up, so the screen finds them at start. Results are read from views, the activity's
 * carName field, intents recorded by Robolectric shadows and requests the server recorded, with
 * polling helpers for work done in the background.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.manager.PicChartletManager;
import com.selvovel.dbm.model.entity.DistinguishTagEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.response.brand.CarEntitys;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.fragment.HomeFragmentTest;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * Picture note: the car recognised in most pictures is suggested, a car picked in the brand, series
 * and model pickers comes back to the note, and publishing sends the note in the background
 * (pictures uploaded in their order, car, score); without a car nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageNoteCommitActivity2Test {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        // The static current user is replaced with a blank entity, so no user from an earlier test
        // carries over.
        AppContextApplication.currentUserInfo = new UserInfoEntity();
        // PhotoManager is a singleton shared by all tests; without clearing it, pictures from an
        // earlier test would join this test's pictures and change which car is most common.
        PhotoManager.getInstance().clear();
        // Topic id "7" and name 周末提车 come back in the first test, as the "#周末提车#" title and as
        // "topic_id":"7" in the published data.
        PicChartletManager.getInstance().init(null, "7", "周末提车", false);
    }

    /**
     * Builds one picture for PhotoManager: a 40 x 30 JPEG written to the cache directory under the
     * given name, with a recognition tag at position "3". A non-null seriesId adds a recognised
     * car of brand 1 (宝马) with that series, named 3系 for "101" and X1 for any other id; null
     * leaves the tag with no car.
     */
    private static PicChartletEntity picture(String name, String seriesId) throws Exception {
        File file = new File(RuntimeEnvironment.application.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PicChartletEntity pic = new PicChartletEntity(file.getAbsolutePath(), "Camera");
        pic.infoCar = new DistinguishTagEntity();
        pic.infoCar.positionId = "3";
        if (seriesId != null) {
            CarEntitys car = new CarEntitys();
            // The car's fields are set by name through reflection, so renaming a field in
            // CarEntitys breaks this helper when it runs, not when it compiles.
            ReflectionHelpers.setField(car, "car_brand_id", "1");
            ReflectionHelpers.setField(car, "car_brand_name", "宝马");
            ReflectionHelpers.setField(car, "car_series_id", seriesId);
            ReflectionHelpers.setField(car, "car_series_name", seriesId.equals("101") ? "3系" : "X1");
            pic.infoCar.userCarInfo = new DistinguishTagEntity.UserCarInfo();
            pic.infoCar.userCarInfo.car = car;
        }
        return pic;
    }

    @Test
    public void publishesTheNoteWithTheSuggestedCar() throws Exception {
        OwnerrentTestEnv.signIn(null);
        // Series 101 is on two of the three pictures and 102 on one, so 101 wins and the suggested
        // car is brand name plus series name, 宝马3系.
        PhotoManager.getInstance().add(picture("a", "101"));
        PhotoManager.getInstance().add(picture("b", "102"));
        PhotoManager.getInstance().add(picture("c", "101"));
        // install group B's home feed is open
        AppTestSupport.wifi();
        SpUtils.putString("abtest_style", "B");
        // The home feed is created before the note opens, so its adapter is already there to
        // receive the local note once publishing starts.
        VehicleShowAdapter feed = AppTestSupport.inner(((LoadMoreRecyclerView) HomeFragmentTest.firstChannel().getView().findViewById(R.id.r)).getAdapter());
        final ImageNoteCommitActivity2 activity = Robolectric.setupActivity(ImageNoteCommitActivity2.class);
        assertEquals("#周末提车#", ((TextView) activity.findViewById(R.id.dx)).getText().toString());
        assertEquals("宝马3系", activity.carName);

        // Tapping publish closes the screen at once; the upload goes on in the background, which
        // is why the server request below is awaited rather than read straight away.
        activity.findViewById(R.id.ix).performClick();
        assertTrue(activity.isFinishing());
        // the feed shows the note on top while it uploads
        assertTrue(feed.getItem(0).getShow_id().startsWith(PublishQueue.LOCAL_PREFIX));
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.posted("/dbm/show/publish").isEmpty()));
        String data = ApiServer.posted("/dbm/show/publish").get(0).get("data");
        assertTrue(data, data.contains("\"series_id\":\"101\""));
        assertTrue(data, data.contains("\"topic_id\":\"7\""));
        // The note's data refers to the first upload by the name the server kept for it under
        // /img/.
        assertTrue(data, data.contains("/img/" + ApiServer.kept("uploads").get(0)));
        // Once the publish request has gone through, the queue is left empty.
        assertTrue(AppTestSupport.waitFor(() -> PublishQueue.getInstance().items.isEmpty()));
    }

    /**
     * Returns the first position whose item, a String[] with its shown text at index 1, equals the
     * text, or -1 when none does; the waitFor checks read -1 as not loaded yet.
     */
    private static int row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(((String[]) list.getAdapter().getItem(i))[1])) return i;
        }
        return -1;
    }

    @Test
    public void theCarPickedInThePickerComesBackToTheNote() throws Exception {
        // This picture has no recognised car, so the note's car field is left to be picked by
        // hand.
        PhotoManager.getInstance().add(picture("e", null));
        ActivityController<ImageNoteCommitActivity2> note = Robolectric.buildActivity(ImageNoteCommitActivity2.class).setup();
        RecyclerView pictures = (RecyclerView) note.get().findViewById(R.id.je);
        // The RecyclerView must be measured and laid out, here at 480 x 1600, before it has item
        // views, and the car field xo sits inside an item.
        pictures.measure(0, 0);
        pictures.layout(0, 0, 480, 1600);
        pictures.findViewById(R.id.xo).performClick();
        Intent pick = shadowOf(note.get()).getNextStartedActivity();
        assertEquals(SelectCarBrandSeriesActivity.class.getName(), pick.getComponent().getClassName());

        final SelectCarBrandSeriesActivity picker = Robolectric.buildActivity(SelectCarBrandSeriesActivity.class, pick).setup().get();
        final ListView rows = (ListView) picker.findViewById(R.id.newcars_pick_list);
        assertTrue(AppTestSupport.waitFor(() -> row(rows, "宝马") >= 0));
        // Rows are clicked by position with a null view and id 0: first the brand, whose series
        // then load, then the series.
        rows.performItemClick(null, row(rows, "宝马"), 0);
        assertTrue(AppTestSupport.waitFor(() -> row(rows, "宝马3系") >= 0));
        rows.performItemClick(null, row(rows, "宝马3系"), 0);
        // The model step is started for a result, so the test plays CarModelActivity's answer: OK
        // with model id 3001 and name 2024款 325Li.
        Intent model = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(CarModelActivity.class.getName(), model.getComponent().getClassName());
        shadowOf(picker).receiveResult(model, Activity.RESULT_OK,
                new Intent(model).putExtra("modelid", "3001").putExtra("modelname", "2024款 325Li"));

        // With the model known, the picker starts the note again with a plain startActivity and
        // finishes itself.
        Intent back = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImageNoteCommitActivity2.class.getName(), back.getComponent().getClassName());
        assertTrue(picker.isFinishing());
        // The intent is handed to the note already open, through onNewIntent, which the singleTask
        // check below relies on.
        note.newIntent(back);
        // A car picked by hand is brand, series name and model name joined by two spaces, unlike
        // the suggested 宝马3系 above.
        assertEquals("宝马  宝马3系  2024款 325Li", note.get().carName);
    }

    @Test
    public void withoutACarNothingIsSent() throws Exception {
        PhotoManager.getInstance().add(picture("d", null));
        ImageNoteCommitActivity2 activity = Robolectric.setupActivity(ImageNoteCommitActivity2.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.je);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // With no car, the tap on publish is refused and the screen stays open.
        activity.findViewById(R.id.ix).performClick();
        assertFalse(activity.isFinishing());
        // Laid out again so the item is bound anew after the refused tap and its colour can be
        // read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        TextView car = (TextView) list.findViewById(R.id.xo);
        // The car field's text now has the opaque ARGB colour 0xFFE73C52.
        assertEquals(0xFFE73C52, car.getCurrentTextColor());
        assertTrue(ApiServer.posted("/dbm/show/publish").isEmpty());
    }

    @Test
    public void pickersComeBackToTheOpenNote() throws Exception {
        // the car and picture pickers return with startActivity: the note open in its task takes
        // them in onNewIntent instead of a second note screen opening
        ImageNoteCommitActivity2 activity = Robolectric.setupActivity(ImageNoteCommitActivity2.class);
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }
}
