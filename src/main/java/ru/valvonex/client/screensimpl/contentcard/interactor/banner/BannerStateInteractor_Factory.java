/*
 * Produces a BannerStateInteractor from the content params holder and a ResourcesWrapper. The
 * materials state factory instead takes separate string and color wrappers plus build
 * configuration.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerStateInteractor_Factory implements Factory<BannerStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public BannerStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> mResourcesProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mResourcesProvider = mResourcesProvider;
  }

  @Override
  public BannerStateInteractor get() {
    // Both providers are queried on every call, and nothing is cached, so two calls give two
    // interactors.
    return new BannerStateInteractor(contentParamsHolderProvider.get(), mResourcesProvider.get());
  }
}
