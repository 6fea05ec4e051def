/*
 * Assembles a BundleRocketInteractor from a Rocket, the content card rocket interactor, the bundle
 * data interactor and a string resource wrapper. The fields hold only providers, so these
 * dependencies are resolved on each get() call rather than when the factory is constructed.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleRocketInteractor_Factory implements Factory<BundleRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

  public final Provider<BundleDataInteractor> mDataInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public BundleRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<BundleDataInteractor> mDataInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.rocketProvider = rocketProvider;
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public BundleRocketInteractor get() {
    // Providers are queried in constructor order: rocket, content card rocket interactor, data
    // interactor, then strings. If any provider throws, creation stops before the interactor is
    // constructed.
    return new BundleRocketInteractor(rocketProvider.get(), contentCardRocketInteractorProvider.get(), mDataInteractorProvider.get(), mStringsProvider.get());
  }
}
