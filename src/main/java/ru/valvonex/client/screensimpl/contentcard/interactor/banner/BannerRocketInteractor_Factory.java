/*
 * Builds a BannerRocketInteractor from the banner data interactor and the content card rocket
 * interactor. The rocket interactor is also taken by AdditionalMaterialsRocketInteractor_Factory.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerRocketInteractor_Factory implements Factory<BannerRocketInteractor> {
  public final Provider<BannerDataInteractor> mDataInteractorProvider;

  public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

  public BannerRocketInteractor_Factory(Provider<BannerDataInteractor> mDataInteractorProvider,
      Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider) {
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
  }

  @Override
  public BannerRocketInteractor get() {
    // Each call returns a new interactor. The two dependencies are fetched in argument order, the
    // data interactor first and the rocket interactor second.
    return new BannerRocketInteractor(mDataInteractorProvider.get(), mContentCardRocketInteractorProvider.get());
  }
}
