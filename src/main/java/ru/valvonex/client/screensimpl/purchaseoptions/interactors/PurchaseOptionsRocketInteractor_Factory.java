/*
 * Dagger factory for PurchaseOptionsRocketInteractor with a single dependency provider.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PurchaseOptionsRocketInteractor_Factory implements Factory<PurchaseOptionsRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public PurchaseOptionsRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public final PurchaseOptionsRocketInteractor get() {
    // The dependency is fetched on every get call, and each call constructs a new interactor
    // around it.
    return new PurchaseOptionsRocketInteractor(mRocketProvider.get());
  }
}
