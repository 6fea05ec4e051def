/*
 * Wraps the default executor thread factory and prefixes each thread name with the given prefix
 * and a space, e.g. prefix "io" turns "pool-1-thread-1" into "io pool-1-thread-1".
 */
package ru.valvonex.framework.model;

import android.support.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    private final String               mNamePrefix;
    private final ThreadFactory        mThreadFactory;

    public NamedThreadFactory(String namePrefix) {
        mNamePrefix = namePrefix;
        mThreadFactory = Executors.defaultThreadFactory();
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        final Thread t = mThreadFactory.newThread(runnable);
        t.setName(mNamePrefix + " " + t.getName());
        return t;
    }

}
