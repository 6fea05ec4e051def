/*
 * Dagger factory for ActivityLifecycleProvider; its one shared INSTANCE hands out a fresh
 * provider, with an empty listener set, on every get().
 */
package ru.valvonex.appcore;

import dagger.internal.Factory;

public final class ActivityLifecycleProvider_Factory implements Factory<ActivityLifecycleProvider> {
    private static final ActivityLifecycleProvider_Factory INSTANCE = new ActivityLifecycleProvider_Factory();

    @Override
    public final ActivityLifecycleProvider get() {
        return new ActivityLifecycleProvider();
    }

    public static ActivityLifecycleProvider_Factory create() {
        return INSTANCE;
    }
}
