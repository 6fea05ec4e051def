/*
 * Suspending callable that takes a focused D-pad position and returns immediately.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusedPosition

internal class DpadPositionSuspendEffect {
    suspend operator fun invoke(position: DpadFocusedPosition) {}
}
