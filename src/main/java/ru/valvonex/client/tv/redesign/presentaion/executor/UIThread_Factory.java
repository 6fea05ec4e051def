/*
 * Dagger factory that shares one stateless instance of itself, while each get() builds a fresh
 * UIThread.
 */
package ru.valvonex.client.tv.redesign.presentaion.executor;

import dagger.internal.Factory;

public final class UIThread_Factory implements Factory<UIThread> {

    private static final UIThread_Factory INSTANCE = new UIThread_Factory();

    @Override
    public final UIThread get() {
        return new UIThread();
    }

    public static UIThread_Factory create() {
        return INSTANCE;
    }
}
