/*
 * Supplies UnsubscriptionConfirmPresenterImpl instances to Dagger. The constructor stores five
 * providers, and each get() resolves all of them in constructor order and builds a new presenter
 * from the results.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class UnsubscriptionConfirmPresenterImpl_Factory implements Factory<UnsubscriptionConfirmPresenterImpl> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  private final Provider<StringResourceWrapper> resourcesProvider;

  private final Provider<Rocket> rocketProvider;

  public UnsubscriptionConfirmPresenterImpl_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<UserController> userControllerProvider,
      Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<StringResourceWrapper> resourcesProvider, Provider<Rocket> rocketProvider) {
    this.runnerProvider = runnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public UnsubscriptionConfirmPresenterImpl get() {
    // This call reaches the presenter's package-private constructor, so the factory must stay in
    // the same package as the presenter. Arguments follow the constructor's order: runner, user
    // controller, dialog navigator, resources, then Rocket.
    return new UnsubscriptionConfirmPresenterImpl(runnerProvider.get(), userControllerProvider.get(), dialogNavigatorProvider.get(), resourcesProvider.get(), rocketProvider.get());
  }
}
