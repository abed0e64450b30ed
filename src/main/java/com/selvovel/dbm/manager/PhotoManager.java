package com.selvovel.dbm.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.dbm.config.AppConfig;
import com.selvovel.dbm.ui.activity.PicChoseListActivity;
import com.selvovel.dbm.utils.BitmapCropper;
import com.selvovel.dbm.utils.BitmapSaver;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.httpLib.util.Md5Util;

import com.selvovel.dbm.model.entity.PicChartletEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a post, shared by the picker, the preview and the editing screens:
 * the selection in pick order (the first presetCount of them came with the post already), the
 * list the preview pages through, and the picture being worked on. Pictures are the same when
 * their gallery paths are.
 */
public class PhotoManager {

    private static final String KEY_SELECTED = "photo_manager_selected";
    private static final String KEY_PREVIEW = "photo_manager_preview";
    private static final String KEY_PRESET = "photo_manager_preset";
    private static final String KEY_INDEX = "photo_manager_index";

    private static PhotoManager instance;

    /** The pictures the preview pages through (the picker's current album). */
    public List<PicChartletEntity> previewList = new ArrayList<>();

    private ArrayList<PicChartletEntity> selected = new ArrayList<>();
    private int presetCount;
    private int currentIndex;
    /** The post whose picture list is the selection (init), and its pictures when it was bound. */
    private PicChartletEntity.NoteUpdateEntity note;
    /** Whether the selection is that post's list (init) or was let go (clear). */
    private boolean bound;
    private final ArrayList<PicChartletEntity> noteSnapshot = new ArrayList<>();

    private PhotoManager() {
    }

    public static synchronized PhotoManager getInstance() {
        if (instance == null) {
            instance = new PhotoManager();
        }
        return instance;
    }

    /**
     * A picture found on the device. A picture already selected is returned as that same object,
     * so the album lists and the selection share it.
     */
    public PicChartletEntity createEntity(String bucketName, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        int index = indexOfPath(path);
        if (index >= 0) {
            return selected.get(index);
        }
        return new PicChartletEntity(path, bucketName);
    }

