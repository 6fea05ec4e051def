/*
 * Supplies a fresh SimilarBlockRocketInteractor on every get() call, built around whatever
 * NewContentCardRocketInteractor the held provider returns at that moment. The constructor is
 * private, so create is the only entry point.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.similar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarBlockRocketInteractor_Factory implements Factory<SimilarBlockRocketInteractor> {
  public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;

  private SimilarBlockRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
  }

  @Override
  public SimilarBlockRocketInteractor get() {
    // The provider is resolved on each call rather than once, so that provider decides whether two
    // interactors share one NewContentCardRocketInteractor.
    return new SimilarBlockRocketInteractor(contentCardRocketInteractorProvider.get());
  }

  public static SimilarBlockRocketInteractor_Factory create(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider) {
    return new SimilarBlockRocketInteractor_Factory(contentCardRocketInteractorProvider);
  }
}
