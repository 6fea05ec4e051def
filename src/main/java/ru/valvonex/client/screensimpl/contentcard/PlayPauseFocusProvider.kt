/*
 * Supplier that returns the playPauseFr instance fixed at construction on every call.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.uikit.compose.DpadFocusRequester

private class PlayPauseFocusProvider(
    private val playPauseFr: DpadFocusRequester,
) : () -> DpadFocusRequester {
    override fun invoke(): DpadFocusRequester = playPauseFr
}
