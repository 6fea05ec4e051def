/*
 * Forwards the selected restricted-settings button title unchanged to the ready scope's
 * controller.
 */
package ru.valvonex.client.screensimpl.player

internal fun PlayerScreenControllerDelegate.ReadyScope.onRestrictedSettingsSelected(buttonTitle: String) {
    controller.onRestrictedSettingsSelected(buttonTitle)
}
