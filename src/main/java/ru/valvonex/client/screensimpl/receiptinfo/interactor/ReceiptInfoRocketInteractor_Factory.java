/*
 * Produces ReceiptInfoRocketInteractor objects, each given the Rocket returned by the stored
 * provider at the moment get() runs.
 */
package ru.valvonex.client.screensimpl.receiptinfo.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptInfoRocketInteractor_Factory implements Factory<ReceiptInfoRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public ReceiptInfoRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public ReceiptInfoRocketInteractor get() {
    // No caching happens here; every call resolves the provider again and returns a fresh
    // interactor.
    return new ReceiptInfoRocketInteractor(mRocketProvider.get());
  }
}
