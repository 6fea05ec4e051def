/*
 * Returns a new SomethingWentWrongScreen on each get(); nothing is injected and nothing is cached.
 */
package ru.valvonex.client.screensimpl.screensomethingwentwrong;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SomethingWentWrongScreen_Factory implements Factory<SomethingWentWrongScreen> {
    @Override
    public SomethingWentWrongScreen get() { 
        return new SomethingWentWrongScreen();
    }

    /**
     * INSTANCE comes into existence only when InstanceHolder is first initialized, not when this
     * factory class loads.
     */
    public static final class InstanceHolder {
        private static final SomethingWentWrongScreen_Factory INSTANCE = new SomethingWentWrongScreen_Factory();

        private InstanceHolder() {}
    }
}
