/*
 * Opens the content card for the vibe poster at the clicked position; nothing happens when the
 * vibe contents are null or the position lies past their end.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.factories.ContentCardScreenInitDataFactory

internal class VibePosterNavigator(
    private val presenter: VibeSearchScreenPresenter,
) {
    operator fun invoke(click: VibeSearchScreenEvents.VibePosterClick) {
        presenter.vibeInteractor.contents?.getOrNull(click.position)?.let {
            presenter.navigator.showContentScreen(
                ContentCardScreenInitDataFactory.create(it.toContent()),
            )
        }
    }
}
