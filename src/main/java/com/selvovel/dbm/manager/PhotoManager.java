package com.selvovel.dbm.manager;

import android.os.Bundle;
import android.text.TextUtils;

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

    private final ArrayList<PicChartletEntity> selected = new ArrayList<>();
    private int presetCount;
    private int currentIndex;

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

    /** Forgets the selection, the preview list and the current picture. */
    public void clear() {
        selected.clear();
        previewList = new ArrayList<>();
        presetCount = 0;
        currentIndex = 0;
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
