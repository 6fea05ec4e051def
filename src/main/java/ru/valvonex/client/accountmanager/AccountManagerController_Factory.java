/*
 * Builds AccountManagerController instances for dependency injection. The three providers are
 * stored once when the factory is constructed. Each get() call then pulls a fresh value from every
 * provider and hands them to newInstance, which calls the controller constructor directly. Nothing
 * is cached here, so repeated get() calls yield separate controllers unless the providers
 * themselves return shared objects.
 */
package ru.valvonex.client.accountmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.mapi.AbTestsManager;

public final class AccountManagerController_Factory implements Factory<AccountManagerController> {
  private final Provider<Context> contextProvider;

  private final Provider<AppBuildConfiguration> configurationProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  public AccountManagerController_Factory(Provider<Context> contextProvider,
      Provider<AppBuildConfiguration> configurationProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public AccountManagerController get() {
    // Provider values are resolved left to right in constructor order: context, then build
    // configuration, then the A/B tests manager. If one of them throws, the later ones are not
    // asked and no controller is built.
    return newInstance(contextProvider.get(), configurationProvider.get(), abTestsManagerProvider.get());
  }

  public static AccountManagerController_Factory create(Provider<Context> contextProvider,
      Provider<AppBuildConfiguration> configurationProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new AccountManagerController_Factory(contextProvider, configurationProvider, abTestsManagerProvider);
  }

  public static AccountManagerController newInstance(Context context,
      AppBuildConfiguration configuration, AbTestsManager abTestsManager) {
    return new AccountManagerController(context, configuration, abTestsManager);
  }
}
