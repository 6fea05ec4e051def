/*
 * Handles a page swipe in the vertical series player. Before the first load ends, or once during a
 * reload after auth or purchase, it only records the index. Otherwise it reloads the video at the
 * new index, and if that item needs an overlay it shows it and stops the player. In both cases it
 * then reports a swipe click.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.OnPageSelected
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.rocket.RocketUiFactory

internal class OnPageSelectedHandler(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
) : suspend (OnPageSelected) -> Unit {
    override suspend fun invoke(selected: OnPageSelected) {
        if (!presenter.initialLoadEnded || presenter.isReloadAfterAuthOrPurchase) {
            // Only remember the page until the first load is done or while reloading after auth/purchase
            presenter.currentIndex = selected.index
            // Clearing the flag here means a later swipe, once the initial load has ended, takes
            // the reload branch; for example, swiping to 4 calls reloadVideoWithCurrentIdx(4).
            presenter.isReloadAfterAuthOrPurchase = false
        } else {
            presenter.reloadVideoWithCurrentIdx(selected.index)
            val video: VerticalSeriesResponseItem? = presenter.dataInteractor.contents
                .getOrNull(selected.index) as VerticalSeriesResponseItem?
            if (video != null && presenter.needShowOverlay(video)) {
                presenter.versionRunner.withVersion(
                    OverlayVersionLambda(
                        presenter,
                        false
                    )
                )
                presenter.runInMainScopeWithPlayer(OnPageSelectedPlayerHandler(presenter))
            }
        }
        val rocketInteractor = presenter.rocketInteractor
        val element = RocketUiFactory.createFlowPlayerItem(
            rocketInteractor.contentId,
            rocketInteractor.compilationId,
            "swipe_block",
            null
        )
        rocketInteractor.rocket.click(
            element,
            rocketInteractor.getRocketDetails(),
            rocketInteractor.getPlayerSection()
        )
    }
}
