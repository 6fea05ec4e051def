/*
 * Drives a screen that lists the audio episodes of one compilation, tracks which episode is
 * playing and shows a subscription popup for locked episodes. onInited fires a loading state, and
 * onEnter loads the compilation through audioContentsInteractor and maps it into an
 * AudioContentsScreenState. onEnter also subscribes to the now-playing stream and rebuilds that
 * state each time the playing episode changes. Screen events are handled in
 * subscribeToScreenEvents: back-type events close the popup if one is open and otherwise close the
 * screen, while item clicks either start playback or load a landing that becomes the popup.
 * currentEpisodeId, isPopupOpened and paywallData are shared between these event flows and the
 * worker coroutine, and onLeave cancels that coroutine.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.extensions.content.isUnavailableByDrm
import ru.valvonex.client.extensions.content.isUpcoming
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.audio.AudioPlayerContext
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator
import ru.valvonex.client.screensimpl.audiotableofcontents.event.AudioTableOfContentsScreenEvents
import ru.valvonex.client.screensimpl.audiotableofcontents.factory.AudioContentsStateFactory
import ru.valvonex.client.screensimpl.audiotableofcontents.interactor.AudioContentsInteractor
import ru.valvonex.client.screensimpl.audiotableofcontents.interactor.AudioTableOfContentsRocketInteractor
import ru.valvonex.client.screensimpl.audiotableofcontents.interactor.LandingInteractor
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.utils.EmbeddedDeviceOrientationChangedListener
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper
import ru.valvonex.client.utils.PosterUtilsKt
import ru.valvonex.client.utils.UpcomingStateBuilder
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.entity.AliveRunner
import ru.valvonex.hasAvod
import ru.valvonex.models.screen.initdata.AudioTableOfContentsInitData
import ru.valvonex.models.content.AudioContentMeta
import ru.valvonex.models.screen.state.audiocontents.AudioContentItemState
import ru.valvonex.models.screen.state.audiocontents.AudioContentsPopupScreenState
import ru.valvonex.models.screen.state.audiocontents.AudioContentsScreenState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils

/**
 * The navigator, screen result provider, Rocket interactor and error handler are passed to the
 * base presenter as well, so the base class and this class work on the same instances; aliveRunner
 * is only used to create workerScope.
 */
