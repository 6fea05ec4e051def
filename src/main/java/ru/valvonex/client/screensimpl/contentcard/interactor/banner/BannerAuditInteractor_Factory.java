/*
 * Builds a BannerAuditInteractor around a BannerDataInteractor that is obtained from the stored
 * provider when get() runs, not when the factory is created.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerAuditInteractor_Factory implements Factory<BannerAuditInteractor> {
  public final Provider<BannerDataInteractor> mDataInteractorProvider;

  public BannerAuditInteractor_Factory(Provider<BannerDataInteractor> mDataInteractorProvider) {
    this.mDataInteractorProvider = mDataInteractorProvider;
  }

  @Override
  public BannerAuditInteractor get() {
    // Returns a new audit interactor per call, wrapping whatever data interactor the provider
    // yields at that moment.
    return new BannerAuditInteractor(mDataInteractorProvider.get());
  }
}
