/*
 * Builds a BillingRocketInteractor for Dagger from a Rocket provider. Construction only stores the
 * provider. Each get() call asks it for a Rocket and wraps the result in a new interactor, so no
 * interactor is cached here.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingRocketInteractor_Factory implements Factory<BillingRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public BillingRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public BillingRocketInteractor get() {

    Rocket mRocketProvider = this.mRocketProvider.get();
    return new BillingRocketInteractor(mRocketProvider);
  }
}
