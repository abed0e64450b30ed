package com.selvovel.dbm.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Point;
import android.os.Bundle;

import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.response.brand.CarEntitys;
import com.selvovel.dbm.ui.activity.PicChoseListActivity;

import java.util.ArrayList;

/**
 * The picture note being put together: which draft it is (note id), its topic, and its pictures,
 * which are the picker's selection (PhotoManager), so the picker, the editor and the commit screen
 * work on one list. createNoteUpdate turns it into the note that DraftManager keeps or sends.
 */
public class PicChartletManager {

    private static final String KEY_NOTE = "pic_chartlet_note";
    private static final String KEY_TOPIC_ID = "pic_chartlet_topic_id";
    private static final String KEY_TOPIC_NAME = "pic_chartlet_topic_name";

    private static PicChartletManager instance;

    private String noteId;
    private String topicId;
    private String topicName;

    public static synchronized PicChartletManager getInstance() {
        if (instance == null) {
            instance = new PicChartletManager();
        }
        return instance;
    }

    /**
     * Starts a note: its draft id (a new local one when null), its topic, and whether the pictures
     * picked so far stay (false: the picker starts empty).
     */
    public void init(String noteId, String topicId, String topicName, boolean keepPictures) {
        this.noteId = noteId != null ? noteId : "\u2198H_D\u2199" + System.currentTimeMillis();
        this.topicId = topicId;
        this.topicName = topicName;
        if (!keepPictures) {
            PhotoManager.getInstance().reset();
        }
    }

    /** The draft id of the note (a new local one when none was started). */
    public String getNoteId() {
        if (noteId == null) {
            noteId = "\u2198H_D\u2199" + System.currentTimeMillis();
        }
        return noteId;
    }

    public String getTopicName() {
        return topicName;
    }

    /** The note's pictures in their order (the picker's selection). */
    @SuppressWarnings("unchecked")
    public ArrayList<PicChartletEntity> getPics() {
        return (ArrayList<PicChartletEntity>) PhotoManager.getInstance().getPictures();
    }

    /** Same list as getPics: what the picker returned. */
    public ArrayList<PicChartletEntity> getSelectedPics() {
        return getPics();
    }

    public int getPicCount() {
        return PhotoManager.getInstance().getCount();
    }

    /**
     * The cars recognised in the pictures, one per series, most pictures first; weight_val is the
     * share of the pictures that show it.
     */
    public ArrayList<CarEntitys> getCarList() {
        ArrayList<CarEntitys> cars = new ArrayList<>();
        ArrayList<Integer> counts = new ArrayList<>();
        ArrayList<PicChartletEntity> pics = getPics();
        for (PicChartletEntity pic : pics) {
            if (pic.infoCar == null || pic.infoCar.userCarInfo == null || pic.infoCar.userCarInfo.car == null) {
                continue;
            }
            CarEntitys car = pic.infoCar.userCarInfo.car;
            int index = -1;
            for (int i = 0; i < cars.size(); i++) {
                if (cars.get(i).getCar_series_id() != null && cars.get(i).getCar_series_id().equals(car.getCar_series_id())) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                cars.add(car);
                counts.add(1);
            } else {
                counts.set(index, counts.get(index) + 1);
            }
        }
        for (int i = 0; i < cars.size(); i++) {
            cars.get(i).setWeight_val(counts.get(i) / (double) pics.size());
        }
        java.util.Collections.sort(cars, new java.util.Comparator<CarEntitys>() {
            @Override
            public int compare(CarEntitys a, CarEntitys b) {
                return Double.compare(b.getWeight_val(), a.getWeight_val());
            }
        });
        return cars;
    }

    /** The note as it stands: this draft id, the user, the topic, a copy of the picture list. */
    public PicChartletEntity.NoteUpdateEntity createNoteUpdate() {
        String userId = AppContextApplication.currentUserInfo == null ? "" : AppContextApplication.currentUserInfo.getUser_id();
        PicChartletEntity.NoteUpdateEntity note = new PicChartletEntity.NoteUpdateEntity(getNoteId(), userId, topicId, topicName);
        note.mEditAllList = new ArrayList<>(getPics());
        note.mEditedList = new ArrayList<>();
        note.mCurrentIndex = PhotoManager.getInstance().getCurrentIndex();
        return note;
    }

    /** Nothing to keep: the commit screen reloads the pictures in its onNewIntent after a pick. */
    public void setOnLoadCompleteListener(Loader.OnLoadCompleteListener listener) {
    }

    /**
     * Opens the picker on the note's pictures (they stay selected) for at most maxSize pictures;
     * its "next" goes back to the calling screen (its onNewIntent reloads the pictures). position
     * is the picture the pick started from (the editor reopens on it).
     */
    public static void pickPictures(Activity activity, Loader.OnLoadCompleteListener listener, Point anchor, int maxSize, boolean fromCommit, int position) {
        PhotoManager.getInstance().setCurrentIndex(position);
        activity.startActivity(new Intent(activity, PicChoseListActivity.class)
                .putExtra("pic_maxsize", maxSize).putExtra("from_commit", fromCommit)
                .putExtra("nextactivity", activity.getClass()));
    }

    public void saveState(Bundle outState) {
        if (outState == null) {
            return;
        }
        PhotoManager.getInstance().saveState(outState);
        outState.putString(KEY_NOTE, noteId);
        outState.putString(KEY_TOPIC_ID, topicId);
        outState.putString(KEY_TOPIC_NAME, topicName);
    }

    public void restoreState(Bundle inState) {
        if (inState == null) {
            return;
        }
        PhotoManager.getInstance().restoreState(inState);
        noteId = inState.getString(KEY_NOTE, noteId);
        topicId = inState.getString(KEY_TOPIC_ID, topicId);
        topicName = inState.getString(KEY_TOPIC_NAME, topicName);
    }
}
