/*
 * Keeps the signed-in user in one process-wide UserManager, restored through SpUtils under the key
 * "spkey_userinfo" when the class loads and written back by saveUser. Login state is only whether
 * user_id is non-empty. updateUser copies fields into the existing UserEntity instead of replacing
 * it, so references from getUserEntity see the change.
 */
package com.selvovel.baserent;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selvovel.dbm.utils.SpUtils;

public class UserManager {
    /**
     * Created eagerly at class load, so SpUtils has to be usable before the first getInstance
     * call.
     */
    private static UserManager instance = new UserManager();
    private UserEntity userEntity;

    private UserManager() {
        UserEntity userEntity = SpUtils.getObject("spkey_userinfo", UserEntity.class);
        // With nothing stored, an empty entity is used, so userEntity is never null and isLoggedIn
        // starts out false.
        this.userEntity = userEntity != null ? userEntity : new UserEntity();
    }

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isLoggedIn(){
        return !TextUtils.isEmpty(userEntity.user_id);
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void updateUser(UserEntity userEntity) {
        // Passing null clears every field to an empty string, so updateUser(null) logs the user
        // out and stores the cleared entity.
        this.userEntity.set(userEntity);
        saveUser();
    }

    public void saveUser() {
        // Writes the current object; code that changes fields of getUserEntity() directly has to
        // call this for the change to be stored.
        SpUtils.putObject("spkey_userinfo", userEntity);
    }
    public static class UserEntity implements Parcelable, Cloneable {

        public String token;
        public String html_token;
        public String mobile;
        public String user_id;
        public String nickname;
        public String avatar;  //头像路径
        public String gender;

        public UserEntity() {
        }

        /**
         * Reads the strings in exactly the order writeToParcel writes them; a new field needs the
         * same position in both.
         */
        protected UserEntity(Parcel in) {
            token = in.readString();
            html_token = in.readString();
            mobile = in.readString();
            user_id = in.readString();
            nickname = in.readString();
            avatar = in.readString();
            gender = in.readString();
        }

        public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
            @Override
            public UserEntity createFromParcel(Parcel in) {
                return new UserEntity(in);
            }

            @Override
            public UserEntity[] newArray(int size) {
                return new UserEntity[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(token);
            dest.writeString(html_token);
            dest.writeString(mobile);
            dest.writeString(user_id);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeString(gender);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void set(UserEntity entity){
            if (entity == null) {
                token = "";
                html_token = "";
                mobile = "";
                user_id = "";
                nickname = "";
                avatar = "";
                gender = "";
            } else {
                // Copies field by field, so a null field in entity becomes null here, unlike the
                // null-entity case above, which uses empty strings.
                token = entity.token;
                html_token = entity.html_token;
                mobile = entity.mobile;
                user_id = entity.user_id;
                nickname = entity.nickname;
                avatar = entity.avatar;
                gender = entity.gender;
            }
        }

    }
}
