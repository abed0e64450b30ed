/*
 * Stores the result of a login: tokens, login type, user profile, a new-user flag and a mobile
 * number. save writes the whole object through SpUtils under "Loginfo", getLoginInfo reads it back
 * as a LoginEntity, and clear overwrites that key. All three use the same literal key, so changing
 * it in only one of them breaks the round trip.
 */
package com.selvovel.dbm.model.entity.response.login;

import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.utils.SpUtils;

import java.io.Serializable;

public class LoginEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization of this class compatible when fields are
     * added; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -2214815017088855656L;

    /**
     * Writes an empty string instead of removing the key; what getLoginInfo returns afterwards
     * depends on how SpUtils.getObject handles that value.
     */
    public static void clear() {
        SpUtils.putString("Loginfo", "");
    }

    public static LoginEntity getLoginInfo() {
        return SpUtils.getObject("Loginfo", LoginEntity.class);
    }

    private String token;
    private String html_token;
    private String onboard;
    /**
     * Defaults to 0 when never set, which is neither of the two values listed.
     */
    private int type = 0;// {"1"="已登录","-1"="快速注册"} 目前只涉及到登录，注册
    private UserInfoEntity user_data;
    private boolean new_user;
    private String mobile;

    public String getHtml_token() {
        return html_token;
    }

    public void setHtml_token(String html_token) {
        this.html_token = html_token;
    }

    public String getOnboard() {
        return onboard;
    }

    public void setOnboard(String onboard) {
        this.onboard = onboard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfoEntity getUser_data() {
        return user_data;
    }

    public void setUser_data(UserInfoEntity user_data) {
        this.user_data = user_data;
    }

    public boolean getNew_user() {
        return new_user;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void save() {
        SpUtils.putObject("Loginfo", this);
    }

    @Override
    public String toString() {
        // Prints token, user_data, type and new_user only; html_token, onboard and mobile do not
        // appear in the output.
        return "LoginEntity{" +
                "token='" + token + '\'' +
                ", user_data=" + user_data +
                ", type=" + type +
                ", new_user=" + new_user +
                '}';
    }
}
