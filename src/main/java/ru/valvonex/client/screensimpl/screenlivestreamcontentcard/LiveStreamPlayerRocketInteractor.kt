/*
 * Builds player events for a live stream screen and sends them through rocket. These events are
 * clicks on player controls, the player section impression and the error popup impression. Each
 * public method picks a UI element and builds a details object with createLiveStreamDetails,
 * sometimes adding positions in seconds. It then passes both along with the page and player
 * section elements, which are rebuilt from currentPayload on every access. The three volatile
 * fields are state set by callers and read while each event is built, so they must be updated
 * before the event that should reflect them.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.PreferencesManager

/**
 * One instance per BasePresenterScope, so all events from that scope share the same payload,
 * orientation and picture-in-picture state.
 */
@BasePresenterScope
class LiveStreamPlayerRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    private val preferencesManager: PreferencesManager,
) : BaseScreenRocketInteractor<LiveStreamContentCardInitData>(rocket) {

    @Volatile
    var isPictureInPicture = false

    /**
     * Starts true; true maps to "vertical" and false to "horizontal" in both
     * createLiveStreamDetails and onDeviceOrientationChanged.
     */
    @Volatile
    var isPortraitNow = true

    /**
     * While null, events carry broadcastId -1 and a null title, objectType, content and watchId.
     */
    @Volatile
    var currentPayload: PlayerStatisticPayload? = null

    /**
     * Rebuilt on each call, so it reflects the payload at the moment of the event; with no payload
     * it is playerSectionForLiveStream(-1, null).
     */
    fun getPlayerSection(): RocketUIElement {
        return RocketUiFactory.playerSectionForLiveStream(
            currentPayload?.broadcastId ?: -1,
            currentPayload?.title,
        )
    }

    val playerSection: RocketUIElement
        /**
         * The JVM getter is renamed because its default name, getPlayerSection, would clash with
         * the function above.
         */
        @JvmName("playerSectionElement") get() = getPlayerSection()

    val page: RocketUIElement
        /**
         * Recomputed through provideRocketPage on every access; the JVM getter name is
         * pageElement.
         */
        @JvmName("pageElement") get() = provideRocketPage()

    /**
     * A click on one of the player's controls, under the page and the player section, with the
     * player's details.
     */
    private fun playerClick(element: RocketUIElement, details: RocketBaseEvent.Details = createLiveStreamDetails()) {
        // Each call reads page and playerSection anew, so a payload change between clicks shows up
        // in the next click.
        rocket.click(element, details, page, playerSection)
    }

    /**
     * A fresh details object per call; put takes the value first and the key second, so
     * positionDetails(42) stores 42 under "current_position_sec".
     */
    private fun positionDetails(positionSec: Int) = createLiveStreamDetails().apply {
        put(positionSec, "current_position_sec")
    }

    fun rocketPlayClick(positionSec: Int) = playerClick(RocketUiFactory.otherButton("play"), positionDetails(positionSec))

    /**
     * Play and pause differ only in the button name; both record the position at the time of the
     * click.
     */
    fun rocketPauseClick(positionSec: Int) = playerClick(RocketUiFactory.otherButton("pause"), positionDetails(positionSec))

    /**
     * toggleMute's argument: true turns the sound on, false off.
     */
    fun rocketVolumeButtonClick(mute: Boolean) = playerClick(RocketUiFactory.otherButton(if (mute) "sound_on" else "sound_off"))

    /**
     * Unlike play and pause, this uses a primary button and sends no position.
     */
    fun rocketTryAgainClick() = playerClick(RocketUiFactory.primaryButton("try_again"))

    fun rocketFullscreenClick(mode: String) = playerClick(RocketUiFactory.fullscreenButton(mode))

    /**
     * Uses the fixed mode "make_small", while rocketFullscreenClick passes any mode through
     * unchanged.
     */
    fun rocketExitFullScreen() = playerClick(RocketUiFactory.fullscreenButton("make_small"))

    /**
     * The same name is used twice: "vertical" gives the element "orientation_vertical" and also
     * replaces the isPortraitNow default in the details.
     */
    fun rocketOrientationChanged(orientationModeName: String) =
        playerClick(RocketUiFactory.otherButton("orientation_$orientationModeName"), createLiveStreamDetails(orientationModeName))

    /**
     * A seek back to the live edge, from the position the player was at.
     */
    fun onGoLiveTimelineChanged(currentPlayerPositionSec: Int, durationSec: Int) {
        // Position 120 and duration 3600 give current_position_sec 120 and duration_sec 3600 in a
        // single details object.
        playerClick(
            RocketUiFactory.otherButton("go_live"),
            positionDetails(currentPlayerPositionSec).apply { put(durationSec, "duration_sec") },
        )
    }

    /**
     * A seek along the time line of a broadcast, from one position to another.
     */
    fun onTimelineChanged(currentBroadcastInfo: BroadcastInfo?, currentPlayerPositionSec: Int, newPlayerPositionSec: Int) {
        // The broadcast name becomes part of the button, and is null when there is no
        // BroadcastInfo; both the old and the new positions are recorded.
        playerClick(
            RocketUiFactory.otherButton("timeline", currentBroadcastInfo?.name),
            positionDetails(currentPlayerPositionSec).apply { put(newPlayerPositionSec, "new_position_sec") },
        )
    }

    /**
     * The device turned: the next events carry the new orientation (isPortraitNow).
     */
    fun onDeviceOrientationChanged() = rocketOrientationChanged(if (isPortraitNow) "vertical" else "horizontal")

    /**
     * A stream descriptor was applied to the player: the player section is shown.
     */
    fun onPlayerLaunched() {
        // The impression has no child elements, and the page is passed as its context.
        rocket.sectionImpression(playerSection, emptyArray(), createLiveStreamDetails(), page)
    }

    /**
     * The error shown over the player outside full screen.
     */
    fun sendErrorPopupSectionImpression(initData: PlayerScreenErrorsInitData) {
        // The popup element uses the payload's broadcastId (-1 without a payload) and objectType,
        // and attaches an Error event next to the details.
        rocket.sectionImpression(
            RocketUiFactory.playerErrorPopup(currentPayload?.broadcastId ?: -1, currentPayload?.objectType),
            emptyArray(),
            createLiveStreamDetails(),
            RocketEvent.Error().apply {
                // The error message comes from the init data's title.
                mMessage = initData.errorTitle
            },
            page,
        )
    }

    /**
     * Built from the same payload fields as the player section, so both elements fall back to -1
     * and null together.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.playerPageForLiveStream(
            currentPayload?.broadcastId ?: -1,
            currentPayload?.title,
        )
    }

    /**
     * The default orientation is evaluated on each call from isPortraitNow. The preference is read
     * fresh each time with false as the given default, and the -1 and null arguments are fixed.
     */
    fun createLiveStreamDetails(
        orientation: String = if (isPortraitNow) "vertical" else "horizontal"
    ): RocketBaseEvent.Details {
        return RocketDetailsCreator.createForPlayer(
            currentPayload?.content,
            -1,
            currentPayload?.watchId,
            null,
            preferencesManager.get("pref_player_force_horizontal_orientation", false),
            orientation,
            isPictureInPicture
        )
    }

    /**
     * All fields are optional with -1 or null defaults, so a payload can be filled in part; being
     * a data class, copy() changes one field and keeps the rest.
     */
    data class PlayerStatisticPayload(
        val content: IContent? = null,
        val broadcastId: Int = -1,
        val title: String? = null,
        val url: String? = null,
        val contentFormat: String? = null,
        val objectType: String? = null,
        val watchId: String? = null,
        val watchIdDateTime: String? = null,
    )

    companion object
}
