/*
 * Handles the back event by calling back on rocketInteractor.rocket with its paywall section,
 * default details, section and parent, then resetting the mediator and closing the current screen,
 * so the report goes out before the screen closes.
 */
package ru.valvonex.client.screensimpl.audioplayer

internal class BackToContentCardHandler(
    private val presenter: AudioPlayerScreenPresenter,
) {
    suspend operator fun invoke(event: BackToContentCardEvent) {
        val rocketInteractor = presenter.rocketInteractor
        rocketInteractor.rocket.back(
            rocketInteractor.paywallSection,
            rocketInteractor.defaultDetails(),
            rocketInteractor.section,
            rocketInteractor.parent,
        )
        presenter.mediator.reset()
        presenter.navigator.closeCurrent()
    }
}
