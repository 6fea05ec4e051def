/*
 * Builds a CollectionsStateInteractor from a ResourcesWrapper provider and a ContentParamsHolder
 * provider, which create stores in public final fields. Every get call asks both providers once,
 * resources first, and returns a new interactor. Nothing is cached, so repeated calls give
 * distinct interactors, and whether they share state depends on what the providers return.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.collections;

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
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CollectionsStateInteractor_Factory implements Factory<CollectionsStateInteractor> {
  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  private CollectionsStateInteractor_Factory(Provider<ResourcesWrapper> resourcesProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public CollectionsStateInteractor get() {
    // Arguments must follow the constructor's parameter order; the two types differ, so a swap
    // would fail to compile rather than mis-wire.
    return new CollectionsStateInteractor(resourcesProvider.get(), contentParamsHolderProvider.get());
  }

  public static CollectionsStateInteractor_Factory create(
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    return new CollectionsStateInteractor_Factory(resourcesProvider, contentParamsHolderProvider);
  }
}
