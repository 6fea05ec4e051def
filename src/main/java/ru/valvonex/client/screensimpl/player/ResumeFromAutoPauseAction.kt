/*
 * Clears the delegate's auto-pause flag and resumes the controller unless paused by the user;
 * repeat calls do nothing.
 */
package ru.valvonex.client.screensimpl.player

internal class ResumeFromAutoPauseAction(
    private val delegate: PlayerScreenControllerDelegate,
) {

    operator fun PlayerScreenControllerDelegate.ReadyScope.invoke() = with(delegate) {
        if (isAutoPaused) {
            isAutoPaused = false
            controller.resumeIfNotPausedByUser(false)
        }
    }

}
