/*
 * Runs the content card screen: it loads one content item's data and shows it, and it turns taps
 * and visibility reports from the view into navigation, purchase, download, favourite and
 * analytics calls. requestData subscribes to the ContentCardInteractor streams and turns each
 * result into a UI state through fireUseCase or fireState. Several results are also cached in
 * fields that later event handlers read, above all mInfoWithSeasonsData, which the content,
 * seasons and continue-watch getters read. onEnter opens the click gate mCanStartTrailerPlayer,
 * reloads if needed and requests data. onLeave closes the gate, stops the embedded trailer player,
 * keeps its position and resets the analytics flags. The favourite and new-series flags live in
 * mInitData, with a pending field that overrides the new-series flag while a change is in flight.
 */
package ru.valvonex.client.screensimpl.content

import android.content.Intent

import androidx.media3.common.Player
import androidx.media3.common.VideoSize

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.appcore.entity.UiKitGuideController
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.TrailerStatisticsController
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.ReloadDataHelper
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialItemClickEvent
import ru.valvonex.client.screens.event.BrandingVisibleEvent
import ru.valvonex.client.screens.event.CanShowGuideEvent
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.event.ConfigChangedEvent
import ru.valvonex.client.screens.event.PersonItemClickEvent
import ru.valvonex.client.screens.event.ShareClickEvent
import ru.valvonex.client.screens.factory.LoadingStateFactory
import ru.valvonex.client.screens.factory.SeasonTabStateTitleFactory
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screens.interactor.HandleDownloadRocketInteractor
import ru.valvonex.client.screensimpl.content.event.AdditionalButtonsVisibleEvent
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsButtonClickEvent
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsButtonVisible
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.content.event.BaseContentButtonEvent
import ru.valvonex.client.screensimpl.content.event.BrandingClickEvent
import ru.valvonex.client.screensimpl.content.event.BundleItemClickEvent
import ru.valvonex.client.screensimpl.content.event.ButtonVisibleEvent
import ru.valvonex.client.screensimpl.content.event.CastDeInitUiSdkButtonEvent
import ru.valvonex.client.screensimpl.content.event.CastInitUiSdkButtonEvent
import ru.valvonex.client.screensimpl.content.event.ContentStatusVisibleEvent
import ru.valvonex.client.screensimpl.content.event.DownloadClickEvent
import ru.valvonex.client.screensimpl.content.event.EpisodeItemClickEvent
import ru.valvonex.client.screensimpl.content.event.EpisodesTabChangedEvent
import ru.valvonex.client.screensimpl.content.event.EpisodesVisibleScreenEvent
import ru.valvonex.client.screensimpl.content.event.ExpandTrailerClickEvent
import ru.valvonex.client.screensimpl.content.event.ExpandedTrailerEvent
import ru.valvonex.client.screensimpl.content.event.FirstButtonSeasonClickEvent
import ru.valvonex.client.screensimpl.content.event.FirstButtonVisibleEvent
import ru.valvonex.client.screensimpl.content.event.OpenTrailerClickEvent
import ru.valvonex.client.screensimpl.content.event.PageTouchEvent
import ru.valvonex.client.screensimpl.content.event.PersonsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.content.event.QualityAndAudioVisibleEvent
import ru.valvonex.client.screensimpl.content.event.QualityTooltipClickEvent
import ru.valvonex.client.screensimpl.content.event.RateContentClickEvent
import ru.valvonex.client.screensimpl.content.event.SeasonButtonsVisible
import ru.valvonex.client.screensimpl.content.event.SecondButtonSeasonClickEvent
import ru.valvonex.client.screensimpl.content.event.SeeAlsoItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.content.event.TrailerMuteEvent
import ru.valvonex.client.screensimpl.content.event.UpcomingButtonVisibleEvent
import ru.valvonex.client.screensimpl.content.event.UpcomingSeriesClickEvent
import ru.valvonex.client.screensimpl.content.event.VideoSurfaceEvent
import ru.valvonex.client.screensimpl.content.event.WatchContentClickEvent
import ru.valvonex.client.screensimpl.content.event.WatchLaterClickEvent
import ru.valvonex.client.screensimpl.content.event.WatchWithAdsContentClickEvent
import ru.valvonex.client.screensimpl.content.factory.ActionsStateFactory
import ru.valvonex.client.screensimpl.content.factory.AdditionalMaterialStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentBundlesStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentRecommendationsStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentCardStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentDurationStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentMetaStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentRatingStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentStatusStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentSynopsisStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentTvodDurationStateFactory
import ru.valvonex.client.screensimpl.content.factory.DownloadsGuideStateFactory
import ru.valvonex.client.screensimpl.content.factory.LanguageSubtitleAndQualityStateFactory
import ru.valvonex.client.screensimpl.content.factory.ReleaseDateFactory
import ru.valvonex.client.screensimpl.content.factory.SeasonsStateFactory
import ru.valvonex.client.screensimpl.content.factory.TrailerStateFactory
import ru.valvonex.client.screensimpl.content.factory.ButtonsStateFactory
import ru.valvonex.client.screensimpl.content.interactor.BundlesInteractor
import ru.valvonex.client.screensimpl.content.interactor.CancelPreorderInteractor
import ru.valvonex.client.screensimpl.content.interactor.CastInteractor
import ru.valvonex.client.screensimpl.content.interactor.ContentActionsInteractor
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor
import ru.valvonex.client.screensimpl.content.interactor.CreatorsRequestInteractor
import ru.valvonex.client.screensimpl.content.interactor.PaymentExplanationInteractor
import ru.valvonex.client.screensimpl.content.interactor.RecommendationsRequestInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.AdditionalButtonsRocketInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.AdditionalMaterialsRocketInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.ContentBackgroundRocketInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.ContentRocketInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.ContentStatusRocketInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.PersonClickInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.PersonsSectionImpressionInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.QualityAndAudioRocketInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeasonButtonSectionImpressionInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeasonButtonsClicksRocketInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeasonButtonsSectionImpressionInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeasonPosterClickInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeasonsSectionImpressionInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeeAlsoRocketInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.ShareContentRocketInteractor
import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsState
import ru.valvonex.client.screensimpl.content.state.CreatorItemStateFactory
import ru.valvonex.client.screensimpl.content.state.CreatorsStateFactory
import ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState
import ru.valvonex.client.screensimpl.content.state.ExpandTrailerVisibleState
import ru.valvonex.client.screensimpl.content.state.GrowUpState
import ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState
import ru.valvonex.client.screensimpl.content.state.QualityTooltipState
import ru.valvonex.client.screensimpl.content.state.SeasonsState
import ru.valvonex.client.screensimpl.content.state.VideoSizeState
import ru.valvonex.client.screensimpl.contentcard.extensions.hasPackageOptions
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.download.offlinecatalog.IOfflineCatalogManager
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.client.utils.OfflineUtils
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.modelrepository.BrandingStatisticsHelper
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelutils.DownloadUtils
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.content.AdditionalDataType
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData
import ru.valvonex.models.screen.state.ActionsState
import ru.valvonex.models.screen.state.ButtonsState
import ru.valvonex.models.screen.state.ContentBrandingState
import ru.valvonex.models.screen.state.ContentBundlesState
import ru.valvonex.models.screen.state.ContentCardState
import ru.valvonex.models.screen.state.ContentDurationState
import ru.valvonex.models.screen.state.ContentMetaState
import ru.valvonex.models.screen.state.ContentRatingState
import ru.valvonex.models.screen.state.ContentRecommendationsState
import ru.valvonex.models.screen.state.ContentStatusState
import ru.valvonex.models.screen.state.ContentSynopsisState
import ru.valvonex.models.screen.state.ContentTvodDurationState
import ru.valvonex.models.screen.state.CreatorsState
import ru.valvonex.models.screen.state.DownloadsGuideState
import ru.valvonex.models.screen.state.ReleaseDateState
import ru.valvonex.models.screen.state.TrailerState
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screencontent.R
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.ArrayUtils

/**
 * The presenter is created by injection in the presenter scope. The base class receives rocket,
 * the screen result provider and the shared dependencies; every other constructor argument is
 * copied into a same-named field in init. rocket and provider are used only to build the trailer
 * statistics controller and are not stored.
 */
