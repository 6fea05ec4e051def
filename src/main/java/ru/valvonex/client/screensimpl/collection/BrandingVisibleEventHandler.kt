package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screens.event.BrandingVisibleEvent

internal class BrandingVisibleEventHandler(
    private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(event: BrandingVisibleEvent) {
        with(presenter.mBrandingStatisticsHelper) {
            val isVisible = event.isVisible
            // A hidden event sets mShouldSendImpression, so it is set before the next visible
            // event.
            if (!mShouldSendImpression && !isVisible) {
                mShouldSendImpression = true
            }
            if (isVisible) {
                sendBrandingStatistics()
            }
        }
    }
}
