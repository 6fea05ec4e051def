/*
 * Supplies ThreeReasonsStateInteractor objects to Dagger, each built from a ContentParamsHolder
 * that get pulls from the stored provider.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.threereasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeReasonsStateInteractor_Factory implements Factory<ThreeReasonsStateInteractor> {
    public final Provider<ContentParamsHolder> contentParamsHolderProvider;

    public ThreeReasonsStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider) {
        this.contentParamsHolderProvider = contentParamsHolderProvider;
    }

    @Override
    public ThreeReasonsStateInteractor get() {
        // The holder is fetched anew on every call, so interactors share one holder only if that
        // provider returns the same instance.
        return new ThreeReasonsStateInteractor(contentParamsHolderProvider.get());
    }
}
