/*
 * Builds AmountExceedActionsInteractor objects for Dagger from four dependencies: strings, billing
 * repository, SberPay controller and build configuration. Construction only stores the providers.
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
public final class AmountExceedActionsInteractor_Factory implements Factory<AmountExceedActionsInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<SberPayController> sberPayControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  // Any null provider is accepted here and only fails when get() dereferences it.
  public AmountExceedActionsInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SberPayController> sberPayControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.stringsProvider = stringsProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.sberPayControllerProvider = sberPayControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  // get() asks stringsProvider first and appBuildConfigurationProvider last, matching the
  // interactor constructor's parameter order. A new instance is returned on every call, so
  // scoping, if any, is applied outside this class.
  @Override
  public AmountExceedActionsInteractor get() {
    return new AmountExceedActionsInteractor(stringsProvider.get(), billingRepositoryProvider.get(), sberPayControllerProvider.get(), appBuildConfigurationProvider.get());
  }
}
