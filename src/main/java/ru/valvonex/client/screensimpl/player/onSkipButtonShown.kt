/*
 * Reports a shown skip button's title to the controller's onSkipButtonShowed handler.
 */
package ru.valvonex.client.screensimpl.player

internal fun PlayerScreenControllerDelegate.ReadyScope.onSkipButtonShown(title: String) {
    controller.onSkipButtonShowed(title)
}
