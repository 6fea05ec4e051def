/*
 * Wraps an Int callback so that, after the value is forwarded, two Boolean states are reset to
 * false.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.runtime.MutableState

class PlayerScreenLambda20(
    val function: Function1<Int, Unit>,
    val state1: MutableState<Boolean>,
    val state2: MutableState<Boolean>
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        PlayerScreen.castBtnSize
        invoke2(value)
    }

    /**
     * function runs before the resets, so it still sees state1 and state2 at their old values. If
     * it throws, neither state is cleared.
     */
    private fun invoke2(it: Int) {
        function(it)
        state1.value = false
        state2.value = false
    }
}
