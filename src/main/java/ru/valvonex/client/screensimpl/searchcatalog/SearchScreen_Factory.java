/*
 * Returns a new SearchScreen from its no-argument constructor each time get() is called.
 */
package ru.valvonex.client.screensimpl.searchcatalog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchScreen_Factory implements Factory<SearchScreen> {
    @Override
    public SearchScreen get() { 
        return new SearchScreen();
    }

    /**
     * INSTANCE is built once, when InstanceHolder is first initialized, and stays private to this
     * factory.
     */
    public static final class InstanceHolder {
        private static final SearchScreen_Factory INSTANCE = new SearchScreen_Factory();

        private InstanceHolder() {}
    }
}
