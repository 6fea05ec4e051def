/*
 * Drives a movie or series detail screen: it loads the full content card, then the playable video
 * with its purchase state, builds the action buttons from that state, and then fans out to
 * seasons, recommendations, collections, creators, payment explanation and a trailer or cover
 * image. The usual order is initialize, then loadContent, whose FilmSerialObserver.onComplete
 * calls loadVideoForPlay, whose LocalFilmObserver.onComplete starts most of the remaining
 * requests. Observers write the shared state in mContent, mVideo, mLocalVideoForPlay,
 * mSubscriptionId and mActions, and the click handlers read it, so most handlers do nothing until
 * the matching request has finished. Clicks and impressions are also reported through
 * mRocketSender.mRocket with details built from the content the sender holds. dispose stops the
 * embedded trailer player, disposes every use case and tears down the payment tip guide.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail

import ru.valvonex.client.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.detail.CancelPreorderUseCase
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase
import ru.valvonex.client.tv.domain.usecase.detail.GetCompilationSeasonContentUseCase
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCollectionsUseCase
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCreatorsUseCase
import ru.valvonex.client.tv.domain.usecase.detail.GetContentRecommendationsUseCase
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase
import ru.valvonex.client.tv.domain.usecase.detail.GetPaymentExplanationUseCase
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase
import ru.valvonex.client.tv.presentation.model.common.LocalActionModel
import ru.valvonex.client.tv.presentation.model.common.LocalBuyEstMotivationModel
import ru.valvonex.client.tv.presentation.model.common.LocalPersonModel
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalAdditionalInfo
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalVideoForPlay
import ru.valvonex.client.tv.presentation.model.moviedetail.SeasonInfo
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DisabledAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.EstAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.FavouriteAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.NotifyAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.SeasonAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.StubAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.SubscriptionAction
import ru.valvonex.client.tv.presentation.presenter.moviedetail.action.MovieDetailActionsCreator
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.client.tv.ui.utils.LongTapGuideController
import ru.valvonex.client.tv.ui.utils.PaymentExplanationTipGuideController
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.files.ContentFile
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.state.PaymentExplanationState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.SystemVolumeChangedObserver
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Every collaborator arrives by injection; context is used only to build the system volume
 * observer, and the presenter registers itself as that observer's listener in init.
 */
