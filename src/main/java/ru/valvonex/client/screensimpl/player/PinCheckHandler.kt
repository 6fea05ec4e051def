/*
 * Chooses, once version info arrives, whether playback of the video must first go through a pin
 * screen, and records on the delegate that one was opened.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.Video

class PinCheckHandler(
    private val delegate: PlayerScreenControllerDelegate,
    private val video: Video,
    private val withSoundManager: Boolean,
) : (Int, VersionInfo) -> Unit {
    override fun invoke(operationId: Int, versionInfo: VersionInfo) {
        val needShowMotivationPin = delegate.needToShowMotivationPin(video, versionInfo)
        val navigator: Navigator = delegate.navigator
        // Branches are checked in order, so a video that needs the motivation pin opens only the
        // set-pincode screen even if it is adult-only.
        when {
            needShowMotivationPin && !delegate.successfulPinPass -> {
                delegate.hasOpenedPinScreen = true
                navigator.showSetPincodeScreen()
            }
            video.isAdultOnly && navigator.needShowPincodeForAdult() -> {
                delegate.hasOpenedPinScreen = true
                navigator.showPincode(ScreenResultKeys.PLAYER_SUCCESSFUL_PIN, video)
            }
            else -> {
                // With no pin screen needed, the earlier pass flag is cleared and operationId is
                // not used.
                delegate.successfulPinPass = false
                if (withSoundManager) {
                    // only requires the sound manager to be present
                    delegate.soundManager!!
                }
            }
        }

    }

}
