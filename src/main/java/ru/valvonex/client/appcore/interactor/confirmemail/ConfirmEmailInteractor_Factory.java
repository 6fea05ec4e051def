/*
 * Creates ConfirmEmailInteractor instances from a LoginRepository provider: create wraps the
 * provider, get() resolves it on each call, and newInstance passes the repository straight to the
 * constructor.
 */
package ru.valvonex.client.appcore.interactor.confirmemail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.LoginRepository;

@DaggerGenerated
public final class ConfirmEmailInteractor_Factory implements Factory<ConfirmEmailInteractor> {
  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public ConfirmEmailInteractor_Factory(Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public ConfirmEmailInteractor get() {
    // A new interactor is built per call; the repository is whatever the provider returns that
    // time.
    return newInstance(mLoginRepositoryProvider.get());
  }

  public static ConfirmEmailInteractor_Factory create(
      Provider<LoginRepository> mLoginRepositoryProvider) {
    return new ConfirmEmailInteractor_Factory(mLoginRepositoryProvider);
  }

  public static ConfirmEmailInteractor newInstance(LoginRepository mLoginRepository) {
    return new ConfirmEmailInteractor(mLoginRepository);
  }
}
