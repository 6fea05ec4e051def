/*
 * Dagger factory for UIThread. create always returns one shared factory instance, while each get
 * call builds a new UIThread.
 */
package ru.valvonex.client.tv.presentation.executor;

import dagger.internal.Factory;

public final class UIThread_Factory implements Factory<UIThread> {
    private static final UIThread_Factory INSTANCE = new UIThread_Factory();

    public static UIThread_Factory create() {
        return INSTANCE;
    }

    @Override
    public final UIThread get() {
        return new UIThread();
    }
}
