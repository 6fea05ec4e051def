/*
 * Creates CheckEmailConfirmInteractor objects from a LoginRepository provider and a UserController
 * provider, which are stored at construction and resolved only when get() runs.
 */
package ru.valvonex.client.screensimpl.editprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckEmailConfirmInteractor_Factory implements Factory<CheckEmailConfirmInteractor> {
  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<UserController> userControllerProvider;

  public CheckEmailConfirmInteractor_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserController> userControllerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public CheckEmailConfirmInteractor get() {
    // Each call resolves both providers again and returns a new interactor. The repository goes
    // first to match the constructor's order.
    return new CheckEmailConfirmInteractor(loginRepositoryProvider.get(), userControllerProvider.get());
  }
}