@BasePresenterScope
class ContentScreenPresenter @Inject constructor( mContentCardInteractor: ContentCardInteractor,
  mCreatorsRequestInteractor: CreatorsRequestInteractor,
  mRecommendationRequestInteractor: RecommendationsRequestInteractor, mNavigationInteractor: ContentNavigationInteractor, mResourcesWrapper: ResourcesWrapper, mUserController: UserController, rocket: Rocket, provider: DeviceIdProvider, mScreenResultProvider: ScreenResultProvider, mSerialInteractor: GetSerialEpisodesInteractor, mSafeShowAdultContentInteractor: SafeShowAdultContentInteractor, mAddOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor, mContentRocketInteractor: ContentRocketInteractor, mContentBackgroundRocketInteractor: ContentBackgroundRocketInteractor, mRocketContentPage: RocketContentPage, mNotificationsController: NotificationsController, mBundlesInteractor: BundlesInteractor, dependencies: BaseScreenDependencies, mHandleDownloadInteractor: HandleDownloadInteractor, mCancelPreorderInteractor: CancelPreorderInteractor, mCastInteractor: CastInteractor, mTime: TimeProvider, mSeasonsSectionImpressionInteractor: SeasonsSectionImpressionInteractor,
  mSeasonPosterClickInteractor: SeasonPosterClickInteractor,
  mSeasonButtonSectionImpressionInteractor: SeasonButtonSectionImpressionInteractor, mAbTestsManager: AbTestsManager, mAdditionalButtonsRocketInteractor: AdditionalButtonsRocketInteractor, mPersonsSectionImpressionInteractor: PersonsSectionImpressionInteractor, mPersonClickInteractor: PersonClickInteractor, mOfflineCatalogManager: IOfflineCatalogManager, mSeeAlsoRocketInteractor: SeeAlsoRocketInteractor, mContentStatusRocketInteractor: ContentStatusRocketInteractor,
  mSeasonButtonsClicksRocketInteractor: SeasonButtonsClicksRocketInteractor,
  mSeasonButtonsSectionImpressionInteractor: SeasonButtonsSectionImpressionInteractor, mQualityAndAudioRocketInteractor: QualityAndAudioRocketInteractor, mGuideController: UiKitGuideController, mHandleDownloadRocketInteractor: HandleDownloadRocketInteractor, mAdditionalMaterialsRocketInteractor: AdditionalMaterialsRocketInteractor, mContentActionsInteractor: ContentActionsInteractor, mShareContentRocketInteractor: ShareContentRocketInteractor, mAppBuildConfiguration: AppBuildConfiguration, mLongClickContentController: LongClickContentController, mActivityCallbacksProvider: ActivityCallbacksProvider, mBillingRepository: BillingRepository, mVersionInfoProvider: VersionInfoProvider.Runner, mPaymentExplanationInteractor: PaymentExplanationInteractor, mEmbeddedPlayer: EmbeddedPlayer
)
  : BaseScreenPresenter<ContentScreenInitData>(rocket, mScreenResultProvider, dependencies) {
    val mScreenResultProvider: ScreenResultProvider
    val mResourcesWrapper: ResourcesWrapper
    val mContentCardInteractor: ContentCardInteractor
    val mCreatorsRequestInteractor: CreatorsRequestInteractor
    val mRecommendationRequestInteractor: RecommendationsRequestInteractor
    val mNavigationInteractor: ContentNavigationInteractor
    val mUserController: UserController
    val mSerialInteractor: GetSerialEpisodesInteractor
    val mSafeShowAdultContentInteractor: SafeShowAdultContentInteractor
    val mAddOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor
    val mContentRocketInteractor: ContentRocketInteractor
    val mContentBackgroundRocketInteractor: ContentBackgroundRocketInteractor
    val mRocketContentPage: RocketContentPage
    val mNotificationsController: NotificationsController
    val mBundlesInteractor: BundlesInteractor
    val mHandleDownloadInteractor: HandleDownloadInteractor
    val mCancelPreorderInteractor: CancelPreorderInteractor
    val mCastInteractor: CastInteractor
    val mTime: TimeProvider
    val mSeasonsSectionImpressionInteractor: SeasonsSectionImpressionInteractor
    val mSeasonPosterClickInteractor: SeasonPosterClickInteractor
    val mSeasonButtonSectionImpressionInteractor: SeasonButtonSectionImpressionInteractor
    val mAbTestsManager: AbTestsManager
    val mPersonsSectionImpressionInteractor: PersonsSectionImpressionInteractor
    val mPersonClickInteractor: PersonClickInteractor
    val mOfflineCatalogManager: IOfflineCatalogManager
    val mSeeAlsoRocketInteractor: SeeAlsoRocketInteractor
    val mAdditionalButtonsRocketInteractor: AdditionalButtonsRocketInteractor
    val mContentStatusRocketInteractor: ContentStatusRocketInteractor
    val mSeasonButtonsClicksRocketInteractor: SeasonButtonsClicksRocketInteractor
    val mSeasonButtonsSectionImpressionInteractor: SeasonButtonsSectionImpressionInteractor
    val mQualityAndAudioRocketInteractor: QualityAndAudioRocketInteractor
    val mAdditionalMaterialsRocketInteractor: AdditionalMaterialsRocketInteractor
    val mContentActionsInteractor: ContentActionsInteractor
    val mShareContentRocketInteractor: ShareContentRocketInteractor
    val mAppBuildConfiguration: AppBuildConfiguration
    val mLongClickContentController: LongClickContentController
    val mActivityCallbacksProvider: ActivityCallbacksProvider
    val mGuideController: UiKitGuideController
    val mHandleDownloadRocketInteractor: HandleDownloadRocketInteractor
    val mBillingRepository: BillingRepository
    val mVersionInfoProvider: VersionInfoProvider.Runner
    val mEmbeddedPlayer: EmbeddedPlayer
    // This controller is built in init from the trailer player, so it is not injected. The player
    // event listener feeds it start, play, buffering, stream, error and stop notifications.
    val mTrailerStatisticsController: TrailerStatisticsController
    // This helper is built in init with two senders, a branding audit and a banner section
    // impression. Its flags are reset in onLeave, and the additional-materials clicks switch its
    // sending off.
    val mBrandingStatisticsHelper: BrandingStatisticsHelper
    val mPaymentExplanationInteractor: PaymentExplanationInteractor

    // cash
    val mReloadDataHelper = ReloadDataHelper()
    // This field holds the last card state built from content info. It stays null until the first
    // emission, and branding visibility events are ignored while it is null.
    var mContentCardState: ContentCardState? = null

    // This flag turns true on the first content info emission and is not reset by this class.
    // After that, requestData does not show the loading state again, but a reload in onEnter still
    // does.
    @Volatile
    var mContentInfoUpdated: Boolean = false

    // This field caches the player's DRM capability. It stays null until isDrmSupported is first
    // read.
    @Volatile
    var mIsDrmSupported: Boolean? = null
    // This field holds the last recommendations state. updateRecommendationState reads it with !!,
    // so it must already be set when that method is called.
    var mRecommendationsState: ContentRecommendationsState? = null
    // This field holds the last buttons state built by getButtonsState. The watch click reads its
    // firstButtonState with !!, so the state must exist before that click is handled.
    var mButtonsState: ButtonsState? = null
    var mEpisodesButtonsState: EpisodesButtonsState? = null
    // This field holds the last additional-materials state. The materials button impression reads
    // its buttonsState and sends nothing while this field is null.
    var mAdditionalMaterialsState: AdditionalMaterialsState? = null
    var mSeasonsState: SeasonsState? = null
    // This is the index of the selected season tab within seasons. Only EpisodesTabChangedEvent
    // changes it, and getCurrentTabSeason turns an index that is out of range into null.
    var mCurrentSeasonTab = 0
    // This field is the main cache behind the content, seasons and continue-watch getters. Both
    // requestData and getButtonsState write it. While it is null, content falls back to
    // mInitData.content and seasons is null.
    var mInfoWithSeasonsData: ContentCardInteractor.InfoWithSeasonsData? = null
    // This field holds the last informer from getButtonsState. subscribeOnNewSeries reads its text
    // and color when it rebuilds the buttons of upcoming content.
    var mInformerData: ContentCardInteractor.InformerData? = null
    // This field has three values. true means a subscription to new series is in flight, false
    // means an unsubscription is in flight. While it is not null, createActionsState shows it
    // instead of mInitData, and checkIsSubscribed does not overwrite the stored flag.
    var mPendingSubscriptionOnNewSeriesStatus: Boolean? = null //null значит, ничего не происходит
    //trailer
    var mSeekTo: Long = 0
    // This flag is true between onEnter and onLeave. Most click handlers filter on it, so a tap
    // that arrives while the screen is inactive does nothing.
    @Volatile
    var mCanStartTrailerPlayer: Boolean = false

    // flags
    @Volatile
    var mIsWatchLaterChanged: Boolean = false
    @Volatile
    var mIsAllEpisodesLoaded: Boolean = false
    // This flag is toggled only by changeQualityTooltipState. While it is true, a page touch, a
    // configuration change or a trailer expand calls the toggle again.
    var mIsRealQualityTooltipClicked = false
    //new screens content analytic
    val mContentBlocksUiPositions = ContentBlocksUiPositions()
    // getButtonsState sets this flag from the content's package product options. The watch,
    // watch-with-ads and season purchase events pass it on.
    @Volatile
    var mHasContentBundleOption: Boolean = false
    // This flag is set by the first-button visibility event. Nothing in this class resets it.
    @Volatile
    var mFirstButtonImpression: Boolean = false


    // This listener is registered with the activity callbacks in init and unregisters itself on
    // onDestroy.
    val mActivityLifecycleListener: ActivityLifecycleListener =
        object : SimpleActivityLifecycleListener() {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                // A result with request code 1 retries the new-series subscription without the
                // warning screens.
                if (requestCode == 1) {
                    subscribeOnNewSeries(false)
                }
            }

            // The listener passes itself, so the same object that init registered is removed.
            override fun onDestroy() {
                mActivityCallbacksProvider.unregister(this)
            }
        }

    // The back press is consumed only when the guide controller reports that it consumed it.
    override fun consumeBackPress(): Boolean {
        return mGuideController.consumeBackPress()
    }

    // The fields are assigned first, and then the player listeners, the statistics controller and
    // the branding helper are set up. The player listener closures read
    // mTrailerStatisticsController, which is assigned before setPlayerEventsListener is called.
    // The lifecycle listener is registered last.
    init {
        this.mScreenResultProvider = mScreenResultProvider
        this.mResourcesWrapper = mResourcesWrapper
        this.mContentCardInteractor = mContentCardInteractor
        this.mCreatorsRequestInteractor = mCreatorsRequestInteractor
        this.mRecommendationRequestInteractor = mRecommendationRequestInteractor
        this.mNavigationInteractor = mNavigationInteractor
        this.mUserController = mUserController
        this.mSerialInteractor = mSerialInteractor
        this.mSafeShowAdultContentInteractor = mSafeShowAdultContentInteractor
        this.mAddOrRemoveFavouriteInteractor = mAddOrRemoveFavouriteInteractor
        this.mContentRocketInteractor = mContentRocketInteractor
        this.mContentBackgroundRocketInteractor = mContentBackgroundRocketInteractor
        this.mRocketContentPage = mRocketContentPage
        this.mNotificationsController = mNotificationsController
        this.mBundlesInteractor = mBundlesInteractor
        this.mHandleDownloadInteractor = mHandleDownloadInteractor
        this.mCancelPreorderInteractor = mCancelPreorderInteractor
        this.mCastInteractor = mCastInteractor
        this.mTime = mTime
        this.mAbTestsManager = mAbTestsManager
        this.mPersonsSectionImpressionInteractor = mPersonsSectionImpressionInteractor
        this.mPersonClickInteractor = mPersonClickInteractor
        this.mOfflineCatalogManager = mOfflineCatalogManager
        this.mSeeAlsoRocketInteractor = mSeeAlsoRocketInteractor
        this.mAdditionalButtonsRocketInteractor = mAdditionalButtonsRocketInteractor
        this.mContentStatusRocketInteractor = mContentStatusRocketInteractor
        this.mSeasonButtonsClicksRocketInteractor = mSeasonButtonsClicksRocketInteractor
        this.mSeasonButtonsSectionImpressionInteractor = mSeasonButtonsSectionImpressionInteractor
        this.mQualityAndAudioRocketInteractor = mQualityAndAudioRocketInteractor
        this.mAdditionalMaterialsRocketInteractor = mAdditionalMaterialsRocketInteractor
        this.mContentActionsInteractor = mContentActionsInteractor
        this.mShareContentRocketInteractor = mShareContentRocketInteractor
        this.mAppBuildConfiguration = mAppBuildConfiguration
        this.mLongClickContentController = mLongClickContentController
        this.mActivityCallbacksProvider = mActivityCallbacksProvider
        this.mGuideController = mGuideController
        this.mHandleDownloadRocketInteractor = mHandleDownloadRocketInteractor
        this.mSeasonsSectionImpressionInteractor = mSeasonsSectionImpressionInteractor
        this.mSeasonPosterClickInteractor = mSeasonPosterClickInteractor
        this.mSeasonButtonSectionImpressionInteractor = mSeasonButtonSectionImpressionInteractor
        this.mBillingRepository = mBillingRepository
        this.mVersionInfoProvider = mVersionInfoProvider
        this.mEmbeddedPlayer = mEmbeddedPlayer

        // Each video size change becomes a VideoSizeState with the same width and height. For
        // example, a 1280 by 720 stream fires VideoSizeState(1280, 720).
        mEmbeddedPlayer.setOnVideoSizeChangedListener(object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                fireState(VideoSizeState(videoSize.width, videoSize.height))
            }
        })

        mTrailerStatisticsController =
            TrailerStatisticsController(rocket, provider, mEmbeddedPlayer)
        // Player states map to statistics calls. A play also fires GrowUpState(true) and the idle
        // state fires GrowUpState(false). A stop only ends the statistics and fires no state.
        mEmbeddedPlayer.setPlayerEventsListener(object : EmbeddedPlayerEventsListener {
            override fun onIdleState() {
                // Idle ends the statistics with the same stop(true) as onStop, and also collapses
                // the grown-up state.
                mTrailerStatisticsController.stop(true)
                fireState(GrowUpState(false))
            }

            override fun onStart() {
                mTrailerStatisticsController.start()
            }

            override fun onPlay() {
                mTrailerStatisticsController.notifyPlayStarted(false)
                fireState(GrowUpState(true))
            }

            override fun onStop() {
                mTrailerStatisticsController.stop(true)
            }

            override fun onBufferingState() {
                mTrailerStatisticsController.notifyBuffering(false)
            }

            override fun onStreamChanged(stream: EmbeddedPlayerModel.PlayerStream) {
                mTrailerStatisticsController.notifyNewSource(stream)
            }

            override fun onError(error: EmbeddedPlayerError) {
                mTrailerStatisticsController.notifyError(error)
            }
        })
        // The senders read the content when a statistic is sent, after the data has loaded, and
        // not at construction.
        mBrandingStatisticsHelper = BrandingStatisticsHelper(
            { AuditHelper.sendBrandingPxAudit(content) },
            { mContentRocketInteractor.bannerSectionImpression(content) })
        // The lifecycle listener stays registered until the activity's onDestroy, so it outlives
        // onLeave.
        mActivityCallbacksProvider.register(mActivityLifecycleListener)
        this.mPaymentExplanationInteractor = mPaymentExplanationInteractor
    }

    // The gate opens first, so clicks work again. Then the data is reloaded if needed, the cast
    // wiring is redone and the data streams are subscribed.
    override fun onEnter() {
        mCanStartTrailerPlayer = true

        // When the reload helper decides a reload is needed for the current user state, the
        // interactor cache is cleared and the screen shows loading with empty episode buttons. The
        // helper then records the current state, so the next onEnter does not reload again.
        if (mReloadDataHelper.isNeedReloadData(mUserController)) {
            mContentCardInteractor.clear()
            fireState(LoadingStateFactory.create(true))
            fireState(EpisodesButtonsState())
            mReloadDataHelper.update(mUserController)
        }

        // The cast click listener is set on every enter and cleared in onLeave.
        mCastInteractor.initCastClickListener()

        // The trailer expand control is visible only while no cast device is connected. This first
        // value is taken now; the stream below keeps it updated.
        fireState(ExpandTrailerVisibleState(!mCastInteractor.isConnectedToDevice))

        // Only connect and disconnect events pass the filter, and other cast states are ignored.
        // Connecting stops the trailer, and the expand control is hidden while connected. onLeave
        // disposes the stream under this key.
        fireUseCase(
            mCastInteractor.castStateObservable
                .filter { state ->
                    state == CastInteractor.CastState.DEVICE_CONNECTED
                        || state == CastInteractor.CastState.DEVICE_DISCONNECTED
                }
                .map { state -> state == CastInteractor.CastState.DEVICE_CONNECTED }
                .doOnNext { connected: Boolean ->
                    if (connected) {
                        // The trailer stops when the cast device connects, so it does not keep
                        // playing on the phone.
                        mEmbeddedPlayer.stop(true)
                    }
                }
                .map { connected: Boolean -> ExpandTrailerVisibleState(!connected) },
            "cast_button_state"
        )
        // The DISABLE_REQUESTS result is consumed here, so it skips the full reload only once.
        // While it is present, only the trailer state is subscribed again.
        if (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            requestData()
        } else {
            fireUseCase(getTrailerState(), TrailerState::class.java)
        }
    }

    // The reload helper records the user state at init, the same call onEnter makes after a
    // reload, so the first onEnter compares against it.
    override fun onInited() {
        mReloadDataHelper.update(mUserController)
    }

    // The informer is dismissed, the cast wiring is cleared and the impression flags are reset, so
    // the next enter reports the sections again. The trailer position is kept before the player is
    // stopped.
    override fun onLeave() {
        mPaymentExplanationInteractor.dismissInformer()
        mCastInteractor.clearCastClickListener()
        mCastInteractor.clearCastButton()
        disposeUseCase("cast_button_state")
        disposeUseCase("cast_button_visible")
        mContentBackgroundRocketInteractor.resetFlags()
        mPersonsSectionImpressionInteractor.resetVisibility()
        mSeasonsSectionImpressionInteractor.resetVisibility()
        mSeeAlsoRocketInteractor.resetNeedSendSection()
        // Only the informer with the "download_not_allowed" tag is removed.
        mHandleDownloadInteractor.mInformer.removeInformer("download_not_allowed")
        mIsWatchLaterChanged = false
        mBrandingStatisticsHelper.resetFlags()

        // The position must be read before stop(true) below. A position of 0 leaves the earlier
        // value in place. For example, after playing to 42000 ms, a leave stores 42000; a later
        // leave while the player reports 0 keeps 42000.
        val currentPlayingMs = mEmbeddedPlayer.currentPlayingMs
        if (currentPlayingMs != 0L) {
            mSeekTo = currentPlayingMs
        }

        // The gate closes before the player stops, so click events that are still queued are
        // filtered out.
        mCanStartTrailerPlayer = false
        mEmbeddedPlayer.stop(true)
    }

    // The rocket page and its details are built from the current content, which is the loaded
    // content once seasons data has arrived and the init data content before that.
    override fun provideRocketPage(): RocketUIElement {
        return mRocketContentPage.getPage(content)
    }

    override fun provideRocketPageDetails(): RocketBaseEvent.Details {
        return mRocketContentPage.getEventDetails(content)
    }

    // Each entry of the array handles one event type from the shared event stream. Taps that leave
    // the screen or start actions are mostly gated by mCanStartTrailerPlayer. Visibility reports
    // are mostly debounced by 1000 ms, so only the last report of a burst is sent. For example,
    // reports at 0, 300 and 800 ms send only the one from 800 ms.
    override fun subscribeToScreenEvents(events: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf<Observable<*>>(
            events.ofType(TrailerMuteEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { event: TrailerMuteEvent ->
                    // The event carries the mute state to apply, on the main thread.
                    mEmbeddedPlayer.setMuted(event.isMuted)
                },
            events.ofType(VideoSurfaceEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { videoSurfaceEvent: VideoSurfaceEvent ->
                    mEmbeddedPlayer.applySurface(videoSurfaceEvent.surface)
                },
            events.ofType(DownloadClickEvent::class.java)
                .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                .doOnNext { event: DownloadClickEvent ->
                    event.enabled = mCanStartTrailerPlayer
                }
                .filter { event: DownloadClickEvent -> event.enabled }
                // Reports the download button click.
                .doOnNext(ContentScreenPresenterConsumer(this, 0))
                .doOnNext {
                    // videoToContinue is read at the click, so it reflects the seasons loaded by
                    // then. throttleFirst handles only the first click in any 2 s window. Before
                    // the card has loaded there is nothing to download.
                    val card = mInfoWithSeasonsData?.content ?: return@doOnNext
                    // The seasons are read once, so the downloadable check and the serial event
                    // use the same array.
                    val seasons = seasons
                    // This getter never returns null. It falls back to the first episode of the
                    // season to continue, or to the content itself.
                    val video = videoToContinue
                    // The branches are checked in order. Offline playback wins over starting a
                    // download, and the pay handler takes any case that cannot download now.
                    when {
                        // A downloaded video that can play opens from its offline file.
                        isDownloadedAndCanPlay(video) -> mNavigationInteractor.doBusinessLogic(
                            mHandleDownloadInteractor.getOfflineFile(video)
                        )
                        // Downloadable now: the download start screen, with the seasons for a serial.
                        DownloadUtils.getContentDownloadableStatus(card, seasons).canDownloadNow() ->
                            mNavigationInteractor.doBusinessLogic(
                                if (HandleDownloadInteractor.isSerial(card) && seasons != null) {
                                    // A serial with seasons opens the download screen with those
                                    // seasons. A serial whose seasons are still null falls through
                                    // to the plain download event.
                                    ContentNavigationInteractor.DownloadSerialEvent(card, seasons)
                                } else {
                                    ContentNavigationInteractor.DownloadEvent(card)
                                }
                            )
                        // Otherwise the pay handler tells what download needs.
                        else -> mHandleDownloadInteractor.handleDownloadPay(card, seasons)
                    }
                },
            events.ofType(PersonItemClickEvent::class.java)
                .flatMap { event: PersonItemClickEvent ->
                    // The clicked person is the creator at that position; the click is reported
                    // before the person's screen opens.
                    mCreatorsRequestInteractor.doBusinessLogic(content)
                        .take(1)
                        .filter { persons -> event.position in persons.indices }
                        .map { persons -> persons[event.position] }
                        .doOnNext { model ->
                            mPersonClickInteractor.doBusinessLogic(
                                PersonClickInteractor.Parameters(
                                    event.position, model.person, content,
                                    mContentBlocksUiPositions.buildUiPositionForPersons()
                                )
                            )
                        }
                }
                .doOnNext(mNavigationInteractor::doBusinessLogic),
            events.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext(mNavigationInteractor::doBusinessLogic),
            events.ofType(CollectionItemClickEvent::class.java)
                .filter { mCanStartTrailerPlayer }
                .doOnNext { event: CollectionItemClickEvent ->
                    // A position with no loaded recommendation opens nothing.
                    val recommendation = mRecommendationRequestInteractor.getAtPosition(event.position)
                    // A position with no loaded recommendation does nothing: the trailer keeps
                    // playing and no click is reported.
                    if (recommendation.isPresent) {
                        // The trailer stops before the recommendation's card opens, and then the
                        // poster click is reported.
                        mEmbeddedPlayer.stop(true)
                        mSeeAlsoRocketInteractor.clickSimilarPoster(
                            content, recommendation.get(), event.position,
                            mContentBlocksUiPositions.buildUiPositionForRecommendations()
                        )
                        // Opening the recommendation goes through the adult-content check
                        // interactor, with init data built from that recommendation.
                        mSafeShowAdultContentInteractor.doBusinessLogic(
                            ContentCardScreenInitDataFactory.create(recommendation.get() as IContent)
                        )
                    }
                },
            events.ofType(CollectionItemLongClickEvent::class.java)
                .filter { event: CollectionItemLongClickEvent ->
                    mCanStartTrailerPlayer
                }
                .doOnNext { event: CollectionItemLongClickEvent ->
                    // The recommendation at that position opens its context menu, under this
                    // card's page and the see-also section; an empty position opens nothing.
                    val recommendation = mRecommendationRequestInteractor.getAtPosition(event.position)
                    if (recommendation.isPresent) {
                        // The popup's analytics parents are this card's page and then the see-also
                        // section, in that order.
                        val parents = PopupRocketParents().apply {
                            add(provideRocketPage())
                            add(mSeeAlsoRocketInteractor.section())
                        }.buildRocketParents()
                        // The long-click screen gets the recommendation, the view properties from
                        // the event and the parents built above.
                        mNavigationInteractor.doBusinessLogic(
                            LongClickContentScreenInitData(recommendation.get() as IContent, event.viewProperties, parents)
                        )
                    }
                },
            events.ofType(RateContentClickEvent::class.java)
                .map { event: RateContentClickEvent ->
                    val content = content
                    // The rating popup gets only the content id and whether the content is a
                    // video.
                    RateContentPopupScreenInitData().apply {
                        contentId = content.id
                        isVideo = content.isVideo
                    }
                }
                .doOnNext(mNavigationInteractor::doBusinessLogic),
            events.ofType(OpenTrailerClickEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                // Fills in the content and the trailer's current position, which the navigation
                // handler for this event reads.
                .doOnNext(ContentScreenPresenterConsumer(this, 1))
                .doOnNext(mNavigationInteractor::doBusinessLogic)
                .doOnNext { event: OpenTrailerClickEvent ->
                    mEmbeddedPlayer.stop(true)
                },
            events.ofType(WatchContentClickEvent::class.java)
                .filter { mCanStartTrailerPlayer }
                .doOnNext { event: WatchContentClickEvent ->
                    mContentRocketInteractor.onClick(
                        content,
                        event.title,
                        mButtonsState!!.firstButtonState,
                        true
                    )
                }
                .doOnNext {
                    // A downloaded video that can play opens from its offline file. Otherwise
                    // the watch event takes the season and video to continue.
                    val video = videoToContinue
                    // The same offline-first rule as the download click applies here. While a cast
                    // device is connected, isDownloadedAndCanPlay answers false, so the watch
                    // event is used.
                    if (isDownloadedAndCanPlay(video)) {
                        mNavigationInteractor.doBusinessLogic(
                            mHandleDownloadInteractor.getOfflineFile(video)
                        )
                    } else {
                        // The season to continue may be null when there are no seasons, and the
                        // continue video may be null when nothing has been watched. The bundle
                        // flag comes from the last package options check.
                        mNavigationInteractor.doBusinessLogic(
                            ContentNavigationInteractor.WatchContentEvent(
                                content,
                                getSeasonToContinue(),
                                getContinueWatchVideo(),
                                mHasContentBundleOption
                            )
                        )
                    }
                },
            events.ofType(WatchWithAdsContentClickEvent::class.java)
                .doOnNext { event: WatchWithAdsContentClickEvent ->
                    event.enabled =
                        mCanStartTrailerPlayer
                }
                .filter { event: WatchWithAdsContentClickEvent -> event.enabled }
                .doOnNext {
                    // Watches with ads from the current tab's season and the continue-watch video.
                    mNavigationInteractor.doBusinessLogic(
                        ContentNavigationInteractor.WatchContentWithAdEvent(
                            content,
                            getCurrentTabSeason(seasons),
                            getContinueWatchVideo(),
                            mHasContentBundleOption
                        )
                    )
                },
            events.ofType(EpisodesTabChangedEvent::class.java)
                .filter { event: EpisodesTabChangedEvent ->
                    event.position != mCurrentSeasonTab
                }
                .doOnNext { event: EpisodesTabChangedEvent ->
                    mCurrentSeasonTab = event.position
                },
            events.ofType(FirstButtonSeasonClickEvent::class.java)
                .doOnNext { event: FirstButtonSeasonClickEvent -> sendSeasonButtonClick(event) }
                .doOnNext {
                    // Buys the season of the selected tab, or its subscription.
                    mNavigationInteractor.doBusinessLogic(
                        ContentNavigationInteractor.BuySeasonOrSubscriptionEvent(
                            content, getCurrentTabSeason(seasons), mHasContentBundleOption
                        )
                    )
                },
            events.ofType(SecondButtonSeasonClickEvent::class.java)
                .doOnNext { event: SecondButtonSeasonClickEvent -> sendSeasonButtonClick(event) }
                .doOnNext {
                    // The second season button buys the selected tab's season. The first button
                    // sends the season-or-subscription event instead. Both report the click first.
                    mNavigationInteractor.doBusinessLogic(
                        ContentNavigationInteractor.BuySeasonEvent(
                            content, getCurrentTabSeason(seasons), mHasContentBundleOption
                        )
                    )
                },
            events.ofType(EpisodeItemClickEvent::class.java)
                .filter { mCanStartTrailerPlayer }
                .doOnNext { event: EpisodeItemClickEvent ->
                    // The navigation handler picks the episode from these content and seasons.
                    event.content = content
                    // The event is filled with the current content and seasons, which may still be
                    // null before seasons data loads.
                    event.seasons = seasons
                }
                .doOnNext(mNavigationInteractor::doBusinessLogic),
            events.ofType(WatchLaterClickEvent::class.java)
                .filter { mCanStartTrailerPlayer }
                .doOnNext {
                    // The flag is flipped at the tap, so the request is built from the value
                    // before the flip and a second tap goes the other way.
                    mIsWatchLaterChanged = true
                    // For example, if the flag was false, the tap sets it to true and the request
                    // below gets !true, which is false, the old value. A second tap flips it back
                    // to false and the request gets true.
                    mInitData.isInFavourite = !mInitData.isInFavourite
                }
                .flatMap { event: WatchLaterClickEvent ->
                    mAddOrRemoveFavouriteInteractor.doBusinessLogic(
                        AddOrRemoveFavouriteInteractor.Parameters(
                            content, true, !mInitData.isInFavourite
                        )
                    )
                },
            events.ofType(UpcomingSeriesClickEvent::class.java)
                .filter { mCanStartTrailerPlayer }
                .doOnNext { event: UpcomingSeriesClickEvent ->
                    mAdditionalButtonsRocketInteractor.clickNotifyButton(
                        content,
                        mInitData.isSubscribedOnNewSeries,
                        mContentBlocksUiPositions.buildUiPositionForAdditionalButtons()
                    )
                }
                .doOnNext {
                    // The warning is shown, so a guest or a user without push permission is sent
                    // to the auth or question screen first.
                    subscribeOnNewSeries(
                        true
                    )
                },
            events.ofType(BundleItemClickEvent::class.java)
                // Clicks that arrive while the screen is inactive are dropped.
                .filter { mCanStartTrailerPlayer }
                .doOnNext { event: BundleItemClickEvent ->
                    // With no bundle at that position the event keeps its collection id and
                    // purchasable flag.
                    val entity = mBundlesInteractor.getAtPosition(event.position)
                    // A bundle that is found overwrites the event's collection id and purchasable
                    // flag before the navigation handler reads them.
                    if (entity != null) {
                        event.collectionId = entity.id
                        event.purchasable = entity.purchasable
                    }
                }
                .doOnNext(mNavigationInteractor::doBusinessLogic),
            events.ofType(AdditionalMaterialsButtonClickEvent::class.java)
                .filter { mCanStartTrailerPlayer }
                .doOnNext { event: AdditionalMaterialsButtonClickEvent ->
                    event.content = content
                }
                // Reports the button click before the navigation handler reads the event.
                .doOnNext(ContentScreenPresenterConsumer(this, 2))
                .doOnNext {
                    mBrandingStatisticsHelper.setNeedSendStatistic(
                        false
                    )
                }
                .doOnNext(mNavigationInteractor::doBusinessLogic),
            events.ofType(AdditionalMaterialItemClickEvent::class.java)
                .filter { mCanStartTrailerPlayer }
                .doOnNext { event: AdditionalMaterialItemClickEvent ->
                    // The navigation handler plays the material at that position for this content.
                    event.content = content
                    // getOrNull turns a position outside the materials, or missing materials, into
                    // null, and the next filter drops such a click.
                    event.additionalMaterial = mInitData.additionalMaterials?.getOrNull(event.position)
                }
                .filter { event: AdditionalMaterialItemClickEvent -> event.additionalMaterial != null }
                .doOnNext { event: AdditionalMaterialItemClickEvent ->
                    mAdditionalMaterialsRocketInteractor.posterClick(
                        content, event.additionalMaterial, event.position,
                        mContentBlocksUiPositions.buildUiPositionForAdditionalMaterials()
                    )
                }
                .doOnNext { event: AdditionalMaterialItemClickEvent ->
                    mBrandingStatisticsHelper.setNeedSendStatistic(
                        false
                    )
                }
                .doOnNext(mNavigationInteractor::doBusinessLogic),
            events.ofType(CastInitUiSdkButtonEvent::class.java)
                .doOnNext { castInitUiSdkButtonEvent: CastInitUiSdkButtonEvent -> mCastInteractor.initCastButton(castInitUiSdkButtonEvent) }
                .doOnDispose(mCastInteractor::clearCastButton),
            events.ofType(CastDeInitUiSdkButtonEvent::class.java)
                .doOnNext { castDeInitUiSdkButtonEvent: CastDeInitUiSdkButtonEvent -> mCastInteractor.clearCastButton() },
            events.ofType(EpisodesVisibleScreenEvent::class.java)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .doOnNext { event: EpisodesVisibleScreenEvent ->
                    // The season of the first visible episode names the section; the visible
                    // states all belong to it.
                    val season = event.episodeStates.firstOrNull()?.let { seasons?.getOrNull(it.seasonPosition) }
                    // For example, if the first visible episode has seasonPosition 2 and only two
                    // seasons are loaded, the season is null and nothing is sent. An empty list of
                    // episode states also sends nothing.
                    if (season != null) {
                        // The section title is built from the season's id, its extra info and the
                        // content's sort order.
                        val content = content
                        mSeasonsSectionImpressionInteractor.doBusinessLogic(
                            SeasonsSectionImpressionInteractor.Parameters(
                                content, season, event.episodeStates, event.fromPosition, event.toPosition,
                                SeasonTabStateTitleFactory.createTitleForSeason(
                                    season.id, season.seasonExtraInfo, content.isReverseSortOrder, mResourcesWrapper
                                ),
                                mContentBlocksUiPositions.buildUiPositionForSeasonCollection(),
                                event.isVisible
                            )
                        )
                    }
                },
            events.ofType(ButtonVisibleEvent::class.java)
                .doOnNext { event: ButtonVisibleEvent ->
                    val currentTabSeason = getCurrentTabSeason(seasons)
                    // The season button impression takes the current tab's season, whether DRM
                    // disables its buttons and the watch-with-ad setting. The event's button
                    // number and text are passed as the season number and delivery restriction
                    // arguments.
                    sendButtonsSectionImpression(
                        SeasonButtons(
                            currentTabSeason,
                            isButtonDisabledForDrm(currentTabSeason),
                            mAppBuildConfiguration.isRemoveWatchWithAd
                        ),
                        event.buttonNumber, event.seasonButtonText
                    )
                },
            events.ofType(ExpandTrailerClickEvent::class.java)
                // Reports a poster tap as a background click, any other source as the trailer button.
                .doOnNext(ContentScreenPresenterConsumer(this, 3))
                .doOnNext {
                    // An expand while the tooltip is open closes it.
                    if (mIsRealQualityTooltipClicked) changeQualityTooltipState()
                },
            events.ofType(AdditionalButtonsVisibleEvent::class.java)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .doOnNext { event: AdditionalButtonsVisibleEvent ->
                    // The event is filled from the init data before the impression reads it.
                    event.isAddToFavourite = mInitData.isInFavourite
                    // Both flags are overwritten from mInitData, so the impression reports the
                    // stored favourite and new-series status and not the values the view sent.
                    event.isSubscribeToNewSeries = mInitData.isSubscribedOnNewSeries
                    // The visible buttons come from the event, and the UI position is built for
                    // the additional buttons block.
                    mAdditionalButtonsRocketInteractor.sectionImpression(
                        content,
                        AdditionalButtonsRocketInteractor.Parameters(
                            event.isFavouriteVisible, event.isDownloadVisible, event.isUpcomingVisible,
                            event.isAddToFavourite, event.isSubscribeToNewSeries,
                            mContentBlocksUiPositions.buildUiPositionForAdditionalButtons()
                        )
                    )
                },
            events.ofType(UpcomingButtonVisibleEvent::class.java)
                .filter { content.isFutureFake() }
                .debounce(1000, TimeUnit.MILLISECONDS)
                .doOnNext { event: UpcomingButtonVisibleEvent ->
                    mAdditionalButtonsRocketInteractor.sectionImpression(
                        content,
                        AdditionalButtonsRocketInteractor.Parameters(
                            false, false, true, false,
                            mInitData.isSubscribedOnNewSeries,
                            mContentBlocksUiPositions.buildUiPositionForAdditionalButtons()
                        )
                    )
                },
            events.ofType(PersonsItemsVisibleScreenEvent::class.java)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap { event: PersonsItemsVisibleScreenEvent ->
                    // The impression names the creators of the visible range, so they are
                    // requested first.
                    mCreatorsRequestInteractor.doBusinessLogic(content)
                        .flatMap { persons ->
                            mPersonsSectionImpressionInteractor.doBusinessLogic(
                                PersonsSectionImpressionInteractor.Parameters(
                                    persons, event.fromPosition, event.toPosition, event.isVisible,
                                    event.uiTitle, content,
                                    mContentBlocksUiPositions.buildUiPositionForPersons()
                                )
                            )
                        }
                },
            events.ofType(SeeAlsoItemsVisibleScreenEvent::class.java)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .doOnNext { event: SeeAlsoItemsVisibleScreenEvent ->
                    // A range with no loaded recommendations sends nothing.
                    val range = mRecommendationRequestInteractor.getRange(event.fromPosition, event.toPosition)
                    // getRange answers null when the range has no loaded recommendations.
                    if (range != null) {
                        mSeeAlsoRocketInteractor.sectionImpressionSimilar(
                            event.uiTitle, content, event.isVisible, event.fromPosition,
                            event.toPosition, range,
                            mContentBlocksUiPositions.buildUiPositionForRecommendations()
                        )
                    }
                },
            events.ofType(ConfigChangedEvent::class.java)
                .doOnNext { event: ConfigChangedEvent ->
                    mPersonsSectionImpressionInteractor.resetVisibility()
                    mSeasonsSectionImpressionInteractor.resetVisibility()
                    mSeeAlsoRocketInteractor.resetNeedSendSection()
                    if (mIsRealQualityTooltipClicked) changeQualityTooltipState()
                },
            events.ofType(BrandingClickEvent::class.java)
                .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                .doOnNext { event: BrandingClickEvent ->
                    val content = content
                    // Clicks are throttled to the first one in each 2000 ms window. For example,
                    // taps at 0, 1500 and 2500 ms are handled at 0 and 2500 ms. Each handled tap
                    // sends the audit and the banner click, then opens the content's branding
                    // target.
                    AuditHelper.sendBrandingClickAudit(content)
                    mContentRocketInteractor.bannerClick(content)
                    mNavigationInteractor.doBusinessLogic(content.branding)
                },
            events.ofType(BrandingVisibleEvent::class.java)
                .doOnNext { event: BrandingVisibleEvent ->
                    if (mContentCardState != null) {
                        // Branding visibility is counted only after the card state exists. Before
                        // that, the helper's flags are not touched.
                        mBrandingStatisticsHelper.checkFlagsForVisibility(event.isVisible)
                    }
                },
            events.ofType(QualityTooltipClickEvent::class.java)
                .doOnNext { event: QualityTooltipClickEvent -> changeQualityTooltipState() },
            events.ofType(PageTouchEvent::class.java)
                .doOnNext { event: PageTouchEvent ->
                    if (mIsRealQualityTooltipClicked) changeQualityTooltipState()
                },
            events.ofType(ContentStatusVisibleEvent::class.java)
                .doOnNext(ContentScreenPresenterConsumer(this, 4)),
            events.ofType(SeasonButtonsVisible::class.java)
                .doOnNext { event: SeasonButtonsVisible -> sendButtonsSectionImpression() },
            events.ofType(QualityAndAudioVisibleEvent::class.java)
                .doOnNext { event: QualityAndAudioVisibleEvent ->
                    mQualityAndAudioRocketInteractor.sendSectionImpression(
                        content, mContentBlocksUiPositions.buildUiPositionForQualityAndAudio()
                    )
                },
            events.ofType(CanShowGuideEvent::class.java)
                .doOnNext { event: CanShowGuideEvent ->
                    // The downloads guide is shown only while the guide controller still needs it.
                    val guideCase = UiKitGuideController.Case.CC_DOWNLOADS
                    // The guide is anchored to the download view, and its rocket parent is this
                    // content's page.
                    if (mGuideController.isNeedToShowGuide(guideCase, false)) {
                        mGuideController.show(
                            guideCase, R.id.download,
                            mResourcesWrapper.getString(R.string.contant_card_download_action_guide_title),
                            mResourcesWrapper.getString(R.string.contant_card_download_action_guide_subtitle),
                            RocketUiFactory.generalPopup("guide_download"),
                            mRocketContentPage.getPage(content)
                        )
                    }
                },
            events.ofType(ExpandedTrailerEvent::class.java)
                .doOnNext { event: ExpandedTrailerEvent ->
                    mContentBackgroundRocketInteractor.click(content, true)
                },
            events.ofType(AdditionalMaterialsItemsVisibleScreenEvent::class.java)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .doOnNext { event: AdditionalMaterialsItemsVisibleScreenEvent ->
                    // The materials are those the additional data load kept in the init data.
                    val materials = mInitData.additionalMaterials
                    // Materials that are still null (the additional data has not loaded) send no
                    // impression.
                    if (materials != null) {
                        mAdditionalMaterialsRocketInteractor.sendItemsSectionImpression(
                            content, materials, event.fromPosition, event.toPosition,
                            event.uiTitle, event.isVisible,
                            mContentBlocksUiPositions.buildUiPositionForAdditionalMaterials()
                        )
                    }
                },
            events.ofType(AdditionalMaterialsButtonVisible::class.java)
                .doOnNext { event: AdditionalMaterialsButtonVisible ->
                    // The impression needs the materials state and a button state that has text.
                    val buttonsState = mAdditionalMaterialsState?.buttonsState
                    // Without a button text, no impression is sent even when the button state
                    // exists.
                    val buttonText = buttonsState?.buttonText
                    if (buttonsState != null && buttonText != null) {
                        mAdditionalMaterialsRocketInteractor.buttonSectionImpression(
                            content,
                            buttonsState.contentButtonState,
                            buttonText,
                            event.blockUiTitle,
                            mContentBlocksUiPositions.buildUiPositionForAdditionalButtons()
                        )
                    }
                },
            events.ofType(ShareClickEvent::class.java)
                .doOnNext { event: ShareClickEvent ->
                    val content = content
                    // The share screen is opened before the share is reported to analytics.
                    mNavigationInteractor.doBusinessLogic(
                        ContentNavigationInteractor.ShareContentEvent(content)
                    )
                    mShareContentRocketInteractor.share(content)
                },
            events.ofType(FirstButtonVisibleEvent::class.java)
                .doOnNext { event: FirstButtonVisibleEvent -> mFirstButtonImpression = true }
        )
    }

    // The actions state with the current favourite flag, the pending or stored new-series status
    // and the current download visibility.
    fun createActionsState(): ActionsState {
        // The new-series flag shown is the pending one while a change is in flight, and the stored
        // one otherwise. Download visibility is computed again on each call.
        val content = content
        return ActionsStateFactory.create(
            content, seasons, mInitData.isInFavourite,
            mPendingSubscriptionOnNewSeriesStatus ?: mInitData.isSubscribedOnNewSeries,
            isDownloadVisible(), content.isFutureFake(), mResourcesWrapper
        )
    }

    // Reports a season button click with the selected tab's season and the episodes buttons state.
    fun sendSeasonButtonClick(event: BaseContentButtonEvent) {
        // The selected tab's season and mEpisodesButtonsState are read with !!, so both must exist
        // before a season button click arrives.
        mSeasonButtonsClicksRocketInteractor.onClick(
            content,
            getCurrentTabSeason(seasons)!!,
            mEpisodesButtonsState!!,
            event,
            mContentBlocksUiPositions.buildUiPositionForSeasonButtons()
        )
    }

    // The current value is fired and then flipped, so the state carries the value from before the
    // flip. For example, a flag of false fires QualityTooltipState(false) and becomes true; the
    // next call fires true and the flag returns to false.
    fun changeQualityTooltipState() {
        fireState(QualityTooltipState(mIsRealQualityTooltipClicked))
        mIsRealQualityTooltipClicked = !mIsRealQualityTooltipClicked
    }

    // The interactor is prepared with the init content first, then every stream is subscribed
    // under its own state class or key. Several streams feed the fields that the event handlers
    // and other streams read.
    fun requestData() {
        mContentCardInteractor.prepare(mInitData.content)
        // Loading is shown only until content info has arrived once. Later calls to requestData
        // keep the loaded page visible.
        if (!mContentInfoUpdated) {
            fireState(LoadingStateFactory.create(true))
        }
        // The buttons stream starts with a loading buttons state, then shows real buttons once its
        // three sources have emitted.
        fireUseCase(getButtonsState(), ButtonsState::class.java)
        // Every content info emission hides loading, becomes the card state, and caches the state
        // that the additional-buttons impression reads. The card state also tells the background
        // analytics whether a promo is shown, and releases the page impression.
        fireUseCase(
            mContentCardInteractor.contentInfo
                .doOnNext {
                    // The flag is set before loading is hidden, so a later requestData does not
                    // show loading again.
                    mContentInfoUpdated = true
                    fireState(LoadingStateFactory.create(false))
                }
                .map { content ->
                    ContentCardStateFactory.create(
                        content, HandleDownloadInteractor.isSerial(content), mIsRealQualityTooltipClicked
                    )
                }
                .doOnNext { state: ContentCardState ->
                    mContentCardState = state
                    // A promo is reported whenever the card state has a background URL.
                    mContentBackgroundRocketInteractor.setHasPromo(state.backgroundUrl != null)
                    notifyDataLoadedForImpression()
                },
            ContentCardState::class.java
        )
        // Only the fact that product options loaded is kept, under this key.
        // reloadOptionsAfterCancelledPreorder uses the same key.
        fireUseCase(
            mContentCardInteractor.productOptions
                .map { true },
            "product_options_loaded"
        )
        // Seasons data is cached before the empty check. content and seasons therefore use
        // the loaded data even for content without seasons, while SeasonsState is fired only when
        // at least one season exists. The current tab index is kept across reloads.
        fireUseCase(
            mContentCardInteractor.infoWithSeasonsData
                .doOnNext { data: ContentCardInteractor.InfoWithSeasonsData ->
                    mInfoWithSeasonsData = data
                }
                .filter { data: ContentCardInteractor.InfoWithSeasonsData -> ArrayUtils.notEmpty(data.seasons) }
                .map { data: ContentCardInteractor.InfoWithSeasonsData ->
                    SeasonsStateFactory.create(data.content, data.seasons, data.continueWatchVideo, mResourcesWrapper, data.content.isPurchasedBySubscription, isDrmSupported)
                }
                .doOnNext { state: SeasonsState ->
                    mSeasonsState = state
                },
            SeasonsState::class.java
        )
        // The continue-watch request is kept alive under its key; its value is dropped.
        fireUseCase(
            mContentCardInteractor.videoInfoForContinueWatchObservable
                .map { true },
            "continue_watch_request"
        )
        // Each emission stores the flag and then rebuilds the actions state, because download
        // visibility depends on all episodes being loaded.
        fireUseCase(
            mContentCardInteractor.allEpisodesLoadedObservable
                .doOnNext { isAllEpisodesLoaded: Boolean ->
                    mIsAllEpisodesLoaded = isAllEpisodesLoaded
                }
                .doOnNext {
                    // createActionsState runs after the flag is stored, so download visibility
                    // already sees the new value.
                    fireState(
                        createActionsState()
                    )
                }
                .map { true },
            "all_episodes_loaded"
        )
        // Each load of seasons data rebuilds the actions state from the latest seasons and
        // download visibility.
        fireUseCase(
            mContentCardInteractor.seasonsDataLoaded
                .map {
                    // The loaded value itself is ignored; the actions state is built from the
                    // cached fields.
                    createActionsState()
                },
            "update_download_action_state"
        )
        // The materials are kept in the init data first, then turned into the state that the
        // materials button and UI positions use.
        fireUseCase(
            mContentCardInteractor.additionalDataModel
                .doOnNext { dataModel ->
                    // Kept in the init data for the materials' click and items impression.
                    mInitData.additionalMaterials = dataModel.additionalDataInfos
                }
                .map { dataModel ->
                    AdditionalMaterialStateFactory.create(dataModel.content, dataModel.additionalDataInfos, mResourcesWrapper)
                }
                .doOnNext { state: AdditionalMaterialsState ->
                    mAdditionalMaterialsState = state
                    // Later UI position builds account for the materials block.
                    mContentBlocksUiPositions.additionalMaterialsState = state
                },
            AdditionalMaterialsState::class.java
        )
        // The branding state is built from the branding of the loaded content info.
        fireUseCase(
            mContentCardInteractor.contentInfoLoadedObservable
                .map { info -> ContentBrandingState(info.getBranding()) },
            ContentBrandingState::class.java
        )
        // Serial or not changes how the duration is built, the same as for the card state and the
        // release date.
        fireUseCase(
            mContentCardInteractor.contentInfoLoadedObservable
                .map { info -> ContentDurationStateFactory.create(info, HandleDownloadInteractor.isSerial(info), mResourcesWrapper) },
            ContentDurationState::class.java
        )
        fireUseCase(
            mContentCardInteractor.contentInfoLoadedObservable
                .map { info -> ContentMetaStateFactory.create(info, mResourcesWrapper) },
            ContentMetaState::class.java
        )
        fireUseCase(
            mContentCardInteractor.contentInfoLoadedObservable
                .map { info -> ContentRatingStateFactory.create(info) },
            ContentRatingState::class.java
        )
        // For example, materials of the types trailer and editors' choice set the label; null
        // materials or none of that type leave it false.
        fireUseCase(
            mContentCardInteractor.additionalDataModel
                .map { dataModel ->
                    // The editors' choice label shows when any additional material is of that type.
                    ContentStatusStateFactory.create(dataModel.content, mResourcesWrapper,
                        dataModel.additionalDataInfos?.any { it.data_type == AdditionalDataType.EDITORS_CHOICE.token } == true)
                },
            ContentStatusState::class.java
        )
        fireUseCase(
            mContentCardInteractor.contentInfoLoadedObservable
                .map { info -> ContentSynopsisStateFactory.create(info) },
            ContentSynopsisState::class.java
        )
        // The downloads guide state is rebuilt on each seasons load, from the subscription,
        // download visibility, whether offline files are present and the A/B tests.
        fireUseCase(
            mContentCardInteractor.seasonsDataLoaded
                .map {
                    DownloadsGuideStateFactory.create(
                        content,
                        mUserController.hasActiveSubscription(),
                        isDownloadVisible(),
                        mOfflineCatalogManager.isOfflineFilesPresent,
                        mAbTestsManager
                    )
                },
            DownloadsGuideState::class.java
        )
        // The TVOD duration is built from the content in the product options and the current time
        // source.
        fireUseCase(
            mContentCardInteractor.productOptionsLoadedObservable
                .map { options -> ContentTvodDurationStateFactory.create(options.content, mResourcesWrapper, mTime) },
            ContentTvodDurationState::class.java
        )
        // The state is also stored for UI positions, so later analytics positions account for this
        // block.
        fireUseCase(
            mContentCardInteractor.contentInfoLoadedObservable
                .map { info -> LanguageSubtitleAndQualityStateFactory.create(info, mResourcesWrapper) }
                .doOnNext { state -> mContentBlocksUiPositions.languageSubtitleAndQualityState = state },
            LanguageSubtitleAndQualityState::class.java
        )
        // The release date depends on whether the content is a serial.
        fireUseCase(
            mContentCardInteractor.contentInfoLoadedObservable
                .map { info -> ReleaseDateFactory.create(info, HandleDownloadInteractor.isSerial(info), mResourcesWrapper) },
            ReleaseDateState::class.java
        )
        // A pending new-series status overrides the loaded one and leaves the init data alone.
        // Otherwise a changed status is stored and the buttons are rebuilt.
        fireUseCase(
            mContentCardInteractor.checkIsSubscribed()
                .map { isSubscribed: Boolean ->
                    if (mPendingSubscriptionOnNewSeriesStatus == null
                        && mInitData.isSubscribedOnNewSeries != isSubscribed
                    ) {
                        // A changed status rebuilds the buttons so they match it.
                        mInitData.isSubscribedOnNewSeries = isSubscribed
                        fireUseCase(getButtonsState(), ButtonsState::class.java)
                    }
                    // The actions state is rebuilt on every emission, even when the status did not
                    // change.
                    createActionsState()
                },
            "update_subscribe_action_state"
        )
        // After a watch-later change on this screen the init data stays authoritative; otherwise
        // the loaded favourite flag is stored in it. A pending new-series status takes precedence.
        fireUseCase(
            mContentCardInteractor.checkIsFavourite()
                .map { isFavourite: Boolean ->
                    if (!mIsWatchLaterChanged) {
                        // The stored favourite flag is overwritten only when the user has not
                        // tapped watch later on this screen since the last leave.
                        mInitData.isInFavourite = isFavourite
                    }
                    createActionsState()
                },
            "update_favourite_action_state"
        )
        // The bundles state is also stored for UI positions.
        fireUseCase(
            mContentCardInteractor.bundles
                .map { bundles -> ContentBundlesStateFactory.create(bundles, mResourcesWrapper) }
                .doOnNext { state -> mContentBlocksUiPositions.contentBundlesState = state },
            ContentBundlesState::class.java
        )
        // Recommendations take the user's default subscription into account. The state is cached
        // for updateRecommendationState.
        fireUseCase(
            mContentCardInteractor.recommendations
                .map { contents ->
                    ContentRecommendationsStateFactory.create(
                        contents, mUserController.hasDefaultActiveSubscription(), mResourcesWrapper
                    )
                }
                .doOnNext { state -> mRecommendationsState = state },
            ContentRecommendationsState::class.java
        )
        // Creators are requested once the content id is ready, and the request uses the content
        // available at that moment.
        fireUseCase(
            mContentCardInteractor.contentIdReadyObservable
                .flatMap {
                    // Each creator item takes its index in the loaded persons as its id.
                    mCreatorsRequestInteractor.doBusinessLogic(content)
                        .map { persons ->
                            CreatorsStateFactory.create(
                                Array(persons.size) { index -> CreatorItemStateFactory.create(index, persons[index]) },
                                mResourcesWrapper
                            )
                        }
                }
                .doOnNext { state -> mContentBlocksUiPositions.creatorsState = state },
            CreatorsState::class.java
        )
        // The trailer stream is subscribed last, after all the card data streams.
        fireUseCase(
            getTrailerState(), TrailerState::class.java
        )
    }

    // For example, with seasons S1 holding e1 and e2, and S2 holding e3: a continue video e3 gives
    // S2, no continue video gives S1, and a video id found in no season gives null.
    fun getSeasonToContinue(): Season? {
        val seasons = seasons
        if (ArrayUtils.notEmpty(seasons)) {
            val videoToContinue = getContinueWatchVideo()
            if (videoToContinue == null) {
                return seasons!![0]
            }
            for (season: Season in seasons!!) {
                // A season whose episodes are null is skipped, so the search goes on in the next
                // season.
                for (episode: Video in season.episodes ?: continue) {
                    if (episode.id == videoToContinue.id) {
                        return season
                    }
                }
            }
        }
        // The answer is null when there are no seasons, or when the continue video is in no loaded
        // season.
        return null
    }

    // This starts a subscribe or unsubscribe and shows the new status at once, then sends the
    // request. For example, unsubscribed with warning: pending becomes true, and a guest is sent
    // to auth and the method returns. With no warning and no push, pending is cleared and nothing
    // is sent. When already subscribed and withWarning is true, pending becomes false and an
    // unsubscribe is sent.
    fun subscribeOnNewSeries(withWarning: Boolean) {
        if (!mInitData.isSubscribedOnNewSeries) {
            mPendingSubscriptionOnNewSeriesStatus = true
            // The warning path covers a user who is not isCurrentUserIvi and a user with push not
            // allowed.
            if (!mUserController.isCurrentUserIvi || !mNotificationsController.isPushAllowed) {
                if (withWarning) {
                    if (!mUserController.isCurrentUserIvi) {
                        // Cancelling auth clears the pending status. Success runs the method again
                        // without warning, which then sends the request when the user qualifies.
                        startForResult(
                            ScreenResultKeys.SUCCESSFUL_AUTH,
                            { mPendingSubscriptionOnNewSeriesStatus = null },
                            { subscribeOnNewSeries(false) }
                        )
                    } else {
                        // The question popup follows the same cancel and retry pattern as auth.
                        startForResult(
                            ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                            { mPendingSubscriptionOnNewSeriesStatus = null },
                            { subscribeOnNewSeries(false) }
                        )
                    }
                    // The method returns while the result screen is open; the pending true stays,
                    // so the actions show the subscribe in flight.
                    return
                } else {
                    // Without the warning, a user who cannot subscribe is left unsubscribed and no
                    // request is sent.
                    mPendingSubscriptionOnNewSeriesStatus = null
                }
            }
        } else {
            // A subscribed user's tap starts an unsubscribe.
            mPendingSubscriptionOnNewSeriesStatus = false
        }

        // A call without warning never unsubscribes. For example, after a successful auth retry
        // with the flag already true, pending is cleared and only the state is rebuilt.
        if (!withWarning && mInitData.isSubscribedOnNewSeries) {
            mPendingSubscriptionOnNewSeriesStatus = null
        }

        // For example, pending true shows subscribed and pending false shows unsubscribed; a null
        // pending value shows the stored flag.
        val isSubscribedOnNewSeries =
            if (mPendingSubscriptionOnNewSeriesStatus != null) java.lang.Boolean.TRUE == mPendingSubscriptionOnNewSeriesStatus
            else mInitData.isSubscribedOnNewSeries

        val content = content
        // Upcoming content shows the status on the main buttons. Other content shows it in the
        // actions.
        if (content.isFutureFake()) {
            // The factory takes the loaded season data; it is read here as the non-null value it
            // must be by now.
            val seasonsData = mInfoWithSeasonsData!!
            fireState(
                ButtonsStateFactory.create(
                    seasonsData,
                    null,
                    false,
                    mResourcesWrapper,
                    if (mInformerData == null) null else mInformerData!!.text,
                    if (mInformerData == null) null else mInformerData!!.colorName,
                    mAppBuildConfiguration.isRemoveWatchWithAd,
                    mUserController.hasDefaultActiveSubscription(),
                    isSubscribedOnNewSeries, false
                )
            )
        } else {
            // This state is the same one createActionsState builds, but it uses the new-series
            // value computed above.
            fireState(
                ActionsStateFactory.create(
                    content, seasons, mInitData.isInFavourite,
                    isSubscribedOnNewSeries, isDownloadVisible(), content.isFutureFake(), mResourcesWrapper
                )
            )
        }

        // A request is sent only while a change is pending. The interactor gets false for the
        // second flag and the current stored status.
        if (mPendingSubscriptionOnNewSeriesStatus != null) {
            fireUseCase(
                mAddOrRemoveFavouriteInteractor.doBusinessLogic(
                    AddOrRemoveFavouriteInteractor.Parameters(
                        content,
                        false,
                        mInitData.isSubscribedOnNewSeries
                    )
                )
                    .doOnNext { model: AddOrRemoveFavouriteInteractor.FavouriteModel ->
                        // The expected status is written back into initData before the pending
                        // flag is cleared, so later calls and getButtonsState start from it.
                        mInitData.isSubscribedOnNewSeries = mPendingSubscriptionOnNewSeriesStatus!!
                        // The stored flag takes the expected status before pending is cleared, so
                        // createActionsState below reads the new stored value.
                        mPendingSubscriptionOnNewSeriesStatus = null
                    }
                    .map { createActionsState() },
                "upcoming"
            )
        }
    }

    // With DRM support, no button is disabled. Without it, the buttons are disabled unless every
    // episode of the season has an mp4 format.
    fun isButtonDisabledForDrm(season: Season?): Boolean {
        return if (!isDrmSupported) {
            !ContentUtils.isAllEpisodesHaveMp4Format(season)
        } else false
    }

    // The capability is read from the checker on the first call, then served from mIsDrmSupported.
    val isDrmSupported: Boolean
        get() {
            if (mIsDrmSupported == null) {
                mIsDrmSupported = PlayerCapabilitiesChecker.isDrmSupported
            }
            return mIsDrmSupported!!
        }

    // For example, before all episodes have loaded, the answer is false even when every loaded
    // episode is mp4.
    fun isAllEpisodesLoadedAndHaveMp4Format(seasons: Array<Season>?): Boolean {
        // The check takes its seasons as varargs and answers false for none.
        return if (mIsAllEpisodesLoaded && seasons != null) {
            ContentUtils.isAllEpisodesHaveMp4Format(*seasons)
        } else false
    }

    // While a cast device is connected, nothing is treated as playable offline, so playback goes
    // through the cast path.
    fun isDownloadedAndCanPlay(video: Video): Boolean {
        return if (mCastInteractor.isConnectedToDevice) {
            false
        } else {
            mHandleDownloadInteractor.isDownloadedAndCanPlay(video)
        }
    }

    // For example, tab 3 with two seasons, or null seasons, gives null.
    fun getCurrentTabSeason(seasons: Array<Season>?): Season? {
        return seasons?.getOrNull(mCurrentSeasonTab)
    }

    // This getter is null until seasons data loads. The arrays from requestData and
    // getButtonsState replace each other, and the last one written wins.
    val seasons: Array<Season>?
        get() {
            val data = mInfoWithSeasonsData
            return data?.seasons
        }

    // The loaded content replaces the init data content once seasons data is cached.
    val content: IContent
        get() {
            val data = mInfoWithSeasonsData
            return if (data != null) data.content else mInitData.content
        }

    // For example, with no continue video and a first season holding e1 and e2, this gives
    // Video(e1). With no seasons it gives Video(content).
    val videoToContinue: Video
        get() {
            val seasonToContinue = getSeasonToContinue()
            var videoToContinue = getContinueWatchVideo()
            val content = content
            if (videoToContinue == null) {
                val episodes = seasonToContinue?.episodes
                videoToContinue = if (episodes != null && ArrayUtils.notEmpty(episodes)) {
                    Video(episodes[0])
                } else {
                    Video(content)
                }
            }
            return videoToContinue!!
        }

    // This is null until seasons data loads, or when the data has no continue video.
    fun getContinueWatchVideo(): Video? {
        val data = mInfoWithSeasonsData
        return data?.continueWatchVideo
    }

    // Download is visible when offline is supported and the content is not preorderable. It also
    // needs DRM support, or all episodes loaded in mp4.
    fun isDownloadVisible(): Boolean {
        val content = content
        val seasons = seasons
        return OfflineUtils.isFeatureSupported() && !content.isPreorderable()
                && (this.isDrmSupported || isAllEpisodesLoadedAndHaveMp4Format(seasons))
    }

    /* combines version info, seasons data and informer data into the state of buttons */
    fun getButtonsState(): Observable<ButtonsState> {
        // combineLatest emits nothing until version info, seasons data and the informer have each
        // emitted at least once. After that, a new value from any of them rebuilds the buttons.
        // The content's package options are requested after every version info, and the version
        // info itself is passed on unchanged.
        return Observable.combineLatest(
            mVersionInfoProvider.fromVersion()
                .flatMap { versionInfo ->
                    // The content's package options, asked with this app version, tell whether a
                    // bundle option exists (read by the watch and season purchase events).
                    mBillingRepository.getContentPackageProductOptions(
                        mInitData.content.contentId, versionInfo.first, false
                    )
                        .doOnNext { options -> mHasContentBundleOption = options.hasPackageOptions() }
                        .map { versionInfo }
                },
            mContentCardInteractor.seasonsDataLoaded, mContentCardInteractor.informer
        ) { versionInfo, seasonsData: ContentCardInteractor.InfoWithSeasonsData, informerData: ContentCardInteractor.InformerData ->
            mInformerData = informerData
            // mInfoWithSeasonsData is also written here, not only in requestData, so content
            // and seasons can change whenever the buttons are rebuilt.
            mInfoWithSeasonsData = seasonsData
            // The buttons read the content from the new seasons data and not from the content
            // getter.
            val content = seasonsData.content
            // The card's first subscription option names the subscription on the buttons; a
            // DRM-only card is not watchable where DRM is not supported.
            ButtonsStateFactory.create(
                seasonsData,
                content.productOptions?.onlySubscriptionPurchaseOptions?.firstOrNull(),
                !isDrmSupported && content.drmOnly,
                mResourcesWrapper,
                informerData.text,
                informerData.colorName,
                mAppBuildConfiguration.isRemoveWatchWithAd,
                mUserController.hasDefaultActiveSubscription(),
                mInitData.isSubscribedOnNewSeries,
                mHasContentBundleOption
            )
        }
            .doOnNext { state: ButtonsState -> mButtonsState = state }
            .startWithItem(ButtonsStateFactory.createLoading())
    }

    // A copy of the cached state replaces it, and then the item at the position gets its alpha for
    // the loaded flag. The position must be inside the recommendations, and the state must already
    // exist.
    fun updateRecommendationState(position: Int, loaded: Boolean): ContentRecommendationsState {
        mRecommendationsState =
            mRecommendationsState!!.copy() as ContentRecommendationsState

        val recommendations = mRecommendationsState!!.recommendations
        // Only the item at that position changes; every other item stays as it was in the state.
        recommendations[position] = CollectionItemStateFactory.updateAlpha(recommendations[position], loaded)
        return mRecommendationsState!!
    }

    // The impression is sent only when a season tab is selected. seasonNumber and
    // deliveryRestriction are passed as given.
    fun sendButtonsSectionImpression(
        seasonButtons: SeasonButtons,
        seasonNumber: Int,
        deliveryRestriction: String,
    ) {
        val currentTabSeason = getCurrentTabSeason(
            seasons
        )
        if (currentTabSeason != null && mContentBlocksUiPositions != null) {
            // The season from the selected tab is reported together with the passed season buttons
            // and the season-buttons UI position.
            mSeasonButtonSectionImpressionInteractor.doBusinessLogic(
                SeasonButtonSectionImpressionInteractor.Parameters(
                    seasonButtons,
                    seasonNumber,
                    content,
                    currentTabSeason,
                    deliveryRestriction,
                    mContentBlocksUiPositions.buildUiPositionForSeasonButtons()
                )
            )
        }
    }

    // The section impression reads mEpisodesButtonsState with !!, so that state must exist when
    // the buttons become visible. The season may be null.
    fun sendButtonsSectionImpression() {
        if (mContentBlocksUiPositions != null) {
            // The current tab's season is passed even when it is null.
            mSeasonButtonsSectionImpressionInteractor.send(
                getCurrentTabSeason(
                    seasons
                ),
                content,
                mContentBlocksUiPositions.buildUiPositionForSeasonButtons(),
                mEpisodesButtonsState!!
            )
        }
    }

    // The trailer data becomes the trailer state. Its presence and id are recorded for the
    // background analytics, and the background section is reported, as the first commit's lambda
    // pieces do.
    fun getTrailerState(): Observable<TrailerState> {
        // For each trailer data, the trailer state is built, the background analytics are told
        // whether a URL and which id exist, and the background section is reported for the current
        // content.
        return mContentCardInteractor.trailerData
            .map { trailerData -> TrailerStateFactory.create(trailerData) }
            .doOnNext { state: TrailerState ->
                mContentBackgroundRocketInteractor.setTrailedData(state.trailerUrl != null, state.trailerId)
                // The section is reported on each trailer emission, with the content current at
                // that time.
                mContentBackgroundRocketInteractor.section(content)
            }
    }

    // After a preorder is cancelled, each burst of product option updates rebuilds the buttons
    // once. throttleLast keeps the last value of each 500 ms window. This use case is registered
    // under the same key as the one in requestData.
    fun reloadOptionsAfterCancelledPreorder() {
        fireUseCase(
            mContentCardInteractor.productOptions
                .throttleLast(500L, TimeUnit.MILLISECONDS)
                .doOnNext {
                    // The buttons are rebuilt because the cancelled preorder changes the product
                    // options they are built from.
                    fireUseCase(getButtonsState(), ButtonsState::class.java)
                }
                .map { true },
            "product_options_loaded"
        )
    }

    // The page impression waits until the first card state arrives and calls
    // notifyDataLoadedForImpression.
    override fun isWaitForDataBeforeImpression(): Boolean {
        return true
    }
}
