/*
 * Builds BroadcastButtonRocketInteractor objects from a Rocket provider and a
 * BroadcastPageInteractor provider, resolving both on each get() call.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastButtonRocketInteractor_Factory implements Factory<BroadcastButtonRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  /**
   * Whether interactors built here share one BroadcastPageInteractor depends on this provider. A
   * provider that builds a new page interactor per call gives each interactor its own.
   */
  public final Provider<BroadcastPageInteractor> mBroadcastPageInteractorProvider;

  public BroadcastButtonRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<BroadcastPageInteractor> mBroadcastPageInteractorProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mBroadcastPageInteractorProvider = mBroadcastPageInteractorProvider;
  }

  @Override
  public BroadcastButtonRocketInteractor get() {
    return new BroadcastButtonRocketInteractor(mRocketProvider.get(), mBroadcastPageInteractorProvider.get());
  }
}
