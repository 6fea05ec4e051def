/*
 * Runs one of several small UI and state actions, picked by classId, each acting on the receiver
 * object with the flag and argument captured at construction. The constructors only store these
 * values, so every branch of run works from state the caller fixed in advance. Each branch casts
 * receiver and argument to the types it expects. The branches push data into player, cast,
 * media-session, notification and preference objects. Branch 8 fills the player screen from loaded
 * content, then registers listeners that post branch 10 through the UI thread and starts episode
 * or watch-else loads on workers.
 */
package ru.valvonex.utils

import ru.valvonex.preference.PreferenceType
import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.mediarouter.media.MediaRouter

import ru.valvonex.client.appcore.entity.VpnNotificationController
import ru.valvonex.client.appcore.entity.VpnNotificationControllerImpl
import ru.valvonex.client.material.presenterimpl.cast.minicontroller.CastMiniControllerPresenterImpl
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.player.IviMraidPlayer
import ru.valvonex.client.player.LoadNextEpisodeTask
import ru.valvonex.client.player.MediaSessionController
import ru.valvonex.client.player.NextVideoOrWatchElseListener
import ru.valvonex.client.player.NextVideoUiStepListener
import ru.valvonex.client.player.PlayerViewPresenterImpl
import ru.valvonex.client.player.`PlayerViewPresenterImpl$$ExternalSyntheticLambda11`
import ru.valvonex.client.player.WatchElseLoadTask
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.content.MetaInfoBuilder
import ru.valvonex.models.content.AdditionalVideoDescriptor
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.DescriptorSkipType
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.player.flow.EpisodesBlockHolder
import ru.valvonex.player.flow.InitializedContentData
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.uikit.UiKitWarningStripe

/**
 * Runnable shared by several call sites; [classId] selects which action [run] performs.
 */
class ViewUtilsLambda6 : Runnable {
    /**
     * Chooses the branch of run. Values 0 and 2 through 12 have their own branch, and every other
     * value, 1 included, falls through to the toast branch.
     */
    @JvmField val classId: Int
    /**
     * The object the chosen branch acts on. Each branch casts it with as, so a receiver of the
     * wrong type throws a ClassCastException when run executes, not when the runnable is built.
     */
    @JvmField val receiver: Any?
    @JvmField val flag: Boolean
    /**
     * The second input of the branch, cast per branch. Most branches accept null here through a
     * nullable cast. Branch 8 always casts to a non-null type, branch 3 does so when not loading,
     * and branch 2 does so when it refreshes the caption.
     */
    @JvmField val argument: Any?

    constructor(receiver: Any?, argument: Any?, flag: Boolean, classId: Int) {
        // Both general constructors store the same four values and differ only in where flag sits
        // in the parameter list, so either one can build any branch.
        this.classId = classId
        this.receiver = receiver
        this.argument = argument
        this.flag = flag
    }

    constructor(receiver: Any?, flag: Boolean, argument: Any?, classId: Int) {
        this.classId = classId
        this.receiver = receiver
        this.flag = flag
        this.argument = argument
    }

    /**
     * Always builds branch 10, with the episodes flag as flag and the holder as argument. Branch
     * 10 itself reads only the presenter and the flag.
     */
    constructor(impl: PlayerViewPresenterImpl, hasEpisodes: Boolean, holder: EpisodesBlockHolder, id: Int) {
        this.classId = 10
        this.receiver = impl
        this.flag = hasEpisodes
        this.argument = holder
    }

    /**
     * Always builds branch 9. Only the presenter, flag and error code are kept, and branch 9 reads
     * just the presenter and the error code.
     */
    constructor(impl: PlayerViewPresenterImpl, flag: Boolean, extraFlag: Boolean, errorCode: String) {
        this.classId = 9
        this.receiver = impl
        this.flag = flag
        this.argument = errorCode
    }

    /**
     * Always builds branch 2. Here showWarning both toggles the warning views and decides whether
     * the stripe caption is refreshed.
     */
    constructor(showWarning: Boolean, impl: VpnNotificationControllerImpl, params: VpnNotificationController.Params) {
        this.classId = 2
        this.flag = showWarning
        this.receiver = impl
        this.argument = params
    }

