/*
 * Routes a view click to one of two screen events, chosen by the classId fixed at construction, so
 * one class can serve two views.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import android.view.View
import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.ContentOverlayClick

class LiveSearchCatalogClickListener(
    val screen: LiveSearchCatalogScreen,
    val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.classId) {
            // Only classId 0 fires the overlay click; every other value, negatives included, fires
            // the shared filters-button event.
            0 -> this.screen.fireEvent(ContentOverlayClick())
            else -> this.screen.fireEvent(FiltersButtonClickEvent)
        }
    }
}
