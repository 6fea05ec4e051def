/*
 * Supplies a BannerDataInteractor built on the ContentCardInfoInteractor, the same dependency the
 * materials data interactor factory takes.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerDataInteractor_Factory implements Factory<BannerDataInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public BannerDataInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider) {
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
  }

  @Override
  public BannerDataInteractor get() {
    // Resolves the info interactor and constructs a new data interactor on every call; no instance
    // is cached here.
    return new BannerDataInteractor(mContentCardInfoInteractorProvider.get());
  }
}
