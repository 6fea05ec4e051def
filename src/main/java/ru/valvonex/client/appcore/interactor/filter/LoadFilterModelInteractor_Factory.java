/*
 * Dagger factory that builds a LoadFilterModelInteractor from five providers, one per constructor
 * parameter.
 */
package ru.valvonex.client.appcore.interactor.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.repository.FiltersRepository;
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
public final class LoadFilterModelInteractor_Factory implements Factory<LoadFilterModelInteractor> {
  // Each of these providers is resolved again on every get() call.
  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<YearsProvider> yearsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<FiltersRepository> filtersRepositoryProvider;

  public final Provider<LocalLanguageInteractor> localLanguageInteractorProvider;

  public LoadFilterModelInteractor_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<YearsProvider> yearsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<LocalLanguageInteractor> localLanguageInteractorProvider) {
    this.runnerProvider = runnerProvider;
    this.yearsProvider = yearsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.localLanguageInteractorProvider = localLanguageInteractorProvider;
  }

  @Override
  public LoadFilterModelInteractor get() {
    // Creates a new interactor on every call with no caching; the arguments follow the
    // constructor's order (runner, years, subscription, filters, language), which differs from the
    // interactor's field order, so any reordering of the constructor must be matched here.
    return new LoadFilterModelInteractor(runnerProvider.get(), yearsProvider.get(), subscriptionControllerProvider.get(), filtersRepositoryProvider.get(), localLanguageInteractorProvider.get());
  }
}
