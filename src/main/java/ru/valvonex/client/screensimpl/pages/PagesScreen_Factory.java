/*
 * Supplies a new PagesScreen from its no-argument constructor on each get() call, with no
 * dependencies.
 */
package ru.valvonex.client.screensimpl.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesScreen_Factory implements Factory<PagesScreen> {
    @Override
    public final PagesScreen get() {
        return new PagesScreen();
    }

    /**
     * The static block runs once, when the JVM first initializes this holder, and builds one
     * factory.
     */
    public static final class InstanceHolder {
        static {
            new PagesScreen_Factory();
        }

        private InstanceHolder() {}
  }

}
