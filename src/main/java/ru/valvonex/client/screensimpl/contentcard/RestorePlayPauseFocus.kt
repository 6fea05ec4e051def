/*
 * Suspending helper that calls requestFocus on playPauseFr only when its mIsFocused flag reads
 * true.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.uikit.compose.DpadFocusRequester

internal suspend fun restorePlayPauseFocus(
    playPauseFr: DpadFocusRequester,
) {
    if (playPauseFr.mIsFocused.get())
        playPauseFr.requestFocus()
}
