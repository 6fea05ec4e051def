/*
 * Wraps one call to the screen's AnimatedContent as a composable lambda that replays the captured
 * state, floats and change flags.
 */
package ru.valvonex.client.screensimpl.contextmenu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

class ContextMenuScreenAnimation(
    private val screen: ContextMenuScreen,
    private val state: MutableState<*>,
    private val firstFloat: Float,
    private val secondFloat: Float,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        screen.AnimatedContent(
            state,
            firstFloat,
            secondFloat,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
