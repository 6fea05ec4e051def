/*
 * Builds BroadcastUpdatingInteractor objects from a billing repository, a
 * GetBroadcastStatusInteractor and an informer interactor, each drawn from its own provider. The
 * providers are stored at construction and read only inside get(). A factory can thus be created
 * before its dependencies exist, as long as they can be supplied by the time get() runs.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor;
import ru.valvonex.client.screens.interactor.InformerInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastUpdatingInteractor_Factory implements Factory<BroadcastUpdatingInteractor> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<GetBroadcastStatusInteractor> mBroadcastStatusInteractorProvider;

  public final Provider<InformerInteractor> mInformerInteractorProvider;

  public BroadcastUpdatingInteractor_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<GetBroadcastStatusInteractor> mBroadcastStatusInteractorProvider,
      Provider<InformerInteractor> mInformerInteractorProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mBroadcastStatusInteractorProvider = mBroadcastStatusInteractorProvider;
    this.mInformerInteractorProvider = mInformerInteractorProvider;
  }

  @Override
  public BroadcastUpdatingInteractor get() {
    // A new interactor is returned on each call. The providers are queried in billing, status,
    // informer order, matching the constructor.
    return new BroadcastUpdatingInteractor(mBillingRepositoryProvider.get(), mBroadcastStatusInteractorProvider.get(), mInformerInteractorProvider.get());
  }
}
