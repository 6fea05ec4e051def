/*
 * Creates RatingRocketInteractor objects from the card-level rocket interactor and the string
 * resource wrapper. The factory keeps only the two providers. Each get() asks both for a value and
 * wraps them in a new RatingRocketInteractor, so repeated calls give distinct instances.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingRocketInteractor_Factory implements Factory<RatingRocketInteractor> {
  public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public RatingRocketInteractor_Factory(
      Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public RatingRocketInteractor get() {
    // The rocket interactor is passed first and the strings second. This order is fixed by the
    // RatingRocketInteractor constructor.
    return new RatingRocketInteractor(mContentCardRocketInteractorProvider.get(), mStringsProvider.get());
  }
}