    /**
     * Runs on whatever thread executes the runnable. Branch 8 itself sends branch 10 through
     * ThreadUtils.runOnUiThread and its loads to workers, so for the other branches the caller
     * chooses the thread.
     */
    override fun run() {
        when (classId) {
            0 -> {
                // Branch 0 measures a view after forcing a new layout pass, reporting to an
                // optional listener that may be null.
                val view = receiver as View
                val force = flag
                val listener = argument as MeasureViewPostMeasuredListener?
                val ref = Ref(view)
                // Invalidating and requesting layout first makes a fresh layout pass follow, which
                // the global layout listener registered below can observe.
                view.invalidate()
                view.requestLayout()
                val observer = MeasureViewPostObserver(force, ref, listener)
                val viewTreeObserver = view.getViewTreeObserver()
                // A listener is only added while the ViewTreeObserver is alive. When it is dead,
                // only the posted runnable below is handed the observer.
                if (viewTreeObserver.isAlive()) {
                    // counts is raised once for each callback that receives the observer: once
                    // here for the layout listener and once below for the posted runnable, so it
                    // ends at 1 or 2.
                    observer.counts++
                    // Forced measuring starts from a zero size so that any layout is reported
                    val width = if (force) 0 else view.getWidth()
                    val height = if (force) 0 else view.getHeight()
                    // The layout listener gets the attachment state, the starting size, the shared
                    // Ref, the observer and the ViewTreeObserver it was registered on.
                    val attachedToWindow = view.isAttachedToWindow()
                    viewTreeObserver.addOnGlobalLayoutListener(MeasureViewPostLayoutListener(attachedToWindow,
                            ref, observer, width, height, viewTreeObserver))
                }
                // This increment and the main-thread post happen whether or not the layout
                // listener was added.
                observer.counts++
                ThreadUtils.getMainThreadHandler().post(ViewUtilsRunnable(observer, 0))
            }
            2 -> {
                // Branch 2 shows or hides the VPN warning space and stripe.
                val showWarning = flag
                val vpnNotificationControllerImpl = receiver as VpnNotificationControllerImpl
                // The caption is only set when showing. Hiding leaves the stripe text as it was.
                if (showWarning) {
                    val uiKitWarningStripe: UiKitWarningStripe? = vpnNotificationControllerImpl.mWarningStripe
                    if (uiKitWarningStripe != null) {
                        val params = argument as VpnNotificationController.Params
                        // A null whoAmI makes the safe call yield null, which never equals "RU",
                        // so the second string resource is used.
                        val whoAmI = params.whoAmI
                        // The first resource id is chosen only when the country code is exactly
                        // "RU" and params.isTurkDizi is true.
                        uiKitWarningStripe.setCaptionText(if ((whoAmI?.country_code) == "RU"
                                && params.isTurkDizi) 2131954444 else 2131954946)
                    }
                }
                // Both views take their visibility from showWarning on every run, whether or not
                // the caption was updated.
                ViewUtils.setViewVisible(vpnNotificationControllerImpl.mWarningSpace, showWarning)
                ViewUtils.setViewVisible(vpnNotificationControllerImpl.mWarningStripe, showWarning)
            }
            3 -> {
                // Branch 3 sets the title shown by the cast mini controller.
                val isLoading = flag
                val castMiniControllerPresenterImpl = receiver as CastMiniControllerPresenterImpl
                val title: String?
                if (isLoading) {
                    // While loading, the argument is never read, so it may be null or of any type.
                    title = castMiniControllerPresenterImpl.mContext.getString(R.string.loading_ellipsis)
                } else {
                    val video = argument as Video
                    // A video from a compilation shows the compilation's title instead of its own.
                    title = if (video.isVideoFromCompilation()) video.getCompilationTitle() else video.title
                }
                castMiniControllerPresenterImpl.mPlayerView.applyVideoTitle(title)
            }
            4 -> {
                // Branch 4 replaces the statistics payload and optionally stops the controller.
                val embeddedPlayerStatisticsController = receiver as EmbeddedPlayerStatisticsController
                // The payload, null included, is stored even when flag is false, and it is stored
                // before stop(true) runs.
                val payload = argument as EmbeddedPlayerStatisticsController.StatisticsPayload?
                embeddedPlayerStatisticsController.mStatisticsPayload = payload
                if (flag) {
                    embeddedPlayerStatisticsController.stop(true)
                }
            }
            5 -> {
                val mastAdView = (receiver as IviMraidPlayer).mMraidView
                // Nothing happens when no MRAID view exists. The view's only render form takes
                // the URL alone (as IviMraidPlayer calls it), so the flag is not passed on.
                if (mastAdView != null) {
                    mastAdView.renderRichMediaFromUrl(argument as String?)
                }
            }
            6 -> {
                // Branch 6 activates or deactivates the media session.
                val activate = flag
                val playbackStateCompat = argument as PlaybackStateCompat?
                val mediaSessionController = receiver as MediaSessionController
                // On activation the session is made active before its playback state and local
                // playback are set. Only after that is it handed to MediaRouter.
                if (activate) {
                    mediaSessionController.mMediaSession.setActive(true)
                    mediaSessionController.mMediaSession.setPlaybackState(playbackStateCompat)
                    mediaSessionController.mMediaSession.setPlaybackToLocal(3)
                    // MediaRouter is used on the main thread, as the service's session controller does.
                    ThreadUtils.runOnUiThread(Runnable {
                        MediaRouter.getInstance(mediaSessionController.mContext).setMediaSession(mediaSessionController.mMediaSession.mediaSession)
                    })
                } else {
                    // On deactivation the last state is pushed only while the session is still
                    // active, and the session is deactivated afterwards. An already inactive
                    // session therefore receives no state here.
                    if (mediaSessionController.mMediaSession.isActive()) {
                        mediaSessionController.mMediaSession.setPlaybackState(playbackStateCompat)
                    }
                    mediaSessionController.mMediaSession.setActive(false)
                }
            }
            7 -> {
                // Branch 7 ends the loading state of the player view.
                val playerViewPresenterImpl = receiver as PlayerViewPresenterImpl
                val skipScreenshot = flag
                val viewMode = argument as IPlayerView.ViewMode?
                val iPlayerView = playerViewPresenterImpl.mPlayerView
                // Without a view nothing happens, and mIsLoading keeps its value.
                if (iPlayerView != null) {
                    val iPlayerController = playerViewPresenterImpl.mPlayerController
                    // A null controller skips hiding any loader, but the screenshot and the
                    // loading flag are still handled.
                    if (iPlayerController != null) {
                        // The restrict-settings state uses its own loader, so the matching hide
                        // call is picked.
                        if (iPlayerController.isInRestrictSettingsState()) {
                            iPlayerView.hideSettingsLoader()
                        } else {
                            iPlayerView.hideLoader()
                        }
                    }
                    // When flag is true, the paused-video screenshot is not applied.
                    if (!skipScreenshot) {
                        playerViewPresenterImpl.applyPausedVideoScreenshot(viewMode)
                    }
                    playerViewPresenterImpl.mIsLoading = false
                }
            }
            8 -> {
                // Branch 8 applies freshly initialised content to the player screen and starts the
                // related background loads.
                val playerViewPresenterImpl = receiver as PlayerViewPresenterImpl
                val data = argument as InitializedContentData
                val shouldStartWatch = flag
                val mOutputData = data.mOutputData
                // With no video descriptor after the purchase screen was opened, the fragment is
                // closed and nothing else in this branch runs. mHasOpenedPurchaseScreen is set
                // near the end of this branch when watching starts.
                if (mOutputData.VideoDescriptor == null && playerViewPresenterImpl.mHasOpenedPurchaseScreen) {
                    playerViewPresenterImpl.mPlayerAppDependencies.navigator.closeCurrentFragment()
                } else {
                    playerViewPresenterImpl.mIsOffline = data.mOffline
                    val videoForPlayer = data.getVideoForPlayer()
                    val mPlaybackType = data.mPlaybackType
                    // The image URL is only applied while a remote connection is active; otherwise
                    // null is passed to the view.
                    playerViewPresenterImpl.mPlayerView.applyImage(if (playerViewPresenterImpl.isRemoteConnected())
                            PlayerViewPresenterImpl.getImageUrl(videoForPlayer) else null)
                    // Preview files are reset on every run and only refilled from the offline file
                    // when offline. Online playback therefore ends with no preview files.
                    playerViewPresenterImpl.mPreviewFiles = null
                    if (playerViewPresenterImpl.mIsOffline) {
                        val mOfflineFile = videoForPlayer.mOfflineFile
                        playerViewPresenterImpl.mOfflineFile = mOfflineFile
                        if (mOfflineFile != null) {
                            playerViewPresenterImpl.mPreviewFiles = mOfflineFile.previews
                        }
                    }
                    val descriptor = mOutputData.VideoDescriptor
                    val localization: DescriptorLocalization?
                    if (descriptor == null) {
                        localization = null
                    } else {
                        // Picks the localization matching the presenter's current localization id.
                        // A null descriptor or no match leaves it null, which skips storyboard and
                        // credits handling.
                        localization = descriptor.getLocalizationById(playerViewPresenterImpl.mCurrentLocalizationId)
                    }
                    if (localization != null) {
                        val storyboard = localization.storyboard
                        if (storyboard != null) {
                            // The new trick-play controller is assigned before the previous one is
                            // destroyed, so the field already refers to the replacement when
                            // destroy runs.
                            val previousController = playerViewPresenterImpl.mPreviewTrickPlayController
                            playerViewPresenterImpl.mPreviewTrickPlayController = playerViewPresenterImpl.createPreviewTrickPlayController(
                                    playerViewPresenterImpl.mContext, storyboard, playerViewPresenterImpl.mPreviewFiles)
                            if (previousController != null) {
                                previousController.destroy()
                            }
                        }
                    }
                    val strings = playerViewPresenterImpl.mPlayerAppDependencies.strings
                    // Serial playback shows the compilation title together with a series title.
                    // Other playback types show the video's own title.
                    if (mPlaybackType.isSerial()) {
                        playerViewPresenterImpl.mPlayerView.applyCollectionTitle(videoForPlayer.compilation.title,
                                PlayerViewPresenterImpl.getSeriesTitle(videoForPlayer, strings))
                    } else {
                        playerViewPresenterImpl.mPlayerView.applyVideoTitle(videoForPlayer.title)
                    }
                    val metaStrings = playerViewPresenterImpl.mPlayerAppDependencies.strings
                    if (mPlaybackType.isSerial()) {
                        videoForPlayer.getCompilationTitle()
                        PlayerViewPresenterImpl.getSeriesTitle(videoForPlayer, metaStrings)
                    } else if (mPlaybackType.isTrailer()) {
                        videoForPlayer.getContentTitle()
                        if (videoForPlayer is AdditionalVideoDescriptor) {
                            val additionalVideo = videoForPlayer
                        }
                    } else {
                        // For playback that is neither serial nor trailer, meta text is built by
                        // walking the entries of MetaInfoBuilder.PATTERN_Y_C_G_G_R in order.
                        val builder = MetaInfoBuilder(metaStrings, videoForPlayer)
                        val pattern = MetaInfoBuilder.PATTERN_Y_C_G_G_R
                        Assert.assertNotNull(builder.mPattern)
                        builder.mPattern = pattern as Array<MetaInfoBuilder.Entity?>
                        Assert.assertNotNull(pattern)
                        val metaInfo = StringBuilder()
                        // The number of GENRE entries is counted in a first pass and handed to
                        // appendGenres on the single genre append.
                        var genreCount = 0
                        for (entity in builder.mPattern) {
                            if (entity == MetaInfoBuilder.Entity.GENRE) {
                                genreCount++
                            }
                        }
                        var genresAppended = false
                        for (entity in builder.mPattern) {
                            // Entries are branched on by ordinal, and a null entry throws here.
                            val ordinal = entity!!.ordinal
                            val mContent = builder.mContent
                            when (ordinal) {
                                0 -> {
                                    val year = mContent.getYear()
                                    // A year of zero or less is skipped. A positive year is
                                    // appended with no separator before it.
                                    if (year > 0) {
                                        metaInfo.append(year)
                                    }
                                }
                                1 -> ContentUtils.appendCountry(metaInfo, mContent.getCountry().toLong())
                                else -> {
                                    val mStrings = builder.mStrings
                                    when (ordinal) {
                                        2 -> {
                                            // All genres are appended once, at the first genre entry
                                            if (!genresAppended) {
                                                // Genres of video content get no prefix; other
                                                // content gets a prefix taken from a string
                                                // resource.
                                                val genresPrefix = if (mContent.isVideo()) null
                                                        else mStrings.getString(2131953413)
                                                ContentUtils.appendGenres(metaInfo, mContent.getGenres(), genresPrefix, genreCount)
                                                genresAppended = true
                                            }
                                        }
                                        3 -> {
                                            val restrict = mContent.getRestrict()
                                            // A value of -1 marks a missing restriction.
                                            // Otherwise, for example, text "2020" followed by
                                            // restriction 16 becomes "2020, 16+".
                                            if (restrict != -1) {
                                                if (metaInfo.length > 0) {
                                                    metaInfo.append(", ")
                                                }
                                                metaInfo.append(restrict)
                                                metaInfo.append("+")
                                            }
                                        }
                                        4 -> {
                                            // A null duration text adds nothing. Otherwise the
                                            // text follows a ", " separator when earlier text
                                            // exists.
                                            val durationText = ContentUtils.getDurationText(mStrings, mContent)
                                            if (durationText != null) {
                                                if (metaInfo.length > 0) {
                                                    metaInfo.append(", ")
                                                }
                                                metaInfo.append(durationText)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The localization duration, in seconds, is preferred. When it is missing or
                    // not positive, the video's minutes are converted instead; for example, 95
                    // minutes give 5700 s.
                    var duration = if (localization == null) 0 else localization.duration
                    if (duration <= 0) {
                        duration = videoForPlayer.getDurationMinutes() * 60
                    }
                    val mCurrentPosMs = playerViewPresenterImpl.mCurrentPosMs
                    // A stored position above zero wins. Otherwise the start position in seconds
                    // is used, so 42 s gives 42000 ms.
                    val positionMs = if (mCurrentPosMs <= 0) (data.mStartPositionSec * 1000L).toInt() else mCurrentPosMs
                    // Both times are multiplied as Long and then narrowed to Int, so 5700 s
                    // becomes 5,700,000 ms.
                    playerViewPresenterImpl.mPlayerView.applyPauseScreenTime(positionMs, (duration * 1000L).toInt())
                    if (descriptor != null) {
                        // The marathon state is read once and reused for the mode, the warning
                        // text and the splash.
                        val marathonActive = playerViewPresenterImpl.isMarathonActive()
                        val marathonEnabled = playerViewPresenterImpl.isMarathonEnabled()
                        playerViewPresenterImpl.mPlayerView.initMarathonMode(marathonActive, marathonEnabled)
                        val properties = descriptor.properties
                        var showWarningText = false
                        // Only the first property with id 27 and value 928 matters, and the loop
                        // stops there either way. The text stays hidden when marathon mode is both
                        // active and enabled, or when picture-in-picture is on.
                        if (properties != null && properties.size != 0) {
                            for (property in properties) {
                                if (property.property_id == 27 && property.value_id == 928) {
                                    if (marathonActive && marathonEnabled || playerViewPresenterImpl.isInPictureInPictureMode()) {
                                        break
                                    }
                                    showWarningText = true
                                    break
                                }
                            }
                        }
                        // The warning flag is kept on the presenter as well as applied to the
                        // view.
                        playerViewPresenterImpl.mShouldShowWarningText = showWarningText
                        playerViewPresenterImpl.mPlayerView.applyWarningTextVisibility(showWarningText)
                        // The splash background and logo are shown unless the descriptor skips the
                        // splash or marathon mode is both active and enabled.
                        playerViewPresenterImpl.mPlayerView.applySplashBackgroundAndLogoVisibility(!descriptor.skipSplashScreen
                                && (!marathonActive || !marathonEnabled))
                        val isFreeForUser: Boolean
                        // Content counts as free for the user only when it has a free paid type
                        // and the subscription controller finds no matching subscription among the
                        // active purchases.
                        if (ContentPaidType.hasFree(videoForPlayer.content_paid_types)) {
                            val subscriptionController = playerViewPresenterImpl.mPlayerAppDependencies.subscriptionController
                            isFreeForUser = !subscriptionController.hasAnyIviSubscription(subscriptionController.activePurchases)
                        } else {
                            isFreeForUser = false
                        }
                        val pele = descriptor.pele
                        var creditsPoints = ArrayUtils.EMPTY_INT_ARRAY
                        val adPoints: IntArray
                        // Ad points are only computed for such a user when pele is present and
                        // supported. Otherwise adPoints is the shared empty array.
                        if (isFreeForUser && pele != null && pele.isSupported()) {
                            val list = ArrayList<Int>()
                            for (peleBreak in descriptor.pele.peleBreak) {
                                // Overlay breaks, breaks without an offset, and breaks at "start"
                                // or "end" are skipped. A parsed offset of 600 s becomes a point
                                // at 600000 ms, and offsets of zero or less are dropped.
                                if ("overlay" != peleBreak.breakType) {
                                    val timeOffset = peleBreak.timeOffset
                                    if (timeOffset != null && timeOffset != "start"
                                            && peleBreak.timeOffset != "end") {
                                        val offsetSeconds = DateUtils.getTimeFromFormattedStringInSeconds(peleBreak.timeOffset)
                                        if (offsetSeconds > 0) {
                                            list.add(offsetSeconds * 1000)
                                        }
                                    }
                                }
                            }
                            adPoints = ArrayUtils.toPrimitive(list)!!
                        } else {
                            // adPoints keeps the empty array even if creditsPoints is reassigned
                            // below, because only the variable is rebound, not the array.
                            adPoints = creditsPoints
                        }
                        if (localization != null) {
                            val creditsBeginTime = localization.credits_begin_time
                            // Credits give at most one point, at credits_begin_time seconds
                            // converted to ms. A value of zero or less leaves no credits point.
                            if (creditsBeginTime > 0) {
                                creditsPoints = intArrayOf(creditsBeginTime * 1000)
                            }
                        }
                        playerViewPresenterImpl.mPlayerView.applyAdPoints(adPoints, creditsPoints)
                    }
                    val mCollectionTitle = data.mCollectionTitle
                    // For collection playback with a non-empty collection title, this replaces the
                    // video title applied earlier for plain videos.
                    if (mPlaybackType == PlaybackType.COLLECTION && !TextUtils.isEmpty(mCollectionTitle)
                            && videoForPlayer.isVideo()) {
                        playerViewPresenterImpl.mPlayerView.applyCollectionTitle(videoForPlayer.compilation.title, mCollectionTitle)
                    }
                    val trailer = data.isTrailer()
                    val hasEpisodes = data.hasEpisodes()
                    val mEpisodesBlockHolder = data.mEpisodesBlockHolder
                    // The holders are stored on the presenter before their listeners are attached
                    // and their loads start.
                    playerViewPresenterImpl.mEpisodesBlockHolder = mEpisodesBlockHolder
                    val mWatchElseBlockHolder = data.mWatchElseBlockHolder
                    playerViewPresenterImpl.mWatchElseBlockHolder = mWatchElseBlockHolder
                    // The listeners are set before the worker loads below are started.
                    // An episodes update refreshes the next/previous controls on the UI thread
                    // (branch 10).
                    mEpisodesBlockHolder.setOnEpisodesUpdatedListener(EpisodesBlockHolder.OnEpisodesUpdatedListener {
                        ThreadUtils.runOnUiThread(ViewUtilsLambda6(playerViewPresenterImpl, hasEpisodes, mEpisodesBlockHolder, 10))
                    })
                    // Next-video results from the episodes holder and from the watch-else holder
                    // go to separate listeners. Both listeners receive hasEpisodes, the video and
                    // the playback type.
                    mEpisodesBlockHolder.addOnNextVideoLoadedListener(NextVideoOrWatchElseListener(playerViewPresenterImpl,
                            mWatchElseBlockHolder, videoForPlayer, hasEpisodes, mPlaybackType))
                    mWatchElseBlockHolder.setOnWatchElseLoadedListener(`PlayerViewPresenterImpl$$ExternalSyntheticLambda11`(playerViewPresenterImpl))
                    mWatchElseBlockHolder.setOnNextVideoLoadedListener(NextVideoUiStepListener(playerViewPresenterImpl,
                            hasEpisodes, videoForPlayer, mPlaybackType))
                    // With episodes, the episodes holder runs two next-episode tasks (arguments 0
                    // and 1) and a full episode load. Without episodes, the watch-else holder runs
                    // two tasks with the same arguments.
                    if (hasEpisodes) {
                        ThreadUtils.runOnWorker(LoadNextEpisodeTask(mEpisodesBlockHolder, videoForPlayer, 0), true)
                        ThreadUtils.runOnWorker(LoadNextEpisodeTask(mEpisodesBlockHolder, videoForPlayer, 1), true)
                        // The same three loads, in the same order, as Cast's initialisation runs.
                        ThreadUtils.runOnWorker(Runnable { mEpisodesBlockHolder.loadAllEpisodesIfNeededSync() }, true)
                    } else {
                        ThreadUtils.runOnWorker(WatchElseLoadTask(mWatchElseBlockHolder, videoForPlayer, 0), true)
                        ThreadUtils.runOnWorker(WatchElseLoadTask(mWatchElseBlockHolder, videoForPlayer, 1), true)
                    }
                    // The third flag is true only for non-trailer content without episodes.
                    playerViewPresenterImpl.mPlayerView.initAdapters(mPlaybackType, hasEpisodes, !hasEpisodes && !trailer)
                    playerViewPresenterImpl.mPlayerController.saveLastSelectedVideo(videoForPlayer)
                    // When watching should start and playback is online with dependencies present,
                    // the purchase screen is marked as opened and watching starts; that mark arms
                    // the early close at the top of this branch. Otherwise the player view is
                    // closed.
                    if (shouldStartWatch) {
                        if (playerViewPresenterImpl.mPlayerAppDependencies != null && !data.mOffline) {
                            playerViewPresenterImpl.mHasOpenedPurchaseScreen = true
                            playerViewPresenterImpl.startWatchOrShowPurchase(videoForPlayer)
                        } else {
                            playerViewPresenterImpl.mPlayerView.close(false)
                        }
                    }
                }
            }
            9 -> {
                // Branch 9 shows the codec restart error screen.
                val playerViewPresenterImpl = receiver as PlayerViewPresenterImpl
                val errorCode = argument as String?
                if (Assert.sShouldRestart) {
                    Assert.sShouldRestart = false
                    val playerScreenErrorsInitData = PlayerScreenErrorsInitData()
                    // The title and description are fixed Russian texts saying a device restart is
                    // needed because of a codec problem. The error code attached with them may be
                    // null.
                    playerScreenErrorsInitData.errorTitle = "Требуется перезагрузка"
                    playerScreenErrorsInitData.errorDescription = "Обнаружена проблема с кодеками.\nПопробуйте перезагрузить устройство."
                    playerScreenErrorsInitData.errorCode = errorCode
                    playerViewPresenterImpl.mPlayerAppDependencies.navigator.showPlayerErrorScreen(playerScreenErrorsInitData)
                    // In picture-in-picture mode the main activity is also brought to the front.
                    if (playerViewPresenterImpl.isInPictureInPictureMode()) {
                        playerViewPresenterImpl.mPlayerAppDependencies.intentStarter.restoreMainActivityToFront()
                    }
                }
            }
            10 -> {
                val hasEpisodes = flag
                val playerViewPresenterImpl = receiver as PlayerViewPresenterImpl
                // Episodes that arrive after the player stopped or closed find no view or controller.
                if (!playerViewPresenterImpl.isReady()) return
                val nextVideo: VhsNextVideo? = playerViewPresenterImpl.mPlayerController.getNextVideo()
                // The next video's type is compared to "episode" ignoring case. No next video
                // counts as not an episode.
                playerViewPresenterImpl.applyNextPrevControls(hasEpisodes, (nextVideo != null && nextVideo.type.equals("episode", true)))
                playerViewPresenterImpl.notifyOtherEpisodesChanged()
                playerViewPresenterImpl.mPlayerView.episodesLoaded()
            }
            11 -> {
                // Branch 11 passes the skip type, which may be null, and flag on to the view's
                // skip button.
                val playerViewPresenterImpl = receiver as PlayerViewPresenterImpl
                playerViewPresenterImpl.mPlayerView.applySkipButton(argument as DescriptorSkipType?, flag)
            }
            12 -> {
                // Branch 12 stores flag as a boolean under key in the Base preferences.
                val key = argument as String?
                val preferencesManager = receiver as PreferencesManager
                try {
                    val editor = preferencesManager.preferenceSourceManager[PreferenceType.Base].editor
                    editor.putBoolean(key, flag)
                    // commit writes synchronously, and its boolean result is not checked.
                    editor.commit()
                } catch (error: Throwable) {
                    // Any failure is reported through Assert.fail, and then the whole preferences
                    // manager is cleared.
                    Assert.fail(error)
                    preferencesManager.clear()
                }
            }
            else -> {
                // Fallback branch: receiver must be a Context, whose application context backs the
                // toast. The argument becomes the toast's custom view, and flag picks duration 1
                // over 0.
                val toast = Toast((receiver as Context).getApplicationContext())
                toast.setGravity(17, 0, 0)
                toast.setView(argument as TextView?)
                toast.setDuration(if (flag) 1 else 0)
                toast.show()
            }
        }
    }
}
