/*
 * Builds a NewContentCardRocketInteractor from a Rocket held behind a stored provider. create
 * wraps the provider, and each get call asks it for a Rocket and returns a new interactor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor;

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
    "rawtypes"
})
public final class NewContentCardRocketInteractor_Factory implements Factory {
  public final Provider rocketProvider;

  private NewContentCardRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final Object get() {
    // The raw provider result is cast to Rocket here. A provider that yields another type throws
    // ClassCastException on this call, not at create.
    return new NewContentCardRocketInteractor((Rocket) rocketProvider.get());
  }

  public static NewContentCardRocketInteractor_Factory create(Provider rocketProvider) {
    return new NewContentCardRocketInteractor_Factory(rocketProvider);
  }
}
