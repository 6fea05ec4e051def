/*
 * Forwards the branding block's visibility flag from the event to the presenter's branding
 * statistics helper.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screens.event.BrandingVisibleEvent

internal suspend fun CollectionScreenPresenter.onBrandingVisible(event: BrandingVisibleEvent) {
    mBrandingStatisticsHelper.checkFlagsForVisibility(event.isVisible)
}
