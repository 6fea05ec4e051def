/*
 * Reacts to the player surface moving to a page. It looks up the item at event.pageIndex in
 * presenter.dataInteractor.contents and hands it, with the current index, to setRocketData. It
 * then sends the section impression and player-launched calls, and refreshes favorite state for
 * that item unless the compilation favorite check is already set.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem

internal class FlowSurfaceEventHandler(private val presenter: VerticalSeriesPlayerScreenPresenter) {

    fun handle(event: FlowSurfaceEvent) {
        // getOrNull gives null for an out-of-range page, such as pageIndex 5 with three contents,
        // and the nullable cast keeps that null.
        val currentVerticalSeriesResponseItem =
            presenter
                .dataInteractor
                .contents
                .getOrNull(event.pageIndex) as VerticalSeriesResponseItem?
        presenter.setRocketData(
            currentVerticalSeriesResponseItem,
            presenter.currentIndex
        )
        presenter.rocketInteractor.sendSectionImpression()
        presenter.rocketInteractor.playerLaunched()
        if (!presenter.isCompilationFavoriteChecked) {
            currentVerticalSeriesResponseItem?.let {
                presenter.updateIsInFavoriteState(it)
            }
        }
    }
}
