/*
 * Dagger factory that builds HideOrUnhidePurchaseInteractor from two repository providers. get
 * asks each provider for a value and passes both to newInstance, which calls the constructor
 * directly, so every call to get builds a new interactor. create is a static shortcut for the
 * constructor. newInstance lets callers that already hold both repositories skip the providers.
 */
package ru.valvonex.client.screensimpl.purchases.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.purchases.repository.HidePurchaseRepository;
import ru.valvonex.client.screensimpl.purchases.repository.UnhidePurchaseRepository;

@DaggerGenerated
public final class HideOrUnhidePurchaseInteractor_Factory implements Factory<HideOrUnhidePurchaseInteractor> {
  public final Provider<HidePurchaseRepository> hidePurchaseRepositoryProvider;

  public final Provider<UnhidePurchaseRepository> unhidePurchaseRepositoryProvider;

  public HideOrUnhidePurchaseInteractor_Factory(
      Provider<HidePurchaseRepository> hidePurchaseRepositoryProvider,
      Provider<UnhidePurchaseRepository> unhidePurchaseRepositoryProvider) {
    this.hidePurchaseRepositoryProvider = hidePurchaseRepositoryProvider;
    this.unhidePurchaseRepositoryProvider = unhidePurchaseRepositoryProvider;
  }

  @Override
  public HideOrUnhidePurchaseInteractor get() {
    // The hide repository is fetched before the unhide one, which matches the order of the
    // constructor's parameters.
    return newInstance(hidePurchaseRepositoryProvider.get(), unhidePurchaseRepositoryProvider.get());
  }

  public static HideOrUnhidePurchaseInteractor_Factory create(
      Provider<HidePurchaseRepository> hidePurchaseRepositoryProvider,
      Provider<UnhidePurchaseRepository> unhidePurchaseRepositoryProvider) {
    return new HideOrUnhidePurchaseInteractor_Factory(hidePurchaseRepositoryProvider, unhidePurchaseRepositoryProvider);
  }

  public static HideOrUnhidePurchaseInteractor newInstance(HidePurchaseRepository hidePurchaseRepository,
      UnhidePurchaseRepository unhidePurchaseRepository) {
    return new HideOrUnhidePurchaseInteractor(hidePurchaseRepository, unhidePurchaseRepository);
  }
}
