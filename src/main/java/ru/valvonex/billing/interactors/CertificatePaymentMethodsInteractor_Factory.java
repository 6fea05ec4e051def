/*
 * Creates CertificatePaymentMethodsInteractor objects on demand for Dagger. The four providers
 * given to the constructor are kept as final fields, and each is asked for its value only inside
 * get(), so building the factory itself resolves nothing.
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
public final class CertificatePaymentMethodsInteractor_Factory implements Factory<CertificatePaymentMethodsInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<SberPayController> sberPayControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  // No null checks: a null provider surfaces as a NullPointerException on the first get().
  public CertificatePaymentMethodsInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SberPayController> sberPayControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.stringsProvider = stringsProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.sberPayControllerProvider = sberPayControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  // Every call yields a separate interactor. The provider results are passed in the fixed order
  // strings, billing repository, SberPay controller, build configuration. A failure in any
  // provider stops construction.
  @Override
  public CertificatePaymentMethodsInteractor get() {
    return new CertificatePaymentMethodsInteractor(stringsProvider.get(), billingRepositoryProvider.get(), sberPayControllerProvider.get(), appBuildConfigurationProvider.get());
  }
}
