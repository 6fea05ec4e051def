/*
 * Supplies SettingsRocketInteractor instances by pairing a Rocket with a StringResourceWrapper.
 * Both providers are stored at construction and only resolved inside get().
 */
package ru.valvonex.client.screensimpl.settings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsRocketInteractor_Factory implements Factory<SettingsRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public SettingsRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public SettingsRocketInteractor get() {
    // The Rocket provider is invoked before the string wrapper provider, matching the interactor's
    // constructor order, and each call returns a new interactor.
    return new SettingsRocketInteractor(mRocketProvider.get(), stringResourceWrapperProvider.get());
  }
}
