/*
 * Forwards the shown marathon button and its activate flag to the controller's
 * onMarathonButtonShowed.
 */
package ru.valvonex.client.screensimpl.player

internal fun PlayerScreenControllerDelegate.ReadyScope.onMarathonButtonShown(shouldActivateMarathon: Boolean) {
    controller.onMarathonButtonShowed(shouldActivateMarathon)
}
