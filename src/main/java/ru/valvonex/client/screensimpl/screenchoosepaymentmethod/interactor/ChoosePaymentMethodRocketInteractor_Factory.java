/*
 * Dagger factory that builds a ChoosePaymentMethodRocketInteractor from one Rocket provider kept
 * from construction. Each get() call fetches a Rocket from that provider and wraps it in a new
 * interactor, so the interactor is never reused.
 */
package ru.valvonex.client.screensimpl.screenchoosepaymentmethod.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChoosePaymentMethodRocketInteractor_Factory implements Factory<ChoosePaymentMethodRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public ChoosePaymentMethodRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public final ChoosePaymentMethodRocketInteractor get() {
    // Because the provider is called on every get(), each interactor sees whatever Rocket the
    // binding supplies at that moment.
    return new ChoosePaymentMethodRocketInteractor(mRocketProvider.get());
  }
}
