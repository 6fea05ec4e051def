/*
 * Supplies BannerStateInteractor instances to Dagger from a ContentParamsHolder provider and a
 * ResourcesWrapper provider, both kept by create through the private constructor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner;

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
    "rawtypes"
})
public final class BannerStateInteractor_Factory implements Factory<BannerStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  private BannerStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BannerStateInteractor get() {
    // The holder goes first and the resources wrapper second, following the constructor's
    // positional order. Unlike the additional-materials state factory, this one takes a
    // ResourcesWrapper rather than a StringResourceWrapper. Each call builds a new interactor.
    return new BannerStateInteractor(contentParamsHolderProvider.get(), resourcesProvider.get());
  }

  public static BannerStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    return new BannerStateInteractor_Factory(contentParamsHolderProvider, resourcesProvider);
  }
}
