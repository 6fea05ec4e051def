/*
 * Dagger-generated provider for SubscriptionManagementStateFactory. get() takes a
 * StringResourceWrapper from the injected Provider and passes it to newInstance, so each get()
 * call builds a new factory instance. The static create() wraps a provider into this factory.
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
public final class SubscriptionManagementStateFactory_Factory implements Factory<SubscriptionManagementStateFactory> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public SubscriptionManagementStateFactory_Factory(
      Provider<StringResourceWrapper> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SubscriptionManagementStateFactory get() {
    return newInstance(stringsProvider.get());
  }

  public static SubscriptionManagementStateFactory_Factory create(
      Provider<StringResourceWrapper> stringsProvider) {
    return new SubscriptionManagementStateFactory_Factory(stringsProvider);
  }

  public static SubscriptionManagementStateFactory newInstance(StringResourceWrapper strings) {
    return new SubscriptionManagementStateFactory(strings);
  }
}
