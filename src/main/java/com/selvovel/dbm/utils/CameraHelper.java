package com.selvovel.dbm.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.calranix.gpuimage.camera.CameraPreviewView;
import com.selvovel.dbm.manager.GuideAnimator;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The photo camera of the recognition screen: opens a camera turned for the screen, shows its
 * preview in a CameraPreviewView at the picture size closest to the wanted one, focuses where the
 * preview is tapped (inside the frame the four edge views leave), and tells the screen of the
 * phone's movement.
 */
public class CameraHelper {

    /** Told when a tap-to-focus starts and when the camera has focused. */
    public interface FocusCallback {
        void onFocusStart();

        void onFocusEnd();
    }

    private Camera camera;
    private int displayDegrees;

    /** The camera with this id turned by degrees, or null when it cannot be opened. */
    public Camera openCamera(int cameraId, int degrees) {
        releaseCamera();
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(degrees);
            displayDegrees = degrees;
        } catch (RuntimeException e) {
            LogUtils.error("CameraHelper", e);
            camera = null;
        }
        return camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * Picture and preview sizes closest to size (x = long side), rotation for the screen; the
     * preview starts as soon as the view's surface is there.
     */
    public void setupPreview(Context context, final CameraPreviewView view, Point size, int degrees) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size picture = closest(parameters.getSupportedPictureSizes(), size);
            if (picture != null) {
                parameters.setPictureSize(picture.width, picture.height);
            }
            Camera.Size preview = closest(parameters.getSupportedPreviewSizes(), size);
            if (preview != null) {
                parameters.setPreviewSize(preview.width, preview.height);
            }
            parameters.setRotation(degrees);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            LogUtils.error("CameraHelper", e);
        }
        if (view.isAvailable()) {
            startPreview(view.getSurfaceTexture());
        }
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                startPreview(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void startPreview(SurfaceTexture surface) {
        if (camera == null || surface == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtils.error("CameraHelper", e);
        }
    }

    private static Camera.Size closest(List<Camera.Size> sizes, Point size) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size s : sizes) {
            long diff = Math.abs((long) Math.max(s.width, s.height) - size.x) + Math.abs((long) Math.min(s.width, s.height) - size.y);
            if (diff < bestDiff) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * A tap on the preview inside the frame (between the four edge views) focuses there: the
     * focus view shows at the tap, the camera focuses on that area, the callback hears both ends.
     */
    public void setupFocus(Context context, final View focusView, final CameraPreviewView view,
                           final View left, final View top, final View right, final View bottom, final FocusCallback callback) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                float x = event.getX(), y = event.getY();
                if (x < left.getWidth() || x > v.getWidth() - right.getWidth()
                        || y < top.getHeight() || y > v.getHeight() - bottom.getHeight()) {
                    return true;
                }
                focusView.setX(x - focusView.getWidth() / 2f);
                focusView.setY(y - focusView.getHeight() / 2f);
                GuideAnimator.showFocusAnimation(focusView);
                focus(x / Math.max(1, v.getWidth()), y / Math.max(1, v.getHeight()), callback);
                return true;
            }
        });
    }

    private void focus(float fx, float fy, final FocusCallback callback) {
        if (camera == null) {
            return;
        }
        callback.onFocusStart();
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                int vx = (int) (fx * 2000 - 1000), vy = (int) (fy * 2000 - 1000);
                int cx = vx, cy = vy;
                if (displayDegrees == 90) {
                    cx = vy;
                    cy = -vx;
                } else if (displayDegrees == 180) {
                    cx = -vx;
                    cy = -vy;
                } else if (displayDegrees == 270) {
                    cx = -vy;
                    cy = vx;
                }
                Rect area = new Rect(Math.max(-1000, cx - 100), Math.max(-1000, cy - 100), Math.min(1000, cx + 100), Math.min(1000, cy + 100));
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera c) {
                    callback.onFocusEnd();
                }
            });
        } catch (RuntimeException e) {
            LogUtils.error("CameraHelper", e);
            callback.onFocusEnd();
        }
    }

    /** The screen hears the accelerometer (which way the phone is held). */
    public static void registerSensor(Context context, SensorEventListener listener) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public static void unregisterSensor(Context context, SensorEventListener listener) {
        ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(listener);
    }
}
