/*
 * Dagger-generated provider for SubscriptionStateFactory. get() takes a StringResourceWrapper from
 * the injected Provider and passes it to newInstance, so each get() call builds a new factory
 * instance. The static create() wraps a provider into this factory.
 */
package ru.valvonex.client.screens.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionStateFactory_Factory implements Factory<SubscriptionStateFactory> {
  // Queried again on every get() call, not once at construction.
  public final Provider<StringResourceWrapper> stringsProvider;

  public SubscriptionStateFactory_Factory(Provider<StringResourceWrapper> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SubscriptionStateFactory get() {
    return newInstance(stringsProvider.get());
  }

  public static SubscriptionStateFactory_Factory create(
      Provider<StringResourceWrapper> stringsProvider) {
    return new SubscriptionStateFactory_Factory(stringsProvider);
  }

  public static SubscriptionStateFactory newInstance(StringResourceWrapper strings) {
    return new SubscriptionStateFactory(strings);
  }
}