    private int indexOfPath(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (TextUtils.equals(path, selected.get(i).galleryPath)) {
                return i;
            }
        }
        return -1;
    }

    /** The picture's index in the selection, or -1. */
    public int indexOf(PicChartletEntity entity) {
        if (entity == null) {
            return -1;
        }
        int index = selected.indexOf(entity);
        return index >= 0 ? index : indexOfPath(entity.galleryPath);
    }

    public void add(PicChartletEntity entity) {
        if (entity != null && indexOf(entity) < 0) {
            selected.add(entity);
        }
    }

    /** Takes the picture at this selection index out; an index out of range does nothing. */
    public void removeAt(int index) {
        if (index >= 0 && index < selected.size()) {
            selected.remove(index);
            if (index < presetCount) {
                presetCount--;
            }
        }
    }

    public int getSelectedCount() {
        return selected.size();
    }

    /** How many of the selected pictures came with the post before this pick. */
    public int getPresetCount() {
        return presetCount;
    }

    /** The selected pictures in pick order. */
    public List<PicChartletEntity> getPictures() {
        return selected;
    }

    public int getCount() {
        return selected.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    /**
     * A post's pictures become the selection: the picker and the preview add to and take from the
     * post's own list, and the pictures it had now are the preset ones (cancel goes back to them).
     */
    public void init(PicChartletEntity.NoteUpdateEntity note) {
        if (note.mEditAllList == null) {
            note.mEditAllList = new ArrayList<>();
        }
        this.note = note;
        bound = true;
        selected = note.mEditAllList;
        noteSnapshot.clear();
        noteSnapshot.addAll(selected);
        presetCount = selected.size();
        currentIndex = note.mCurrentIndex;
    }

    /**
     * The picture editor starts on the selection: a bound post starts a new pick, and the edits
     * the pictures have now are what restoreOriginal goes back to.
     */
    public void init() {
        if (note != null && bound) {
            init(note);
        }
        originalEdits = new Gson().toJson(selected);
    }

    /** The pick was given up: the post bound last gets back the pictures it had before it. */
    public void revertSelection() {
        if (note == null) {
            return;
        }
        if (note.mEditAllList == null) {
            note.mEditAllList = new ArrayList<>();
        }
        note.mEditAllList.clear();
        note.mEditAllList.addAll(noteSnapshot);
        if (bound) {
            selected = note.mEditAllList;
            presetCount = selected.size();
        }
    }

    /** Same as revertSelection. */
    public void cancel() {
        revertSelection();
    }

    /**
     * Forgets the selection, the preview list and the current picture; a bound post keeps its
     * pictures (revertSelection can still undo the last pick on it). While a pick started by the
     * editor is open (pickPictures), this gives that pick up instead: the pictures go back to
     * what they were before it.
     */
    public void clear() {
        if (pickBase != null) {
            selected.clear();
            selected.addAll(pickBase);
            pickBase = null;
            presetCount = selected.size();
            previewList = new ArrayList<>();
            return;
        }
        selected = new ArrayList<>();
        bound = false;
        previewList = new ArrayList<>();
        presetCount = 0;
        currentIndex = 0;
    }

    // ---------------------------------------------------------------- picture editor

    /** Type of createAdjustFilter: brightness and contrast on the picture's own colours. */
    public static final int IMAGE_TYPE_SIMILAR_ORIGNAL = 0;

    /**
     * What the picture editor hears: the shown page's editing view is ready, a picture's tag info
     * changed (T the picture, R what the editor answers), a tag or sticker was chosen (id, drawable).
     */
    public interface ImageEditListener<T, R> {
        void onTagViewReady(int position, Object tagView);

        R refreshTagInfo(T picture);

        void onTagOperation(int id, int root);
    }

    private ImageEditListener editListener;
    private Loader.OnLoadCompleteListener loadCompleteListener;
    private String originalEdits;
    private ArrayList<PicChartletEntity> pickBase;

    /** The editor (re)starts on the pictures; a pick it opened has come back, so its pictures stay. */
    public void setEditListener(ImageEditListener listener) {
        this.editListener = listener;
        pickBase = null;
    }

    public ImageEditListener getEditListener() {
        return editListener;
    }

    /** The screen to tell when a picture's edited file is written (its thumbnail changes). */
    public void setOnLoadCompleteListener(Loader.OnLoadCompleteListener listener) {
        this.loadCompleteListener = listener;
    }

    /**
     * Brightness (light: -120..120 added to each colour) and contrast (-1..1: the colours spread
     * around the middle grey by 1 + contrast) as one colour filter.
     */
    public static ColorMatrixColorFilter createAdjustFilter(int type, int light, float contrast) {
        return new ColorMatrixColorFilter(adjustMatrix(light, contrast));
    }

    static ColorMatrix adjustMatrix(int light, float contrast) {
        float c = 1f + contrast;
        float offset = 128f * (1f - c) + light;
        return new ColorMatrix(new float[]{
                c, 0, 0, 0, offset,
                0, c, 0, 0, offset,
                0, 0, c, 0, offset,
                0, 0, 0, 1, 0});
    }

    /**
     * A picture's whole colour change: its filter (20 numbers of a colour matrix, see
     * AppInitializer) then its brightness and contrast.
     */
    public static ColorMatrix colorMatrix(PicChartletEntity picture) {
        ColorMatrix matrix = new ColorMatrix();
        if (picture.filter != null && !picture.filter.isEmpty() && !picture.filter.startsWith("json:")) {
            String[] parts = picture.filter.split(",");
            if (parts.length == 20) {
                float[] values = new float[20];
                for (int i = 0; i < 20; i++) {
                    values[i] = Float.parseFloat(parts[i].trim());
                }
                matrix.set(values);
            }
        }
        matrix.postConcat(adjustMatrix(picture.light, picture.contrast));
        return matrix;
    }

    /**
     * Writes the picture at this index as edited (cut to its ratio, turned, its colours changed)
     * to a file of the image cache, which is then the path it is shown and uploaded from; the
     * listening screen is told. A picture that cannot be read keeps its paths.
     */
    public void saveEdit(int index) {
        if (index < 0 || index >= selected.size()) {
            return;
        }
        PicChartletEntity picture = selected.get(index);
        String source = picture.editPrePath != null ? picture.editPrePath : picture.galleryPath;
        if (source == null) {
            return;
        }
        try {
            int degree = ((int) picture.rotate + BitmapCropper.readDegree(source)) % 360;
            Bitmap bitmap = BitmapCropper.decodeScaled(source, 1600, 1600, picture.cutRatio, degree);
            Bitmap edited = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix(picture)));
            new Canvas(edited).drawBitmap(bitmap, 0, 0, paint);
            String path = AppConfig.imageCacheDir + "edit_" + Md5Util.md5(source) + "_" + index + ".jpg";
            if (BitmapSaver.save(edited, 90, path)) {
                picture.editedPath = path;
            }
        } catch (RuntimeException e) {
            LogUtils.e("PhotoManager", e);
        }
        if (loadCompleteListener != null) {
            loadCompleteListener.onLoadComplete(null, selected);
        }
    }

    /**
     * Covers the number plate (plateRect, in fractions of the picture) with a grey box; the
     * covered picture is where later edits start from.
     */
    public void hidePlate(PicChartletEntity picture, Runnable done) {
        if (picture == null || picture.plateRect == null || picture.galleryPath == null) {
            return;
        }
        try {
            Bitmap bitmap = BitmapCropper.decodeScaled(picture.galleryPath, 1600, 1600, -1f, BitmapCropper.readDegree(picture.galleryPath));
            Bitmap covered = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint();
            paint.setColor(Color.GRAY);
            RectF r = picture.plateRect;
            new Canvas(covered).drawRect(r.left * covered.getWidth(), r.top * covered.getHeight(),
                    r.right * covered.getWidth(), r.bottom * covered.getHeight(), paint);
            String path = AppConfig.imageCacheDir + PicChartletEntity.CARNO_FILE + Md5Util.md5(picture.galleryPath) + ".jpg";
            if (BitmapSaver.save(covered, 90, path)) {
                picture.platePath = path;
                picture.editPrePath = path;
            }
        } catch (RuntimeException e) {
            LogUtils.e("PhotoManager", e);
        }
        if (done != null) {
            done.run();
        }
    }

    /** The pictures get back the edits they had when the editor started (init). */
    public void restoreOriginal() {
        if (originalEdits == null) {
            return;
        }
        ArrayList<PicChartletEntity> original = new Gson().fromJson(originalEdits,
                new TypeToken<ArrayList<PicChartletEntity>>() {}.getType());
        selected.clear();
        if (original != null) {
            selected.addAll(original);
        }
    }

    /**
     * Opens the picker from the picture editor for at most maxSize pictures, the ones there are
     * staying selected; the pick comes back to the activity as a result (request 1). Backing out
     * of the picker leaves the pictures as they were.
     */
    public static void pickPictures(Activity activity, Loader.OnLoadCompleteListener listener, Point anchor, int maxSize, boolean fromCommit, int position) {
        PhotoManager manager = getInstance();
        manager.setOnLoadCompleteListener(listener);
        manager.pickBase = new ArrayList<>(manager.selected);
        manager.presetCount = manager.selected.size();
        manager.currentIndex = position;
        activity.startActivityForResult(new Intent(activity, PicChoseListActivity.class).putExtra("pic_maxsize", maxSize), 1);
    }

    /** The path to use for the selected picture at this index (edited first), or null. */
    public String getPhotoPath(int index) {
        return index >= 0 && index < selected.size() ? selected.get(index).getAccessPath() : null;
    }

    /** Same as getPhotoPath. */
    public String getPicPath(int index) {
        return getPhotoPath(index);
    }

    /** Empties the selection before a new pick (camera or album), so index 0 is the new picture. */
    public void reset() {
        if (bound) {
            selected = new ArrayList<>();
            bound = false;
        }
        pickBase = null;
        selected.clear();
        presetCount = 0;
        currentIndex = 0;
    }

    /** Same as reset. */
    public void clearSelection() {
        reset();
    }

    /** The screen that used the pictures is closing: everything is forgotten. */
    public void release() {
        clear();
        editListener = null;
        loadCompleteListener = null;
    }

    /** The selection survives the screen being recreated. */
    public void saveState(Bundle outState) {
        if (outState == null) {
            return;
        }
        outState.putParcelableArrayList(KEY_SELECTED, new ArrayList<>(selected));
        outState.putParcelableArrayList(KEY_PREVIEW, new ArrayList<>(previewList));
        outState.putInt(KEY_PRESET, presetCount);
        outState.putInt(KEY_INDEX, currentIndex);
    }

    public void restoreState(Bundle inState) {
        if (inState == null || !inState.containsKey(KEY_SELECTED)) {
            return;
        }
        ArrayList<PicChartletEntity> saved = inState.getParcelableArrayList(KEY_SELECTED);
        selected.clear();
        if (saved != null) {
            selected.addAll(saved);
        }
        ArrayList<PicChartletEntity> preview = inState.getParcelableArrayList(KEY_PREVIEW);
        previewList = preview != null ? preview : new ArrayList<PicChartletEntity>();
        presetCount = inState.getInt(KEY_PRESET);
        currentIndex = inState.getInt(KEY_INDEX);
    }

    /** Same as reset. */
    public void clearPhotos() {
        reset();
    }
}
