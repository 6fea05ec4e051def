/*
 * Supplies BroadcastScreenInteractor instances from four providers: the billing and broadcasts
 * repositories, an informer interactor and a BroadcastInfoInteractor provider. The constructor
 * only stores the providers, so no dependency is created until get() is called. Every get()
 * resolves all four again before building a new interactor.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screens.interactor.InformerInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastScreenInteractor_Factory implements Factory<BroadcastScreenInteractor> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  /**
   * This provider yields an interactor rather than a repository. Each get() on this factory may
   * therefore build a fresh BroadcastInfoInteractor with its own dependencies, unless the supplied
   * provider reuses one.
   */
  public final Provider<BroadcastInfoInteractor> mBroadcastInfoInteractorProvider;

  public final Provider<BroadcastsRepository> mBroadcastsRepositoryProvider;

  public final Provider<InformerInteractor> mInformerInteractorProvider;

  public BroadcastScreenInteractor_Factory(Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<BroadcastInfoInteractor> mBroadcastInfoInteractorProvider,
      Provider<BroadcastsRepository> mBroadcastsRepositoryProvider,
      Provider<InformerInteractor> mInformerInteractorProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mBroadcastInfoInteractorProvider = mBroadcastInfoInteractorProvider;
    this.mBroadcastsRepositoryProvider = mBroadcastsRepositoryProvider;
    this.mInformerInteractorProvider = mInformerInteractorProvider;
  }

  @Override
  public BroadcastScreenInteractor get() {
    // The argument order billing, info, broadcasts, informer must follow the target constructor's
    // parameters.
    return new BroadcastScreenInteractor(mBillingRepositoryProvider.get(), mBroadcastInfoInteractorProvider.get(), mBroadcastsRepositoryProvider.get(), mInformerInteractorProvider.get());
  }
}
