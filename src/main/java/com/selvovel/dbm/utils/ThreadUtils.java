/*
 * Runs work off the main thread through one shared, unbounded, cached pool. The pool keeps no core
 * threads, drops idle threads after 120 s, and uses a SynchronousQueue, so each task goes straight
 * to an idle thread or to a new one. runOnBackground sends a task to the pool only when called on
 * the main thread and otherwise runs it on the caller. NamedThreadFactory gives pool threads
 * numbered names with normal priority and non-daemon status.
 */
package com.selvovel.dbm.utils;

import android.os.Looper;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    private static final ThreadFactory threadFactory = new NamedThreadFactory();
    /**
     * With no thread limit, a rejection is rare; under CallerRunsPolicy a rejected task runs on
     * the thread that called execute.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 120L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), threadFactory,
            new ThreadPoolExecutor.CallerRunsPolicy());

    public static void runOnBackground(Runnable command){
        // myLooper is null on threads without a Looper, so those threads, and any other non-main
        // thread, run the command inline and synchronously.
        if(Looper.getMainLooper() == Looper.myLooper()){
            executor.execute(command);
        }else{
            command.run();
        }
    }

    static class NamedThreadFactory implements ThreadFactory {
        /**
         * poolNumber is static, so each factory gets the next number; threadNumber counts per
         * factory, giving names such as "UXinRentThredpool-1-thread-3".
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        NamedThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "UXinRentThredpool" + "-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";

            LogUtils2.logDebug("pool-",namePrefix);
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 means the platform default. New threads inherit daemon status and
            // priority from their creator, so both are reset below.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
