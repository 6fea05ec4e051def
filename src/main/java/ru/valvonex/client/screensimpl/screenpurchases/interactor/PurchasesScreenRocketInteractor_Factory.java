/*
 * Creates PurchasesScreenRocketInteractor objects for Dagger from a Rocket provider and a
 * StringResourceWrapper provider. Both are resolved only when get() runs.
 */
package ru.valvonex.client.screensimpl.screenpurchases.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchasesScreenRocketInteractor_Factory implements Factory<PurchasesScreenRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public PurchasesScreenRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public PurchasesScreenRocketInteractor get() {
    // Each call resolves the Rocket first, then the strings, and returns a new interactor. None is
    // kept between calls.
    return new PurchasesScreenRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
