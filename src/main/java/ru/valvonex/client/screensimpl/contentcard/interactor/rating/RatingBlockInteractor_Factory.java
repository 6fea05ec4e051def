/*
 * Creates RatingBlockInteractor objects from five provided dependencies: the shared card-info
 * interactor, the rating state, navigation and rocket interactors, and the content parameter
 * holder. Providers are stored at construction and only queried inside get(), so building the
 * factory creates no dependency. Each get() queries all five providers once, left to right, and
 * returns a new block interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingBlockInteractor_Factory implements Factory<RatingBlockInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<RatingStateInteractor> mStateInteractorProvider;

  public final Provider<RatingNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<RatingRocketInteractor> mRocketInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * Parameter order here mirrors the field order. Code that wires this factory must pass the
   * providers in exactly this sequence.
   */
  public RatingBlockInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<RatingStateInteractor> mStateInteractorProvider,
      Provider<RatingNavigationInteractor> mNavigationInteractorProvider,
      Provider<RatingRocketInteractor> mRocketInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    // These are plain assignments. No provider is called yet, so any failure inside a provider
    // shows up at get() time.
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public RatingBlockInteractor get() {
    // Values are passed by position, so the order must stay in step with the RatingBlockInteractor
    // constructor. Each call yields a distinct object.
    return new RatingBlockInteractor(
        mContentCardInfoInteractorProvider.get(),
        mStateInteractorProvider.get(),
        mNavigationInteractorProvider.get(),
        mRocketInteractorProvider.get(),
        contentParamsHolderProvider.get());
  }
}
