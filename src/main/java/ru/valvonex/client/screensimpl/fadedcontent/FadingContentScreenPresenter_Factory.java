/*
 * Builds a FadingContentScreenPresenter on demand from twenty-nine injected providers. The
 * constructor only stores each provider in its matching field and resolves nothing at that point.
 * Each call to get() asks every provider for its value, in a fixed order, and passes all of them
 * to the presenter's constructor, so every call yields a new presenter. Whether the dependencies
 * are shared between presenters is decided by the providers that are passed in, not by this class.
 */
package ru.valvonex.client.screensimpl.fadedcontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.NotificationsSettings;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CancelPreorderInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CastInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentActionsInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.FadingEpisodeClickRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.RecommendationsRequestInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.AdditionalButtonsRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentBackgroundRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonClickInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonsSectionImpressionInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.SeeAlsoRocketInteractor;
import ru.valvonex.rocket.Rocket;

/**
 * The empty scope metadata marks the binding as unscoped, which is why get() builds a new
 * presenter each time instead of caching one. The empty qualifier metadata means the presenter is
 * bound without a qualifier. The suppressed unchecked and rawtypes warnings cover the generic
 * Provider fields and arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FadingContentScreenPresenter_Factory implements Factory<FadingContentScreenPresenter> {
  // Each field holds the provider for one presenter constructor argument. The fields are public
  // and final and are set only in the constructor. Their declaration order matches the argument
  // order in get(), which keeps the constructor, the fields and get() easy to check against each
  // other.
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<ContentCardInteractor> mContentCardInteractorProvider;

  public final Provider<CreatorsRequestInteractor> mCreatorsRequestInteractorProvider;

  public final Provider<RecommendationsRequestInteractor> mRecommendationRequestInteractorProvider;

  public final Provider<ContentNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<ResourcesWrapper> mResourcesWrapperProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<AddOrRemoveFavouriteInteractor> mAddOrRemoveFavouriteInteractorProvider;

  public final Provider<ContentRocketInteractor> mContentRocketInteractorProvider;

  public final Provider<ContentBackgroundRocketInteractor> mContentBackgroundRocketInteractorProvider;

  // RocketContentPage is used without an import, so Java resolves it from this same package. Like
  // every other provider here, it is read only inside get().
  public final Provider<RocketContentPage> mRocketContentPageProvider;

  public final Provider<NotificationsController> mNotificationsControllerProvider;

  public final Provider<IntentStarter> mIntentStarterProvider;

  public final Provider<HandleDownloadInteractor> mHandleDownloadInteractorProvider;

  public final Provider<CancelPreorderInteractor> mCancelPreorderInteractorProvider;

  public final Provider<CastInteractor> mCastInteractorProvider;

  public final Provider<PersonsSectionImpressionInteractor> mPersonsSectionImpressionInteractorProvider;

  public final Provider<PersonClickInteractor> mPersonClickInteractorProvider;

  public final Provider<FadingEpisodeClickRocketInteractor> mFadingEpisodeClickRocketInteractorProvider;

  public final Provider<AdditionalButtonsRocketInteractor> mAdditionalButtonsRocketInteractorProvider;

  public final Provider<SeeAlsoRocketInteractor> mSeeAlsoRocketInteractorProvider;

  public final Provider<NotificationsSettings> mNotificationsSettingsProvider;

  public final Provider<ContentActionsInteractor> mContentActionsInteractorProvider;

  public final Provider<LongClickContentController> mLongClickContentControllerProvider;

  // The embedded player is resolved in get() like every other dependency. Whether two presenters
  // share one player or each gets its own depends on what this provider returns.
  public final Provider<EmbeddedPlayer> mEmbeddedPlayerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  // The providers are taken by position in the same order as the fields. Every parameter has a
  // distinct type argument, so the compiler rejects a swapped pair of arguments. Nothing is
  // checked for null. A null provider is stored as it is and fails with a NullPointerException
  // only when get() calls it.
  public FadingContentScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ContentCardInteractor> mContentCardInteractorProvider,
      Provider<CreatorsRequestInteractor> mCreatorsRequestInteractorProvider,
      Provider<RecommendationsRequestInteractor> mRecommendationRequestInteractorProvider,
      Provider<ContentNavigationInteractor> mNavigationInteractorProvider,
      Provider<ResourcesWrapper> mResourcesWrapperProvider,
      Provider<UserController> mUserControllerProvider, Provider<Navigator> mNavigatorProvider,
      Provider<AddOrRemoveFavouriteInteractor> mAddOrRemoveFavouriteInteractorProvider,
      Provider<ContentRocketInteractor> mContentRocketInteractorProvider,
      Provider<ContentBackgroundRocketInteractor> mContentBackgroundRocketInteractorProvider,
      Provider<RocketContentPage> mRocketContentPageProvider,
      Provider<NotificationsController> mNotificationsControllerProvider,
      Provider<IntentStarter> mIntentStarterProvider,
      Provider<HandleDownloadInteractor> mHandleDownloadInteractorProvider,
      Provider<CancelPreorderInteractor> mCancelPreorderInteractorProvider,
      Provider<CastInteractor> mCastInteractorProvider,
      Provider<PersonsSectionImpressionInteractor> mPersonsSectionImpressionInteractorProvider,
      Provider<PersonClickInteractor> mPersonClickInteractorProvider,
      Provider<FadingEpisodeClickRocketInteractor> mFadingEpisodeClickRocketInteractorProvider,
      Provider<AdditionalButtonsRocketInteractor> mAdditionalButtonsRocketInteractorProvider,
      Provider<SeeAlsoRocketInteractor> mSeeAlsoRocketInteractorProvider,
      Provider<NotificationsSettings> mNotificationsSettingsProvider,
      Provider<ContentActionsInteractor> mContentActionsInteractorProvider,
      Provider<LongClickContentController> mLongClickContentControllerProvider,
      Provider<EmbeddedPlayer> mEmbeddedPlayerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    // Only assignments happen here, and no provider is invoked. Creating the factory therefore
    // never creates a dependency, so the factory can be wired before any of the objects it will
    // supply exist.
    this.rocketProvider = rocketProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mContentCardInteractorProvider = mContentCardInteractorProvider;
    this.mCreatorsRequestInteractorProvider = mCreatorsRequestInteractorProvider;
    this.mRecommendationRequestInteractorProvider = mRecommendationRequestInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mResourcesWrapperProvider = mResourcesWrapperProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mAddOrRemoveFavouriteInteractorProvider = mAddOrRemoveFavouriteInteractorProvider;
    this.mContentRocketInteractorProvider = mContentRocketInteractorProvider;
    this.mContentBackgroundRocketInteractorProvider = mContentBackgroundRocketInteractorProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
    this.mNotificationsControllerProvider = mNotificationsControllerProvider;
    this.mIntentStarterProvider = mIntentStarterProvider;
    this.mHandleDownloadInteractorProvider = mHandleDownloadInteractorProvider;
    this.mCancelPreorderInteractorProvider = mCancelPreorderInteractorProvider;
    this.mCastInteractorProvider = mCastInteractorProvider;
    this.mPersonsSectionImpressionInteractorProvider = mPersonsSectionImpressionInteractorProvider;
    this.mPersonClickInteractorProvider = mPersonClickInteractorProvider;
    this.mFadingEpisodeClickRocketInteractorProvider = mFadingEpisodeClickRocketInteractorProvider;
    this.mAdditionalButtonsRocketInteractorProvider = mAdditionalButtonsRocketInteractorProvider;
    this.mSeeAlsoRocketInteractorProvider = mSeeAlsoRocketInteractorProvider;
    this.mNotificationsSettingsProvider = mNotificationsSettingsProvider;
    this.mContentActionsInteractorProvider = mContentActionsInteractorProvider;
    this.mLongClickContentControllerProvider = mLongClickContentControllerProvider;
    this.mEmbeddedPlayerProvider = mEmbeddedPlayerProvider;
    // The subscription controller provider is the twenty-ninth and last one stored. Adding a
    // dependency means adding a field, a constructor parameter, an assignment here and an argument
    // in get(), all in the same position.
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  // get() is the Factory entry point the injector calls whenever a FadingContentScreenPresenter is
  // requested. It holds no state of its own beyond the stored providers, so repeated calls behave
  // the same way apart from what the providers return.
  @Override
  public FadingContentScreenPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in the order listed,
    // the rocket first and the subscription controller last. If any provider throws, the providers
    // after it are never asked and no presenter is built. The arguments must match the presenter
    // constructor's parameters position for position. For example, swapping
    // mUserControllerProvider.get() and mNavigatorProvider.get() would be rejected at compile time
    // only because UserController and Navigator are different types.
    return new FadingContentScreenPresenter(rocketProvider.get(), mScreenResultProvider.get(), baseScreenDependenciesProvider.get(), mContentCardInteractorProvider.get(), mCreatorsRequestInteractorProvider.get(), mRecommendationRequestInteractorProvider.get(), mNavigationInteractorProvider.get(), mResourcesWrapperProvider.get(), mUserControllerProvider.get(), mNavigatorProvider.get(), mAddOrRemoveFavouriteInteractorProvider.get(), mContentRocketInteractorProvider.get(), mContentBackgroundRocketInteractorProvider.get(), mRocketContentPageProvider.get(), mNotificationsControllerProvider.get(), mIntentStarterProvider.get(), mHandleDownloadInteractorProvider.get(), mCancelPreorderInteractorProvider.get(), mCastInteractorProvider.get(), mPersonsSectionImpressionInteractorProvider.get(), mPersonClickInteractorProvider.get(), mFadingEpisodeClickRocketInteractorProvider.get(), mAdditionalButtonsRocketInteractorProvider.get(), mSeeAlsoRocketInteractorProvider.get(), mNotificationsSettingsProvider.get(), mContentActionsInteractorProvider.get(), mLongClickContentControllerProvider.get(), mEmbeddedPlayerProvider.get(), mSubscriptionControllerProvider.get());
  }
}
