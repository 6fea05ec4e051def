/*
 * Builds RatingStateInteractor objects from the content parameter holder and a ResourcesWrapper.
 * The ResourcesWrapper comes from the appcore entity package rather than the StringResourceWrapper
 * that the meta and rocket factories use. The providers are stored as given and resolved only
 * inside get().
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.rating;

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
public final class RatingStateInteractor_Factory implements Factory<RatingStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public RatingStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> mResourcesProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mResourcesProvider = mResourcesProvider;
  }

  @Override
  public RatingStateInteractor get() {
    // Each call takes one value from each provider and returns a new state interactor, with the
    // params holder first.
    return new RatingStateInteractor(contentParamsHolderProvider.get(), mResourcesProvider.get());
  }
}
