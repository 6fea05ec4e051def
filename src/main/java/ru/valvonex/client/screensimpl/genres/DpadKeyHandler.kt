/*
 * Turns a key code into a focus action on the shared DpadFocusController. Code 20 restores the
 * saved grid focus at once. Code 22 starts requestFocusUpAndScroll as a coroutine in the given
 * scope.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.DpadFocusController

internal class DpadKeyHandler(
    private val dpad: DpadFocusController,
    private val scope: CoroutineScope,
) : Function1<Int, Boolean> {
    override fun invoke(keyCode: Int): Boolean {
        val controller = dpad
        var handled = false
        // 20 is DPAD_DOWN, 22 is DPAD_RIGHT
        when (keyCode) {
            20 -> {
                controller.restoreLastSavedGridFocus()
                handled = true
            }
            22 -> {
                launchSafe(scope) {
                    controller.requestFocusUpAndScroll()
                }
            }
        }
        // Only code 20 sets handled to true. Code 22 returns false even after its coroutine is
        // launched, and so does any other code.
        return handled
    }
}
