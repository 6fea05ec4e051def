/*
 * Supplies ActionsNavigationInteractor instances from twelve providers: navigation, intent
 * launching, download handling, content-card info, product options, string resources, A/B test
 * flags, watch-later data, subscription data, the actions state interactor, season data and the
 * current episode. WatchLaterDataInteractor and SubscribeDataInteractor are dependency types it
 * shares with ActionsInteractor_Factory and ActionsRocketInteractor_Factory.
 * ActionsStateInteractor it shares with ActionsInteractor_Factory. Whether these resolve to shared
 * instances depends on how the providers are bound, not on this class. The resulting interactor is
 * in turn an input to ActionsBlockInteractor_Factory.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActionsNavigationInteractor_Factory implements Factory<ActionsNavigationInteractor> {
  /**
   * Providers are public final, so they can be read from outside but never replaced after
   * construction.
   */
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<IntentStarter> mIntentStarterProvider;

  public final Provider<HandleDownloadInteractor> mHandleDownloadInteractorProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<WatchLaterDataInteractor> mWatchLaterDataInteractorProvider;

  /**
   * Supplies the same dependency type that ActionsStateInteractor_Factory builds from build
   * configuration and a ContentParamsHolder.
   */
  public final Provider<ActionsStateInteractor> mStateInteractorProvider;

  public final Provider<SeasonDataInteractor> mSeasonsDataInteractorProvider;

  public final Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider;

  public final Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider;

  /**
   * Each of the twelve parameters has a different type, and each is stored unchanged in a field of
   * the same name. The constructor performs no checks and calls no provider.
   */
  public ActionsNavigationInteractor_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<IntentStarter> mIntentStarterProvider,
      Provider<HandleDownloadInteractor> mHandleDownloadInteractorProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<WatchLaterDataInteractor> mWatchLaterDataInteractorProvider,
      Provider<ActionsStateInteractor> mStateInteractorProvider,
      Provider<SeasonDataInteractor> mSeasonsDataInteractorProvider,
      Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider,
      Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mIntentStarterProvider = mIntentStarterProvider;
    this.mHandleDownloadInteractorProvider = mHandleDownloadInteractorProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mProductOptionsDataInteractorProvider = mProductOptionsDataInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mWatchLaterDataInteractorProvider = mWatchLaterDataInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mSeasonsDataInteractorProvider = mSeasonsDataInteractorProvider;
    this.mCurrentEpisodeInteractorProvider = mCurrentEpisodeInteractorProvider;
    this.mSubscribeDataInteractorProvider = mSubscribeDataInteractorProvider;
  }

  @Override
  public ActionsNavigationInteractor get() {
    // Resolves all twelve providers left to right and passes them in the exact order of the
    // ActionsNavigationInteractor constructor. Adding or removing a dependency there means
    // updating the field list, this constructor and this call together. The factory keeps nothing,
    // so every call yields a new interactor.
    return new ActionsNavigationInteractor(mNavigatorProvider.get(), mIntentStarterProvider.get(), mHandleDownloadInteractorProvider.get(), mContentCardInfoInteractorProvider.get(), mProductOptionsDataInteractorProvider.get(), mStringsProvider.get(), mAbTestsManagerProvider.get(), mWatchLaterDataInteractorProvider.get(), mStateInteractorProvider.get(), mSeasonsDataInteractorProvider.get(), mCurrentEpisodeInteractorProvider.get(), mSubscribeDataInteractorProvider.get());
  }
}
