/*
 * A callback that hides the full trailer and then moves D-pad focus back to the feed's first item.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.DpadFocusController

/**
 * Сворачивает трейлер (значение аргумента не используется) и в корутине
 * возвращает фокус через `dpad`.
 */
private class TrailerCollapseStateSetter(
    private val showTrailerFull: MutableState<Boolean>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val dpad: DpadFocusController,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        showTrailerFull.value = false
        // The focus move is launched only after the flag is cleared, so it never runs before the
        // trailer is marked as not full.
        scope.launchSafe { dpad.moveFocusToFirstItem() }
    }
}
