package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.mapi.AbTestsManager;

/**
 * Dagger factory; both providers are queried on every get(), not at construction, and each call
 * builds a new interactor.
 */
public final class ProductOptionsStateInteractor_Factory implements Factory<ProductOptionsStateInteractor> {
  private final Provider<SubscriptionOptionStateInteractor> subscriptionOptionStateInteractorProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  public ProductOptionsStateInteractor_Factory(
      Provider<SubscriptionOptionStateInteractor> subscriptionOptionStateInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.subscriptionOptionStateInteractorProvider = subscriptionOptionStateInteractorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public ProductOptionsStateInteractor get() {
    return newInstance(subscriptionOptionStateInteractorProvider.get(), abTestsManagerProvider.get());
  }

  public static ProductOptionsStateInteractor_Factory create(
      Provider<SubscriptionOptionStateInteractor> subscriptionOptionStateInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new ProductOptionsStateInteractor_Factory(subscriptionOptionStateInteractorProvider, abTestsManagerProvider);
  }

  /**
   * Builds the interactor directly from ready dependencies; the argument order must match the
   * constructor.
   */
  public static ProductOptionsStateInteractor newInstance(
      SubscriptionOptionStateInteractor subscriptionOptionStateInteractor,
      AbTestsManager abTestsManager) {
    return new ProductOptionsStateInteractor(subscriptionOptionStateInteractor, abTestsManager);
  }
}
