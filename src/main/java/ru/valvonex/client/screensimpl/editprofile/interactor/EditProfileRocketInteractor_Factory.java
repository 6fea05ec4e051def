/*
 * Creates EditProfileRocketInteractor objects around a single Rocket dependency, which is held as
 * a provider until needed.
 */
package ru.valvonex.client.screensimpl.editprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProfileRocketInteractor_Factory implements Factory<EditProfileRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public EditProfileRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public EditProfileRocketInteractor get() {
    // Each call yields a new interactor. Whether interactors share one Rocket depends on the
    // provider passed in.
    return new EditProfileRocketInteractor(rocketProvider.get());
  }
}
