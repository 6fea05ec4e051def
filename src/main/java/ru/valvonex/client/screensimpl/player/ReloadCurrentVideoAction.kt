package ru.valvonex.client.screensimpl.player

import ru.valvonex.constants.AppConfiguration

internal class ReloadCurrentVideoAction(
    private val switchToOnline: Boolean,
) {

    operator fun PlayerScreenControllerDelegate.ReadyScope.invoke() {
        // Reloads with the current app version; switchToOnline is forwarded unchanged.
        controller.reloadCurrentVideo(AppConfiguration.appVersion, switchToOnline)
    }

}
