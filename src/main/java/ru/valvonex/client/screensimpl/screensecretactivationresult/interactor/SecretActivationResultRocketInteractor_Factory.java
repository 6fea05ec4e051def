/*
 * Dagger Factory for SecretActivationResultRocketInteractor that stores Rocket and string-resource
 * providers and, on each get(), takes one value from each to build a new interactor.
 */
package ru.valvonex.client.screensimpl.screensecretactivationresult.interactor;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SecretActivationResultRocketInteractor_Factory implements Factory<SecretActivationResultRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  // No dependency is resolved here; failures in either binding surface only when get() is called.
  public SecretActivationResultRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SecretActivationResultRocketInteractor get() {
    // Rocket precedes strings in the call, matching the interactor's parameter order.
    return new SecretActivationResultRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
