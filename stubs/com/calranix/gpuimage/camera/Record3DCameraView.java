// Stand-in for the calranix camera SDK's 3D recording view (no camera or encoder here): it shows
// a plain grey preview; recording from startRecording to stopRecording writes one frame picture
// per 250 ms (at least 2) into the frame folder, the video file (see video/StandInVideo) and its
// cover (video path without ".mp4" + ".jpg"), then (posted) tells onRecordFinished. Front camera (1) has
// no flash.
package com.calranix.gpuimage.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calranix.gpuimage.camera.uitls.CameraFocusHelper;
import com.calranix.gpuimage.video.StandInVideo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Record3DCameraView extends View {

    public interface CameraStatusListener {
        /** 0: the camera could not start; 1: recording is not supported. */
        void onStatusChanged(int status);
    }

    public interface Touch3DRecViewListener {
        void onRecordFinished();
    }

    private String recordFilePath;
    private String bitListPath;
    private CameraFocusHelper.OnCameraFoucsListener focusListener;
    private CameraStatusListener statusListener;
    private Touch3DRecViewListener recordListener;
    private RecordParams params;
    private long startedAt = -1;
    private boolean flash;

    public Record3DCameraView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setRecordFilePath(String path) {
        recordFilePath = path;
    }

    public void setSaveBitListPath(String path) {
        bitListPath = path;
    }

    public void setOnCameraFoucsListener(CameraFocusHelper.OnCameraFoucsListener listener) {
        focusListener = listener;
    }

    public void setCameraStatusListener(CameraStatusListener listener) {
        statusListener = listener;
    }

    public void setTouch3DRecViewListener(Touch3DRecViewListener listener) {
        recordListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && focusListener != null) {
            focusListener.onCameraFoucs(event.getX(), event.getY());
        }
        return true;
    }

    public void startRecording(RecordParams params) {
        this.params = params;
        startedAt = SystemClock.uptimeMillis();
    }

    public void stopRecording() {
        if (startedAt < 0) {
            return;
        }
        long duration = SystemClock.uptimeMillis() - startedAt;
        startedAt = -1;
        boolean landscape = params != null && (params.orientation == 1 || params.orientation == 2);
        int width = landscape ? 640 : 480, height = landscape ? 480 : 640;
        try {
            File dir = new File(bitListPath);
            dir.mkdirs();
            int count = (int) Math.max(2, duration / 250);
            Bitmap frame = Bitmap.createBitmap(width / 4, height / 4, Bitmap.Config.ARGB_8888);
            for (int i = 0; i < count; i++) {
                new Canvas(frame).drawColor(Color.rgb(40 + 200 * i / count, 90, 160));
                try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%04d.jpg", i)))) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                if (i == 0) {
                    try (FileOutputStream out = new FileOutputStream(bitListPath + ".jpg")) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    }
                }
            }
            StandInVideo video = new StandInVideo();
            video.frameDir = dir.getPath();
            video.durationMs = duration;
            video.width = width;
            video.height = height;
            video.write(new File(recordFilePath));
        } catch (IOException e) {
            if (statusListener != null) {
                statusListener.onStatusChanged(1);
            }
            return;
        }
        // the SDK tells the end of a recording after encoding, never from inside stopRecording
        post(new Runnable() {
            @Override
            public void run() {
                if (recordListener != null) {
                    recordListener.onRecordFinished();
                }
            }
        });
    }

    /** Switches between the back (0) and the front (1) camera; returns the one now used. */
    public int switchCamera() {
        CameraEngine.cameraId = 1 - CameraEngine.cameraId;
        if (CameraEngine.cameraId == 1) {
            flash = false;
        }
        return CameraEngine.cameraId;
    }

    public void turnOnFlash() {
        flash = CameraEngine.cameraId == 0;
    }

    public void turnOffFlash() {
        flash = false;
    }

    public String getFlashMode() {
        return flash ? "torch" : "off";
    }
}
