/*
 * Closes the current screen through the navigator after a delete step.
 */
package ru.valvonex.client.screensimpl.contextmenu

internal suspend fun ContextMenuScreenPresenter.closeAfterDelete(result: Boolean) {
    navigator.closeCurrent()
}
