/*
 * Runs one long press in order: the press-down animation, then the current long-click callback
 * with the view properties, then suspends in waitForClick.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.State

class LongPressDownCoroutine(
    private val clickAnimation: ClickAnimation?,
    private val onLongClickState: State<((ComposeViewProperties) -> Unit)?>,
    private val viewProperties: ComposeViewProperties,
    private val waitForClick: suspend () -> Unit,
) {

    suspend fun run() {
        clickAnimation?.animateLongPressDown()
        onLongClickState.value?.invoke(viewProperties)
        waitForClick()
    }
}
