/*
 * Builds a BuySubscriptionInteractor for dependency injection by keeping one Dagger Provider per
 * constructor argument and asking each for a value only when get() runs. The constructor stores
 * the five providers once, and every get() call reads all of them, so nothing is resolved when the
 * factory itself is created. Two of the arguments, OpenSubscriptionsManagementInteractor and
 * OpenSubscriptionInteractor, are interactor types that have their own factories in this package.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuySubscriptionInteractor_Factory implements Factory<BuySubscriptionInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

  public final Provider<OpenSubscriptionInteractor> openSubscriptionInteractorProvider;

  /**
   * No null check is made here, so a null provider is stored as is and fails with a
   * NullPointerException only when get() dereferences it.
   */
  public BuySubscriptionInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider,
      Provider<OpenSubscriptionInteractor> openSubscriptionInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.openSubscriptionsManagementInteractorProvider = openSubscriptionsManagementInteractorProvider;
    this.openSubscriptionInteractorProvider = openSubscriptionInteractorProvider;
  }

  @Override
  public BuySubscriptionInteractor get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order,
    // and one that throws stops the later ones from being called. The factory keeps nothing, so
    // each call returns a new interactor.
    return new BuySubscriptionInteractor(navigatorProvider.get(), aliveRunnerProvider.get(), billingRepositoryProvider.get(), openSubscriptionsManagementInteractorProvider.get(), openSubscriptionInteractorProvider.get());
  }
}
