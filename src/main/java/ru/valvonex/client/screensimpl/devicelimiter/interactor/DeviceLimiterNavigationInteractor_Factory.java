/*
 * Supplies DeviceLimiterNavigationInteractor objects through Dagger's Factory interface. It holds
 * a Navigator provider and a StringResourceWrapper provider. Each get() takes one value from each
 * and constructs a fresh interactor.
 */
package ru.valvonex.client.screensimpl.devicelimiter.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceLimiterNavigationInteractor_Factory implements Factory<DeviceLimiterNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public DeviceLimiterNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public DeviceLimiterNavigationInteractor get() {
    // The navigator is fetched before the strings wrapper, matching the interactor's constructor
    // order. The factory retains neither the values nor the result.
    return new DeviceLimiterNavigationInteractor(navigatorProvider.get(), stringsProvider.get());
  }
}
