/*
 * Creates ElseBroadcastsRocketInteractor objects from a Rocket provider and a
 * BroadcastPageInteractor provider. The constructor only keeps the providers, and get() resolves
 * both.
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
public final class ElseBroadcastsRocketInteractor_Factory implements Factory<ElseBroadcastsRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<BroadcastPageInteractor> mBroadcastPageInteractorProvider;

  public ElseBroadcastsRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<BroadcastPageInteractor> mBroadcastPageInteractorProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mBroadcastPageInteractorProvider = mBroadcastPageInteractorProvider;
  }

  @Override
  public ElseBroadcastsRocketInteractor get() {
    // No result is cached, so each call builds a separate interactor. Its dependencies are
    // resolved Rocket first, then page interactor, to match its constructor.
    return new ElseBroadcastsRocketInteractor(mRocketProvider.get(), mBroadcastPageInteractorProvider.get());
  }
}
