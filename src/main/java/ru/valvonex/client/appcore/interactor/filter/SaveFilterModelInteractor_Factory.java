/*
 * Dagger factory that builds SaveFilterModelInteractor from providers for the version runner,
 * subscription controller and years provider.
 */
package ru.valvonex.client.appcore.interactor.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveFilterModelInteractor_Factory implements Factory<SaveFilterModelInteractor> {
  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<YearsProvider> yearsProvider;

  public SaveFilterModelInteractor_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<YearsProvider> yearsProvider) {
    this.runnerProvider = runnerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.yearsProvider = yearsProvider;
  }

  @Override
  public SaveFilterModelInteractor get() {
    // Each call resolves all three providers and returns a new interactor; the argument order
    // (runner, subscription controller, years provider) must track the constructor's signature.
    return new SaveFilterModelInteractor(runnerProvider.get(), subscriptionControllerProvider.get(), yearsProvider.get());
  }
}
