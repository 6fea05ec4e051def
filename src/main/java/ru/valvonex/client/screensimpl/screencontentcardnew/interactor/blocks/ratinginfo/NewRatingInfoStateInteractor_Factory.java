/*
 * Dagger Factory for NewRatingInfoStateInteractor, built from a ContentParamsHolder provider and a
 * ResourcesWrapper provider. create stores them, and get reads the params holder, then resources,
 * and passes both to a new interactor. The main and main-audio state factories take the same pair
 * of dependency types. All three state interactors see one ContentParamsHolder only when the
 * providers passed to them return a shared instance.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.ratinginfo;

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
public final class NewRatingInfoStateInteractor_Factory implements Factory<NewRatingInfoStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  private NewRatingInfoStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NewRatingInfoStateInteractor get() {
    // Nothing is cached here, so each call yields a distinct NewRatingInfoStateInteractor.
    return new NewRatingInfoStateInteractor(contentParamsHolderProvider.get(), resourcesProvider.get());
  }

  /**
   * Both parameters are plain Providers and reach the constructor in the same order they are
   * given.
   */
  public static NewRatingInfoStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    return new NewRatingInfoStateInteractor_Factory(contentParamsHolderProvider, resourcesProvider);
  }
}
