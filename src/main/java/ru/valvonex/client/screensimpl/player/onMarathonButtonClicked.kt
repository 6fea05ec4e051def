package ru.valvonex.client.screensimpl.player

/**
 * The flag says whether this click should activate marathon mode.
 */
internal fun PlayerScreenControllerDelegate.ReadyScope.onMarathonButtonClicked(shouldActivate: Boolean) {
    controller.onMarathonButtonClicked(shouldActivate)
}
