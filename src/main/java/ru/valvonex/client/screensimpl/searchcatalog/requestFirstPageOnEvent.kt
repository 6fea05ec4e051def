/*
 * Reacts to an integer-coded event by calling requestPage with true and false.
 */
package ru.valvonex.client.screensimpl.searchcatalog

fun LiveSearchCatalogPresenter.requestFirstPageOnEvent(event: Int) {
    requestPage(true, false)
}
