package com.selvovel.dbm.model.entity.response.news;

import java.io.Serializable;
import java.util.List;

/** A page of one message box (system notices, likes, followers, comments), newest first. */
public class MsgEntity implements Serializable {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private int msg_id;
        /** Who sent it (liked, followed, commented). */
        private String from_uid;
        private String nickname;
        private String avatar;
        private String title;
        private String content;
        private String time;
        /** The show it is about, its type, and the comment. */
        private String show_id;
        private String show_type;
        private String comment_id;
        /** The page a system notice opens. */
        private String url;
        /** Followers box: 1 when the user follows the sender back. */
        private int op_type;

        public int getMsg_id() {
            return msg_id;
        }

        public String getFrom_uid() {
            return from_uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getShow_id() {
            return show_id;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getComment_id() {
            return comment_id;
        }

        public String getUrl() {
            return url;
        }

        public int getOp_type() {
            return op_type;
        }

        public void setOp_type(int op_type) {
            this.op_type = op_type;
        }
    }
}
