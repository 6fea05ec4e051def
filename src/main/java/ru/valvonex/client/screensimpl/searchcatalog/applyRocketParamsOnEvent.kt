/*
 * Reacts to an integer-coded event by calling the presenter's applyRocketParams.
 */
package ru.valvonex.client.screensimpl.searchcatalog

fun LiveSearchCatalogPresenter.applyRocketParamsOnEvent(event: Int) {
    applyRocketParams()
}
