/*
 * Produces NewWatchAlsoStateInteractor objects from a content parameter holder and a resources
 * wrapper, fetched from their providers on every get. The state interactor built here is the first
 * constructor argument that NewWatchAlsoBlockInteractor_Factory asks for.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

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
public final class NewWatchAlsoStateInteractor_Factory implements Factory<NewWatchAlsoStateInteractor> {
    public final Provider<ContentParamsHolder> contentParamsHolderProvider;

    public final Provider<ResourcesWrapper> resourcesProvider;

    // Reachable only through create, which passes both providers straight through.
    private NewWatchAlsoStateInteractor_Factory(
            Provider<ContentParamsHolder> contentParamsHolderProvider,
            Provider<ResourcesWrapper> resourcesProvider) {
        this.contentParamsHolderProvider = contentParamsHolderProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public NewWatchAlsoStateInteractor get() {
        // The holder provider is asked before the resources provider, and the new interactor is
        // not kept by the factory.
        return new NewWatchAlsoStateInteractor(contentParamsHolderProvider.get(), resourcesProvider.get());
    }

    public static NewWatchAlsoStateInteractor_Factory create(
            Provider<ContentParamsHolder> contentParamsHolderProvider,
            Provider<ResourcesWrapper> resourcesProvider) {
        return new NewWatchAlsoStateInteractor_Factory(contentParamsHolderProvider, resourcesProvider);
    }
}
