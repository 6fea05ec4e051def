/*
 * Routes a settings tab click, with its index, to the controller's quality tab handler.
 */
package ru.valvonex.client.screensimpl.player

internal fun PlayerScreenControllerDelegate.ReadyScope.onSettingsTabClicked(index: Int) {
    controller.onQualityTabClicked(index)
}
