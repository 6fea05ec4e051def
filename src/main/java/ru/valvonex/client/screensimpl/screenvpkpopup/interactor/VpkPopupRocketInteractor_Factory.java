/*
 * Creates VpkPopupRocketInteractor instances for injection. The Rocket comes from the stored
 * provider each time get() runs. A new interactor is built on every call, and each one has a null
 * notification until the caller runs init() on it.
 */
package ru.valvonex.client.screensimpl.screenvpkpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VpkPopupRocketInteractor_Factory implements Factory<VpkPopupRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public VpkPopupRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public VpkPopupRocketInteractor get() {
    return new VpkPopupRocketInteractor(rocketProvider.get());
  }
}
