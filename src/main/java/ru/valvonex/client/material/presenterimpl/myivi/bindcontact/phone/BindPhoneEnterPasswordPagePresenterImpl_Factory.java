/*
 * Dagger factory for BindPhoneEnterPasswordPagePresenterImpl, holding one provider per constructor
 * argument. get() draws a value from each of the four providers in constructor order and passes
 * them to newInstance, so each call yields a new presenter with whatever instances the providers
 * return. create() builds the factory from providers, and newInstance serves callers that already
 * hold the dependencies.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.BlacklistController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.material.di.BasePresenterDependencies;

@DaggerGenerated
public final class BindPhoneEnterPasswordPagePresenterImpl_Factory implements Factory<BindPhoneEnterPasswordPagePresenterImpl> {
  /**
   * None of the providers is cached here; each is read once per get().
   */
  public final Provider<BasePresenterDependencies> basePresenterDependenciesProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<BlacklistController> blacklistControllerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public BindPhoneEnterPasswordPagePresenterImpl_Factory(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BlacklistController> blacklistControllerProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.basePresenterDependenciesProvider = basePresenterDependenciesProvider;
    this.navigatorProvider = navigatorProvider;
    this.blacklistControllerProvider = blacklistControllerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public BindPhoneEnterPasswordPagePresenterImpl get() {
    // Order must match the presenter constructor: base dependencies, navigator, blacklist
    // controller, alive runner.
    return newInstance(basePresenterDependenciesProvider.get(), navigatorProvider.get(), blacklistControllerProvider.get(), aliveRunnerProvider.get());
  }

  public static BindPhoneEnterPasswordPagePresenterImpl_Factory create(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BlacklistController> blacklistControllerProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    return new BindPhoneEnterPasswordPagePresenterImpl_Factory(basePresenterDependenciesProvider, navigatorProvider, blacklistControllerProvider, aliveRunnerProvider);
  }

  /**
   * Forwards the four arguments unchanged to the injected constructor, with no checks of its own.
   */
  public static BindPhoneEnterPasswordPagePresenterImpl newInstance(
      BasePresenterDependencies basePresenterDependencies, Navigator navigator,
      BlacklistController blacklistController, AliveRunner aliveRunner) {
    return new BindPhoneEnterPasswordPagePresenterImpl(basePresenterDependencies, navigator, blacklistController, aliveRunner);
  }
}
