/*
 * Builds a PurchaseDownsaleInteractor from a billing repository, a Navigator and a
 * StringResourceWrapper, which are held as Dagger Providers and read on each get() call.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseDownsaleInteractor_Factory implements Factory<PurchaseDownsaleInteractor> {
  /**
   * This BillingRepository comes from the modelrepository.flow package, a different type from the
   * modelrepository.rx BillingRepository that the other billing-dependent factories here take.
   */
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public PurchaseDownsaleInteractor_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public PurchaseDownsaleInteractor get() {
    // The arguments are resolved left to right, billing repository first, and each call builds a
    // new interactor.
    return new PurchaseDownsaleInteractor(billingRepositoryProvider.get(), navigatorProvider.get(), stringsProvider.get());
  }
}
