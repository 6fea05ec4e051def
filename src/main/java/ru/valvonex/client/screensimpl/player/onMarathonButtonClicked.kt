package ru.valvonex.client.screensimpl.player

/**
 * The flag says whether this click should activate marathon mode; the controller's click takes no
 * flag and decides from its own state.
 */
internal fun PlayerScreenControllerDelegate.ReadyScope.onMarathonButtonClicked(shouldActivate: Boolean) {
    controller.onMarathonButtonClicked()
}
