/*
 * Supplies UserDevicesRocketInteractor instances: the constructor keeps a provider for string
 * resources and one for Rocket, and get() pulls one value from each to build a new interactor.
 */
package ru.valvonex.client.screensimpl.userdevices.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDevicesRocketInteractor_Factory implements Factory<UserDevicesRocketInteractor> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public UserDevicesRocketInteractor_Factory(Provider<StringResourceWrapper> mStringsProvider,
      Provider<Rocket> mRocketProvider) {
    this.mStringsProvider = mStringsProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public final UserDevicesRocketInteractor get() {
    // Java evaluates arguments left to right, so the strings value is requested before the Rocket
    // value; each call returns a separate interactor.
    return new UserDevicesRocketInteractor(mStringsProvider.get(), mRocketProvider.get());
  }
}
