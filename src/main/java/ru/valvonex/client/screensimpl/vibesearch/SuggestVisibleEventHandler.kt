/*
 * Sends one rocket section impression for each popular-search suggestion in a visible range
 * reported by the view.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ArrayUtils

internal class SuggestVisibleEventHandler(
    private val presenter: VibeSearchScreenPresenter
) {
    suspend operator fun invoke(event: VibeSearchScreenEvents.SuggestVisibleEvent) {
        val items = presenter.popularSearchInteractor.result?.items ?: return
        // If either end of the range fails ArrayUtils.inRange, nothing is sent, so a range that is
        // only partly valid is dropped whole.
        if (!ArrayUtils.inRange(items, event.fromPosition)
            || !ArrayUtils.inRange(items, event.toPosition)
        ) {
            return
        }
        val rocketInteractor = presenter.rocketInteractor
        // The range is inclusive and the positions sent start at 1. For example, from 3 to 5 sends
        // the items at 3, 4 and 5 with positions 4, 5 and 6.
        items.sliceArray(event.fromPosition..event.toPosition)
            .forEachIndexed { index, item ->
                rocketInteractor.rocket.sectionImpression(
                    RocketUiFactory.otherButton(index + event.fromPosition + 1, "suggest", item.title),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.getPage(),
                    rocketInteractor.provideRocketSection()
                )
            }
    }
}
