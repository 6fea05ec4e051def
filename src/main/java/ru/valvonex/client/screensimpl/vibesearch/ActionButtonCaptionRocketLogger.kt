/*
 * Reports a tap on a search action button to rocket analytics as an "action" button click carrying
 * the button's caption, with the interactor's current page and section.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.rocket.RocketUiFactory

internal class ActionButtonCaptionRocketLogger(
    private val presenter: VibeSearchScreenPresenter,
) {
    operator fun invoke(click: VibeSearchScreenEvents.ActionButtonClick) {
        val rocketInteractor = presenter.rocketInteractor
        rocketInteractor.rocket.click(
            RocketUiFactory.otherButton("action", click.caption),
            rocketInteractor.getPage(),
            rocketInteractor.provideRocketSection(),
        )
    }
}
