/*
 * Lets Dagger create CatalogFilterScreen objects with the no-argument constructor, one new screen
 * for each get call.
 */
package ru.valvonex.client.screensimpl.catalogfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogFilterScreen_Factory implements Factory<CatalogFilterScreen> {
    public static final class InstanceHolder {
        static {
            // Runs when the holder class is first loaded and constructs a factory that needs no
            // dependencies.
            new CatalogFilterScreen_Factory();
        }

        private InstanceHolder() {}
    }

    @Override
    public CatalogFilterScreen get() {
        return new CatalogFilterScreen();
    }
}
