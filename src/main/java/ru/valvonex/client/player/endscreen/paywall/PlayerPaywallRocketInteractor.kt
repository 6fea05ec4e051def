/*
 * Reports the player paywall end screen's analytics to Rocket: a cancel when it closes, a click on
 * the subscription button, impressions of the button and its section, and back presses. The ids
 * for the page and section come from the video stored by setInitData and are read when each event
 * is sent. Events sent before that call, or with null data, carry -1 ids. Optional playback
 * details such as watch id, quality and orientation are attached only when known.
 */
package ru.valvonex.client.player.endscreen.paywall

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.PlayerPaywallInitData
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class PlayerPaywallRocketInteractor @Inject constructor(
    val rocket: Rocket
) : BaseScreenRocketInteractor<PlayerPaywallInitData>(rocket) {
    
    /**
     * These are read when each event fires, so a later setInitData changes the ids in every event
     * that follows.
     */
    var currentVideo: Video? = null
    var vhsNextVideo: VhsNextVideo? = null

    fun setInitData(currentVideo: Video?, vhsNextVideo: VhsNextVideo?) {
        this.currentVideo = currentVideo
        this.vhsNextVideo = vhsNextVideo
    }

    /**
     * Missing video data becomes -1 ids and an empty name, so the cancel event is still sent.
     * source, closeReason and isTrial are passed on unchanged, nulls included; the playback's
     * quality, watch id and orientation (the close button and a dismissed modal give them) join
     * them when known.
     */
    fun close(
        qualityKey: String? = null,
        watchId: String? = null,
        isPortrait: Boolean? = null,
        source: String? = null,
        closeReason: String? = null,
        isTrial: Boolean? = null,
    ) {
        val videoId = currentVideo?.id ?: -1
        val videoName = currentVideo?.title ?: ""
        val seasonId = currentVideo?.compilationId ?: -1
        // The next video's id goes only into the cancel details, not into any UI element.
        val nextVideoId = vhsNextVideo?.id ?: -1

        // The cancel carries the page, the details and two elements. The second has the same ids
        // as provideRocketSection but uses the video title instead of an empty one.
        rocket.cancel(
            provideRocketPage(),
            RocketDetailsCreator.createForPlayerPaywallEndscreen(
                source,
                nextVideoId,
                closeReason,
                isTrial
            ).apply { putPlaybackDetails(qualityKey, watchId, isPortrait) },
            RocketUiFactory.create(UIType.content_player_page).apply {
                mContentId = videoId
                mUiTitle = videoName
            },
            RocketUiFactory.create(UIType.content_player).apply {
                mContentId = videoId
                mCompilationId = seasonId
                mUiTitle = videoName
            }
        )
    }

    /** A click on the subscription button (its caption as position). */
    fun notifySubscriptionClickInteraction(
        position: String?,
        qualityKey: String?,
        watchId: String?,
        isPortrait: Boolean?,
        objectToken: String,
        subscriptionId: Int?,
    ) {
        // The button is the clicked element, with the details, page and section following in that
        // order.
        rocket.click(
            subscriptionButton(position, objectToken, subscriptionId),
            playbackDetails(qualityKey, watchId, isPortrait),
            provideRocketPage(),
            provideRocketSection()
        )
    }

    /** The paywall's button section came into view, holding the subscription button. */
    fun notifyButtonSectionImpression(
        position: String,
        subscriptionId: Int?,
        watchId: String?,
        isPortrait: Boolean?,
        qualityKey: String?,
        objectToken: String,
    ) {
        // Here the section is the shown element and the subscription button is its only child.
        rocket.sectionImpression(
            provideRocketSection(),
            arrayOf(subscriptionButton(position, objectToken, subscriptionId)),
            playbackDetails(qualityKey, watchId, isPortrait),
            provideRocketPage()
        )
    }

    /** The subscription button itself came into view. */
    fun notifyButtonImpression(
        position: String,
        subscriptionId: Int?,
        watchId: String?,
        isPortrait: Boolean?,
        qualityKey: String?,
        objectToken: String,
    ) {
        // Here the button itself is reported as the section, with no children and the real section
        // passed last.
        rocket.sectionImpression(
            subscriptionButton(position, objectToken, subscriptionId),
            RocketUIElement.EMPTY_ARRAY,
            playbackDetails(qualityKey, watchId, isPortrait),
            provideRocketPage(),
            provideRocketSection()
        )
    }

    /** The back button: a back event from the page. */
    fun notifyBackInteraction(qualityKey: String?, watchId: String?, isPortrait: Boolean?) {
        // A back event carries the page and details but no section.
        rocket.back(provideRocketPage(), playbackDetails(qualityKey, watchId, isPortrait))
    }

    /**
     * Null arguments become -1 and "", e.g. (null, null, t) turns into a button with id -1, empty
     * caption and token t.
     */
    private fun subscriptionButton(caption: String?, objectToken: String, subscriptionId: Int?): RocketUIElement =
        RocketUiFactory.subscriptionButton(subscriptionId ?: -1, caption ?: "", objectToken)

    /** The watch id and quality when known, and the orientation when known. */
    private fun playbackDetails(qualityKey: String?, watchId: String?, isPortrait: Boolean?): RocketBaseEvent.Details =
        RocketBaseEvent.Details().apply { putPlaybackDetails(qualityKey, watchId, isPortrait) }

    /**
     * Empty strings are skipped just like nulls, but isPortrait = false is still recorded. Each
     * put takes the value first and the key second.
     */
    private fun RocketBaseEvent.Details.putPlaybackDetails(qualityKey: String?, watchId: String?, isPortrait: Boolean?) {
        if (!watchId.isNullOrEmpty()) put(watchId, "watch_id")
        if (!qualityKey.isNullOrEmpty()) put(qualityKey, "quality")
        if (isPortrait != null) put(isPortrait, "player_orientation_portrait")
    }

    /**
     * The page element is keyed by video id and compilation id, with -1 for either when unknown.
     */
    override fun provideRocketPage(): RocketUIElement =
        RocketUiFactory.paywallEndScreen(
            currentVideo?.id ?: -1, 
            currentVideo?.compilationId ?: -1
        )

    override fun provideRocketSection(): RocketUIElement =
        RocketUiFactory.create(UIType.content_player).apply {
            mContentId = currentVideo?.id ?: -1
            mCompilationId = currentVideo?.compilationId ?: -1
            // The section's title is always empty here, unlike the matching element in close.
            mUiTitle = ""
        }
}
