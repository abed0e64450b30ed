package com.selvovel.dbm.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.calranix.gpuimage.util.ImageUtils;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.EvaluatePublishEntity;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.utils.LogUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Keeps and sends the picture notes, evaluations and 3D videos written on the publishing screens. A note
 * handed over with percent -2 is kept as a draft (PublishQueue's drafts). Any other note is sent
 * in the background: it shows on top of the feeds as a local post with its progress while its
 * pictures upload and it is published (ApiUrls.publishUrl); when it is through, ShowEventBus
 * posts "upload_true_success" with the server's id (master_id), and the lists reload. A note that
 * fails is kept as a draft with percent -1, so it can be sent again.
 */
public class DraftManager {

    /** A screen that lists notes hears that one changed (it is being sent again). */
    public interface Listener {
        void onNoteChanged(String id, Object entity);
    }

    /**
     * A screen that lists drafts hears that one left the drafts (it is being sent again); the
     * three names are the same event.
     */
    public interface DraftListener extends Listener {
        default void onDraftRemoved(String id, Object entity) {
            onNoteChanged(id, entity);
        }

        default void onCancel(String id, Object entity) {
            onNoteChanged(id, entity);
        }
    }

    private static DraftManager instance;

    public static synchronized DraftManager getInstance() {
        if (instance == null) {
            instance = new DraftManager();
        }
        return instance;
    }

    /** No screen lists drafts here, so there is no one to tell. */
    public DraftListener getListener() {
        return null;
    }

    /** Same as getListener. */
    public DraftListener getDraftListener() {
        return null;
    }

    /** The kept draft with this id, or null. */
    public PicChartletEntity.NoteUpdateEntity getDraft(String id) {
        if (id == null) {
            return null;
        }
        for (PicChartletEntity.NoteUpdateEntity note : PublishQueue.getInstance().getDrafts()) {
            if (id.equals(note.id)) {
                return note;
            }
        }
        return null;
    }

    /** Same as submit. */
    public void publish(PicChartletEntity.NoteUpdateEntity note, int publishOriginal) {
        submit(note, publishOriginal);
    }

    /** Same as submit; a note sent (not kept as a draft) then shows on the feeds as uploading ("upload_true"). */
    public void saveNote(PicChartletEntity.NoteUpdateEntity note, int publishOriginal) {
        boolean sent = note.percent != PicChartletEntity.NoteUpdateEntity.PERCENT_NOPUBLISH;
        submit(note, publishOriginal);
        if (sent) {
            ShowEventBus.getInstance().post(null, null, false, "upload_true", publishOriginal);
        }
    }

    /** percent -2 keeps the note as a draft; otherwise the note is sent. */
    public void submit(final PicChartletEntity.NoteUpdateEntity note, final int publishOriginal) {
        if (note == null) {
            return;
        }
        if (note.percent == PicChartletEntity.NoteUpdateEntity.PERCENT_NOPUBLISH) {
            PublishQueue.getInstance().saveDraft(note, publishOriginal);
            return;
        }
        PublishQueue.getInstance().remove(note.id);
        note.publishTime = System.currentTimeMillis();
        final String localId = note.id.startsWith(PublishQueue.LOCAL_PREFIX) ? note.id : PublishQueue.LOCAL_PREFIX + note.id;
        VehicleUserShowEntity show = new VehicleUserShowEntity();
        show.setShow_id(localId);
        show.setType("1");
        show.setContent(note.comment);
        show.setTitle(note.carName);
        show.setProgress(0);
        PublishQueue.getInstance().add(show);
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(note, localId, publishOriginal);
            }
        }, "draft-publish").start();
    }

    private void send(final PicChartletEntity.NoteUpdateEntity note, String localId, int publishOriginal) {
        try {
            ArrayList<String> paths = new ArrayList<>();
            if (note.video != null) {
                if (TextUtils.isEmpty(note.video.video_url) && note.video.path != null) {
                    note.video.video_url = HttpRequest.uploadFile(note.video.path + PicChartletEntity.NoteUpdateEntity.MP4).getPic();
                }
                String cover = note.video.path == null ? null : ImageUtils.getThumbnailPath(note.video.path);
                if (TextUtils.isEmpty(note.video.pic_url) && cover != null && new java.io.File(cover).exists()) {
                    note.video.pic_url = HttpRequest.uploadFile(cover).getPic();
                }
                PublishQueue.getInstance().updateProgress(localId, 60);
            } else if (note.evaluate != null) {
                for (EvaluatePublishEntity.EvaluateItemEntity item : note.evaluate) {
                    paths.add(item.path);
                }
            } else if (note.mEditAllList != null) {
                for (PicChartletEntity pic : note.mEditAllList) {
                    paths.add(TextUtils.isEmpty(pic.pic) ? pic.getAccessPath() : null);
                }
            }
            ArrayList<ImageUpEntity> uploaded = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                uploaded.add(TextUtils.isEmpty(path) ? null : HttpRequest.uploadFile(path));
                PublishQueue.getInstance().updateProgress(localId, (i + 1) * 90 / (paths.size() + 1));
            }
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("request_id", note.id);
            params.put("data", new Gson().toJson(toPublishData(note, uploaded)));
            JSONObject json = new JSONObject(HttpRequest.post(ApiUrls.publishUrl, params));
            if (json.optInt("code", -1) != 0) {
                throw new IllegalStateException(json.optString("msg"));
            }
            JSONObject data = json.optJSONObject("data");
            note.master_id = data == null ? "" : data.optString("id");
            note.percent = 100;
            PublishQueue.getInstance().succeed(localId);
            ShowEventBus.getInstance().post(note.master_id, null, false, "upload_true_success", publishOriginal);
        } catch (Exception e) {
            LogUtils.e("DraftManager", e);
            note.percent = PicChartletEntity.NoteUpdateEntity.PERCENT_FAIL;
            PublishQueue.getInstance().saveDraft(note, publishOriginal);
            PublishQueue.getInstance().updateProgress(localId, -1);
        }
    }

    /** What the show publish takes as "data": the note's car, score, text and its uploaded pictures. */
    static TreeMap<String, Object> toPublishData(PicChartletEntity.NoteUpdateEntity note, ArrayList<ImageUpEntity> uploaded) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("topic_id", note.topic_id);
        data.put("show_tags", note.show_tags);
        data.put("brand_id", note.carBrandId);
        data.put("series_id", note.carSeriesId);
        data.put("model_id", note.carModelId);
        data.put("score", note.score);
        data.put("content", note.comment);
        data.put("flag", note.flag);
        ArrayList<TreeMap<String, Object>> pics = new ArrayList<>();
        if (note.video != null) {
            TreeMap<String, Object> video = new TreeMap<>();
            video.put("video_url", note.video.video_url);
            video.put("pic_url", note.video.pic_url);
            video.put("content", note.video.content);
            video.put("video_meta", note.video.video_meta);
            data.put("video", video);
            data.put("content", note.video.content);
        } else if (note.evaluate != null) {
            data.put("reputation_type", note.reputation_type);
            for (int i = 0; i < note.evaluate.size(); i++) {
                EvaluatePublishEntity.EvaluateItemEntity item = note.evaluate.get(i);
                TreeMap<String, Object> pic = new TreeMap<>();
                pic.put("name", item.name);
                pic.put("content", item.content);
                pic.put("isCover", item.isCover);
                putUpload(pic, uploaded.get(i));
                pics.add(pic);
            }
        } else if (note.mEditAllList != null) {
            ArrayList<PicChartletEntity.PicChartletUpdateEntity> converted = com.selvovel.dbm.helper.ImageListConverter.convert(note.mEditAllList);
            for (int i = 0; i < converted.size(); i++) {
                TreeMap<String, Object> pic = new TreeMap<>();
                pic.put("content", converted.get(i).content);
                pic.put("isCover", converted.get(i).isCover);
                pic.put("tag", converted.get(i).tag);
                pic.put("pic", converted.get(i).pic);
                pic.put("size", converted.get(i).size);
                putUpload(pic, i < uploaded.size() ? uploaded.get(i) : null);
                pics.add(pic);
            }
        }
        data.put("pic", pics);
        return data;
    }

    private static void putUpload(TreeMap<String, Object> pic, ImageUpEntity up) {
        if (up != null) {
            pic.put("pic", up.getPic());
            pic.put("size", new PicChartletEntity.Size(String.valueOf(up.getWidth()), String.valueOf(up.getHeight())));
        }
    }
}
