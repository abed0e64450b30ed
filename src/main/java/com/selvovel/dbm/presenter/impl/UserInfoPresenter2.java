package com.selvovel.dbm.presenter.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.UserInfoContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * saveUserInfo: a local avatar goes up first (HttpRequest.uploadFile, off the main thread), its
 * address replaces the path; then USER_UPDATE_INFO with the fields; data = the stored profile.
 */
public class UserInfoPresenter2 extends BasePresenter<UserInfoContract.View2> implements UserInfoContract.Presenter {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserInfoPresenter2(UserInfoContract.View2 view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onUploadFailed(code, msg);
    }

    @Override
    public void saveUserInfo(Map<String, String> params) {
        final Map<String, String> fields = params == null ? new HashMap<String, String>() : params;
        final String avatar = fields.get("avatar");
        if (TextUtils.isEmpty(avatar) || avatar.startsWith("http")) {
            update(fields);
            return;
        }
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                ImageUpEntity result = null;
                String error = null;
                try {
                    result = HttpRequest.uploadFile(avatar);
                } catch (Exception e) {
                    error = e.getMessage();
                }
                final ImageUpEntity picture = result;
                final String message = error == null ? "头像上传失败" : error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) return;
                        if (picture == null || TextUtils.isEmpty(picture.getPic())) {
                            view.onUploadFailed(-1, message);
                            return;
                        }
                        fields.put("avatar", picture.getPic());
                        update(fields);
                    }
                });
            }
        });
    }

    private void update(final Map<String, String> fields) {
        TreeMap<String, Object> map = new TreeMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getValue() != null) map.put(e.getKey(), e.getValue());
        }
        HttpRequest.post(host(), ApiUrls.USER_UPDATE_INFO, map, new Call<UserInfoEntity>() {
            @Override
            protected void onData(int code, UserInfoEntity result, String msg) throws Exception {
                if (view != null) view.onUserInfoSaved(fields, result);
            }
        });
    }

    @Override
    public void detach() {
        detachView();
    }
}
