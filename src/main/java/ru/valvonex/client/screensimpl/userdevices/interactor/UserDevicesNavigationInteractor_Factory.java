/*
 * Builds UserDevicesNavigationInteractor instances for dependency injection: the constructor
 * stores a Navigator provider, and each get() call asks that provider for a Navigator and passes
 * it to a new interactor.
 */
package ru.valvonex.client.screensimpl.userdevices.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDevicesNavigationInteractor_Factory implements Factory<UserDevicesNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public UserDevicesNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final UserDevicesNavigationInteractor get() {
    // A new interactor is made on every call, and nothing is cached here.
    return new UserDevicesNavigationInteractor(navigatorProvider.get());
  }
}
