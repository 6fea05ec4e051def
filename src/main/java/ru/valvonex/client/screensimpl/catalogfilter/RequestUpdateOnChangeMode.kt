/*
 * On a mode change event, requests fresh data; the event's contents are not read.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ChangeModeEvent

internal suspend fun CatalogFilterScreenPresenter.requestUpdateOnChangeMode(
    event: ChangeModeEvent
) {
    requestUpdateData()
}
