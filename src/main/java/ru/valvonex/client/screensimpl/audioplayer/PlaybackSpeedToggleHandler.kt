/*
 * Advances playback to the next speed. It reports a speed click carrying the old and new speed
 * values, then applies the new speed through the mediator.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.player.audio.AudioPlayerSpeed
import ru.valvonex.rocket.RocketUiFactory

internal class PlaybackSpeedToggleHandler(
    private val presenter: AudioPlayerScreenPresenter,
) {
    suspend fun handle(event: PlaybackSpeedToggleEvent) {
        presenter.currentSpeed.let {
            val newSpeed = it.next()
            with(presenter.rocketInteractor) {
                val oldSpeedValue = it.speedValue
                val newSpeedValue = newSpeed.speedValue
                val element = contentMeta?.let { meta ->
                    RocketUiFactory.otherButtonWithContentIdAndCompilationId(
                        meta.contentId,
                        meta.compilationId,
                        "speed",
                    )
                }
                // The click is skipped when there is no content meta, but the speed still changes
                // below.
                if (element != null) {
                    rocket.click(
                        element,
                        defaultDetails().apply {
                            put(oldSpeedValue, "old_speed")
                            put(newSpeedValue, "new_speed")
                        },
                        section,
                        parent,
                    )
                }
            }
            presenter.mediator.setPlaybackSpeed(
                when (newSpeed) {
                    AudioPlaybackSpeed.SPEED_1_0 -> AudioPlayerSpeed.SPEED_1_0
                    AudioPlaybackSpeed.SPEED_1_25 -> AudioPlayerSpeed.SPEED_1_25
                    AudioPlaybackSpeed.SPEED_1_5 -> AudioPlayerSpeed.SPEED_1_5
                    AudioPlaybackSpeed.SPEED_2_0 -> AudioPlayerSpeed.SPEED_2_0
                },
            )
        }
    }
}
