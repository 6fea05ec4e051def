/*
 * Closes the player, then shows the profile and settings screens in order.
 */
package ru.valvonex.client.appcore.usecase

suspend fun openSettings(listener: UiMapiActionInvokerListener) {
    listener.navigator.closePlayer()
    listener.navigator.showProfile(null)
    listener.navigator.showSettings()
}
