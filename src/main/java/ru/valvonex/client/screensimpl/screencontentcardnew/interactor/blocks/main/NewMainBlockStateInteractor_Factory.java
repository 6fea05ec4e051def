/*
 * Dagger Factory for NewMainBlockStateInteractor, holding a ContentParamsHolder provider and a
 * ResourcesWrapper provider that are set once through create. Each get asks both providers, params
 * holder first, and passes the results to a new interactor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NewMainBlockStateInteractor_Factory implements Factory<NewMainBlockStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  /**
   * Only create reaches this constructor. The providers are kept as given, so a null one surfaces
   * as a NullPointerException at the first get, not here.
   */
  private NewMainBlockStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NewMainBlockStateInteractor get() {
    // Creates a new interactor on every call. No instance is kept, so whether two interactors
    // share state depends only on the providers.
    return new NewMainBlockStateInteractor(contentParamsHolderProvider.get(), resourcesProvider.get());
  }

  public static NewMainBlockStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    return new NewMainBlockStateInteractor_Factory(contentParamsHolderProvider, resourcesProvider);
  }
}
