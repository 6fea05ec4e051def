/*
 * Reloads the collection with the sort model from a confirmed-sort event.
 */
package ru.valvonex.client.screensimpl.collection

import kotlin.Pair
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

internal suspend fun CollectionScreenPresenter.onSortConfirmedAndReload(event: Pair<SortConfirmedEvent, SortModel>) {
    // Only the second element is used, and the event itself is ignored.
    onSortModelSelected(event.second)
}
