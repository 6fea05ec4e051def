/*
 * Builds SetUserSessionsInteractor objects around a UserController: create wraps the provider in a
 * factory, and each get() makes a new interactor.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetUserSessionsInteractor_Factory implements Factory<SetUserSessionsInteractor> {
  public final Provider<UserController> userControllerProvider;

  private SetUserSessionsInteractor_Factory(Provider<UserController> userControllerProvider) {
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public SetUserSessionsInteractor get() {
    // The controller is requested from its provider on each call, so whether interactors share one
    // controller depends on how that provider is bound.
    return new SetUserSessionsInteractor(userControllerProvider.get());
  }

  public static SetUserSessionsInteractor_Factory create(
      Provider<UserController> userControllerProvider) {
    return new SetUserSessionsInteractor_Factory(userControllerProvider);
  }
}
