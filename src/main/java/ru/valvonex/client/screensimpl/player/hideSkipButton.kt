/*
 * Clears the marathon skip button: it resets the subtitle and flags, then publishes once so the UI
 * sees them together.
 */
package ru.valvonex.client.screensimpl.player

internal suspend fun PlayerScreenControllerDelegate.ReadyScope.hideSkipButton(delegate: PlayerScreenControllerDelegate) {
    delegate.marathonController.skipButtonSubtitle = null
    delegate.marathonController.canShowButtonsWithoutControls = false
    delegate.marathonController.skipButtonAnalyticsSent = false
    delegate.marathonController.publishState()
}
