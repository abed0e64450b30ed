package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.ownerdetail.GalleryInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;

import java.util.List;
import java.util.Map;

/** A gallery show: its pictures, related shows, and like actions. */
public interface GalleryDetailContract {

    interface GalleryView {
        void onGalleryInfoLoaded(GalleryInfoEntity galleryInfo);

        void onRequestFailed(int clientId, String message);

        void onRelatedRecommendsLoaded(List<RelatedRecommendEntity> relatedRecommends);

        /** A like / unlike was refused; the screen takes its change back. */
        void onActionFailed(int clientId, String message);

        /** A like went through: the screen tells the lists (broadcast "show_detail_zan"). */
        void sendLikeBroadcast(String msg);
    }

    interface Presenter {
        void loadGalleryInfo(String ownerShowId);

        /** params: item_id, and item_type, src, tag_id, tag_type when known. */
        void loadRelatedRecommends(Map<String, String> params);

        /** params: type, master_id, comment_id, action_type. */
        void postAction(Map<String, String> params);
    }
}
