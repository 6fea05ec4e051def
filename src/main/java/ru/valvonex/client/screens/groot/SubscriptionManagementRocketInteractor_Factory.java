/*
 * Dagger factory that builds a new SubscriptionManagementRocketInteractor on each get call,
 * pulling a Rocket and a StringResourceWrapper from its providers at that moment. It keeps no
 * instance itself, so any sharing comes from how those providers are scoped.
 */
package ru.valvonex.client.screens.groot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionManagementRocketInteractor_Factory implements Factory<SubscriptionManagementRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public SubscriptionManagementRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SubscriptionManagementRocketInteractor get() {
    return new SubscriptionManagementRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
