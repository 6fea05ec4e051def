/*
 * Supplies a new MainScreen from its no-argument constructor on each get() call, with no
 * dependencies.
 */
package ru.valvonex.client.screensimpl.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainScreen_Factory implements Factory<MainScreen> {
    @Override
    public final MainScreen get() {
        return new MainScreen();
    }

    /**
     * The static block runs once, when the JVM first initializes this holder, and builds one
     * factory.
     */
    public static final class InstanceHolder {
        static {
            new MainScreen_Factory();
        }

        private InstanceHolder() {}
  }

}