@BasePresenterScope
class AudioTableOfContentsScreenPresenter @Inject constructor(
    val appStatesGraph: AppStatesGraph,
    val audioContentsInteractor: AudioContentsInteractor,
    val landingInteractor: LandingInteractor,
    val navigator: Navigator,
    val rocketInteractor: AudioTableOfContentsRocketInteractor,
    val strings: StringResourceWrapper,
    val subscriptionController: SubscriptionController,
    val audioPlaybackDataMediator: AudioPlaybackDataMediator,
    val screenResultProvider: ScreenResultProvider,
    val embeddedPlayerOrientationHelper: EmbeddedPlayerOrientationHelper,
    presenterErrorHandler: PresenterErrorHandler,
    aliveRunner: AliveRunner,
) : BaseCoroutineScreenPresenter<AudioTableOfContentsInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    /**
     * Id of the episode to mark as active in the list. It is 0 until onInited copies
     * initData.episodeId, and it is then overwritten by each new now-playing value. The state
     * builders read it when their data arrives, so a rebuild always uses the latest value.
     */
    @Volatile
    private var currentEpisodeId: Int = 0

    /**
     * True from the moment a landing has loaded for a locked episode until one of the back-type
     * events closes the popup or onEnter resets it. While it is true, those events close the popup
     * instead of the screen.
     */
    @Volatile
    private var isPopupOpened: Boolean = false

    /**
     * Title, content id and subscription id of the popup that is showing, used only to fill in
     * Rocket events. When it is null, those events get -1 and an empty title instead.
     */
    @Volatile
    private var paywallData: PaywallData? = null

    /**
     * Copies each orientation change into rocketInteractor.isPortrait. It is attached to the
     * helper in onInited, and it only gets callbacks between start in onEnter and stop in onLeave.
     */
    private val deviceOrientationChangedListener: EmbeddedDeviceOrientationChangedListener =
        object : EmbeddedDeviceOrientationChangedListener {
            override fun onDeviceOrientationChanged(orientation: EmbeddedPlayerOrientationHelper.Orientation) {
                rocketInteractor.isPortrait = orientation is EmbeddedPlayerOrientationHelper.Orientation.Portrait
            }
        }

    /**
     * Hosts the now-playing collection, separate from the flows that the base presenter runs.
     */
    private val workerScope = aliveRunner.newAliveWorkerCoroutineScope()

    /**
     * The single now-playing collector. It is cancelled before onEnter launches a new one and
     * again in onLeave, so repeated enters never leave two collectors updating the list.
     */
    @Volatile
    private var nowPlayingJob: Job? = null

    /**
     * Reports every back press as consumed; the BackEvent handler below decides whether that press
     * closes the popup or the screen.
     */
    override fun consumeBackPress(): Boolean = true

    /**
     * Each entry narrows the shared event stream to one event class and reacts in onEach. The
     * flows are only built and returned here; collecting them is up to the caller.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector) = arrayOf(
        collector.ofType(BackEvent::class.java)
            .onEach {
                // With the popup open, the handler reports paywallBack, fires an invisible popup
                // state and clears both flags, and the screen stays open. For example, after a
                // landing opened the popup for content 42, the first back press reports
                // paywallBack(42, title) and a second press closes the screen.
                if (isPopupOpened) {
                    rocketInteractor.paywallBack(paywallData?.contentId ?: -1, paywallData?.title ?: "")
                    fireState(AudioContentsStateFactory.createInvisiblePopup(), AudioContentsPopupScreenState::class.java)
                    isPopupOpened = false
                    paywallData = null
                } else {
                    // With no popup flagged open, the handler reports the back action and closes
                    // this screen through the navigator.
                    rocketInteractor.back()
                    navigator.closeCurrent()
                }
            },
        collector.ofType(ToolBarBackClickEvent::class.java)
            .onEach {
                // A toolbar back click follows the same two-step rule as the system back.
                if (isPopupOpened) {
                    rocketInteractor.paywallBack(paywallData?.contentId ?: -1, paywallData?.title ?: "")
                    fireState(AudioContentsStateFactory.createInvisiblePopup(), AudioContentsPopupScreenState::class.java)
                    isPopupOpened = false
                    paywallData = null
                } else {
                    rocketInteractor.back()
                    navigator.closeCurrent()
                }
            },
        collector.ofType(AudioTableOfContentsScreenEvents.PopupCloseClick::class.java)
            .onEach {
                // A popup close click follows the same rule, so if no popup is flagged open it
                // closes the whole screen.
                if (isPopupOpened) {
                    rocketInteractor.paywallBack(paywallData?.contentId ?: -1, paywallData?.title ?: "")
                    fireState(AudioContentsStateFactory.createInvisiblePopup(), AudioContentsPopupScreenState::class.java)
                    isPopupOpened = false
                    paywallData = null
                } else {
                    rocketInteractor.back()
                    navigator.closeCurrent()
                }
            },
        collector.ofType(AudioTableOfContentsScreenEvents.NextTimeClick::class.java)
            .onEach {
                // "Next time" follows the same rule as the close button.
                if (isPopupOpened) {
                    rocketInteractor.paywallBack(paywallData?.contentId ?: -1, paywallData?.title ?: "")
                    fireState(AudioContentsStateFactory.createInvisiblePopup(), AudioContentsPopupScreenState::class.java)
                    isPopupOpened = false
                    paywallData = null
                } else {
                    rocketInteractor.back()
                    navigator.closeCurrent()
                }
            },
        collector.ofType(AudioTableOfContentsScreenEvents.AudioItemClick::class.java)
            .onEach { click ->
                val seasonItem = audioContentsInteractor.cache?.seasons?.firstOrNull { season -> season.episodesMap.containsKey(click.itemId) }
                // The episode is looked up in the first cached season whose episodesMap contains
                // the clicked id. If the cache is missing or no season holds the id, the lookup
                // yields null.
                val episodeInfo = seasonItem?.episodesMap?.get(click.itemId)
                // In that case the click is dropped before any analytics are sent.
                val episode = episodeInfo?.episode ?: return@onEach

                // Reports the click with a position counted from 1, so a click at pos 2 is
                // reported as position 3.
                rocketInteractor.rocket.click(
                    RocketUiFactory.posterPseudoSeason(
                        (rocketInteractor.initData).compilationId,
                        episode.id,
                        click.pos + 1,
                        episode.title
                    ),
                    rocketInteractor.defaultDetails(),
                    *rocketInteractor.buildParents(), rocketInteractor.rocketSection
                )

                val productOptions = seasonItem?.productOptions
                val watchTime = episodeInfo?.watchTime
                // A season counts as subscribed when its product options exist and list at least
                // one purchase.
                val isInSubscription = productOptions != null && ArrayUtils.notEmpty(productOptions.purchases)

                // A fake episode is treated as real only when its season is subscribed.
                val isNotFake = !episode.fake || isInSubscription

                // Upcoming episodes and unsubscribed fake episodes are ignored without a popup,
                // although the click was already reported above.
                if (episode.isUpcoming() || !isNotFake) return@onEach

                // Playback starts when the paid types pass hasAvod or the season is subscribed.
                // The resume position is watch_time unless the episode is finished or has no watch
                // record, in which case null is passed. For example, watch_time 300 and not
                // finished gives 300, and finished gives null.
                if (episode.content_paid_types.hasAvod() || isInSubscription) {
                    audioPlaybackDataMediator.startForContent(
                        AudioPlayerContext.FULLSCREEN_AUDIO,
                        episode.id,
                        if (watchTime != null && !watchTime.finished) watchTime.watch_time else null
                    )
                    // Sets a screen result under PLAY_AUDIO_FROM_CONTENTS with a bare Any() as its
                    // value, so the result carries nothing beyond its key.
                    screenResultProvider.setScreenResult(ScreenResultKeys.PLAY_AUDIO_FROM_CONTENTS, Any())
                } else {
                    // Uses the season's own subscription id when there is one, otherwise the
                    // controller's promoted or default id.
                    val subsId = productOptions?.subscriptionId ?: subscriptionController.getPromotedOrDefaultSubscriptionId()
                    val contentId = episode.id
                    // The popup flags are set inside map, that is only when a landing value
                    // arrives and not at click time. If the load emits nothing, isPopupOpened
                    // stays false and back still closes the screen.
                    landingInteractor.loadLanding(subsId)
                        .map { landing ->
                            isPopupOpened = true
                            val title = strings.getString(R.string.audio_table_of_contents__popup_subscribe_title)
                            paywallData = PaywallData(title, contentId, subsId)

                            // Records that the paywall was shown, together with its single
                            // subscription button.
                            rocketInteractor.rocket.sectionImpression(
                                RocketUiFactory.paywall(contentId, rocketInteractor.initData.compilationId, title),
                                arrayOf(RocketUiFactory.subscriptionButton(subsId, strings.getString(R.string.audio_table_of_contents__subscribe_button), "subscription")),
                                rocketInteractor.defaultDetails(),
                                *rocketInteractor.buildParents(), rocketInteractor.rocketSection
                            )

                            // Only the first landing block supplies the subtitle, and getOrNull
                            // keeps an empty or missing block list from throwing here.
                            val block = landing.blocks?.getOrNull(0)
                            AudioContentsPopupScreenState()
                                .apply {
                                    // Uses the same title string as the one stored in paywallData,
                                    // so the shown title and the analytics title match.
                                    this.title = strings.getString(R.string.audio_table_of_contents__popup_subscribe_title)
                                    subtitle = StringUtils.parseHtmlText(block?.subtitle).toString()
                                    firstButton = strings.getString(R.string.audio_table_of_contents__subscribe_button)
                                    secondButton = strings.getString(R.string.audio_table_of_contents__cancel_button)
                                }
                        }.tryFireUseCase(AudioContentsPopupScreenState::class.java)
                }
            },
        collector.ofType(AudioTableOfContentsScreenEvents.LandingPrimaryClick::class.java)
            .onEach {
                // Does nothing when the landing interactor holds no first button. The popup and
                // its flags are left as they are in both cases.
                landingInteractor.firstButton?.let { button ->

                    rocketInteractor.rocket.click(
                        RocketUiFactory.subscriptionButton(paywallData?.subscriptionId ?: -1, button.title, "subscription"),
                        rocketInteractor.defaultDetails(),
                        *rocketInteractor.buildParents(), rocketInteractor.rocketSection, RocketUiFactory.paywall(paywallData?.contentId ?: -1, (rocketInteractor.initData).compilationId, paywallData?.title ?: "")
                    )

                    // Hands the button's action and parameters to the app state graph with
                    // LANDING_FROM_AUDIO_PLAYER as the navigation context. What happens next is
                    // decided by whatever handles MapiActionEvent.
                    appStatesGraph.notifyEvent(
                        MapiActionEvent(
                            MapiActionEventData(
                                button.action,
                                button.actionParams,
                                NavigationContext.LANDING_FROM_AUDIO_PLAYER
                            )
                        )
                    )
                }
            }
    )

    /**
     * Clears the popup flags and fires an invisible popup state, so a popup left over from an
     * earlier visit is not shown again when the user returns.
     */
    override fun onEnter() {
        isPopupOpened = false
        paywallData = null

        embeddedPlayerOrientationHelper.start()
        fireState(AudioContentsStateFactory.createInvisiblePopup(), AudioContentsPopupScreenState::class.java)

        // Loads the compilation once on enter and reports a section impression each time data
        // arrives.
        audioContentsInteractor
            .loadData(initData.compilationId)
            .map { data ->
                rocketInteractor.rocket.sectionImpression(
                    rocketInteractor.rocketSection,
                    RocketUIElement.EMPTY_ARRAY,
                    rocketInteractor.defaultDetails(),
                    *rocketInteractor.buildParents()
                )

                // Reads currentEpisodeId when the data arrives rather than when the load starts,
                // so a now-playing change during loading is still reflected.
                val contentId = currentEpisodeId

                AudioContentsScreenState()
                    .apply {
                        // Takes only the first poster and skips it if its URL is blank; otherwise
                        // it appends "/184x184/" and the compression level, so URL u becomes
                        // u/184x184/ followed by that level.
                        navbarPosterUrl = data.cardModel.posters?.firstOrNull()?.url
                            ?.takeIf { !it.isBlank() }
                            ?.let { "$it/184x184/" }
                            ?.plus(PosterUtilsKt.getImageCompressionLevel(true))
                        // A blank dominant color becomes null rather than an empty value.
                        dominantColor = data.cardModel.posters?.firstOrNull()?.dominantColor?.takeIf { !it.isNullOrBlank() }

                        title = strings.getString(R.string.audio_table_of_contents_me__title)

                        // Flattens the seasons in their given order into a single item array, each
                        // season's episodes following its episodesMap iteration order.
                        items = data.seasons
                            .map { season ->
                                val productOpts = season.productOptions
                                season
                                    .episodesMap
                                    .map { (id, value) ->
                                        val episode = value.episode
                                        val watchTime = value.watchTime
                                        // Compares the map key, not episode.id, with the active
                                        // id.
                                        val isActive = id == contentId
                                        AudioContentItemState()
                                            .apply {
                                                this.id = episode.id
                                                this.title = episode.title
                                                description = episode.description.takeIf { desc -> !desc.isNullOrEmpty() }
                                                // The badge is shown only for upcoming or
                                                // DRM-unavailable episodes and uses the subtitle
                                                // text from their release info.
                                                badgeText = if (episode.isUpcoming() || episode.isUnavailableByDrm()) {
                                                    UpcomingStateBuilder(episode.ivi_release_info, strings, true).buildUpcomingState().mUpcomingSubtitle
                                                } else {
                                                    null
                                                }
                                                // Subtitle priority is: now playing, then finished,
                                                // then time left for a partly heard episode, then
                                                // full duration.
                                                this.subtitle = if (isActive) {
                                                    AudioContentItemState.Subtitle.SubtitleWithLottie(strings.getString(R.string.audio_table_of_contents__now_playing), R.raw.audio_table_of_contents_now_playing)
                                                } else if (watchTime?.finished == true) {
                                                    AudioContentItemState.Subtitle.SubtitleWithIcon(
                                                        strings.getString(R.string.audio_table_of_contents__finished),
                                                        SoleaTypedItem.selected_16
                                                    )
                                                } else if ((watchTime?.watch_time ?: 0) > 0) {
                                                    // Time left is the first localization's duration
                                                    // minus watch_time; for example, duration 3600 and
                                                    // watch_time 600 give 3000 before formatting.
                                                    // Without a localization, the subtitle falls back to
                                                    // None.
                                                    val durationToPlay = episode.localizations?.firstOrNull()?.let { it.duration - (watchTime?.watch_time ?: 0) }
                                                    val duration = durationToPlay?.let {
                                                        DateShieldFactory.getReadableDurationWithHours(strings, durationToPlay, false)
                                                    }
                                                    duration?.let {
                                                        AudioContentItemState.Subtitle.SubtitleWithIcon(
                                                            strings.getString(R.string.audio_table_of_contents_me__left_template, it),
                                                            SoleaTypedItem.pauseDownloading_16
                                                        )
                                                    } ?: AudioContentItemState.Subtitle.None
                                                } else {
                                                    // An unheard episode shows its full
                                                    // first-localization duration, or None if it has no
                                                    // localization.
                                                    val durationToPlay = episode.localizations?.firstOrNull()?.duration
                                                    val duration = durationToPlay?.let {
                                                        DateShieldFactory.getReadableDurationWithHours(strings, durationToPlay, false)
                                                    }
                                                    duration?.let {
                                                        AudioContentItemState.Subtitle.Default(it)
                                                    } ?: AudioContentItemState.Subtitle.None
                                                }
                                                // An episode is locked when its paid types fail
                                                // hasAvod, its season has no purchases and it is not
                                                // upcoming, or when it is DRM-unavailable in any
                                                // case. So an upcoming unpurchased episode is
                                                // unlocked but badged.
                                                isLocked = (!episode.content_paid_types.hasAvod() && !ArrayUtils.notEmpty(productOpts.purchases) && !episode.isUpcoming()) || episode.isUnavailableByDrm()
                                                this.isActive = isActive
                                            }
                                    }
                            }
                            .flatten()
                            .toTypedArray()
                    }
            }.tryFireUseCase(AudioContentsScreenState::class.java)

        // Cancels any earlier collector before launching a new one, which keeps a single
        // now-playing subscription per visit.
        nowPlayingJob?.cancel()
        // filterNotNull skips empty values, and distinctUntilChanged stops an unchanged
        // now-playing value from reloading the list.
        nowPlayingJob = workerScope.launch {
            audioPlaybackDataMediator.nowPlaying
                .filterNotNull()
                .distinctUntilChanged()
                .onEach {
                    // Stores the playing item for analytics, with -1 when it has no compilation
                    // id.
                    rocketInteractor.contentMeta = AudioContentMeta(
                        it.title,
                        it.compilationId ?: -1,
                        it.contentId,
                        it.descriptor?.watchid,
                        it.descriptor?.content_paid_types
                    )

                    // The id must be updated before the reload below, because the state builder
                    // reads currentEpisodeId to choose the active row.
                    currentEpisodeId = it.contentId
                    // Reloads the compilation and rebuilds the full list by the same rules as
                    // onEnter, so progress and the active row are refreshed together.
                    audioContentsInteractor
                        .loadData(initData.compilationId)
                        .map { data ->
                            rocketInteractor.rocket.sectionImpression(
                                rocketInteractor.rocketSection,
                                RocketUIElement.EMPTY_ARRAY,
                                rocketInteractor.defaultDetails(),
                                *rocketInteractor.buildParents()
                            )

                            // Snapshot taken after the update above, so this rebuild marks the
                            // newly playing episode.
                            val contentId = currentEpisodeId

                            AudioContentsScreenState()
                                .apply {
                                    navbarPosterUrl = data.cardModel.posters?.firstOrNull()?.url
                                        ?.takeIf { !it.isBlank() }
                                        ?.let { "$it/184x184/" }
                                        ?.plus(PosterUtilsKt.getImageCompressionLevel(true))
                                    dominantColor = data.cardModel.posters?.firstOrNull()?.dominantColor?.takeIf { !it.isNullOrBlank() }

                                    title = strings.getString(R.string.audio_table_of_contents_me__title)

                                    items = data.seasons
                                        .map { season ->
                                            val productOpts = season.productOptions
                                            season
                                                .episodesMap
                                                .map { (id, value) ->
                                                    val episode = value.episode
                                                    val watchTime = value.watchTime
                                                    // Active when the map key equals that snapshot.
                                                    val isActive = id == contentId
                                                    AudioContentItemState()
                                                        .apply {
                                                            this.id = episode.id
                                                            this.title = episode.title
                                                            description = episode.description.takeIf { desc -> !desc.isNullOrEmpty() }
                                                            badgeText = if (episode.isUpcoming() || episode.isUnavailableByDrm()) {
                                                                UpcomingStateBuilder(episode.ivi_release_info, strings, true).buildUpcomingState().mUpcomingSubtitle
                                                            } else {
                                                                null
                                                            }
                                                            // Same priority order as on enter: playing,
                                                            // finished, partly heard, then full duration.
                                                            this.subtitle = if (isActive) {
                                                                AudioContentItemState.Subtitle.SubtitleWithLottie(strings.getString(R.string.audio_table_of_contents__now_playing), R.raw.audio_table_of_contents_now_playing)
                                                            } else if (watchTime?.finished == true) {
                                                                AudioContentItemState.Subtitle.SubtitleWithIcon(
                                                                    strings.getString(R.string.audio_table_of_contents__finished),
                                                                    SoleaTypedItem.selected_16
                                                                )
                                                            } else if ((watchTime?.watch_time ?: 0) > 0) {
                                                                val durationToPlay = episode.localizations?.firstOrNull()?.let { it.duration - (watchTime?.watch_time ?: 0) }
                                                                val duration = durationToPlay?.let {
                                                                    DateShieldFactory.getReadableDurationWithHours(strings, durationToPlay, false)
                                                                }
                                                                duration?.let {
                                                                    AudioContentItemState.Subtitle.SubtitleWithIcon(
                                                                        strings.getString(R.string.audio_table_of_contents_me__left_template, it),
                                                                        SoleaTypedItem.pauseDownloading_16
                                                                    )
                                                                } ?: AudioContentItemState.Subtitle.None
                                                            } else {
                                                                val durationToPlay = episode.localizations?.firstOrNull()?.duration
                                                                val duration = durationToPlay?.let {
                                                                    DateShieldFactory.getReadableDurationWithHours(strings, durationToPlay, false)
                                                                }
                                                                duration?.let {
                                                                    AudioContentItemState.Subtitle.Default(it)
                                                                } ?: AudioContentItemState.Subtitle.None
                                                            }
                                                            // Same lock rule as on enter: DRM-unavailable is
                                                            // always locked, and upcoming episodes are exempt
                                                            // from the purchase check.
                                                            isLocked = (!episode.content_paid_types.hasAvod() && !ArrayUtils.notEmpty(productOpts.purchases) && !episode.isUpcoming()) || episode.isUnavailableByDrm()
                                                            this.isActive = isActive
                                                        }
                                                }
                                        }
                                        .flatten()
                                        .toTypedArray()
                                }
                        }.tryFireUseCase(AudioContentsScreenState::class.java)

                }
                .collect { }
        }
    }

    /**
     * Seeds the active id from initData, so the first list built in onEnter marks the launching
     * episode before any now-playing value arrives.
     */
    override fun onInited() {
        currentEpisodeId = initData.episodeId

        // Shows the loading state until the first load in onEnter fires real content.
        fireState(AudioContentsStateFactory.createLoading(strings), AudioContentsScreenState::class.java)
        // Attaches the listener here, while the helper itself is started only in onEnter.
        embeddedPlayerOrientationHelper.mDeviceOrientationChangedListener = deviceOrientationChangedListener
    }

    /**
     * Stops orientation callbacks and drops the now-playing collector. The popup flags are kept
     * until the next onEnter clears them.
     */
    override fun onLeave() {
        embeddedPlayerOrientationHelper.stop()
        nowPlayingJob?.cancel()
        nowPlayingJob = null
    }

    /**
     * Describes the popup that is showing. Its fields fill the Rocket paywall and
     * subscription-button elements in the click, impression and back events.
     */
    data class PaywallData(
        val title: String,
        val contentId: Int,
        val subscriptionId: Int
    )
    /**
     * Runs the state flow as this screen's use case for stateClass, in the chained form used
     * above.
     */
    private fun Flow<ScreenState>.tryFireUseCase(stateClass: Class<*>) = tryFireUseCase(this, stateClass)

}
