package com.selvovel.dbm.api;

import android.text.TextUtils;

import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.okhttp.ProgressListener;
import com.selvovel.dbm.model.entity.ImageUpEntity;

import rx.Observable;
import rx.Subscriber;

/** Picture uploads as Observables (UPLOAD_FILE through HttpRequest.uploadFile). */
public class ApiManager {

    private static ApiManager instance;

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Uploads the picture at path when subscribed (on the subscriber's scheduler); the answer has
     * code 1 when the server gave the picture's address. The listener hears the end of the upload.
     */
    public Observable<ImageUpEntity> uploadImage(final String path, final ProgressListener listener) {
        return Observable.create(new Observable.OnSubscribe<ImageUpEntity>() {
            @Override
            public void call(Subscriber<? super ImageUpEntity> subscriber) {
                try {
                    ImageUpEntity entity = HttpRequest.uploadFile(path);
                    if (entity != null && !TextUtils.isEmpty(entity.getPic())) {
                        entity.setCode(1);
                    }
                    if (listener != null) {
                        listener.onProgress(1, 1, true);
                    }
                    subscriber.onNext(entity);
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
