/*
 * Dagger factory that builds a PurchaseParams from three providers handed in at construction.
 * Nothing is resolved up front: each get call asks all three providers for an instance and passes
 * them to the PurchaseParams constructor in the order content request, season info, resources.
 */
package ru.valvonex.client.screensimpl.purchaseoptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor;
import ru.valvonex.client.screens.interactor.SeasonInfoInteractor;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PurchaseParams_Factory implements Factory<PurchaseParams> {
  public final Provider<ContentRequestInteractor> mContentRequestInteractorProvider;

  public final Provider<SeasonInfoInteractor> mSeasonInfoInteractorProvider;

  public final Provider<ResourcesWrapper> mResourceWrapperProvider;

  public PurchaseParams_Factory(
      Provider<ContentRequestInteractor> mContentRequestInteractorProvider,
      Provider<SeasonInfoInteractor> mSeasonInfoInteractorProvider,
      Provider<ResourcesWrapper> mResourceWrapperProvider) {
    this.mContentRequestInteractorProvider = mContentRequestInteractorProvider;
    this.mSeasonInfoInteractorProvider = mSeasonInfoInteractorProvider;
    this.mResourceWrapperProvider = mResourceWrapperProvider;
  }

  @Override
  public final PurchaseParams get() {
    // Each call creates a new PurchaseParams, so callers never share an instance through this
    // factory. Whether the dependencies passed in are shared depends on how the providers are
    // bound.
    return new PurchaseParams(mContentRequestInteractorProvider.get(), mSeasonInfoInteractorProvider.get(), mResourceWrapperProvider.get());
  }
}
