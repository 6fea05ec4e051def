/*
 * Produces a TrailerRocketInteractor on each get() call from three providers: the content card
 * rocket interactor, the trailer data interactor and the content params holder. The factory keeps
 * no instance of its own. The private constructor leaves create as the only way to build it.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.TrailerDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrailerRocketInteractor_Factory implements Factory<TrailerRocketInteractor> {
  public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;
  public final Provider<TrailerDataInteractor> trailerDataInteractorProvider;
  public final Provider<ContentParamsHolder> mContentParamsHolderProvider;

  private TrailerRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<TrailerDataInteractor> trailerDataInteractorProvider,
      Provider<ContentParamsHolder> mContentParamsHolderProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.trailerDataInteractorProvider = trailerDataInteractorProvider;
    this.mContentParamsHolderProvider = mContentParamsHolderProvider;
  }

  @Override
  public TrailerRocketInteractor get() {
    // Arguments resolve in the order rocket, data, params holder. TrailerBlockInteractor_Factory
    // pulls the same TrailerDataInteractor and ContentParamsHolder types, so the two interactors
    // share instances only if their providers return the same objects.
    return new TrailerRocketInteractor(contentCardRocketInteractorProvider.get(), trailerDataInteractorProvider.get(), mContentParamsHolderProvider.get());
  }

  public static TrailerRocketInteractor_Factory create(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<TrailerDataInteractor> trailerDataInteractorProvider,
      Provider<ContentParamsHolder> mContentParamsHolderProvider) {
    return new TrailerRocketInteractor_Factory(contentCardRocketInteractorProvider, trailerDataInteractorProvider, mContentParamsHolderProvider);
  }
}
