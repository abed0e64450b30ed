package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.ImageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A show's pictures previewed full screen: it opens at the picture asked for (counter "2/3"), and
 * the grid button opens the dark grid with the same pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class ImgPreviewActivityTest {

    @Test
    public void opensAtThePictureAndOffersTheGrid() {
        List<ImageEntity> pics = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ImageEntity image = new ImageEntity();
            image.setPic_url("http://127.0.0.1:1/img/banner" + i + ".png");
            image.setWidth(750);
            image.setHeight(420);
            pics.add(image);
        }
        Intent intent = new Intent(RuntimeEnvironment.application, ImgPreviewActivity.class)
                .putExtra("data", (Serializable) pics).putExtra("position", 1).putExtra("show", true);
        ImgPreviewActivity activity = Robolectric.buildActivity(ImgPreviewActivity.class, intent).setup().get();
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.e4)).getText().toString());

        activity.findViewById(R.id.kn).performClick();
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageBlackGridViewActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(3, ((List<?>) grid.getSerializableExtra("data")).size());
    }
}
