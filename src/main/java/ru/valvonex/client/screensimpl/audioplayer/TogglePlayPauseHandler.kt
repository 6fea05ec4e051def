/*
 * Reports a pause click or a play click, depending on whether audio is playing now, then flips
 * playback through the mediator.
 */
package ru.valvonex.client.screensimpl.audioplayer

internal class TogglePlayPauseHandler(
    private val presenter: AudioPlayerScreenPresenter,
) {
    suspend fun handle(event: TogglePlayPauseClickEvent) {
        // The state is read once before toggling, so the reported action and position describe
        // playback as it was before the switch.
        val audioStateData = presenter.mediator.getCurrentAudioStateData()
        if (audioStateData.isPlaying) {
            with(presenter.rocketInteractor) {
                rocket.playerPauseClick(
                    section,
                    parent,
                    defaultDetails().apply {
                        put(
                            audioStateData.positionSec,
                            "position"
                        )
                    },
                )
            }
        } else {
            with(presenter.rocketInteractor) {
                rocket.playerPlayClick(
                    section,
                    parent,
                    defaultDetails().apply {
                        put(
                            audioStateData.positionSec,
                            "position"
                        )
                    },
                )
            }
        }
        presenter.mediator.togglePlayPause()
    }
}
