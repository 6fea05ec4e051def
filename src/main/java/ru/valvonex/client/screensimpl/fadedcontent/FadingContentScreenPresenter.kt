/*
 * Presents a content card screen: it loads one content item and derives a set of screen states
 * from it, and it routes user events to consumer, mapper and filter classes that receive this
 * presenter. The derived states cover the fading header, trailer, product options, continue
 * watching, episodes, creators, meta, recommendations, synopsis, languages, actions, buttons and
 * cast. requestData resolves the content id and starts the content request. It ties each state to
 * contentInfoLoadedObservable or to subjects of the ContentCardInteractor, so the states follow
 * once the content info arrives. onEnter installs the cast listener, starts or skips the requests
 * and watches notification settings; onLeave removes the listener, resets per-visit flags, keeps
 * the player position and stops the embedded player. Volatile flags carry state between these
 * streams, the player listeners and the event chains.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import androidx.media3.common.Player
import androidx.media3.common.VideoSize

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.internal.functions.Functions

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.appcore.entity.NotificationsSettings
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.event.ConfigChangedEvent
import ru.valvonex.client.screens.event.PersonItemClickEvent
import ru.valvonex.client.screens.factory.LoadingStateFactory
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.fadedcontent.event.AdditionalButtonsVisibleEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.CastDeInitUiSdkButtonEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.CastInitUiSdkButtonEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.EpisodeItemClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.ExpandTrailerClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.ExpandedTrailerEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.OpenTrailerClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.PersonsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.SeeAlsoItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.TrailerMuteEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.UpcomingSeriesClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.VideoSurfaceEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.WatchContentClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.WatchLaterClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.WatchWithAdsContentClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.factory.ActionsStateFactory
import ru.valvonex.client.screensimpl.fadedcontent.factory.ButtonsStateFactory
import ru.valvonex.client.screensimpl.fadedcontent.factory.ContentSynopsisStateFactory
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CancelPreorderInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CastInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentActionsInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardLoadedContentConsumer
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardRequestSteps
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.FadingEpisodeClickRocketInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.RecommendationsRequestInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.AdditionalButtonsRocketInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentBackgroundRocketInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentRocketInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonClickInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonsSectionImpressionInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.SeeAlsoRocketInteractor
import ru.valvonex.client.screensimpl.fadedcontent.state.ExpandTrailerVisibleState
import ru.valvonex.client.screensimpl.fadedcontent.state.LanguageSubtitleAndQualityState
import ru.valvonex.client.screensimpl.fadedcontent.state.VideoSizeState
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.models.screen.state.ActionsState
import ru.valvonex.models.screen.state.ButtonsState
import ru.valvonex.models.screen.state.ContentCardState
import ru.valvonex.models.screen.state.ContentMetaState
import ru.valvonex.models.screen.state.ContentRecommendationsState
import ru.valvonex.models.screen.state.ContentSynopsisState
import ru.valvonex.models.screen.state.CreatorsState
import ru.valvonex.models.screen.state.FadingSectionEpisodesState
import ru.valvonex.models.screen.state.FadingState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.TrailerState
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.utils.Assert

/**
 * Most dependencies are internal rather than private so that the consumer, mapper and filter
 * classes in the same module, which are given this presenter, can reach them. The four private
 * ones are used only inside this class.
 */
