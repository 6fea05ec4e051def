/*
 * Produces TitleStateInteractor objects from three inputs: the content params holder, the app
 * build configuration and a resources wrapper. Providers are captured once in the constructor and
 * read on every get(), which builds a new interactor without storing it in the factory.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.title;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TitleStateInteractor_Factory implements Factory<TitleStateInteractor> {
    public final Provider<ContentParamsHolder> contentParamsHolderProvider;

    public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

    public final Provider<ResourcesWrapper> mResourcesProvider;

    public TitleStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider,
            Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
            Provider<ResourcesWrapper> mResourcesProvider) {
        this.contentParamsHolderProvider = contentParamsHolderProvider;
        this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
        this.mResourcesProvider = mResourcesProvider;
    }

    // Each get() makes three provider calls, in the order params holder, build configuration,
    // resources. An exception from any of them means no interactor is constructed.
    @Override
    public TitleStateInteractor get() {
        return new TitleStateInteractor(contentParamsHolderProvider.get(), mAppBuildConfigurationProvider.get(), mResourcesProvider.get());
    }
}
