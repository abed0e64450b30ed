package com.selvovel.dbm.publish;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own posts while they upload (shown on top of the home feed and the own lists, with
 * their progress; ids start with LOCAL_PREFIX) and the saved drafts of word-of-mouth notes.
 * Progress -1 means the upload failed (the row offers retry/cancel).
 */
public class PublishQueue {

    /** Id prefix of a post that exists only on this phone so far. */
    public static final String LOCAL_PREFIX = "\u2198H_D\u2199";

    private static final String SP_DRAFTS = "publish_drafts";

    /** The posts being published, newest first. */
    public static final List<VehicleUserShowEntity> items = new ArrayList<>();
    /** The same list, under the names some screens read it by. */
    public static final List<VehicleUserShowEntity> pendingShows = items;
    public static final List<VehicleUserShowEntity> uploadingShows = items;

    /** A screen hears how a queued post ended. */
    public interface PublishListener {
        void onPublishFailed(String id, Object entity);

        void onPublishSuccess(String id, Object entity);

        void onPublishCancelled(String id, Object entity);
    }

    /** A feed row hears the upload progress of the post it shows (0..100, -1 failed). */
    public interface ShowPublishListener {
        void updatePublishProgress(String showId, int progress);
    }

    private static PublishQueue instance;

    private final List<PublishListener> listeners = new ArrayList<>();
    private final List<ShowPublishListener> showListeners = new ArrayList<>();
    private final List<PicChartletEntity.NoteUpdateEntity> drafts = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean draftsLoaded;

    public static synchronized PublishQueue getInstance() {
        if (instance == null) instance = new PublishQueue();
        return instance;
    }

    public synchronized void addListener(PublishListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void addListener(ShowPublishListener listener) {
        if (listener != null && !showListeners.contains(listener)) showListeners.add(listener);
    }

    public synchronized void removeListener(PublishListener listener) {
        listeners.remove(listener);
    }

    public synchronized void removeListener(ShowPublishListener listener) {
        showListeners.remove(listener);
    }

    /** Puts a post being published on top of the queue (replacing an older copy). */
    public void add(VehicleUserShowEntity entity) {
        if (entity == null) return;
        synchronized (items) {
            int index = indexOf(entity.getShow_id());
            if (index >= 0) items.remove(index);
            items.add(0, entity);
        }
    }

    public int indexOf(String showId) {
        if (TextUtils.isEmpty(showId)) return -1;
        synchronized (items) {
            for (int i = 0; i < items.size(); i++) {
                if (showId.equals(items.get(i).getShow_id())) return i;
            }
        }
        return -1;
    }

    public int findIndex(String showId) {
        return indexOf(showId);
    }

    /** Progress of an upload; -1 marks it failed and tells the PublishListeners. */
    public void updateProgress(final String showId, final int progress) {
        final VehicleUserShowEntity entity;
        synchronized (items) {
            int index = indexOf(showId);
            if (index < 0) return;
            entity = items.get(index);
            entity.setProgress(progress);
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (ShowPublishListener l : showSnapshot()) l.updatePublishProgress(showId, progress);
                if (progress == -1) {
                    for (PublishListener l : snapshot()) l.onPublishFailed(showId, entity);
                }
            }
        });
    }

    /** The upload ended well: the post leaves the queue, the server's copy takes its place. */
    public void succeed(final String showId) {
        final VehicleUserShowEntity entity = take(showId);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (ShowPublishListener l : showSnapshot()) l.updatePublishProgress(showId, 100);
                for (PublishListener l : snapshot()) l.onPublishSuccess(showId, entity);
            }
        });
    }

    /** The user gave up a failed upload. */
    public void cancel(final String showId) {
        final VehicleUserShowEntity entity = take(showId);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (PublishListener l : snapshot()) l.onPublishCancelled(showId, entity);
            }
        });
    }

    /** Drops a queued post or a draft with this id (the user retries it or opens it again). */
    public void remove(String id) {
        take(id);
        removeDraft(id);
    }

    /** Deletes a draft for good. */
    public void delete(String id) {
        remove(id);
    }

    private VehicleUserShowEntity take(String showId) {
        synchronized (items) {
            int index = indexOf(showId);
            if (index < 0) return null;
            return items.remove(index);
        }
    }

    /** Saves (or replaces) a note draft; publishOriginal tells where the note was started from. */
    public synchronized void saveDraft(PicChartletEntity.NoteUpdateEntity note, int publishOriginal) {
        if (note == null) return;
        loadDrafts();
        removeDraftLocked(note.id);
        drafts.add(0, note);
        storeDrafts();
    }

    public synchronized List<PicChartletEntity.NoteUpdateEntity> getDrafts() {
        loadDrafts();
        return new ArrayList<>(drafts);
    }

    private synchronized void removeDraft(String id) {
        loadDrafts();
        if (removeDraftLocked(id)) storeDrafts();
    }

    private boolean removeDraftLocked(String id) {
        if (id == null) return false;
        for (int i = 0; i < drafts.size(); i++) {
            if (id.equals(drafts.get(i).id)) {
                drafts.remove(i);
                return true;
            }
        }
        return false;
    }

    private void loadDrafts() {
        if (draftsLoaded) return;
        draftsLoaded = true;
        String json = SpUtils.getString(SP_DRAFTS, "");
        if (TextUtils.isEmpty(json)) return;
        try {
            List<PicChartletEntity.NoteUpdateEntity> saved = new Gson().fromJson(json,
                    new TypeToken<List<PicChartletEntity.NoteUpdateEntity>>() {}.getType());
            if (saved != null) drafts.addAll(saved);
        } catch (RuntimeException ignored) {
            // An unreadable store starts empty.
        }
    }

    private void storeDrafts() {
        SpUtils.putString(SP_DRAFTS, new Gson().toJson(drafts));
    }

    /** After a login the failed uploads are retried by their screens: the queue forgets them. */
    public void flush() {
        synchronized (items) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).getProgress() == -1) items.remove(i);
            }
        }
    }

    /** Log-out: nothing of the last user stays. */
    public synchronized void clear() {
        synchronized (items) {
            items.clear();
        }
        drafts.clear();
        draftsLoaded = true;
        storeDrafts();
    }

    private synchronized List<PublishListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    private synchronized List<ShowPublishListener> showSnapshot() {
        return new ArrayList<>(showListeners);
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else handler.post(r);
    }
}
