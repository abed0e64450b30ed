package com.selvovel.dbm.helper.recognize;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.CarRecogEntity;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.ui.activity.RecognizeActivity;
import com.selvovel.dbm.utils.BitmapCropper;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.GsonHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Car recognition of one picture: the picture is uploaded, the recognition service
 * (ApiUrls.CAR_RECOGNIZE) answers where the car is (bbox in fractions 0..1 of the picture) and
 * which series it may be. The answer goes to the recognition screen with the box in pixels of the
 * picture it shows (decodeBitmap).
 */
public class CarRecognizeApi {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bitmap shown;

    /** The picture upright and at most maxSide pixels on its longer side (what the screen shows). */
    public Bitmap decodeBitmap(String path, int maxSide) {
        shown = BitmapCropper.decodeScaled(path, maxSide, maxSide, -1f, BitmapCropper.readDegree(path));
        return shown;
    }

    /** Sends the picture off; the screen gets showRecognizeResult, or stopRecognizing and a message. */
    public void recognize(final RecognizeActivity activity, final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ImageUpEntity up = HttpRequest.uploadFile(path);
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("pic", up.getPic());
                    JSONObject json = new JSONObject(HttpRequest.post(ApiUrls.CAR_RECOGNIZE, params));
                    if (json.optInt("code", -1) != 0) {
                        throw new IllegalStateException(json.optString("msg"));
                    }
                    final CarRecogEntity result = GsonHelper.getInstance().fromJson(json.optString("data"), CarRecogEntity.class);
                    if (result.chexi == null) {
                        result.chexi = new ArrayList<>();
                    }
                    final int width = shown == null ? 0 : shown.getWidth();
                    final int height = shown == null ? 0 : shown.getHeight();
                    CarRecogEntity.BBox box = result.bbox == null ? new CarRecogEntity.BBox(0, 0, 1, 1) : result.bbox;
                    result.bbox = new CarRecogEntity.BBox(box.getXmin() * width, box.getYmin() * height,
                            box.getXmax() * width, box.getYmax() * height);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!activity.isFinishing()) {
                                activity.showRecognizeResult(result, height, width);
                            }
                        }
                    });
                } catch (final Exception e) {
                    LogUtils.e("CarRecognizeApi", e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!activity.isFinishing()) {
                                activity.stopRecognizing();
                                ToastUtils.show("识别失败，请重试");
                            }
                        }
                    });
                }
            }
        }, "car-recognize").start();
    }

    /** The box is on screen: the car panel gets the shown picture, darkened, as its background. */
    public void onResultShown(RecognizeActivity activity) {
        if (shown == null) {
            return;
        }
        Bitmap dark = shown.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(dark).drawColor(Color.argb(160, 0, 0, 0));
        activity.shotBitmap = dark;
    }
}
