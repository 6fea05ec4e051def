/*
 * Decides how to start a video once watching is approved. It asks the version provider for a
 * version, then either opens a pincode screen or starts playback. Both pincode branches save the
 * video on the controller and set hasOpenedPinScreen before navigating. The playback branch resets
 * the position and view mode before calling playContent.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.Video
import ru.valvonex.player.view.IPlayerView

internal class StartWatchApprovedAction(
    private val delegate: PlayerScreenControllerDelegate,
    private val video: Video,
) {

    operator fun PlayerScreenControllerDelegate.ReadyScope.invoke() = with(delegate) {
        val contentId = video.contentId

        versionProvider.withVersion { _, version ->
            val needShowMotivationPin = needToShowMotivationPin(video, version)
            when {
                // The set-pincode screen takes priority over the adult check when both apply.
                needShowMotivationPin && !successfulPinPass -> {
                    controller.saveLastSelectedVideo(video)
                    hasOpenedPinScreen = true
                    navigator.showSetPincodeScreen()
                }

                video.isAdultOnly && navigator.needShowPincodeForAdult() -> {
                    controller.saveLastSelectedVideo(video)
                    hasOpenedPinScreen = true
                    navigator.showPincode(ScreenResultKeys.PLAYER_SUCCESSFUL_PIN, video)
                }

                else -> {
                    val durationSeconds = video.durationSeconds
                    // Resets the shown progress to the start of this video before playback begins.
                    applyCurrentPos(durationSeconds = durationSeconds, positionSeconds = 0, bufferedPercent = 0f)

                    applyViewMode(
                        state = presenter,
                        mode = IPlayerView.ViewMode.NONE,
                        isPlaying = true,
                    )

                    // A report is sent only for videos not fully watched, so a watchPercent of 100
                    // or more gives false.
                    val needSendReport = video.watchPercent < 100
                    controller.playContent(
                        AppConfiguration.appVersion,
                        26616,
                        923,
                        video,
                        needSendReport,
                    )
                }
            }
        }
    }

}
