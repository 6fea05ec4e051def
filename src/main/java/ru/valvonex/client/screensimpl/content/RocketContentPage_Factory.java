/*
 * Supplies RocketContentPage instances for Dagger. get() and newInstance() each construct a new
 * page with no arguments, while create() returns one shared factory.
 */
package ru.valvonex.client.screensimpl.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RocketContentPage_Factory implements Factory<RocketContentPage> {
    @Override
    public RocketContentPage get() {
        return newInstance();
    }

    public static RocketContentPage_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RocketContentPage newInstance() {
        return new RocketContentPage();
    }

    /**
     * The JVM initialises this holder on first access, so every create() call returns the same
     * factory.
     */
    public static final class InstanceHolder {
        public static final RocketContentPage_Factory INSTANCE = new RocketContentPage_Factory();
    }
}
