/*
 * Dagger factory for SettingsPresenterImpl: it keeps one Provider per constructor dependency and,
 * on each get(), resolves all six and passes them to a new presenter.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

public final class SettingsPresenterImpl_Factory implements Factory<SettingsPresenterImpl> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PreferencesManager> preferencesManagerProvider;
  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;
  private final Provider<Rocket> rocketProvider;

  /**
   * Providers are only stored here; nothing is resolved until get() is called.
   */
  public SettingsPresenterImpl_Factory(Provider<VersionInfoProvider.Runner> runnerProvider, Provider<UserController> userControllerProvider, Provider<Navigator> navigatorProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<StringResourceWrapper> stringResourceWrapperProvider, Provider<Rocket> rocketProvider) {
    this.runnerProvider = runnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public SettingsPresenterImpl get() {
    // Each call builds a new presenter; whether dependencies are shared between presenters depends
    // on what each Provider returns.
    return new SettingsPresenterImpl(runnerProvider.get(), userControllerProvider.get(), navigatorProvider.get(), preferencesManagerProvider.get(), stringResourceWrapperProvider.get(), rocketProvider.get());
  }
}
