/*
 * Makes SeasonsInteractor objects, which take no inputs, so the factory has no providers and
 * create hands out a single lazily created factory instance.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class SeasonsInteractor_Factory implements Factory<SeasonsInteractor> {
    @Override
    public SeasonsInteractor get() {
        // Each get still returns a new SeasonsInteractor, so callers that share the factory do not
        // share interactors.
        return new SeasonsInteractor();
    }

    public static SeasonsInteractor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final SeasonsInteractor_Factory INSTANCE = new SeasonsInteractor_Factory();

        private InstanceHolder() {}
    }
}
