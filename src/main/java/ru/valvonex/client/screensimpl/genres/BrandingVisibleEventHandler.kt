/*
 * Forwards each branding visibility event from the genres screen to the presenter's branding
 * statistics helper, passing only the visible flag.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screens.event.BrandingVisibleEvent

class BrandingVisibleEventHandler(
    private val presenter: GenresScreenPresenter
) : suspend (BrandingVisibleEvent) -> Unit {

    override suspend operator fun invoke(event: BrandingVisibleEvent) {
        with(presenter) {
            mBrandingStatisticsHelper.checkFlagsForVisibility(event.isVisible)
        }
    }
}
