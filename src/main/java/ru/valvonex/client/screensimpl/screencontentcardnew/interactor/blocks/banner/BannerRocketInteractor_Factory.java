/*
 * Supplies BannerRocketInteractor instances to Dagger, each wrapping a
 * NewContentCardRocketInteractor taken from the provider that create stores.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerRocketInteractor_Factory implements Factory<BannerRocketInteractor> {
  public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;

  private BannerRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
  }

  @Override
  public BannerRocketInteractor get() {
    // A fresh BannerRocketInteractor is made on each call. Whether the wrapped
    // NewContentCardRocketInteractor is shared with other block interactors, such as the
    // additional-materials rocket interactor, is decided by that provider's binding.
    return new BannerRocketInteractor(contentCardRocketInteractorProvider.get());
  }

  public static BannerRocketInteractor_Factory create(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider) {
    return new BannerRocketInteractor_Factory(contentCardRocketInteractorProvider);
  }
}
