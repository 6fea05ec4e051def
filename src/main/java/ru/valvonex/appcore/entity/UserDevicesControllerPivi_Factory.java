/*
 * Dagger factory that builds a UserDevicesControllerPivi from a LoginRepository, resolving the
 * repository only inside get(). Each call yields a new controller.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDevicesControllerPivi_Factory implements Factory<UserDevicesControllerPivi> {
  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public UserDevicesControllerPivi_Factory(Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public final UserDevicesControllerPivi get() {
    // The repository here is a LoginRepository, whereas UserDevicesController takes a
    // UserRepository.
    return new UserDevicesControllerPivi(mLoginRepositoryProvider.get());
  }
}
