/*
 * Supplies SubscriptionsManagementRocketInteractor objects by resolving a Rocket provider and a
 * StringResourceWrapper provider and passing both values to a new interactor on every get() call.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubscriptionsManagementRocketInteractor_Factory implements Factory<SubscriptionsManagementRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public SubscriptionsManagementRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SubscriptionsManagementRocketInteractor get() {
    // The Rocket provider is queried before the strings provider, and an exception from either
    // stops construction. Each call yields a separate interactor.
    return new SubscriptionsManagementRocketInteractor(mRocketProvider.get(), stringsProvider.get());
  }
}
