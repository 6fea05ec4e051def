/*
 * Dagger factory for ResetPincodeInteractor. It keeps a provider for the user repository and one
 * for the user controller. get() resolves both on each call and passes them, repository first, to
 * newInstance, which constructs a new interactor.
 */
package ru.valvonex.client.screensimpl.pincode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.rx.UserRepository;

@DaggerGenerated
public final class ResetPincodeInteractor_Factory implements Factory<ResetPincodeInteractor> {
  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<UserController> mUserControllerProvider;

  public ResetPincodeInteractor_Factory(Provider<UserRepository> mUserRepositoryProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public ResetPincodeInteractor get() {
    // Both providers are queried at this point, not when the factory is created.
    return newInstance(mUserRepositoryProvider.get(), mUserControllerProvider.get());
  }

  public static ResetPincodeInteractor_Factory create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<UserController> mUserControllerProvider) {
    return new ResetPincodeInteractor_Factory(mUserRepositoryProvider, mUserControllerProvider);
  }

  public static ResetPincodeInteractor newInstance(UserRepository mUserRepository,
      UserController mUserController) {
    return new ResetPincodeInteractor(mUserRepository, mUserController);
  }
}
