/*
 * Supplies AuthRegisterPhoneInteractor instances: the constructor keeps a LoginRepository
 * provider, and each get() reads it once and wraps the result in a new interactor.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthRegisterPhoneInteractor_Factory implements Factory<AuthRegisterPhoneInteractor> {
  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public AuthRegisterPhoneInteractor_Factory(
      Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public AuthRegisterPhoneInteractor get() {
    // The lookup runs on every call, so the repository is not resolved when the factory is built.
    return new AuthRegisterPhoneInteractor(mLoginRepositoryProvider.get());
  }
}
