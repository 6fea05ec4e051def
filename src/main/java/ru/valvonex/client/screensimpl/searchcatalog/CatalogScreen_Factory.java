/*
 * Creates a new CatalogScreen through its no-argument constructor each time get() runs.
 */
package ru.valvonex.client.screensimpl.searchcatalog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogScreen_Factory implements Factory<CatalogScreen> {
    @Override
    public CatalogScreen get() { 
        return new CatalogScreen();
    }

    /**
     * The JVM creates INSTANCE lazily and once, when this holder class is first initialized.
     */
    public static final class InstanceHolder {
        private static final CatalogScreen_Factory INSTANCE = new CatalogScreen_Factory();

        private InstanceHolder() {}
    }
}