@BasePresenterScope
class FadingContentScreenPresenter @Inject constructor(
        rocket: Rocket,
        private val mScreenResultProvider: ScreenResultProvider,
        baseScreenDependencies: BaseScreenDependencies,
        private val mContentCardInteractor: ContentCardInteractor,
        internal val mCreatorsRequestInteractor: CreatorsRequestInteractor,
        internal val mRecommendationRequestInteractor: RecommendationsRequestInteractor,
        internal val mNavigationInteractor: ContentNavigationInteractor,
        internal val mResourcesWrapper: ResourcesWrapper,
        internal val mUserController: UserController,
        internal val mNavigator: Navigator,
        internal val mAddOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor,
        internal val mContentRocketInteractor: ContentRocketInteractor,
        internal val mContentBackgroundRocketInteractor: ContentBackgroundRocketInteractor,
        internal val mRocketContentPage: RocketContentPage,
        internal val mNotificationsController: NotificationsController,
        internal val mIntentStarter: IntentStarter,
        private val mHandleDownloadInteractor: HandleDownloadInteractor,
        internal val mCancelPreorderInteractor: CancelPreorderInteractor,
        internal val mCastInteractor: CastInteractor,
        internal val mPersonsSectionImpressionInteractor: PersonsSectionImpressionInteractor,
        internal val mPersonClickInteractor: PersonClickInteractor,
        internal val mFadingEpisodeClickRocketInteractor: FadingEpisodeClickRocketInteractor,
        internal val mAdditionalButtonsRocketInteractor: AdditionalButtonsRocketInteractor,
        internal val mSeeAlsoRocketInteractor: SeeAlsoRocketInteractor,
        private val mNotificationsSettings: NotificationsSettings,
        internal val mContentActionsInteractor: ContentActionsInteractor,
        internal val mLongClickContentController: LongClickContentController,
        internal val mEmbeddedPlayer: EmbeddedPlayer,
        internal val mSubscriptionController: SubscriptionController
) : BaseScreenPresenter<ContentScreenInitData>(rocket, mScreenResultProvider, baseScreenDependencies) {

    // Player position in milliseconds, saved by onLeave. Only a non-zero position overwrites it,
    // so leaving while nothing plays keeps the earlier value.
    internal var mSeekTo: Long = 0
    // The flags below are written and read from chains on different schedulers, such as the
    // computation scheduler of the cast stream and the main thread of trailer events. This class
    // only reads this flag: it gates the notification settings subscription in onEnter, and it
    // skips the loading state in requestData.
    @Volatile
    internal var mContentInfoUpdated = false
    // This class only clears it, in onLeave, so each visit starts unchanged.
    @Volatile
    internal var mIsWatchLaterChanged = false
    // Cleared with the watch-later flag in onLeave.
    @Volatile
    internal var mIsSubscribedOnNewSeriesChanged = false
    // True from onEnter until onLeave, and set again by an ExpandedTrailerEvent. onLeave clears it
    // before stopping the player.
    @Volatile
    internal var mCanStartTrailerPlayer = false
    // Mirrors the last value of the all-episodes-loaded subject, written by a stream in
    // requestData.
    @Volatile
    internal var mIsAllEpisodesLoaded = false
    // One-shot gate for notification settings. onEnter opens it; the first emission that passes
    // the content-info check closes it, so later emissions are dropped until something opens it
    // again.
    @Volatile
    internal var mIsUpcomingSeriesUpdated = false

    // Once set, it replaces the init data as the source of content and seasons in the getters
    // below.
    internal var mInfoWithSeasonsData: ContentCardInteractor.InfoWithSeasonsData? = null
    // Read once in init. As a val, it does not follow later capability changes.
    internal val mIsDrmSupported: Boolean

    // Set by an ExpandTrailerClickEvent. Cleared by each cast state emission, or by a notification
    // settings emission that it lets through to subscribeOnNewSeries.
    internal var mIsNotificationsSettingsScreenOpened = false
    // Kept so onLeave can dispose the settings subscription started in onEnter. Each onEnter
    // replaces it, and it is null before the first onEnter.
    private var mNotificationsSubscription: Disposable? = null

    internal var mButtonsState: ButtonsState? = null
    internal var mRecommendationsState: ContentRecommendationsState? = null

    // Before season data is stored this is mInitData.content; afterwards it is the content from
    // the season data.
    internal val content: IContent
        get() = if (mInfoWithSeasonsData != null)
            mInfoWithSeasonsData!!.content
        else
            mInitData.content

    // Null until season data is stored, so ActionsStateFactory in subscribeOnNewSeries can receive
    // null seasons.
    internal val seasons: Array<Season>?
        get() = if (mInfoWithSeasonsData != null)
            mInfoWithSeasonsData!!.seasons
        else
            null

    // Built anew on each read. switchMap drops the trailer request for an older content info when
    // a newer one arrives. Every mapped state passes the rocket consumer before the UI consumer.
    private val trailerState: Observable<TrailerState>
        get() {
            // The DISABLE_REQUESTS branch of onEnter reads this property without calling
            // requestData first, so mContent must already be set from an earlier requestData.
            Assert.assertNotNull(mContentCardInteractor.mContent)
            return mContentCardInteractor
                    .contentInfoLoadedObservable
                    // The trailer data of the content's first additional material (case 4).
                    .switchMap { contentInfo ->
                        ContentCardRequestSteps(mContentCardInteractor, 4)
                                .apply(contentInfo) as Observable<ContentCardInteractor.TrailerData>
                    }
                    .map(TrailerStateMapper)
                    .doOnNext(TrailerStateRocketConsumer(this))
                    .doOnNext(TrailerStateUiConsumer(this))
        }

    override fun isWaitForDataBeforeImpression(): Boolean = true

    // Runs on the UI thread (TrailerStateUiConsumer): the trailer player gets the state's stream.
    internal fun setupTrailer(trailerState: TrailerState) {
        // run() is called directly, so the work executes synchronously on the caller's thread
        // rather than being posted.
        FadingContentScreenPresenterRunnable(this, trailerState, 1).run()
    }

    // Runs once per presenter, before any onEnter, so both player listeners stay in place across
    // visits; onLeave only stops the player.
    init {
        mIsDrmSupported = PlayerCapabilitiesChecker.isDrmSupported
        // Each video size change becomes a state: a 1920x1080 frame fires VideoSizeState(1920,
        // 1080).
        mEmbeddedPlayer.setOnVideoSizeChangedListener(object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                fireState(VideoSizeState(videoSize.width, videoSize.height))
            }
        })
        mEmbeddedPlayer.setPlayerEventsListener(FadingContentScreenPresenterPlayerListener())
    }

    // Shows the new subscription state at once, then sends the request if pushes are allowed
    internal fun subscribeOnNewSeries() {
        // The content and its futureFake flag are captured before the async call. The login that
        // may follow then refers to the same content that the optimistic state showed.
        val currentContent = content
        val futureFake = currentContent.isFutureFake
        // The state shows the negated flag from the init data before any request, so content that
        // is not subscribed shows as subscribed at once. The init data's own flag still holds the
        // old value at this point.
        fireState(ActionsStateFactory.create(currentContent, seasons, mInitData.isInFavourite,
                !mInitData.isSubscribedOnNewSeries, futureFake, mResourcesWrapper))
        // Without push permission only the optimistic state changes: no request is sent, and the
        // init data keeps its flag.
        if (mNotificationsController.isPushAllowed) {
            // While the request runs, the notification settings subscription in onEnter skips
            // emissions. The flag goes back to true when the request emits, unless the login opens.
            mIsUpcomingSeriesUpdated = false
            // The request receives the init data's flag as it was before the toggle. The mapped
            // result is fired under the key upcoming.
            fireUseCase(mAddOrRemoveFavouriteInteractor.doBusinessLogic(AddOrRemoveFavouriteInteractor.Parameters(
                    content, false, mInitData.isSubscribedOnNewSeries))
                    // The init data's flag is flipped first; a new subscription of a user who
                    // is not signed in then opens the login.
                    .doOnNext(UpcomingSeriesFavouriteConsumer(this))
                    .doOnNext(SubscribeOnNewSeriesConsumer(this, futureFake, currentContent))
                    .map(SubscribeOnNewSeriesMapper), "upcoming")
        }
    }

    // Order matters here. The cast listener and the trailer permission are set before any data
    // stream starts, and the settings gate is opened last.
    override fun onEnter() {
        mCanStartTrailerPlayer = true
        // Installed on each enter and removed with null in onLeave.
        mCastInteractor.mCastUiSdkHelper
                .setOnCastButtonClickListener(CastInteractor.CastButtonClickListener(mCastInteractor))

        // A connected cast device hides the expand control: hasConnectedDevice() true gives
        // ExpandTrailerVisibleState(false).
        fireState(ExpandTrailerVisibleState(!mCastInteractor.mCastUiSdkHelper.hasConnectedDevice()))
        // Cast state changes are handled on the computation scheduler. Every emission also ends
        // the notifications-settings-opened mark. onLeave disposes this stream by the key
        // cast_button_state.
        fireUseCase(mCastInteractor.mCastStateSubject.observeOn(RxUtils.COMPUTATION_SCHEDULER)
                .doOnNext { mIsNotificationsSettingsScreenOpened = false }
                .doOnNext(FadingContentScreenPresenterCastStateUseCaseConsumer(this))
                .map(FadingContentScreenPresenterCastStateUseCaseStateMapper), "cast_button_state")

        // A non-null DISABLE_REQUESTS result skips all requests. Only the trailer stream is
        // subscribed again, and the other states stay as they were.
        if (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            requestData()
        } else {
            fireUseCase(trailerState, TrailerState::class.java)
        }

        // Opens the one-shot gate for this visit.
        mIsUpcomingSeriesUpdated = true
        // An emission passes only after content info is updated and while the gate is open. The
        // gate closes on that emission even if the second filter then drops it, so each opening
        // lets at most one emission call subscribeOnNewSeries.
        mNotificationsSubscription = mNotificationsSettings.mNotificationsSettings
                .filter { mContentInfoUpdated && mIsUpcomingSeriesUpdated }
                .doOnNext { mIsUpcomingSeriesUpdated = false }
                .filter { mIsNotificationsSettingsScreenOpened }
                .subscribe(
                        {
                            // Cleared before the call, so the same mark cannot trigger a second
                            // subscription.
                            mIsNotificationsSettingsScreenOpened = false
                            subscribeOnNewSeries()
                        },
                        { })
    }

    override fun onInited() {
        //ignore
    }

    override fun onLeave() {
        // Removes the cast button listener that onEnter installed.
        mCastInteractor.mCastUiSdkHelper.setOnCastButtonClickListener(null)
        disposeUseCase("cast_button_state")
        disposeUseCase("cast_button_visible")

        // The interactors' flags are set back to true for the next visit.
        mContentBackgroundRocketInteractor.mIsNeedSendCastSection = true
        mContentBackgroundRocketInteractor.mIsNeedSendBackgroundSection = true
        mPersonsSectionImpressionInteractor.mVisibility = true
        // The download_not_allowed informer is removed when the screen is left.
        mHandleDownloadInteractor.mInformer.removeInformer("download_not_allowed")
        mIsWatchLaterChanged = false
        mIsSubscribedOnNewSeriesChanged = false
        // Null when onEnter has not run.
        mNotificationsSubscription?.dispose()

        val playing = mEmbeddedPlayer.currentPlayingMs
        // Leaving at 42000 ms stores 42000. A reading of 0 leaves the earlier mSeekTo in place.
        if (playing != 0L) {
            mSeekTo = playing
        }
        // Stays false until onEnter or an ExpandedTrailerEvent sets it again.
        mCanStartTrailerPlayer = false
        mEmbeddedPlayer.stop(true)
    }

    // Uses the init data's content, not the loaded content, so the page does not change after
    // loading.
    override fun provideRocketPage(): RocketUIElement {
        return mRocketContentPage.getPage(mInitData.content)
    }

    // Same source as the page: the init data's content.
    override fun provideRocketPageDetails(): RocketBaseEvent.Details {
        return mRocketContentPage.getEventDetails(mInitData.content)
    }

    // Must run before trailerState is read, because it assigns mContent. Every call subscribes the
    // full set of content card streams again.
    internal fun requestData() {

        mContentCardInteractor.mContent = mInitData.content
        // A video from a compilation gets mIsVideo false, so it is requested with the
        // compilation's id as non-video content.
        mContentCardInteractor.mIsVideo = mInitData.content.isVideo && !mInitData.content.isVideoFromCompilation

        with(mContentCardInteractor) {
            // -1 means no id. Content that is neither a video nor a compilation keeps it; the id
            // subject then never emits, so the creators and actions states stay silent and the
            // buttons keep their stub.
            mContentId = -1
            if (mInitData.content.isVideo) {
                // A video with id 10 in compilation 5 gets mContentId 5; a standalone video with
                // id 10 gets 10.
                mContentId = if (mInitData.content.isVideoFromCompilation) {
                    mInitData.content.compilationId
                } else {
                    mInitData.content.id
                }
            } else if (mInitData.content.isCompilation) {
                // A compilation uses its own id.
                mContentId = mInitData.content.id
            }

            // Once the subject holds a value, later calls do not push an id again, even a
            // different one.
            if (mContentId != -1 && !mContentIdReadySubject.hasValue()) {
                mContentIdReadySubject.onNext(mContentId)
            }
        }

        // The loading state appears only while content info is not yet updated, so a repeated
        // request keeps the loaded screen on view.
        if (!mContentInfoUpdated) {
            fireState(LoadingStateFactory.createLoading())
        }

        with(mContentCardInteractor) {
            Assert.assertNotNull(mContent)
            // The hru request is used only for non-video content without an id, for example id -1,
            // hru set and mIsVideo false. Otherwise the id request runs, even when mContentId is
            // -1.
            val useHruRequest =
                mContent.id == -1
                    && mContent.hru != null
                    && !mIsVideo
            val parameters = if (useHruRequest)
                // Only the hru is sent; the id and the video flag are not.
                ContentSafeRequestInteractor.Parameters(mContent.hru)
            else
                ContentSafeRequestInteractor.Parameters(mContentId, mIsVideo, true)
            // Fired under the ContentCardState class key. The loaded-content consumer runs before
            // mapping, so the state mapper sees the stored content.
            fireUseCase(
                mContentSafeRequestInteractor.doBusinessLogic(parameters)
                    // Stores the content and announces it; an hru request learns the id from it.
                    .doOnNext(ContentCardLoadedContentConsumer(this, useHruRequest))
                    .map { contentInfo ->
                        FadingContentScreenPresenterContentCardStateMapper(this@FadingContentScreenPresenter).apply(contentInfo)
                    }
                    .doOnNext(ContentCardStateConsumer(this@FadingContentScreenPresenter)), ContentCardState::class.java)
        }

        with(mContentCardInteractor) {
            // Most streams below start from contentInfoLoadedObservable, so they emit nothing
            // until the request above delivers.
            fireUseCase(
                contentInfoLoadedObservable.map(FadingStateMapper),
                FadingState::class.java)
            // A fresh trailer chain taken from the getter.
            fireUseCase(trailerState, TrailerState::class.java)
            // Product options (case 0) are fired under product_options_loaded. switchMap drops the
            // options request for an older content info.
            fireUseCase(
                    contentInfoLoadedObservable
                        .switchMap { contentInfo ->
                            ContentCardRequestSteps(this, 0)
                                    .apply(contentInfo) as Observable<ContentCardInteractor.ContentWithProductOptionsData>
                        }
                        .map(ProductOptionsMapper),
                    "product_options_loaded")

            Assert.assertNotNull(mContent)
            // Each switchMap drops the pending step for an older value. A newer content info
            // therefore cancels both the watch-time request and the video lookup that follows it.
            fireUseCase(
                    contentInfoLoadedObservable
                        // The watch time of the content (case 3), then the video to continue with
                        // that watch time (case 7).
                        .switchMap { contentInfo ->
                            ContentCardRequestSteps(this, 3)
                                    .apply(contentInfo) as Observable<ContentWatchTimeInteractor.ContentWatchTimeModel>
                        }
                        .switchMap { watchTime ->
                            ContentCardRequestSteps(this, 7)
                                    .apply(watchTime) as Observable<Video>
                        }
                        .doOnNext(mContinueWatchVideoSubject::onNext)
                        .map(ContinueWatchScreenStateMapper),
                    CONTINUE_WATCH_REQUEST)

            // The casts to Boolean assume the subject emits Boolean values; a different type would
            // fail the chain.
            fireUseCase(
                mGetSerialEpisodesInteractor.mAllEpisodesLoadedSubject
                    .doOnNext { allEpisodesLoaded -> mIsAllEpisodesLoaded = allEpisodesLoaded as Boolean }
                    .map { isLoaded -> FadingContentScreenPresenterEpisodesLoadedStateMapper.apply(isLoaded as Boolean) },
                    ALL_EPISODES_LOADED_USECASE)

            // Once the content id is ready, the creators of the init data's content are requested
            // and become the creators state.
            fireUseCase(mContentIdReadySubject
                    .flatMap { id -> CreatorsRequestMapper(this@FadingContentScreenPresenter).apply(id) as Observable<Any> },
                    CreatorsState::class.java
            )

            // Meta, synopsis and language states are plain mappings of each content info, with no
            // extra request.
            fireUseCase(
                    contentInfoLoadedObservable
                        .map(ContentMetaStateMapper(this@FadingContentScreenPresenter)),
                    ContentMetaState::class.java)

            // Recommendations come from the case 6 request, and switchMap drops the one for an
            // older content info.
            fireUseCase(
                contentInfoLoadedObservable
                    .switchMap { contentInfo ->
                        ContentCardRequestSteps(this, 6)
                                .apply(contentInfo) as Observable<Any>
                    }
                    .map(ContentRecommendationsMapper(this@FadingContentScreenPresenter)),
                    ContentRecommendationsState::class.java)

            fireUseCase(
                contentInfoLoadedObservable
                    .map(ContentSynopsisMapper),
                    ContentSynopsisState::class.java)

            fireUseCase(
                    contentInfoLoadedObservable
                        .map(LanguageSubtitleAndQualityMapper),
                    LanguageSubtitleAndQualityState::class.java)

            // distinctUntilChanged keeps equal product options from requesting seasons again. Each
            // season result reaches mSeasonDataSubject, which feeds the actions and buttons
            // streams, before the filter decides whether an episodes state is fired.
            fireUseCase(
                    mProductOptionsLoadedSubject.distinctUntilChanged()
                        // The seasons of the content with the video to continue (case 5).
                        .switchMap { options ->
                            ContentCardRequestSteps(this, 5)
                                    .apply(options) as Observable<ContentCardInteractor.InfoWithSeasonsData>
                        }
                        .doOnNext(mSeasonDataSubject::onNext)
                        .doOnNext(FadingEpisodesStateConsumer(this@FadingContentScreenPresenter))
                        .filter(FadingEpisodesPredicate)
                        .map(FadingEpisodesStateMapper(this@FadingContentScreenPresenter)),
                    FadingSectionEpisodesState::class.java)

            // Both combinations below apply distinctUntilChanged to season data, so an equal
            // season result rebuilds neither actions nor buttons. The buttons stream starts with a
            // stub state that has isButtonsStubVisible set. Because startWithItem comes after
            // doOnNext, the buttons consumer sees only combined states, never the stub.
            Assert.assertNotNull(mContent)
            // combineLatest emits nothing until season data, the watch-later flag (case 8) and the
            // new-series subscription flag (case 2) have each emitted once.
            fireUseCase(Observable.combineLatest(
                    mSeasonDataSubject.distinctUntilChanged(),
                    mContentIdReadySubject
                        .switchMap { id ->
                            ContentCardRequestSteps(this, 8)
                                    .apply(id) as Observable<Boolean>
                        },
                    mContentIdReadySubject
                        .switchMap { id ->
                            ContentCardRequestSteps(this, 2)
                                    .apply(id) as Observable<Boolean>
                        },
                    Function3 { seasonsData: ContentCardInteractor.InfoWithSeasonsData,
                                isInFavourite: Boolean,
                                isSubscribedOnNewSeries: Boolean ->
                        FadingContentStateCombiner(this@FadingContentScreenPresenter, 0)
                                .apply(seasonsData, isInFavourite, isSubscribedOnNewSeries) as ActionsState
                    }),
                    ActionsState::class.java)

            // The buttons wait for season data, the new-series subscription flag (case 2) and the
            // informer of the content's product options (case 1).
            fireUseCase(Observable.combineLatest(
                    mSeasonDataSubject.distinctUntilChanged(),
                    mContentIdReadySubject
                        .switchMap { id ->
                            ContentCardRequestSteps(this, 2)
                                    .apply(id) as Observable<Boolean>
                        },
                    mContentIdReadySubject
                        .switchMap { id ->
                            ContentCardRequestSteps(this, 1)
                                    .apply(id) as Observable<Any>
                        },
                    Function3 { seasonsData: ContentCardInteractor.InfoWithSeasonsData,
                                isSubscribedOnNewSeries: Boolean,
                                informerData: Any ->
                        FadingContentStateCombiner(this@FadingContentScreenPresenter, 1)
                                .apply(seasonsData, isSubscribedOnNewSeries, informerData) as ButtonsState
                    })
                .doOnNext(FadingContentScreenPresenterButtonsStateConsumer(this@FadingContentScreenPresenter))
                .startWithItem(ButtonsState().apply { isButtonsStubVisible = true }),
                    ButtonsState::class.java)

            // Each distinct product options value also sets the cast button's restriction before
            // the state is fired.
            fireUseCase(
                    mProductOptionsLoadedSubject
                        .distinctUntilChanged()
                        .doOnNext(FadingContentScreenPresenterCastStateConsumer(this@FadingContentScreenPresenter))
                        .map(FadingContentScreenPresenterCastStateMapper),
                    ScreenState::class.java
            )
        }
    }

    // Each event type gets its own chain, so a filter stops only its own events. Trailer mute,
    // surface and open-trailer events move to the main thread. The three visibility events are
    // debounced by 1000 ms on RxJava's default computation scheduler: events at 0, 400 and 900 ms
    // give a single event at 1900 ms.
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        // Each step is one of the consumer, mapper and filter classes beside this presenter.
        return arrayOf(
                session.ofType(TrailerMuteEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(TrailerMuteConsumer(this)),
                session.ofType(VideoSurfaceEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(VideoSurfaceConsumer(this)),
                // A click on a loaded person reports it and opens the person screen.
                session.ofType(PersonItemClickEvent::class.java)
                    .flatMap { event -> PersonItemClickFunction(this).apply(event) as Observable<Any> }
                    .doOnNext(CreatorsPersonClickConsumer(this)),
                session.ofType(ToolBarBackClickEvent::class.java).doOnNext(ToolBarBackClickConsumer(this)),
                // A click on a loaded recommendation reports it and opens its content card.
                session.ofType(CollectionItemClickEvent::class.java)
                    .map(CollectionItemClickMapper(this))
                    .filter(OptionalPresentPredicate)
                    .doOnNext(SeeAlsoClickConsumer(this))
                    .map { pair -> pair.first.mValue as CardlistContent }
                    .map(RecommendationCardMapper(this))
                    .doOnNext(ContentScreenOpener(this)),
                session.ofType(CollectionItemLongClickEvent::class.java).doOnNext(LongClickConsumer(this)),
                session.ofType(OpenTrailerClickEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(OpenTrailerClickStartPositionConsumer(this))
                    .doOnNext(OpenTrailerRocketConsumer(this))
                    .doOnNext(OpenTrailerNavigationConsumer(this)),
                // Watch clicks are reported, and open the player only while no cast device is
                // connected.
                session.ofType(WatchContentClickEvent::class.java)
                    .doOnNext(WatchClickConsumer(this))
                    .filter(WatchContentClickNoCastFilter(this))
                    .doOnNext(WatchContentNavigationConsumer(this)),
                session.ofType(WatchWithAdsContentClickEvent::class.java)
                    .doOnNext(WatchWithAdsRocketConsumer(this))
                    .filter(WatchWithAdsNoCastFilter(this))
                    .doOnNext(WatchWithAdsConsumer(this)),
                // The event gets the content and seasons first, since the rocket report and the
                // navigation read them. Only watchable episodes open, and only without cast.
                session.ofType(EpisodeItemClickEvent::class.java)
                    .doOnNext(EpisodeContentAssignConsumer(this))
                    .doOnNext(EpisodeSeasonsAssignConsumer(this))
                    .doOnNext(EpisodeClickRocketConsumer(this))
                    .filter(EpisodeWatchFilter)
                    .filter(EpisodeNoCastFilter(this))
                    .doOnNext(EpisodeNavigationConsumer(this)),
                // The click is reported and the request reads the favourite flag before the state
                // consumer toggles it.
                session.ofType(WatchLaterClickEvent::class.java)
                    .doOnNext(WatchLaterRocketConsumer(this))
                    .flatMap { event -> WatchLaterFavouriteFunction(this).apply(event) as Observable<Any> }
                    .doOnNext(WatchLaterStateConsumer(this)),
                // The click is reported before the subscription flag changes.
                session.ofType(UpcomingSeriesClickEvent::class.java)
                    .doOnNext(SubscribeNewSeriesConsumer(this))
                    .doOnNext(NewSeriesNotificationsConsumer(this)),
                session.ofType(CastInitUiSdkButtonEvent::class.java).doOnNext(CastInitButtonConsumer(this)),
                session.ofType(CastDeInitUiSdkButtonEvent::class.java).doOnNext(CastDeInitButtonConsumer(this)),
                session.ofType(ExpandTrailerClickEvent::class.java)
                    .doOnNext { mIsNotificationsSettingsScreenOpened = true }
                    .doOnNext(ExpandTrailerClickConsumer(this)),
                session.ofType(PersonsItemsVisibleScreenEvent::class.java)
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .doOnNext(PersonsItemsVisibleConsumer(this)),
                session.ofType(ConfigChangedEvent::class.java).doOnNext(ConfigChangedConsumer(this)),
                session.ofType(AdditionalButtonsVisibleEvent::class.java)
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .map(AdditionalButtonsVisibleMapper(this))
                    .doOnNext(AdditionalButtonsVisibleConsumer(this)),
                session.ofType(SeeAlsoItemsVisibleScreenEvent::class.java)
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .doOnNext(SeeAlsoItemsVisibleConsumer(this)),
                // Surface handling is allowed again once the trailer is expanded.
                session.ofType(ExpandedTrailerEvent::class.java)
                    .doOnNext { mCanStartTrailerPlayer = true }
                    .doOnNext(ExpandedTrailerConsumer(this)),
        )
    }

    // Keys for streams that are not keyed by a state class.
    companion object {
        private const val CONTINUE_WATCH_REQUEST = "continue_watch_request"
        private const val ALL_EPISODES_LOADED_USECASE = "all_episodes_loaded"
    }

}
