package com.selvovel.dbm.helper;

import com.selvovel.dbm.model.CommunityGuideEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a post's pictures and guide answers into the shapes the publish calls send, and merges a
 * freshly loaded word-of-mouth guide into one a draft already carries.
 */
public class ImageListConverter {

    /** One upload entry per picture (its server url, size, description and tags); the first is the cover. */
    public static ArrayList<PicChartletEntity.PicChartletUpdateEntity> convert(List<PicChartletEntity> pictures) {
        ArrayList<PicChartletEntity.PicChartletUpdateEntity> list = new ArrayList<>();
        if (pictures == null) {
            return list;
        }
        for (int i = 0; i < pictures.size(); i++) {
            PicChartletEntity p = pictures.get(i);
            PicChartletEntity.PicChartletUpdateEntity u = new PicChartletEntity.PicChartletUpdateEntity();
            u.pic = p.pic;
            u.content = p.desc;
            u.size = p.size;
            u.isCover = i == 0 ? 1 : 0;
            u.tag = new ArrayList<>();
            if (p.tag != null) {
                for (PicChartletEntity.ChartletEntity c : p.tag) {
                    PicChartletEntity.ChartletUpdateEntity t = new PicChartletEntity.ChartletUpdateEntity();
                    t.direction = c.direction;
                    t.X = c.x;
                    t.Y = c.y;
                    t.tagId = c.tagId;
                    t.contents = c.contents;
                    u.tag.add(t);
                }
            }
            list.add(u);
        }
        return list;
    }

    /** Same as convert: the word-of-mouth note sends its pictures the same way. */
    public static ArrayList<PicChartletEntity.PicChartletUpdateEntity> toUploadPics(List<PicChartletEntity> pictures) {
        return convert(pictures);
    }

    /** The answered items of a guide section: id, the text written and the score given. */
    public static ArrayList<UploadDescription> toUploadDescriptions(List<CommunityGuideEntity.DetailDescription> items) {
        ArrayList<UploadDescription> list = new ArrayList<>();
        if (items == null) {
            return list;
        }
        for (CommunityGuideEntity.DetailDescription d : items) {
            UploadDescription u = new UploadDescription();
            u.id = d.id;
            u.text = d.text == null ? "" : d.text;
            u.score = d.score;
            list.add(u);
        }
        return list;
    }

    /**
     * The fresh guide's settings (titles, limits, hints, picture and invite rules) go into the
     * draft's guide; what the user wrote (texts, scores, invite code, certified car) stays. Items
     * are matched by id; a section item the fresh guide no longer has is dropped.
     */
    public static void mergeGuide(CommunityGuideEntity target, CommunityGuideEntity fresh) {
        if (target == null || fresh == null) {
            return;
        }
        target.car_feel = mergeItems(target.car_feel, fresh.car_feel);
        target.detail_description = mergeItems(target.detail_description, fresh.detail_description);
        target.purpose_info = fresh.purpose_info;
        target.total_limit = fresh.total_limit;
        target.tips_url = fresh.tips_url;
        target.pic_info = fresh.pic_info;
        target.score = keepAnswer(target.score, fresh.score);
        target.invite_code = keepAnswer(target.invite_code, fresh.invite_code);
        if (fresh.car_owner_info != null && target.car_owner_info != null) {
            fresh.car_owner_info.car_auth_id = target.car_owner_info.car_auth_id;
        }
        target.car_owner_info = fresh.car_owner_info;
    }

    private static ArrayList<CommunityGuideEntity.DetailDescription> mergeItems(List<CommunityGuideEntity.DetailDescription> old,
                                                                               ArrayList<CommunityGuideEntity.DetailDescription> fresh) {
        if (fresh == null) {
            return old == null ? null : new ArrayList<>(old);
        }
        for (CommunityGuideEntity.DetailDescription f : fresh) {
            CommunityGuideEntity.DetailDescription o = find(old, f.id);
            if (o != null) {
                f.text = o.text;
                f.score = o.score;
            }
        }
        return fresh;
    }

    private static CommunityGuideEntity.DetailDescription keepAnswer(CommunityGuideEntity.DetailDescription old,
                                                                    CommunityGuideEntity.DetailDescription fresh) {
        if (fresh != null && old != null) {
            fresh.text = old.text;
            fresh.score = old.score;
        }
        return fresh;
    }

    private static CommunityGuideEntity.DetailDescription find(List<CommunityGuideEntity.DetailDescription> list, String id) {
        if (list == null || id == null) {
            return null;
        }
        for (CommunityGuideEntity.DetailDescription d : list) {
            if (id.equals(d.id)) {
                return d;
            }
        }
        return null;
    }

    /** One answered guide item as sent (user_feeling, detail_description). */
    public static class UploadDescription {
        public String id;
        public String text;
        public float score;
    }
}
