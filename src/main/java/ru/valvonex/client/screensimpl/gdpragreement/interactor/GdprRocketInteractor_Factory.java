/*
 * Dagger Factory for GdprRocketInteractor whose single Provider<Rocket> is resolved on each get(),
 * producing a new interactor around that Rocket.
 */
package ru.valvonex.client.screensimpl.gdpragreement.interactor;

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
public final class GdprRocketInteractor_Factory implements Factory<GdprRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public GdprRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public final GdprRocketInteractor get() {
    // Any scoping is applied outside this factory; here every call constructs a new instance.
    return new GdprRocketInteractor(mRocketProvider.get());
  }
}
