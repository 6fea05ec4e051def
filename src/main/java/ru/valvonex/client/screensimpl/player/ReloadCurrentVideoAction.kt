package ru.valvonex.client.screensimpl.player

import ru.valvonex.constants.AppConfiguration

/**
 * The ready-scope block that reloads the current video (OnAttachedReadyBlock runs it through
 * runIfReady).
 */
internal class ReloadCurrentVideoAction(
    private val switchToOnline: Boolean,
) : suspend (PlayerScreenControllerDelegate.ReadyScope) -> Unit {

    override suspend fun invoke(readyScope: PlayerScreenControllerDelegate.ReadyScope) {
        // Reloads with the current app version; switchToOnline is forwarded unchanged.
        readyScope.controller.reloadCurrentVideo(AppConfiguration.appVersion, switchToOnline)
    }

}
