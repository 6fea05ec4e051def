/*
 * Builds a SeasonsRocketInteractor from five providers: the content params holder, content card
 * info, the content card rocket interactor, string resources and episodes data. The providers are
 * stored when the factory is constructed and only called inside get(), which returns a new
 * instance each time.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SeasonsRocketInteractor_Factory implements Factory<SeasonsRocketInteractor> {
  public final Provider<ContentParamsHolder> mContentParamsHolderProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<EpisodesDataInteractor> mDataInteractorProvider;

  // Only assigns the fields. Because no provider is called here, a missing binding or a null
  // provider shows up on the first get(), not at construction.
  public SeasonsRocketInteractor_Factory(
      Provider<ContentParamsHolder> mContentParamsHolderProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<EpisodesDataInteractor> mDataInteractorProvider) {
    this.mContentParamsHolderProvider = mContentParamsHolderProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
  }

  @Override
  public SeasonsRocketInteractor get() {
    // The arguments are resolved left to right in the target constructor's order, so an exception
    // from one provider stops the rest from being called. All five parameter types differ, so
    // reordering them would cause a compile error rather than wrong wiring.
    return new SeasonsRocketInteractor(mContentParamsHolderProvider.get(), mContentCardInfoInteractorProvider.get(), mContentCardRocketInteractorProvider.get(), mStringsProvider.get(), mDataInteractorProvider.get());
  }
}
