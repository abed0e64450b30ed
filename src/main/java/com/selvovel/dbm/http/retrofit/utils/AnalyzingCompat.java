/*
 * Turns a stream of server envelopes into one that fails on any non-zero code, so subscribers get
 * only successful envelopes and handle server refusals in onError; applied with compose, it checks
 * each emitted envelope in turn.
 */
package com.selvovel.dbm.http.retrofit.utils;

import com.selvovel.dbm.http.exception.XinHttpException;
import com.selvovel.dbm.model.entity.BaseEntity;

import rx.Observable;
import rx.functions.Func1;

/**
 * Checks the server result: code 0 passes on, any other code becomes a XinHttpException with the
 * server's code and msg.
 */
public class AnalyzingCompat<T> implements Observable.Transformer<BaseEntity<T>, BaseEntity<T>> {
    @Override
    public Observable<BaseEntity<T>> call(Observable<BaseEntity<T>> observable) {
        // Returning Observable.error from flatMap ends the whole stream, so no later envelope is
        // delivered after the first failure.
        return observable.flatMap(new Func1<BaseEntity<T>, Observable<BaseEntity<T>>>() {
            @Override
            public Observable<BaseEntity<T>> call(BaseEntity<T> entity) {
                // A null envelope fails with code -1 and a fixed retry-later message instead of a
                // NullPointerException on entity.code.
                if (entity == null) {
                    return Observable.error(new XinHttpException(-1, "服务器出错，请稍后重试"));
                }
                if (entity.code != 0) {
                    return Observable.error(new XinHttpException(entity.code, entity.msg));
                }
                return Observable.just(entity);
            }
        });
    }
}
