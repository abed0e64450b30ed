package com.selvovel.dbm.http.retrofit.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Thread helpers: requests on the io scheduler with results on the main thread, and one worker. */
public class SchedulerCompat {
    private static final ExecutorService singlePool = Executors.newSingleThreadExecutor();

    /** compose(applyIoSchedulers()): subscribe on io, observe on the main thread. */
    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** One background thread; tasks run one at a time in order. */
    public static ExecutorService getSinglePool() {
        return singlePool;
    }
}
