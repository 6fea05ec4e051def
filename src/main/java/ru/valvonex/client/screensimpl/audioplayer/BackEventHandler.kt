/*
 * Handles the back action on the audio player in three cases, checked in order: a visible paywall,
 * a pending announcement title, or ordinary playback. Each case first reports a back call through
 * rocket and then closes the current screen. Only the first two cases reset the mediator.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class BackEventHandler(
    private val presenter: AudioPlayerScreenPresenter,
) {
    suspend fun handle(event: BackEvent) {
        if (presenter.isShowingPaywall) {
            with(presenter.rocketInteractor) {
                rocket.back(paywallSection, defaultDetails(), section, parent)
            }
            presenter.mediator.reset()
            presenter.navigator.closeCurrent()
        } else if (presenter.currentAnnouncementTitle != null) {
            val title = presenter.currentAnnouncementTitle ?: ""
            val next: RocketUIElement? = presenter.rocketInteractor.contentMeta?.let { info ->
                RocketUiFactory.nextContentSelectionEndScreen(
                    info.contentId,
                    info.compilationId,
                    title,
                )
            }
            with(presenter.rocketInteractor) {
                rocket.back(next, defaultDetails(), section, parent)
            }
            presenter.mediator.reset()
            presenter.navigator.closeCurrent()
        } else {
            // A plain exit reports the playback position in seconds and leaves the mediator's
            // state as it is.
            with(presenter.rocketInteractor) {
                val positionSec = presenter.mediator.getCurrentAudioStateData().positionSec
                rocket.back(
                    section, defaultDetails().apply {
                        put(
                            positionSec,
                            "position"
                        )
                    }, parent
                )
            }
            presenter.navigator.closeCurrent()
        }
    }
}
