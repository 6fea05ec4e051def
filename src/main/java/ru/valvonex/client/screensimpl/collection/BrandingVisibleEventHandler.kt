package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screens.event.BrandingVisibleEvent

internal class BrandingVisibleEventHandler(
    private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(event: BrandingVisibleEvent) {
        // A hidden event re-arms the impression; a visible one sends the pixel audit (once) and the
        // impression when due.
        presenter.mBrandingStatisticsHelper.checkFlagsForVisibility(event.isVisible)
    }
}
