/*
 * Returns the overlay focus requester that was given at construction.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class ScreenOverlayFocusProvider(
    private val screenOverlayFocus: DpadFocusRequester,
) {
    operator fun invoke(): DpadFocusRequester = screenOverlayFocus
}
