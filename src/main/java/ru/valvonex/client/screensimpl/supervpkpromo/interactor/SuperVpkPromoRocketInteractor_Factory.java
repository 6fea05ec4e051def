/*
 * Builds a SuperVpkPromoRocketInteractor for Dagger each time get() is called. The Rocket
 * dependency is resolved from the constructor-supplied provider only at that moment, so creating
 * the factory itself never touches Rocket.
 */
package ru.valvonex.client.screensimpl.supervpkpromo.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuperVpkPromoRocketInteractor_Factory implements Factory<SuperVpkPromoRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public SuperVpkPromoRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public SuperVpkPromoRocketInteractor get() {
    return new SuperVpkPromoRocketInteractor(mRocketProvider.get());
  }
}
