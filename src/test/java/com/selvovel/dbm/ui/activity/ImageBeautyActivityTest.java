/*
 * Robolectric test of ImageBeautyActivity editing two prepared pictures. setUp clears
 * PhotoManager, writes two real 80x60 JPEGs and adds both. The test picks a filter and changes
 * brightness on the first picture, and checks that both edits are recorded on its
 * PicChartletEntity. Pressing next must write a decodable edited file and start the class given in
 * "nextactivity".
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.view.SeekBar;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Picture editing: a filter and a brightness change are kept on the picture, and "next" writes
 * the edited picture (the file it is then uploaded from) and goes on to the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBeautyActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.wifi();
        // Clearing first makes these two the only pictures, which gives the "(1/2)" title.
        PhotoManager.getInstance().clear();
        for (String name : new String[]{"e1", "e2"}) {
            File file = new File(RuntimeEnvironment.application.getCacheDir(), name + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            PhotoManager.getInstance().add(new PicChartletEntity(file.getAbsolutePath(), "Camera"));
        }
    }

    @Test
    public void editsAreWrittenAndTheNoteGoesOn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.application, ImageBeautyActivity.class)
                .putExtra("nextactivity", ImageNoteCommitActivity2.class);
        // The title is set after the pictures load, so waitFor polls for "编辑图片（1/2）".
        final ImageBeautyActivity activity = Robolectric.buildActivity(ImageBeautyActivity.class, intent).setup().get();
        final TextView title = (TextView) activity.findViewById(R.id.tvTitle);
        assertTrue(AppTestSupport.waitFor(() -> title.getText().toString().equals("编辑图片（1/2）")));
        // Edits are recorded on this entity, which is why the asserts below read its fields.
        PicChartletEntity first = PhotoManager.getInstance().getPictures().get(0);

        RecyclerView filters = (RecyclerView) activity.findViewById(R.id.rvFilter);
        // Without measure and layout no view holders exist, and position 2 could not be clicked.
        filters.measure(0, 0);
        filters.layout(0, 0, 1000, 200);
        filters.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(first.filter, first.filter.startsWith("0.33,0.59"));

        // The brightness panel is opened, its seek bar set to 75, and the change confirmed with
        // tvSuccess.
        activity.findViewById(R.id.tvLight).performClick();
        ((SeekBar) activity.findViewById(R.id.sbHandle)).setProgress(75);
        activity.findViewById(R.id.tvSuccess).performClick();
        // The stored light is 60 and not the raw 75, so the value kept is derived from the seek
        // bar's progress.
        assertEquals(60, first.light);

        activity.findViewById(R.id.btn_right).performClick();
        // editedPath must point to a file that BitmapFactory can decode, since that file is the
        // one uploaded later.
        assertNotNull(first.editedPath);
        assertNotNull(BitmapFactory.decodeFile(first.editedPath));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The next screen is the class passed under "nextactivity".
        assertEquals(ImageNoteCommitActivity2.class.getName(), next.getComponent().getClassName());
    }
}
