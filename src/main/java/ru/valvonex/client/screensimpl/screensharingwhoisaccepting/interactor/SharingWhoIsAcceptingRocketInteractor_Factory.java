/*
 * Gives Dagger SharingWhoIsAcceptingRocketInteractor instances, each built around a Rocket taken
 * from the stored Provider.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SharingWhoIsAcceptingRocketInteractor_Factory implements Factory<SharingWhoIsAcceptingRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public SharingWhoIsAcceptingRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public SharingWhoIsAcceptingRocketInteractor get() {
    // The Rocket is fetched only at this point, and because the factory caches nothing a new
    // interactor is created on every call.
    return new SharingWhoIsAcceptingRocketInteractor(rocketProvider.get());
  }
}
