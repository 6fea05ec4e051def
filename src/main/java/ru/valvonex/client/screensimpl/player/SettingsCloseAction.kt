/*
 * Tells the controller the qualities and sound settings were closed, passing the stored index.
 */
package ru.valvonex.client.screensimpl.player

internal class SettingsCloseAction(
    private val index: Int,
) {

    operator fun PlayerScreenControllerDelegate.ReadyScope.invoke() {
        controller.onQualitiesSoundClosed(index)
    }

}
