/*
 * Supplies AcceptSubscriptionInvitationPaymentMethodsInteractor instances through Dagger's Factory
 * interface. It draws on four injected providers: string resources, billing repository, SberPay
 * controller and build configuration. The providers are held unchanged, and nothing is resolved
 * until get() is called.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.SberPayController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AcceptSubscriptionInvitationPaymentMethodsInteractor_Factory implements Factory<AcceptSubscriptionInvitationPaymentMethodsInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<SberPayController> sberPayControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  // Providers are stored without null checks, so a null one only fails with NullPointerException
  // when get() dereferences it.
  public AcceptSubscriptionInvitationPaymentMethodsInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SberPayController> sberPayControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.stringsProvider = stringsProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.sberPayControllerProvider = sberPayControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  // Each call resolves all four providers in constructor-argument order and builds a new
  // interactor, with no caching here. Whether dependencies are shared depends on what each
  // provider returns. An exception from any provider propagates, and no interactor is made.
  @Override
  public AcceptSubscriptionInvitationPaymentMethodsInteractor get() {
    return new AcceptSubscriptionInvitationPaymentMethodsInteractor(stringsProvider.get(), billingRepositoryProvider.get(), sberPayControllerProvider.get(), appBuildConfigurationProvider.get());
  }
}
