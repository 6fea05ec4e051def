/*
 * Creates GetPurchasesInteractor instances from providers of the version-info runner, the billing
 * repository and the string resource wrapper. The constructor or create stores the three providers
 * unresolved. Each get call resolves them in order and passes the values to newInstance, which
 * builds a new interactor.
 */
package ru.valvonex.client.appcore.interactor.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@SuppressWarnings(
    value = {
        "javax.inject.Qualifier",
        "rawtypes"
    }
)
public final class GetPurchasesInteractor_Factory implements Factory<GetPurchasesInteractor> {
  // Stores the runner provider itself. The runner is fetched only when get runs.
  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public GetPurchasesInteractor_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.runnerProvider = runnerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public GetPurchasesInteractor get() {
    // All three providers are queried on every call, in constructor order. A provider that throws
    // leaves no interactor created, and each successful call yields a distinct interactor.
    return newInstance(runnerProvider.get(), billingRepositoryProvider.get(), stringsProvider.get());
  }

  // Static equivalent of the constructor. It stores the providers and resolves none of them.
  public static GetPurchasesInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new GetPurchasesInteractor_Factory(runnerProvider, billingRepositoryProvider, stringsProvider);
  }

  // Builds the interactor directly from resolved dependencies, passing them to the constructor
  // unchanged and without consulting any provider.
  public static GetPurchasesInteractor newInstance(VersionInfoProvider.Runner runner,
      BillingRepository billingRepository, StringResourceWrapper strings) {
    return new GetPurchasesInteractor(runner, billingRepository, strings);
  }
}
