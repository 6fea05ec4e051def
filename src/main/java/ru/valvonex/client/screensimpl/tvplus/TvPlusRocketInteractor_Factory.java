/*
 * Supplies TvPlusRocketInteractor instances by pairing a Rocket with a
 * TvPlusScreenRocketInteractor, each drawn from a provider held since construction.
 */
package ru.valvonex.client.screensimpl.tvplus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvPlusRocketInteractor_Factory implements Factory<TvPlusRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<TvPlusScreenRocketInteractor> mTvPlusScreenRocketInteractorProvider;

  public TvPlusRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<TvPlusScreenRocketInteractor> mTvPlusScreenRocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.mTvPlusScreenRocketInteractorProvider = mTvPlusScreenRocketInteractorProvider;
  }

  @Override
  public TvPlusRocketInteractor get() {
    // The Rocket is fetched before the screen interactor. If either get() throws, no interactor is
    // built and the exception reaches the caller.
    return new TvPlusRocketInteractor(rocketProvider.get(), mTvPlusScreenRocketInteractorProvider.get());
  }
}
