/*
 * Supplies LinkPaymentMethodResultRocketInteractor instances to Dagger from two stored providers,
 * one for Rocket and one for StringResourceWrapper. Nothing is resolved when the factory is built;
 * each get() call queries both providers and returns a new interactor.
 */
package ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LinkPaymentMethodResultRocketInteractor_Factory implements Factory<LinkPaymentMethodResultRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public LinkPaymentMethodResultRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public LinkPaymentMethodResultRocketInteractor get() {
    // The Rocket dependency is fetched before the strings wrapper, which matches the interactor
    // constructor's positional parameters.
    return new LinkPaymentMethodResultRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