class MovieDetailPresenterImpl @Inject constructor(
    val mGetContentCreatorsUseCase: GetContentCreatorsUseCase,
    val mGetContentCollectionsUseCase: GetContentCollectionsUseCase,
    val mGetContentRecommendationsUseCase: GetContentRecommendationsUseCase,
    val mGetCompilationSeasonContentUseCase: GetCompilationSeasonContentUseCase,
    val mChangeContentQueueStatusUseCase: ChangeContentQueueStatusUseCase,
    val mGetVideoForPlayUseCase: GetVideoForPlayUseCase,
    val mCancelPreorderUseCase: CancelPreorderUseCase,
    val mGetVideoDescriptorInteractor: GetVideoDescriptorInteractor,
    val mUserController: UserController,
    val mSubscriptionController: SubscriptionController,
    val mNavigator: Navigator,
    val mGetContentUseCase: GetContentUseCase,
    val mResources: ResourcesWrapper,
    val mStrings: StringResourceWrapper,
    val mRocketSender: MovieDetailRocketSender,
    context: Context,
    val mEmbeddedPlayer: EmbeddedPlayer,
    val mMovieDetailsHelper: MovieDetailsHelper,
    val mPagesClickHelper: PagesClickHelper,
    val mLongTapGuideController: LongTapGuideController,
    val mPaymentExplanationTipGuideController: PaymentExplanationTipGuideController,
    val mRocket: Rocket,
    val mGetPaymentExplanationUseCase: GetPaymentExplanationUseCase,
    val mDeviceIdProvider: DeviceIdProvider,
) : MovieDetailPresenter(), SystemVolumeChangedObserver.OnSystemVolumeChangedListener {
    /**
     * Kept only so loadContent can build a stub FilmSerialCardContent when the screen was opened
     * by id and kind instead of with a content object.
     */
    var mContentId = 0
    var mKind = 0
    /**
     * Replaced by the fully loaded card in FilmSerialObserver.onComplete; handlers that need it
     * return early or skip work while it is null.
     */
    var mContent: IContent? = null
    /**
     * Trailer position saved by dispose and handed to the next trailer player model; for example,
     * disposing at 42000 ms makes the next TrailerObserver model start at 42000 ms. A reading of
     * zero leaves the previous value in place.
     */
    var mSeekToMs: Long = 0
    /**
     * Set in LocalFilmObserver.onNext; its mIsInNotify flag is kept in sync by
     * processNotifyClicked and copied into season actions by SeasonObserver.
     */
    var mLocalVideoForPlay: LocalVideoForPlay? = null
    /**
     * The video being watched or bought; watch, buy and paid-info paths use it and do nothing, or
     * assert, while it is null.
     */
    var mVideo: Video? = null
    /**
     * The buttons last passed to view.setActions after a full build; favourite taps flip items in
     * place and buttonsImpression reports them. It is emptied in loadVideoForPlay before the
     * rebuild.
     */
    val mActions = ArrayList<BaseAction>()
    /**
     * Set when a user who fails the user check taps notify; LocalFilmObserver.onComplete then adds
     * the notification once and clears it.
     */
    var mIsNeedAddNotify = false
    val mSystemVolumeChangedObserver = SystemVolumeChangedObserver(context)
    /**
     * Fed entirely from the player callbacks registered in init, so trailer statistics follow the
     * player's own state changes.
     */
    val mTrailerStatisticsController = EmbeddedPlayerStatisticsController(mRocket, mDeviceIdProvider, mEmbeddedPlayer, false)
    /**
     * -1 stands for no subscription; written by LocalFilmObserver.onNext and read when opening
     * landings and checking access. Volatile makes a write from an observer thread visible to
     * readers on other threads.
     */
    @Volatile
    var mSubscriptionId: Int = -1
    /**
     * Set by the view; season impressions and episode clicks are ignored while it is null.
     */
    var mSelectedSeason: SeasonInfo? = null

    /**
     * Connects the embedded player to trailer statistics and the view before any model is set, so
     * the first trailer events are already counted.
     */
    init {
        mEmbeddedPlayer.setPlayerEventsListener(object : EmbeddedPlayerEventsListener {
            override fun onBufferingState() {
                mTrailerStatisticsController.notifyBuffering(false)
            }

            override fun onPlay() {
                // Playback start is counted before the view is told, so statistics do not depend
                // on whether a view is attached.
                mTrailerStatisticsController.notifyPlayStarted(true)
                view?.onTrailerPlay()
            }


            override fun onError(error: EmbeddedPlayerError) {
                mTrailerStatisticsController.notifyError(error, null)
            }

            override fun onIdleState() {
                // The idle state and an explicit stop both end the statistics session with the
                // same call.
                mTrailerStatisticsController.stop(true)
            }

            override fun onStart() {
                mTrailerStatisticsController.start()
            }

            override fun onStop() {
                mTrailerStatisticsController.stop(true)
            }

            override fun onStreamChanged(stream: EmbeddedPlayerModel.PlayerStream?) {
                // restart the buffering time measurement for the new stream
                val bufferingCounter = mTrailerStatisticsController.mBufferingCounter
                bufferingCounter.mSetTime = bufferingCounter.mTimeProvider.time()
            }
        })
        // Forwards the aspect ratio and pixel size so the view can size the trailer surface.
        mEmbeddedPlayer.setOnVideoSizeChangedListener(object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                view?.onVideoSizeChanged(videoSize.pixelWidthHeightRatio, videoSize.width, videoSize.height)
            }
        })
        // Registration alone does not produce callbacks; the observer is started and stopped by
        // trailerFullscreen and trailerLeaveFullScreen.
        mSystemVolumeChangedObserver.mListeners.add(this)
    }

    /**
     * Used when the caller already holds the content: it is stored for both the presenter and the
     * rocket sender, and a trailer is requested only for non-video content with a positive seekTo.
     * For example, seekTo 5 on a series calls onNeedPlayTrailer, while seekTo 5 on a single video
     * does not. The last setDetailData argument is true for profiles that are not child profiles.
     */
    override fun initialize(content: IContent, seekTo: Int) {
        mContent = content
        mRocketSender.mContent = content
        if (seekTo > 0 && !content!!.isVideo()) {
            view?.onNeedPlayTrailer()
        }
        view?.setDetailData(mContent, mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases), !mUserController.isActiveProfileChild)
    }

    /**
     * Used when only id and kind are known; they are kept for loadContent, and the base UI is set
     * up from kind before any data arrives. A trailer is requested when seekTo is positive and
     * kind equals 2.
     */
    override fun initialize(contentId: Int, kind: Int, seekTo: Int) {
        mContentId = contentId
        mKind = kind
        mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases)
        view?.setupBaseUi(kind, !mUserController.isActiveProfileChild)
        if (seekTo > 0 && kind == 2) {
            view?.onNeedPlayTrailer()
        }
    }

    /**
     * Reports row interactions: clicks and long clicks become click or alterClick events, anything
     * else is treated as a visibility impression of the row's currently visible items.
     */
    override fun rocketAction(rocketEvent: RowRocketEvent) {
        // Nothing is reported until the rocket sender holds content.
        val content = mRocketSender.mContent ?: return
        val isClick = rocketEvent.mIsClick
        val rocket = mRocketSender.mRocket
        val rowTitle = rocketEvent.mRowTitle
        val rowPosition = rocketEvent.mRowPosition
        val rowId = rocketEvent.mRowId
        val isLongClick = rocketEvent.mIsLongClick
        if (isClick || isLongClick) {
            val initiator = MovieDetailRocketSender.getRocketInitiator(content)
            val rocketUiElement = RocketHelper.getRocketUiElement(rocketEvent.mHorizontalPosition, -1, rocketEvent.mCurrentItem)
            // Row ids 110 to 113 map to persons, additional info, bundles and similar blocks;
            // other ids send the click without a block.
            val block = when (rowId) {
                112 -> RocketUiFactory.bundles(rowPosition, rowTitle)
                111 -> RocketUiFactory.additionalInfo(rowPosition, rowTitle)
                110 -> RocketUiFactory.persons(rowPosition, rowTitle)
                113 -> RocketUiFactory.similar(rowPosition, rowTitle)
                else -> null
            }
            // Without a UI element for the clicked item no event is sent at all.
            if (rocketUiElement != null) {
                if (block != null) {
                    // A long click uses alterClick, a plain click uses click, both with the same
                    // details and initiator.
                    if (!isLongClick) {
                        rocket.click(rocketUiElement, MovieDetailRocketSender.getDetails(content), initiator, block)
                    } else {
                        rocket.alterClick(rocketUiElement, MovieDetailRocketSender.getDetails(content), initiator, block)
                    }
                } else if (!isLongClick) {
                    rocket.click(rocketUiElement, MovieDetailRocketSender.getDetails(content), initiator)
                } else {
                    rocket.alterClick(rocketUiElement, MovieDetailRocketSender.getDetails(content), initiator)
                }
            }
        } else {
            val initiator = MovieDetailRocketSender.getRocketInitiator(content)
            val horizontalEntityList = rocketEvent.mVisibleHorizontalList
            // The visible list must be non-empty because its first item is read below.
            Assert.assertNotNull(horizontalEntityList)
            Assert.assertTrue(!horizontalEntityList.isEmpty())
            // Row 114 reports a single button: a LocalBuyEstMotivationModel becomes a purchase
            // button with its user and discount prices, any other LocalActionModel becomes a
            // subscription button carrying the sender's subscription id, both nested in the
            // additional info block.
            if (rowId == 114) {
                val localItem = horizontalEntityList[0] as LocalActionModel
                val addInfoBlock = RocketUiFactory.additionalInfo(mRocketSender.mStrings.getString(R.string.movie_detail_additional_info))
                if (localItem is LocalBuyEstMotivationModel) {
                    val c = localItem
                    val details = MovieDetailRocketSender.getDetails(content)
                    // The details map is handed to createForEstButton and then sent, so the prices
                    // travel in the same map.
                    RocketDetailsCreator.createForEstButton(details, c.mUserPrice, c.mDiscountPrice)
                    rocket.sectionImpression(RocketUiFactory.purchaseEstButton(c.mButtonTitle.toString()), RocketUIElement.EMPTY_ARRAY, details, RocketHelper.getInitiatorForMovieDetail(content), addInfoBlock)
                } else {
                    rocket.sectionImpression(RocketUiFactory.subscriptionButton(mRocketSender.mSubscriptionId, localItem.mButtonTitle.toString(), ObjectType.SUBSCRIPTION.token), RocketUIElement.EMPTY_ARRAY, MovieDetailRocketSender.getDetails(content), RocketHelper.getInitiatorForMovieDetail(content), addInfoBlock)
                }
            } else {
                // Impression blocks use rowPosition + 2 where click blocks use rowPosition itself;
                // for example, row position 0 is reported as 0 on click and 2 on impression.
                val block = when (rowId) {
                    112 -> RocketUiFactory.bundles(rowPosition + 2, rowTitle)
                    111 -> RocketUiFactory.additionalInfo(rowPosition + 2, rowTitle)
                    110 -> RocketUiFactory.persons(rowPosition + 2, rowTitle)
                    113 -> RocketUiFactory.similar(rowPosition + 2, rowTitle)
                    else -> null
                }
                // Items are taken from the first visible horizontal position onward.
                val itemParams = RocketHelper.getItemsForBlock(horizontalEntityList, rocketEvent.mFirstHorizontalVisiblePosition, -1)
                // Rows without a known block send no impression.
                if (block != null) {
                    rocket.sectionImpression(block, itemParams, MovieDetailRocketSender.getDetails(content), initiator)
                }
            }
        }
    }

    /**
     * Sends one impression for the main buttons, one for the additional buttons, and then one per
     * purchase, subscription and watch button with its 1-based position among all actions.
     */
    override fun buttonsImpression() {
        val actions: List<BaseAction> = mActions
        val content = mRocketSender.mContent ?: return
        // An empty list or a leading StubAction means the buttons are still the loading
        // placeholder from clearActions, so nothing is reported.
        if (actions.isNotEmpty() && actions[0] !is StubAction) {
            // The false and true arguments split the same actions into main and additional button
            // items, each sent only when non-empty.
            val items = RocketHelper.getItemsForButtons(ArrayList(actions), false)
            if (items?.isNotEmpty() == true) {
                mRocketSender.mRocket.sectionImpression(RocketUiFactory.contentButtons(), items, MovieDetailRocketSender.getDetails(content), RocketHelper.getInitiatorForMovieDetail(content))
            }
            val advItems = RocketHelper.getItemsForButtons(ArrayList(actions), true)
            if (advItems?.isNotEmpty() == true) {
                mRocketSender.mRocket.sectionImpression(RocketUiFactory.justType(UIType.additional_buttons), advItems, MovieDetailRocketSender.getDetails(content), RocketHelper.getInitiatorForMovieDetail(content))
            }
            var iterator = actions.iterator()
            // The counter is raised before use, so positions start at 1; for actions [watch, buy,
            // favourite] the watch button is 1 and the buy button 2.
            var counter = 0
            while (iterator.hasNext()) {
                val action = iterator.next()
                counter++
                if (action is EstAction || action is SeasonAction) {
                    val estAction = action as EstAction
                    val detailsForButtons = MovieDetailRocketSender.getDetails(content)
                    RocketDetailsCreator.createForEstButton(detailsForButtons, estAction.mUserPrice, estAction.mFullPrice)
                    mRocketSender.mRocket.sectionImpression(RocketUiFactory.purchaseEstButton(counter, estAction.mTitle.toString()), RocketUIElement.EMPTY_ARRAY, detailsForButtons, RocketHelper.getInitiatorForMovieDetail(content), RocketUiFactory.contentButtons())
                }
                if (action is SubscriptionAction) {
                    mRocketSender.mRocket.sectionImpression(RocketUiFactory.subscriptionButton(mRocketSender.mSubscriptionId, counter, action.mTitle.toString(), ObjectType.SUBSCRIPTION.token), RocketUIElement.EMPTY_ARRAY, MovieDetailRocketSender.getDetails(content), RocketHelper.getInitiatorForMovieDetail(content), RocketUiFactory.contentButtons())
                }
                // The watch button's flag is true only when its title equals one of the two
                // movie_detail string resources.
                if (action.mType == DetailActionType.ACTION_WATCH) {
                    val originalTitle = action.mTitle.toString()
                    mRocketSender.mRocket.sectionImpression(RocketUiFactory.goToPlayerButton(counter, originalTitle,
                                    originalTitle == mRocketSender.mStrings.getString(R.string.movie_detail)
                                            || originalTitle == mRocketSender.mStrings.getString(R.string.movie_detail_2)),
                            RocketUIElement.EMPTY_ARRAY, MovieDetailRocketSender.getDetails(content), RocketHelper.getInitiatorForMovieDetail(content), RocketUiFactory.contentButtons())
                }
            }
        }
    }

    /**
     * Reports the description block and then the quality and audio block nested under it, each
     * once per call.
     */
    override fun descriptionImpression() {
        val content = mRocketSender.mContent ?: return
        mRocketSender.mRocket.sectionImpression(RocketUiFactory.description(),
                RocketUIElement.EMPTY_ARRAY, MovieDetailRocketSender.getDetails(content), RocketHelper.getInitiatorForMovieDetail(content))
        mRocketSender.mRocket.sectionImpression(RocketUiFactory.qualityAndAudio(-1),
                RocketUIElement.EMPTY_ARRAY, MovieDetailRocketSender.getDetails(content), RocketHelper.getInitiatorForMovieDetail(content), RocketUiFactory.description())
    }

    /**
     * Any selection hides the long-tap tip; only a LocalContent item may show it again through the
     * guide controller.
     */
    override fun onItemSelected(item: Any?) {
        mLongTapGuideController.dismiss()
        if (item is LocalContent) {
            mLongTapGuideController.checkAndShowTipGuide(LongTapTipGuideListener(this), mStrings.getString(R.string.movie_detail_3))
        }
    }

    /**
     * A purchasable collection opens the bundle screen by id, any other the collection screen.
     */
    override fun onCollectionClicked(collection: CollectionInfo) {
        if (collection.purchasable) {
            mNavigator.showBundleScreen(collection.id)
        } else {
            mNavigator.showCollectionScreen(collection)
        }
    }

    /**
     * The item's model is passed on as the content to open.
     */
    override fun onWatchMoreClick(content: LocalContent) {
        if (content != null) {
            mNavigator.showContentScreen(content.model as IContent?)
        }
    }

    /**
     * Must be called when the screen goes away: it keeps the trailer position, stops the player,
     * disposes every use case and removes the payment tip guide.
     */
    override fun dispose() {
        // The position is read before stop so it survives for the next trailer model; zero is
        // skipped to keep the older position.
        val currentPlayingMs = mEmbeddedPlayer.currentPlayingMs
        if (currentPlayingMs != 0L) {
            mSeekToMs = currentPlayingMs
        }
        mEmbeddedPlayer.stop(true)
        mGetContentUseCase.dispose()
        mGetContentCreatorsUseCase.dispose()
        mGetContentCollectionsUseCase.dispose()
        mGetContentRecommendationsUseCase.dispose()
        mGetCompilationSeasonContentUseCase.dispose()
        mChangeContentQueueStatusUseCase.dispose()
        mGetVideoForPlayUseCase.dispose()
        mCancelPreorderUseCase.dispose()
        disposeSubscriptions()
        mLongTapGuideController.dismiss()
        mGetPaymentExplanationUseCase.dispose()
        // Removing the pending runnable keeps the payment tip from appearing after dispose; the
        // view and listener are then dropped from the controller.
        ThreadUtils.getMainThreadHandler().removeCallbacks(mPaymentExplanationTipGuideController.mShowGuideRunnable)
        mPaymentExplanationTipGuideController.mUiKitTipGuide?.removeView()
        mPaymentExplanationTipGuideController.mUiKitTipGuide = null
        mPaymentExplanationTipGuideController.mOnTipGuideListener = null
    }

    override fun setPlayerSurfaceTexture(surfaceTexture: SurfaceTexture?) {
        // The embedded player takes only a live texture (it wraps it in a Surface).
        mEmbeddedPlayer.applySurface(surfaceTexture ?: return)
    }

    override fun setPlayerMuted(mute: Boolean) {
        mEmbeddedPlayer.setMuted(mute)
    }

    /**
     * Only stored here; seasonImpression and onLocalEpisodeClicked read it.
     */
    override fun setSelectedSeason(seasonInfo: SeasonInfo?) {
        mSelectedSeason = seasonInfo
    }

    override fun seasonImpression() {
        // One impression of the selected season's block with its visible episodes; nothing is
        // sent before a season is selected and the content is known.
        val season = mSelectedSeason ?: return
        val content = mRocketSender.mContent ?: return
        val block = RocketUiFactory.seasonCollection(season.mId, null, season.mSeasonId, content.id)
        // Visible items are reported from position 0 of the season's visible list.
        val items = RocketHelper.getItemsForBlock(ArrayList<Any?>(season.mVisibleItems), 0, -1)
        mRocketSender.mRocket.sectionImpression(block, items, MovieDetailRocketSender.getDetails(content), RocketHelper.getInitiatorForMovieDetail(content))
    }

    override fun onAdditionalDataClicked(additionalDataId: Int) {
        val content = mContent ?: return
        // Starts playback of the chosen additional data item from position 0.
        mNavigator.playTrailer(content, additionalDataId, 0)
    }

    /**
     * Content with a subscription option opens the subscription landing; other content opens the
     * quality choice of its purchase, as the buy buttons do.
     */
    override fun onAdditionalPaidActionClicked() {
        // Does nothing until content is loaded, and for non-subscription content also until the
        // video is loaded.
        val content = mContent ?: return
        if (content.hasSvod()) {
            val landingInitData = LandingInitData.create(NavigationContext.LANDING_FROM_CC)
            landingInitData.subscriptionId = mSubscriptionId
            mNavigator.showLanding(landingInitData)
        } else {
            val video = mVideo ?: return
            // Category 17 selects the CARTOON quality screen type; any other video uses FILM.
            val contentType = if (video.hasCategory(17)) ChooseContentQualityInitData.ContentType.CARTOON else ChooseContentQualityInitData.ContentType.FILM
            mNavigator.showChooseContentQualityScreen(ChooseContentQualityInitData(video.getContentId(), contentType), video.drmOnly)
        }
    }


    /**
     * Starts listening for volume changes before the content check, so listening starts even when
     * no click event can be sent.
     */
    override fun trailerFullscreen() {
        mSystemVolumeChangedObserver.start(true)
        val content = mRocketSender.mContent ?: return
        val details = MovieDetailRocketSender.getDetails(content)
        // Adds a click-method entry to the details before the background-motivation click is sent.
        details.put("click", "method")
        val block = RocketUiFactory.contentBackgroundMotivation("trailer", content.trailer.additional_data_id, null)
        mRocketSender.mRocket.click(block, details, RocketHelper.getInitiatorForMovieDetail(content))
    }

    override fun trailerLeaveFullScreen() {
        mSystemVolumeChangedObserver.stop(true)
    }

    /**
     * While fullscreen, each system volume change is reported as a volume button click inside the
     * trailer player block, but only for content whose trailer has a data type.
     */
    override fun onSystemVolumeChanged(volume: Float) {
        val content = mRocketSender.mContent ?: return
        val trailer = content.trailer
        if (trailer != null && trailer.data_type != null) {
            val type = trailer.data_type
            val block = RocketUiFactory.trailerPlayer(trailer.additional_data_id, type, content.title)
            mRocketSender.mRocket.click(RocketUiFactory.justType(UIType.volume_button), block)
        }
    }

    override fun onVolumeLevelChanged(level: Int) {

    }

    /**
     * Runs in two passes: the first reports the tap when the rocket sender holds content, the
     * second performs the action, which needs only the action itself.
     */
    override fun onActionClicked(action: BaseAction?, position: Int) {
        val content = mRocketSender.mContent
        if (action != null && content != null) {
            val actionType = action.mType
            val rocket = mRocketSender.mRocket
            val title = action.mTitle
            when (actionType) {
                DetailActionType.ACTION_FAVORITE -> rocket.click(RocketUiFactory.addToFavoritesButton(position, null, (action as FavouriteAction).mIsInFavorite),
                        MovieDetailRocketSender.getRocketInitiator(content), RocketUiFactory.justType(UIType.additional_buttons))
                DetailActionType.ACTION_NOTIFY -> {
                    val notifyAction = action as NotifyAction
                    // An empty or null title is reported as null.
                    rocket.click(RocketUiFactory.notifyButton(position, if (title != null && title.isNotEmpty()) title.toString() else null, notifyAction.mIsInNotify),
                            MovieDetailRocketSender.getRocketInitiator(content), RocketUiFactory.justType(UIType.additional_buttons))
                }
                // Only EstAction buttons are reported for buy and preorder, with their prices
                // added to the details.
                DetailActionType.ACTION_BUY, DetailActionType.ACTION_PREORDER -> {
                    if (action is EstAction) {
                        val details = MovieDetailRocketSender.getDetails(content)
                        RocketDetailsCreator.createForEstButton(details, action.mUserPrice, action.mFullPrice)
                        rocket.click(RocketUiFactory.purchaseEstButton(position, title.toString()), details, RocketHelper.getInitiatorForMovieDetail(content), RocketUiFactory.contentButtons())
                    }
                }
                // Subscription button clicks are nested under the description block, unlike the
                // other buttons, which use the content buttons block.
                DetailActionType.ACTION_BUY_SVOD -> rocket.click(RocketUiFactory.subscriptionButton(mRocketSender.mSubscriptionId, position, action.mTitle.toString(), ObjectType.SUBSCRIPTION.token),
                        MovieDetailRocketSender.getDetails(content), RocketHelper.getInitiatorForMovieDetail(content), RocketUiFactory.description())
                DetailActionType.ACTION_WATCH -> {
                    val originalTitle = action.mTitle.toString()
                    rocket.click(RocketUiFactory.goToPlayerButton(position, originalTitle, originalTitle == mRocketSender.mStrings.getString(R.string.movie_detail) || originalTitle == mRocketSender.mStrings.getString(R.string.movie_detail_2)),
                            MovieDetailRocketSender.getDetails(content), RocketHelper.getInitiatorForMovieDetail(content), RocketUiFactory.contentButtons())
                }
                DetailActionType.ACTION_OPEN_MAIN_SCREEN -> rocket.click(RocketUiFactory.otherButton(position, "go_home_button", null),
                        MovieDetailRocketSender.getRocketInitiator(content), RocketUiFactory.contentButtons())
                else -> {}
            }
        }
        // Second pass: navigation and state changes for the tapped action.
        if (action != null) {
            when(action.mType) {
                DetailActionType.ACTION_BUY_SVOD -> {
                    val landingInitData = LandingInitData.create(NavigationContext.LANDING_FROM_CC)
                    landingInitData.subscriptionId = mSubscriptionId
                    mNavigator.showLanding(landingInitData)
                }
                DetailActionType.ACTION_WATCH -> {
                    val video = mVideo
                    if (video != null) {
                        mNavigator.playVideo(video)
                    }
                }
                // A user who passes the user check toggles the notification now; anyone else is
                // sent to auth, and the request is remembered in mIsNeedAddNotify for the next
                // LocalFilmObserver.onComplete.
                DetailActionType.ACTION_NOTIFY -> {
                    if (mUserController.isCurrentUserIvi) {
                        processNotifyClicked(!(action as NotifyAction).mIsInNotify)
                    } else {
                        mIsNeedAddNotify = true
                        mNavigator.showAuthFragment(AuthContext(), false)
                    }
                }
                // Flips every FavouriteAction in mActions and updates the view before the queue
                // request runs, so the icon changes at once; the request gets the state from
                // before the tap.
                DetailActionType.ACTION_FAVORITE -> {
                    val currentContent = mContent
                    if (currentContent != null) {
                        val favouriteAction = action as FavouriteAction
                        val isInFavorite = favouriteAction.mIsInFavorite
                        val contentId = currentContent.getId()
                        val params: ChangeContentQueueStatusUseCase.Params
                        // The second parameter is true for video content and false otherwise; the
                        // remaining arguments are identical in both branches.
                        if (currentContent.isVideo()) {
                            params = ChangeContentQueueStatusUseCase.Params(contentId, true, favouriteAction.mIsInFavorite, true)
                        } else {
                            params = ChangeContentQueueStatusUseCase.Params(contentId, false, favouriteAction.mIsInFavorite, true)
                        }
                        val isFavorite = !isInFavorite
                        var changedAction: BaseAction? = null
                        for (item in mActions) {
                            if (item is FavouriteAction) {
                                // Content that was not a favourite gets movie_detail_icon, content
                                // that was gets movie_detail_icon_2.
                                item.mIconRes = if (!isInFavorite) R.drawable.movie_detail_icon else R.drawable.movie_detail_icon_2

                                (item).mIsInFavorite = isFavorite
                                changedAction = item
                            }
                        }
                        if (changedAction != null) {
                            view?.updateAction(changedAction)
                        }
                        mChangeContentQueueStatusUseCase.execute(ChangeQueueObserver(), params)
                    }
                }
                // A SeasonAction buys the season of its own video; otherwise the loaded video is
                // bought as FILM or, for category 17, CARTOON. With neither, the assertion fails.
                DetailActionType.ACTION_BUY, DetailActionType.ACTION_PREORDER -> {
                    val video = mVideo
                    if (action is SeasonAction) {
                        mNavigator.showChooseContentQualityScreen(ChooseContentQualityInitData(action.mVideo.getContentId(), ChooseContentQualityInitData.ContentType.SEASON), action.mVideo.drmOnly)
                    } else if (video != null) {
                        val data: ChooseContentQualityInitData

                        if (video.hasCategory(17)) {
                            data = ChooseContentQualityInitData(video.getContentId(), ChooseContentQualityInitData.ContentType.CARTOON)
                        } else {
                            data = ChooseContentQualityInitData(video.getContentId(), ChooseContentQualityInitData.ContentType.FILM)
                        }
                        mNavigator.showChooseContentQualityScreen(data, video.drmOnly)
                    } else {
                        Assert.fail("Try to open content purchase without data what to buy")
                    }
                }
                DetailActionType.ACTION_OPEN_MAIN_SCREEN -> mNavigator.showMainScreen()
                // Only opens the confirmation dialog; the cancellation request itself is made by
                // cancelPreorder.
                DetailActionType.ACTION_CANCEL_PREORDER -> view?.showCancelPreorderDialog()
                else -> {}
            }
        }
    }

    /**
     * Applies a notification change: shows a new NotifyAction at once, updates the local video
     * flag, and then sends the queue request. It returns early unless the user check passes, and
     * does nothing without content.
     */
    fun processNotifyClicked(isAdd: Boolean) {
        if (!mUserController.isCurrentUserIvi) {
            return
        }

        val content = mContent
        if (content != null) {
            // Four strings cover fake-not-booked or regular content combined with add or remove;
            // for example, adding on regular content uses movie_detail_res_3.
            val resId = if (content.isFakeNotBooked()) {
                if (isAdd) R.string.movie_detail_res else R.string.movie_detail_res_2
            } else {
                if (isAdd) R.string.movie_detail_res_3 else R.string.movie_detail_res_4
            }
            var notifyTitle: String? = null
            // Fading series get no title on the notify button.
            if (content.getExtraProperties() == null || !content.getExtraProperties().fading_series) {
                notifyTitle = mResources.getString(resId)
            }
            val action = NotifyAction(notifyTitle, if (isAdd) R.drawable.movie_detail_action else R.drawable.movie_detail_action_2, isAdd)
            // For fake-not-booked content the helper is expected to return an informer pair, whose
            // text and colour are copied to the button.
            if (content.isFakeNotBooked()) {
                val informerText = mMovieDetailsHelper.getInformerText(mContent)
                action.mInformerText = informerText!!.first
                action.mInformerColor = informerText.second
            }
            view?.updateNotifyAction(action)
            val localVideoForPlay = mLocalVideoForPlay
            // Keeping this flag in sync lets season actions built later by SeasonObserver show the
            // new notify state.
            localVideoForPlay?.mIsInNotify = isAdd
            val contentId = content.getId()
            // The third parameter is the inverse of isAdd, so adding on a single video sends
            // Params(id, true, false, false).
            val changeContentQueueStatusUseCaseParams = if (content.isVideo()) {
                ChangeContentQueueStatusUseCase.Params(contentId, true, !isAdd, false)
            } else {
                ChangeContentQueueStatusUseCase.Params(contentId, false, !isAdd, false)
            }

            mChangeContentQueueStatusUseCase.execute(ChangeNotifyCollectionObserver(), changeContentQueueStatusUseCaseParams)
        }
    }

    /**
     * Replaces the buttons with the loading stub and cancels the first purchase in the video's
     * product options; without a video nothing happens, and without a purchase the stub stays on
     * screen. On success CancelPreorderObserver asks the view to refresh the content.
     */
    override fun cancelPreorder() {
        val video = mVideo
        if (video != null) {
            clearActions()
            val purchases = video.productOptions.purchases
            val purchase: IviPurchase? = if (ArrayUtils.isEmpty(purchases)) null else purchases[0]
            if (purchase != null) {
                mCancelPreorderUseCase.execute(CancelPreorderObserver(),
                                               CancelPreorderUseCase.Params(purchase.id))
            }
        }
    }

    override fun onLongItemClicked(item: Any?) {
        // Long clicks are delegated to the shared pages helper with a callback that does nothing.
        mPagesClickHelper.onLongItemClicked(item) {
            item ->

        }
    }

    /**
     * Reports the episode click inside the selected season's block and plays the episode only when
     * it is available; nothing happens before a season is selected.
     */
    override fun onLocalEpisodeClicked(item: LocalEpisode, row: Int) {
        if (mSelectedSeason == null) {
            return
        }
        if (item != null) {
            val content = mRocketSender.mContent
            if (content != null) {
                val itemPosition = RocketHelper.getRocketUiElement(row, -1, item)
                val details = MovieDetailRocketSender.getDetails(content)
                // Fading series add the faded and upcoming flags of the episode to the click
                // details.
                if (item.mIsFadingSeries) {
                    details.put(item.mIsFaded, "is_expired_fake")
                    details.put(item.mIsUpcoming, "is_ongoing_fake")
                }
                val mRocketInitiator = RocketHelper.getInitiatorForMovieDetail(content)
                val block = RocketUiFactory.seasonCollection(mSelectedSeason!!.mId, null, mSelectedSeason!!.mSeasonId, content.id)
                mRocketSender.mRocket.click(itemPosition, details, mRocketInitiator, block)
            }

            if (item.mIsAvailable) {
                mNavigator.playVideo(item.mVideo)
            }
        }
    }

    override fun onPersonClicked(item: LocalPersonModel?) {
        if (item != null) {
            mNavigator.showPersonScreen(item.model as Person, item.mPersonTypeId)
        }
    }

    /**
     * Videos sold by subscription play only when the subscription in mSubscriptionId is active and
     * otherwise open the subscription landing; all other videos play directly.
     */
    override fun onVideoClicked(video: Video?) {
        if (video != null) {
            if (ContentPaidType.hasSvod(video.content_paid_types)) {
                if (!mSubscriptionController.hasActiveSubscriptionById(mSubscriptionId)) {
                    val landingInitData = LandingInitData.create(NavigationContext.LANDING_FROM_CC)
                    landingInitData.subscriptionId = mSubscriptionId
                    mNavigator.showLanding(landingInitData)
                } else {
                    mNavigator.playVideo(video)
                }
            } else {
                mNavigator.playVideo(video)
            }
        }
    }

    /**
     * Empties mActions and shows the loading stub, then requests the playable video;
     * LocalFilmObserver continues from there. Without content nothing is requested.
     */
    private fun loadVideoForPlay() {
        val content = mContent
        if (content != null) {
            mActions.clear()
            clearActions()

            mGetVideoForPlayUseCase.execute(LocalFilmObserver(), GetVideoForPlayUseCase.Params(content))
        }
    }

    /**
     * Shows a single StubAction as a loading placeholder; mActions itself is not touched, and
     * buttonsImpression skips a list that starts with a stub.
     */
    fun clearActions() {
        val actions: MutableList<BaseAction> = ArrayList()
        val stubAction = StubAction()
        stubAction.mInformerText = ""
        stubAction.mInformerColor = -1
        actions.add(stubAction)
        view?.setActions(actions)
    }

    /**
     * onNext stores the playable video and its subscription id; onComplete builds the paid info,
     * the action buttons and informers, and then starts the season, recommendation, collection and
     * payment explanation requests.
     */
    inner class LocalFilmObserver : DefaultObserver<LocalVideoForPlay>() {
        override fun onNext(t: LocalVideoForPlay) {
            mLocalVideoForPlay = t
            mVideo = t.mVideo
            // -1 when the video or its product options carry no subscription id; the sender gets
            // the same value for subscription button events.
            mSubscriptionId = mVideo?.productOptions?.subscriptionId ?: -1
            mRocketSender.mSubscriptionId = mSubscriptionId
        }

        override fun onComplete() {
            // Missing content or video shows an error whose retry reloads the whole card through
            // loadContent.
            if (mContent == null || mLocalVideoForPlay == null || mVideo == null) {
                val errorBundle = DefaultErrorBundle(Exception())
                showError(errorBundle) { loadContent() }
                return
            }
            // A notify request remembered from before auth is applied once, and only if the video
            // is not already in notify.
            if (mIsNeedAddNotify && !mLocalVideoForPlay!!.mIsInNotify) {
                processNotifyClicked(true)
                mIsNeedAddNotify = false
            }

            // Only editors_choice entries are shown, each wrapped with the video's purchased flag.
            if (getAdditionalDataList().isEmpty() || mLocalVideoForPlay == null || mVideo == null) {
                view?.addAdditionalInfo(emptyList<Any>())
            } else {
                val infoList = ArrayList<LocalAdditionalInfo>()
                var hasPaidInfo = false
                val additionalDataList = getAdditionalDataList()
                val purchased = mVideo!!.isPurchased
                for (info in additionalDataList) {
                    // One paid entry is enough to consider a paid header.
                    if (info.is_paid) {
                        hasPaidInfo = true
                    }
                    val localAdditionalInfo = LocalAdditionalInfo(info, purchased)
                    infoList.add(localAdditionalInfo)
                }
                if (infoList.isEmpty()) {
                    view?.addAdditionalInfo(emptyList<Any>())
                } else {
                    // Additional info is shown in ascending priority order.
                    infoList.sortWith { o1, o2 -> Integer.compare(o1.mAdditionalDataInfo.priority, o2.mAdditionalDataInfo.priority) }
                    view?.addAdditionalInfo(infoList)
                    // The paid header appears only when some entry is paid and the video is
                    // neither purchased nor free; subscription content uses a fixed title,
                    // preorderable content the preorder title, anything else the purchase title.
                    if (hasPaidInfo && !mVideo!!.isPurchased && !ContentPaidType.hasFree(mVideo!!.content_paid_types)) {
                        val additionalInfoTitle: CharSequence
                        if (ContentPaidType.hasSvod(mVideo!!.content_paid_types)) {
                            additionalInfoTitle = mStrings.getString(R.string.movie_detail_additional_info_title)
                            mStrings.getString(R.string.movie_detail_4, mVideo!!.productOptions.currentSubscriptionTitle)
                        } else if (mContent!!.isPreorderable()) {
                            additionalInfoTitle = MovieDetailActionsCreator.getPreorderActionTitle(mVideo!!.productOptions, mResources)
                        } else {
                            additionalInfoTitle = MovieDetailActionsCreator.getEstActionTitle(mVideo!!.productOptions, mResources)
                            val price = mVideo!!.productOptions?.cheapestProductExcludeSvod?.price_ranges?.userPrice
                        }
                        view?.addPaidDataInfo(mResources.getString(R.string.movie_detail_5), additionalInfoTitle)
                    } else {
                        view?.addPaidDataInfo(null, null)
                    }
                }
            }
            // The creator supplies the action list, resources and video; this block fills the
            // creator's own list by its billing state and then copies it into mActions.
            val actionsCreator = MovieDetailActionsCreator(mSubscriptionController, mResources, mContent, mLocalVideoForPlay,
                    mContent!!.isVideo(), false)
            mActions.clear()
            val actions = actionsCreator.mActions
            actions.clear()
            val billingStateOrdinal = actionsCreator.billingState.ordinal
            val localVideo = actionsCreator.mLocalVideo
            val resources = actionsCreator.mResources
            val video = actionsCreator.mVideo
            // branches follow the declaration order of the creator's billing states
            when (billingStateOrdinal) {
                // States 0 and 2: a purchased preorder offers cancellation; otherwise an active
                // subscription, a purchase or a UHD purchase gives a watch button and anything
                // else a watch-with-ads button, and both paths add UHD and favourite.
                0, 2 -> {
                    if (video.isPurchased && video.preorderable) {
                        val title = resources.getString(R.string.movie_detail_title)
                        actions.add(BaseAction(DetailActionType.ACTION_CANCEL_PREORDER, title))
                    } else {
                        val productOptions = video.productOptions
                        val subscriptionId: Int = productOptions?.subscriptionId ?: -1
                        if (actionsCreator.mSubscriptionController.hasActiveSubscriptionById(subscriptionId) || video.isPurchased || MovieDetailsHelper.hasUhdPurchase(video.replicasProductOptions)) {
                            val watchVideo = localVideo.mVideo
                            val title: String
                            val subtitle: String?
                            if ((watchVideo?.getWatchTime() ?: 0) > 0 && !watchVideo!!.finished) {
                                title = resources.getString(R.string.movie_detail_title_2)
                                subtitle = actionsCreator.getContinueWatchSubtitle(watchVideo)
                            } else if (watchVideo!!.productOptions.hasEstOrTvodPurchase()) {
                                title = resources.getString(R.string.movie_detail_title_3)
                                subtitle = actionsCreator.getSeasonSubtitle(watchVideo)
                            } else {
                                title = resources.getString(R.string.movie_detail_title_3)
                                subtitle = null
                            }
                            actions.add(BaseAction(DetailActionType.ACTION_WATCH, title, subtitle, R.drawable.movie_detail_base_action))
                        } else {
                            actions.add(actionsCreator.createWatchWithAds(localVideo))
                        }
                    }
                    actionsCreator.addUhdAction()
                    actionsCreator.addFavouriteAction()
                }
                // State 1 offers only the notify button and the future date button.
                1 -> {
                    actionsCreator.addNotifyAction()
                    actionsCreator.addFutureDateAction()
                }
                3 -> {
                    actionsCreator.addEstAction(video)
                    actionsCreator.addFavouriteAction()
                }
                // State 4 always offers watch with subscription, then purchase if EST is sold,
                // otherwise ads if AVOD is offered, otherwise UHD, plus favourite.
                4 -> {
                    actions.add(actionsCreator.createWatchWithSubscription(localVideo))
                    if (ContentPaidType.hasEst(video.content_paid_types)) {
                        actionsCreator.addEstAction(video)
                    } else if (ContentPaidType.hasAvod(video.content_paid_types)) {
                        actions.add(actionsCreator.createWatchWithAds(localVideo))
                    } else {
                        actionsCreator.addUhdAction()
                    }
                    actionsCreator.addFavouriteAction()
                }
                // State 5 builds a preorder button from the minimum user and full prices, either
                // of which may be null.
                5 -> {
                    val productOptions = video.productOptions
                    val priceRanges = productOptions.price_ranges
                    val userPrice = priceRanges.userPrice?.min
                    val fullPrice = priceRanges.price?.min
                    val title = MovieDetailActionsCreator.getPreorderActionTitle(productOptions, resources)
                    actions.add(EstAction(DetailActionType.ACTION_PREORDER, title, null, userPrice, fullPrice))
                    actionsCreator.addFavouriteAction()
                    actionsCreator.addFutureDateAction()
                }
                else -> actions.add(DisabledAction(resources.getString(R.string.movie_detail_6)))
            }
            // Fading content with upcoming episodes gets a notify button in every state.
            if (actionsCreator.mIContent.isFading() && localVideo.mHasUpcomingEpisodes) {
                actionsCreator.addNotifyAction()
            }
            if (actionsCreator.mIsHomeActionNeed) {
                val action = BaseAction(DetailActionType.ACTION_OPEN_MAIN_SCREEN)
                action.mIconRes = R.drawable.movie_detail_icon_3
                actions.add(action)
            }
            // Sorting by BaseAction.compareTo fixes the display order regardless of the order
            // buttons were added.
            Collections.sort(actions) { first: BaseAction, another: BaseAction? -> first.compareTo(another) }
            mActions.addAll(actions)
            // The informer goes to the first subscription button and the first notify button, and
            // to the first purchase button only when there is no subscription button; with
            // [subscription, purchase] only the subscription button gets it.
            val informerText = mLocalVideoForPlay!!.mInformerText
            val color = mLocalVideoForPlay!!.mInformerColor
            val action: BaseAction? = mActions.firstOrNull({ it is SubscriptionAction })
            if (informerText != null && action != null) {
                action.mInformerText = informerText
                action.mInformerColor = color
            }
            val notifyAction: BaseAction? = mActions.firstOrNull({ it is NotifyAction })
            if (informerText != null && notifyAction != null) {
                notifyAction.mInformerText = informerText
                notifyAction.mInformerColor = color
            }

            val estAction: BaseAction? = mActions.firstOrNull({ it is EstAction })
            if (action == null && informerText != null && estAction != null) {
                estAction.mInformerText = informerText
                estAction.mInformerColor = color
            }
            view?.setActions(mActions)
            // Non-video content needs seasons: fake-not-booked content with no real seasons gets
            // an emulated season, anything else loads compilation seasons.
            if (mContent != null && !mContent!!.isVideo()) {
                if (mContent != null && mContent!!.isFakeNotBooked() && mContent!!.getSeasonsCountWithoutFake() == 0) {
                    emulateFakeSeriesContent(mContent, mLocalVideoForPlay)
                } else {
                    mGetCompilationSeasonContentUseCase.execute(SeasonObserver(), GetCompilationSeasonContentUseCase.Params(mContent!!))
                }
            }
            if (mContent != null) {
                mGetContentRecommendationsUseCase.execute(RecommendationsObserver(), GetContentRecommendationsUseCase.Params(mContent!!))
            }
            // Each path sends one page impression: here directly with is_in_bundle false for fake
            // or preorderable content, otherwise from MovieCollectionsObserver once collections
            // complete.
            val currentContent = mContent
            if (currentContent != null) {
                if (!currentContent.isFake() && !currentContent.isPreorderable()) {
                    mGetContentCollectionsUseCase.execute(MovieCollectionsObserver(),
                                                          GetContentCollectionsUseCase.Params(currentContent.getContentId()))
                } else {
                    val rocketContent = mRocketSender.mContent
                    if (rocketContent != null) {
                        val initiator = RocketHelper.getInitiatorForMovieDetail(rocketContent)
                        val details = RocketDetailsCreator.createMonetization(rocketContent.getContentPaidTypes())
                        details.put(false, "is_in_bundle")
                        mRocketSender.mRocket.pageImpression(initiator, details)
                    }
                }
            }
            mGetPaymentExplanationUseCase.execute(PaymentExplanationObserver(), GetPaymentExplanationUseCase.Params(mContent!!))
        }
    }

    /**
     * Returns only the additional data entries whose data_type is editors_choice, in their
     * original order; null content or a null list gives an empty list.
     */
    fun getAdditionalDataList(): List<AdditionalDataInfo> {
        val additionalDataInfo = mContent?.getAdditionalDataInfo()
        if (additionalDataInfo != null) {
            val additionalDataList = ArrayList<AdditionalDataInfo>()
            for (info in additionalDataInfo) {
                if (info.data_type == "editors_choice") {
                    additionalDataList.add(info)
                }
            }
            return additionalDataList
        }
        return emptyList()
    }

    /**
     * Builds a placeholder season with id -1 whose actions come from the creator, filtered like
     * real seasons.
     */
    private fun emulateFakeSeriesContent(content: IContent?, videoForPlay: LocalVideoForPlay?) {
        val season = LocalSeason(-1, null)
        val action = MovieDetailActionsCreator(mSubscriptionController, mResources, content, videoForPlay, false, false)
        season.mActions = action.createSeasonActions()
        filterAvailableVideos(season)
        view?.addSeason(season)
    }

    /**
     * Changes the season's video list in place: real episodes stay, fake ones stay only with a
     * non-blank minimum or maximum release interval. A fake episode with a blank minimum but a set
     * maximum is kept; one with both null or blank is removed.
     */
    fun filterAvailableVideos(season: LocalSeason) {
        val videos = season.mVideos
        // fake episodes stay only while a release interval is known for them
        val availableVideos = videos.filter { video ->
            !video.fake
                    || !video.ivi_release_info?.date_interval_min.isNullOrBlank()
                    || !video.ivi_release_info?.date_interval_max.isNullOrBlank()
        }
        videos.clear()
        videos.addAll(availableVideos)
    }

    /**
     * Shows the loading stub and fetches the full card, reusing the known content or a stub built
     * from mContentId and mKind; FilmSerialObserver handles the result.
     */
    override fun loadContent() {
        clearActions()
        val currentContent = mContent
        if (currentContent != null) {
            mGetContentUseCase.execute(FilmSerialObserver(), GetContentUseCase.Params(currentContent, true))
        } else {
            val content = FilmSerialCardContent()
            content.id = mContentId
            content.kind = mKind
            mGetContentUseCase.execute(FilmSerialObserver(), GetContentUseCase.Params(content, true))
        }
    }

    /**
     * Each emitted state shows the payment tip guide with its title and description; dispose
     * removes the guide.
     */
    inner class PaymentExplanationObserver: DefaultObserver<PaymentExplanationState>() {

        override fun onNext(t: PaymentExplanationState) {
            mPaymentExplanationTipGuideController.checkAndShowTipGuide(
                PaymentExplanationTipGuideListener(this@MovieDetailPresenterImpl),
                t.title,
                t.description
            )
        }
    }

    /**
     * Marks subscription access, rebuilds season actions when the season carries a video with
     * product options, filters the episodes and adds the season to the view.
     */
    inner class SeasonObserver : DefaultObserver<LocalSeason>() {
        override fun onNext(localSeason: LocalSeason) {
            val hasActiveSubscriptionById = mSubscriptionController.hasActiveSubscriptionById(mSubscriptionId)
            localSeason.mHasSubscription = hasActiveSubscriptionById
            val videoWithProductOptions = localSeason.mVideoWithProductOptions
            if (videoWithProductOptions != null) {
                // The fresh local video copies the upcoming, notify and favourite flags from the
                // current one, so season buttons match the main buttons.
                val localVideo = LocalVideoForPlay(videoWithProductOptions, videoWithProductOptions.getWatchTime())
                val localVideoForPlay = mLocalVideoForPlay
                if (localVideoForPlay != null) {
                    localVideo.mHasUpcomingEpisodes = localVideoForPlay.mHasUpcomingEpisodes
                    localVideo.mIsInNotify = localVideoForPlay.mIsInNotify
                    localVideo.mIsInFavorites = localVideoForPlay.mIsInFavorites
                }
                localSeason.mActions = MovieDetailActionsCreator(mSubscriptionController, mResources, mContent, localVideo, false, false).createSeasonActions()
            }
            filterAvailableVideos(localSeason)
            view?.addSeason(localSeason)
        }
    }

    /**
     * Each card is wrapped with grid type 10; an empty result adds nothing, and an error is passed
     * to the view.
     */
    inner class RecommendationsObserver :
        DefaultObserver<List<CardlistContent>>() {
        override fun onError(e: Throwable) {
            view?.onErrorLoadRecommendations()
        }

        override fun onNext(items: List<CardlistContent>) {
            val localContents: MutableList<LocalContent> = ArrayList()
            for (cardlistContent in items) {
                val localContent = LocalContent(cardlistContent)
                localContent.gridType = 10
                localContents.add(localContent)
            }
            if (!items.isEmpty()) {
                view?.addRecommends(ArrayList(localContents))
            }
        }
    }

    /**
     * Any emitted collection marks the content as in a bundle; the page impression is sent once
     * the stream completes.
     */
    inner class MovieCollectionsObserver : DefaultObserver<CollectionInfo>() {
        var mIsInBundle: Boolean = false

        override fun onNext(collectionInfo: CollectionInfo) {
            mIsInBundle = true
        }

        override fun onComplete() {
            val content = mRocketSender.mContent
            if (content != null) {
                val initiator = RocketHelper.getInitiatorForMovieDetail(content)
                val details = RocketDetailsCreator.createMonetization(content.getContentPaidTypes())
                details.put(mIsInBundle, "is_in_bundle")
                mRocketSender.mRocket.pageImpression(initiator, details)
            }
        }
    }

    /**
     * Shows the creators and builds a crew line from people whose person type title, matched by
     * mPersonTypeId, appears in the film_crew array; an empty list is treated like an error.
     */
    inner class ContentCreatorsObserver : DefaultObserver<List<LocalPersonModel>>() {
        override fun onError(e: Throwable) {
            view?.onErrorLoadCreators()
            mStrings.getString(R.string.movie_detail_7)
        }

        override fun onNext(persons: List<LocalPersonModel>) {
            if (!persons.isEmpty()) {
                view?.addContentCreators(persons)
                val personsForRocket: MutableList<String> = ArrayList()
                val filmCrew = mResources.getStringArray(R.array.film_crew)
                for (person in persons) {
                    var title: String? = null
                    val personTypes = (person.model as Person).person_types
                    if (personTypes != null) {
                        for (type in personTypes) {
                            // Only the first type whose id equals the person's type id gives the
                            // title.
                            if (type != null && type.id == person.mPersonTypeId) {
                                title = type.title
                                break
                            }
                        }
                    }
                    if (ArrayUtils.contains(filmCrew) { it == title }) {
                        personsForRocket.add((person.model as Person).name)
                    }
                }
                val creatorsListText: String
                // More than three names keep the first three joined by a comma and space plus a
                // fixed suffix; for example, five names give the first three, and two names give
                // them joined without a suffix.
                creatorsListText = if (personsForRocket.size > 3) {
                    val names = (ArrayUtils.toArray(personsForRocket.subList(0, 3)) as Array<String>?) ?: emptyArray()
                    StringUtils.concat(", ", *names) + " \u0438 \u2026"
                } else {
                    val names = (ArrayUtils.toArray(personsForRocket) as Array<String>?) ?: emptyArray()
                    StringUtils.concat(", ", *names)
                }

                view?.addCreatorsListInfo(if (personsForRocket.isNotEmpty()) mStrings.getString(R.string.movie_detail_8, creatorsListText) else mStrings.getString(R.string.movie_detail_7))
                return
            }
            view?.onErrorLoadCreators()
            mStrings.getString(R.string.movie_detail_7)
        }
    }

    /**
     * Keeps the last emitted card and applies it on completion; errors go to showError.
     */
    inner class FilmSerialObserver : DefaultObserver<FilmSerialCardContent>() {
        var mFullContent: FilmSerialCardContent? = null

        override fun onNext(t: FilmSerialCardContent) {
            mFullContent = t
        }

        override fun onError(e: Throwable) {
            showError(e)
        }

        /**
         * If nothing was emitted, mContent and the sender's content become null, and the creator,
         * video and trailer requests are skipped.
         */
        override fun onComplete() {
            mRocketSender.mContent = mFullContent
            mContent = mFullContent
            // Editors choice entries only trigger a view signal here; LocalFilmObserver renders
            // them.
            if (getAdditionalDataList().isNotEmpty()) {
                view?.onEditorChoiceLoaded()
            }
            view?.setDetailData(mContent, mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases), !mUserController.isActiveProfileChild)
            val contentForCreators = mContent
            if (contentForCreators != null) {
                mGetContentCreatorsUseCase.execute(ContentCreatorsObserver(), GetContentCreatorsUseCase.Params(contentForCreators))
            }
            loadVideoForPlay()
            val content = mContent
            // The trailer uses the first additional data entry of any type; without such an entry
            // the cover image is loaded instead.
            if (content != null) {
                val additionalDataInfo = content.getAdditionalDataInfo()
                if (additionalDataInfo != null && additionalDataInfo.isNotEmpty()) {
                    val info = content.getAdditionalDataInfo().first()
                    if (info != null) {
                        val params = GetVideoDescriptorInteractor.Params(-1, info.additional_data_id)
                        fireUseCase(mGetVideoDescriptorInteractor.doBusinessLogic(params), TrailerObserver())
                    } else {
                        loadCover()
                    }
                } else {
                    loadCover()
                }
            }
        }
    }

    /**
     * The callback sets the cover only when a bitmap arrives, so a failed load leaves the current
     * background as it is.
     */
    fun loadCover() {
        val imageUrl = PosterUtils.getTvMovieDetailBackground(mContent)
        val backgroundId = PosterUtils.getTvMovieDetailBackgroundId(mContent)
        ImageFetcher.getInstance().loadImage(imageUrl, JustLoadCallback { _, bitmap: Bitmap? ->
            if (bitmap != null) {
                view?.setCoverImage(bitmap, backgroundId)
            }
        })
    }

    /**
     * Looks only at the first localization, which must last at least 30 seconds; qualities are
     * scanned in localization order and only the first file of each is checked, so if HD720 comes
     * before HD1080 there, the HD720 file wins. A match must be non-adaptive with a suffix equal
     * to the requested name, ignoring case, and the duration is returned in microseconds, so 90 s
     * gives 90,000,000.
     */
    private fun getVideoFile(descriptor: VideoDescriptor?, qualities: Array<String>): Pair<ContentFile, Long>? {
        if (descriptor != null && !ArrayUtils.isEmpty(descriptor.localizations)) {
            val localization = descriptor.localizations[0]
            if (localization.duration >= 30 && !ArrayUtils.isEmpty(localization.qualities) && !ArrayUtils.isEmpty(qualities)) {
                for (quality in localization.qualities) {
                    for (qualityName in qualities) {
                        if (!ArrayUtils.isEmpty(quality.files)) {
                            val file = quality.files[0]
                            val suffix = ContentQuality.fromFormatName(file.content_format)?.suffix
                            if (!file.is_adaptive && suffix.equals(qualityName, true)) {
                                return Pair(file, TimeUnit.SECONDS.toMicros(localization.duration.toLong()))
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Plays the trailer from a non-adaptive HD1080 or HD720 MP4 file without DRM, starting at
     * mSeekToMs; no file or an error loads the cover image.
     */
    inner class TrailerObserver : DefaultObserver<VideoDescriptor?>() {

        override fun onNext(video: VideoDescriptor?) {
            val list: Array<String> = arrayOf("HD1080", "HD720")
            val mqFile = getVideoFile(video, list)
            if (mqFile != null) {
                val file = mqFile.first
                val descriptorId = video!!.id
                // With a positive descriptor id and a known format, the model id is the id, the
                // lowercased format and the first localization's language self name; for id 7,
                // format ABC and no name it is 7abc. Otherwise the file URL is used.
                val id = if (descriptorId > 0 && file.content_format != null) {
                    val selfName = video.localizations[0]?.lang?.selfName
                    descriptorId.toString() + file.content_format.lowercase(Locale.ROOT) + (selfName ?: "")
                } else file.url ?: ""
                val stream = EmbeddedPlayerModel.PlayerStream(file.content_format ?: "", EmbeddedPlayerModel.Container.MP4,
                        EmbeddedPlayerModel.DrmType.NONE, null, file.url ?: "")
                val playerModel = EmbeddedPlayerModel(arrayOf(stream), 0, 0, false, true, false, mSeekToMs, true, id)
                mEmbeddedPlayer.setPlayerModel(playerModel, false)
            } else {
                loadCover()
            }
        }

        override fun onError(e: Throwable) {
            loadCover()
        }
    }

    /**
     * A successful cancellation asks the view to refresh the content, which rebuilds the
     * placeholder buttons.
     */
    inner class CancelPreorderObserver : DefaultObserver<IviPurchase>() {
        override fun onNext(iviPurchase: IviPurchase) {
            view?.updateContent()
        }
    }

    /**
     * Both queue observers override nothing, so the presenter does not react to the results of
     * favourite and notify requests.
     */
    class ChangeQueueObserver : DefaultObserver<Boolean>()

    class ChangeNotifyCollectionObserver : DefaultObserver<Boolean>()

    companion object
}
