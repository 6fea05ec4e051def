/*
 * Supplies ReceiptsListRocketInteractor instances to Dagger. Each get() builds a new interactor
 * around the Rocket that the stored provider returns.
 */
package ru.valvonex.client.screensimpl.receiptslist.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReceiptsListRocketInteractor_Factory implements Factory<ReceiptsListRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public ReceiptsListRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public ReceiptsListRocketInteractor get() {
    // No instance is cached here. Sharing between calls comes only from the Rocket provider's own
    // behaviour.
    return new ReceiptsListRocketInteractor(mRocketProvider.get());
  }
}
