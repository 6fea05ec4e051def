/*
 * A no-op callback: invoking it does nothing.
 */
package ru.valvonex.client.screensimpl.searchcatalog

object SearchScreenCollectionItem1 : Function0<Unit> {
    override operator fun invoke() {
    }
}
