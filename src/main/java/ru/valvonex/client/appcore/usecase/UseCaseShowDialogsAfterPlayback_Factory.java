/*
 * Dagger factory that builds UseCaseShowDialogsAfterPlayback from six providers. get() fetches one
 * value from each provider and passes them in constructor order, creating a new instance on every
 * call; nothing is cached here.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.AppRater;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseShowDialogsAfterPlayback_Factory implements Factory<UseCaseShowDialogsAfterPlayback> {
  /**
   * Each field is a provider for one constructor argument; all are final and are set only in the
   * constructor.
   */
  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRater> appRaterProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * The constructor only stores the providers; none of them is called until get().
   */
  public UseCaseShowDialogsAfterPlayback_Factory(
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRater> appRaterProvider, Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterProvider = appRaterProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public UseCaseShowDialogsAfterPlayback get() {
    // The order is build configuration, navigator, preferences manager, app rater, alive runner,
    // state graph, and it must match the constructor's parameter order.
    return new UseCaseShowDialogsAfterPlayback(appBuildConfigurationProvider.get(), mNavigatorProvider.get(), preferencesManagerProvider.get(), appRaterProvider.get(), aliveRunnerProvider.get(), appStatesGraphProvider.get());
  }
}
