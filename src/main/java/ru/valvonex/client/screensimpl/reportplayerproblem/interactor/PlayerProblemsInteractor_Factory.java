/*
 * Supplies a PlayerProblemsInteractor from a UserController and a StringResourceWrapper. get()
 * pulls one object from each provider and newInstance passes them to the interactor constructor,
 * so each call makes a new interactor.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class PlayerProblemsInteractor_Factory implements Factory<PlayerProblemsInteractor> {
  /**
   * Provider fields are final and filled once by the constructor, and create is only a static way
   * to reach it.
   */
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public PlayerProblemsInteractor_Factory(
      Provider<UserController> mUserControllerProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public PlayerProblemsInteractor get() {
    // The user controller is fetched before the string wrapper, so if the first provider throws,
    // the second is never asked.
    return newInstance(
        mUserControllerProvider.get(), mStringResourceWrapperProvider.get());
  }

  public static PlayerProblemsInteractor_Factory create(
      Provider<UserController> mUserControllerProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    return new PlayerProblemsInteractor_Factory(
        mUserControllerProvider, mStringResourceWrapperProvider);
  }

  /** Proxies {@link PlayerProblemsInteractor#PlayerProblemsInteractor}. */
  public static PlayerProblemsInteractor newInstance(
      UserController userController, StringResourceWrapper stringResourceWrapper) {
    // Can be called directly with ready objects, in which case neither stored provider is
    // consulted.
    return new PlayerProblemsInteractor(userController, stringResourceWrapper);
  }
}
