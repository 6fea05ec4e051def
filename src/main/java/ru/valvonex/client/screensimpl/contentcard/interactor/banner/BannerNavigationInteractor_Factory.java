/*
 * Creates a BannerNavigationInteractor from a BannerDataInteractor and the app Navigator, both
 * resolved through their providers when get() runs.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerNavigationInteractor_Factory implements Factory<BannerNavigationInteractor> {
  public final Provider<BannerDataInteractor> mDataInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public BannerNavigationInteractor_Factory(
      Provider<BannerDataInteractor> mDataInteractorProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public BannerNavigationInteractor get() {
    // The data interactor is requested before the Navigator. If the data provider throws, the
    // Navigator provider is never called and no interactor is built.
    return new BannerNavigationInteractor(mDataInteractorProvider.get(), mNavigatorProvider.get());
  }
}
