/*
 * Forwards the clicked skip button's title unchanged to the ready scope's controller.
 */
package ru.valvonex.client.screensimpl.player

internal fun PlayerScreenControllerDelegate.ReadyScope.onSkipButtonClicked(title: String) {
    controller.onSkipButtonClicked(title)
}
