/*
 * Dagger factory for RxViewUtils: create() hands out one shared factory, and each get() call
 * builds a new RxViewUtils.
 */
package ru.valvonex.client.utils;

import dagger.internal.Factory;

public final class RxViewUtils_Factory implements Factory<RxViewUtils> {
    private static final RxViewUtils_Factory INSTANCE = new RxViewUtils_Factory();

    @Override
    public RxViewUtils get() {
        return new RxViewUtils();
    }

    public static RxViewUtils_Factory create() {
        return INSTANCE;
    }
}
