/*
 * Waits for a press to be released, then returns true.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.foundation.gestures.PressGestureScope

private suspend fun PressGestureScope.awaitReleased(): Boolean {
    awaitRelease()
    return true
}
