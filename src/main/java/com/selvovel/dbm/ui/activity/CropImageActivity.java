package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.utils.ToastUtils;

import java.io.File;

/**
 * Crops a picked picture for the profile: extra "type" 0 = avatar (square), 1 = background (3:2),
 * extra "picUrl" = local file path. "确定" cuts the centre of the picture to that ratio, saves it
 * as a JPEG in the cache folder and returns RESULT_OK with "cropImagePath"; back or "取消" returns
 * RESULT_CANCELED.
 */
public class CropImageActivity extends BaseActivity {

    /** Longest side of the saved picture. */
    private static final int MAX_SIDE = 1080;

    private ImageView ivPreview;
    private Bitmap source;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.dbm_activity_crop_image;
    }

    @Override
    public void afterInjectView(View view) {
        ivPreview = (ImageView) findViewById(R.id.iv_crop_preview);
        ((TextView) findViewById(R.id.e4)).setText("裁剪");
        Button back = (Button) findViewById(R.id.j6);
        Button confirm = (Button) findViewById(R.id.jp);
        confirm.setText("确定");
        back.setOnClickListener(this);
        confirm.setOnClickListener(this);

        type = getIntent().getIntExtra("type", 0);
        String path = getIntent().getStringExtra("picUrl");
        source = TextUtils.isEmpty(path) ? null : decode(path);
        if (source == null) {
            ToastUtils.show("图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ivPreview.setImageBitmap(cropCenter(source, type));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.j6) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.jp) {
            String out = save(cropCenter(source, type));
            if (out == null) {
                ToastUtils.show("图片保存失败");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("cropImagePath", out));
            finish();
        }
    }

    /** Decodes the file, scaled down by powers of two so that its longest side stays near MAX_SIDE. */
    static Bitmap decode(String path) {
        if (!new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The largest centred part of the bitmap with the ratio of the type (1:1 or 3:2). */
    static Bitmap cropCenter(Bitmap bitmap, int type) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int ratioW = type == 1 ? 3 : 1;
        int ratioH = type == 1 ? 2 : 1;
        int cropW = w;
        int cropH = w * ratioH / ratioW;
        if (cropH > h) {
            cropH = h;
            cropW = h * ratioW / ratioH;
        }
        return Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }

    private String save(Bitmap bitmap) {
        return CameraActivity.saveJpeg(getCacheDir(), "crop_", bitmap);
    }
}
