package com.selvovel.dbm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.utils.BitmapSaver;
import com.selvovel.dbm.utils.ToastUtils;

import java.io.File;

/**
 * Takes one photo with the device's camera app, stores it as a JPEG in the app's cache and adds
 * it to PhotoManager's selection, then returns RESULT_OK; the asking screen reads it there
 * (PhotoManager.getPhotoPath(0) after clearing the selection). Without a camera app, or when the
 * user backs out, it returns RESULT_CANCELED.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The camera app is already open; its answer comes to onActivityResult.
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            ToastUtils.show("没有可用的相机");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Object shot = data.getExtras().get("data");
            if (shot instanceof Bitmap) {
                path = saveJpeg(getCacheDir(), "camera_", (Bitmap) shot);
            }
        }
        if (path != null) {
            PhotoManager.getInstance().add(new PicChartletEntity(path, null));
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The bitmap as a JPEG file named prefix + time in dir; null when it cannot be written. */
    static String saveJpeg(File dir, String prefix, Bitmap bitmap) {
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        return BitmapSaver.save(bitmap, 90, file) ? file.getAbsolutePath() : null;
    }
}
