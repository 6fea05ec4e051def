/*
 * Dagger factory for SeasonDataInteractor, whose only input is a ContentCardInfoInteractor
 * resolved through a provider when get() runs.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeasonDataInteractor_Factory implements Factory<SeasonDataInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public SeasonDataInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider) {
    // Keeps the provider itself rather than a resolved value, so nothing is fetched until get().
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
  }

  @Override
  public final SeasonDataInteractor get() {
    // Each call yields a distinct SeasonDataInteractor instance.
    return new SeasonDataInteractor(mContentCardInfoInteractorProvider.get());
  }
}
