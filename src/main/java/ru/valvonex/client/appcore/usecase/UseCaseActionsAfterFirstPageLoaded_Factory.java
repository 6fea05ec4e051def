/*
 * Dagger factory that creates a UseCaseActionsAfterFirstPageLoaded, feeding it an AliveRunner, the
 * AppStatesGraph, a PermissionManager and a ConfigurationsDao, all taken from stored providers on
 * each get() call.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.storage.cache.ConfigurationsDao;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseActionsAfterFirstPageLoaded_Factory implements Factory<UseCaseActionsAfterFirstPageLoaded> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  // Named configurationsProvider but typed as a provider of ConfigurationsDao; it fills the last
  // constructor argument.
  public final Provider<ConfigurationsDao> configurationsProvider;

  public UseCaseActionsAfterFirstPageLoaded_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ConfigurationsDao> configurationsProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.configurationsProvider = configurationsProvider;
  }

  @Override
  public UseCaseActionsAfterFirstPageLoaded get() {
    // The providers are asked in constructor order, and each call builds a new use case with all
    // four dependencies resolved at that moment.
    return new UseCaseActionsAfterFirstPageLoaded(aliveRunnerProvider.get(), appStatesGraphProvider.get(), permissionManagerProvider.get(), configurationsProvider.get());
  }
}
