/*
 * Closes the current screen through the navigator after a dislike step.
 */
package ru.valvonex.client.screensimpl.contextmenu

internal suspend fun ContextMenuScreenPresenter.closeAfterDislike(result: Boolean) {
    navigator.closeCurrent()
}
