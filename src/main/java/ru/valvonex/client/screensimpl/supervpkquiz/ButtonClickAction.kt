/*
 * Click handler for a quiz control. When the control has no action, it launches a scroll of the
 * pager to the next page. In every case it then fires a ButtonActionEvent to the screen with the
 * current selection state. The scroll runs in a launched coroutine, so the event is fired before
 * the page animation finishes.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.supervpkquiz.event.SuperVpkQuizEvents
import ru.valvonex.models.Control
import ru.valvonex.models.popupnotification.VpkOptions
import ru.valvonex.models.popupnotification.VpkSlide

private class ButtonClickAction(
    private val button: Control,
    private val scope: CoroutineScope,
    private val screen: SuperVpkQuizScreen,
    private val vpkState: VpkSlide,
    private val focusedIndex: MutableIntState,
    private val focusedElements: SnapshotStateSet<VpkOptions>,
    private val input: MutableState<String>,
    private val index: Int,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        val action = button.action
        if (action == null) {
            scope.launch {
                val currentPage = pagerState.currentPage
                pagerState.animateScrollToPage(currentPage + 1)
            }
        }
        // getOrNull sends a null option when the focused index is -1 or past the options list. The
        // selected set is copied into a new array as a snapshot.
        screen.fireEvent(
            SuperVpkQuizEvents.ButtonActionEvent(
                button,
                vpkState.options?.getOrNull(focusedIndex.intValue),
                focusedIndex.intValue,
                focusedElements.toTypedArray(),
                input.value,
                index
            )
        )
    }
}
