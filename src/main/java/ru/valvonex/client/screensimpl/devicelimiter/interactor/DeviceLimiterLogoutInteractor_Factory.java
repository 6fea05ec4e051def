/*
 * Supplies DeviceLimiterLogoutInteractor objects through Dagger's Factory interface. It stores a
 * single LoginRepository provider and uses it to build a new interactor on each get().
 */
package ru.valvonex.client.screensimpl.devicelimiter.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceLimiterLogoutInteractor_Factory implements Factory<DeviceLimiterLogoutInteractor> {
  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public DeviceLimiterLogoutInteractor_Factory(
      Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public DeviceLimiterLogoutInteractor get() {
    // The provider is queried anew on every call. Whether repeated calls share one repository
    // depends on that provider, while the interactor itself is always new.
    return new DeviceLimiterLogoutInteractor(mLoginRepositoryProvider.get());
  }
}
