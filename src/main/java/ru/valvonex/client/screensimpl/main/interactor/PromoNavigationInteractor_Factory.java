/*
 * Builds a PromoNavigationInteractor from five providers, one for each constructor argument. The
 * providers are stored when the factory is built and are queried only inside get(). Each get()
 * call therefore asks every provider again and returns a new interactor, not a cached one.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;

public final class PromoNavigationInteractor_Factory implements Factory<PromoNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<PagesNavigationInteractor> navigationInteractorProvider;

  public PromoNavigationInteractor_Factory(Provider<Navigator> navigatorProvider, Provider<Activity> activityProvider, Provider<DialogsController> dialogsControllerProvider, Provider<UserController> userControllerProvider, Provider<PagesNavigationInteractor> navigationInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
  }

  @Override
  public PromoNavigationInteractor get() {
    // The provider values are passed in the constructor's parameter order: navigator, activity,
    // dialogs controller, user controller, then the pages navigation interactor.
    return new PromoNavigationInteractor(navigatorProvider.get(), activityProvider.get(), dialogsControllerProvider.get(), userControllerProvider.get(), navigationInteractorProvider.get());
  }
}
