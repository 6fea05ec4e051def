/*
 * Gives Dagger a new UserSettingsResultRocketInteractor on each get() call, wrapping the Rocket
 * obtained from the provider stored by the constructor. The factory keeps only that provider and
 * does not resolve Rocket before get() is called.
 */
package ru.valvonex.client.screensimpl.usersettingsresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsResultRocketInteractor_Factory implements Factory<UserSettingsResultRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public UserSettingsResultRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public UserSettingsResultRocketInteractor get() {
    return new UserSettingsResultRocketInteractor(mRocketProvider.get());
  }
}
