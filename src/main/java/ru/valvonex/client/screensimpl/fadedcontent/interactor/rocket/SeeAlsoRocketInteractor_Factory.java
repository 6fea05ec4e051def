/*
 * Returns a new SeeAlsoRocketInteractor from each get() call, built from a Rocket and a
 * RocketContentPage obtained from the providers at call time.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeeAlsoRocketInteractor_Factory implements Factory<SeeAlsoRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<RocketContentPage> mRocketContentPageProvider;

  public SeeAlsoRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
  }

  @Override
  public SeeAlsoRocketInteractor get() {
    // The providers are read in constructor order and nothing is cached, so two calls give two
    // separate interactors.
    return new SeeAlsoRocketInteractor(mRocketProvider.get(), mRocketContentPageProvider.get());
  }
}
