/*
 * Binds ManagingSubscriptionPresenter for Dagger by passing an implementation from the given
 * provider through the module's provide method. get() fetches a ManagingSubscriptionPresenterImpl,
 * and the static method hands it to the module, which returns it unchanged. A null result is
 * rejected. This class keeps no instance, so any caching has to come from whatever wraps it.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.subscription.ManagingSubscriptionPresenter;
import ru.valvonex.client.tv.presentation.presenter.subscription.ManagingSubscriptionPresenterImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManagingSubscriptionModule_ProvideSubscriptionManagementPresenterFactory implements Factory<ManagingSubscriptionPresenter> {
  private final ManagingSubscriptionModule module;

  private final Provider<ManagingSubscriptionPresenterImpl> subscriptionManagementPresenterProvider;

  public ManagingSubscriptionModule_ProvideSubscriptionManagementPresenterFactory(
      ManagingSubscriptionModule module,
      Provider<ManagingSubscriptionPresenterImpl> subscriptionManagementPresenterProvider) {
    this.module = module;
    this.subscriptionManagementPresenterProvider = subscriptionManagementPresenterProvider;
  }

  @Override
  public ManagingSubscriptionPresenter get() {
    // Each call asks the implementation provider again; if that provider is unscoped, two calls
    // yield two presenters.
    return provideSubscriptionManagementPresenter(module, subscriptionManagementPresenterProvider.get());
  }

  public static ManagingSubscriptionModule_ProvideSubscriptionManagementPresenterFactory create(
      ManagingSubscriptionModule module,
      Provider<ManagingSubscriptionPresenterImpl> subscriptionManagementPresenterProvider) {
    return new ManagingSubscriptionModule_ProvideSubscriptionManagementPresenterFactory(module, subscriptionManagementPresenterProvider);
  }

  public static ManagingSubscriptionPresenter provideSubscriptionManagementPresenter(
      ManagingSubscriptionModule module,
      ManagingSubscriptionPresenterImpl subscriptionManagementPresenterImpl) {
    ManagingSubscriptionPresenter presenter = module.provideSubscriptionManagementPresenter(subscriptionManagementPresenterImpl);
    // Throws NullPointerException if the module returned null, which here happens only when the
    // implementation passed in was null.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
