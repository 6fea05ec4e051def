/*
 * Decides what a back action does: it either marks the sheet as shown or passes a toolbar back
 * event to the screen.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class SuperVpkStoriesSheetToggle(
    private val sheetState: ModalBottomSheetState,
    private val isShown: MutableState<Boolean>,
    private val screen: SuperVpkStoriesScreen
) {
    suspend operator fun invoke() {
        when {
            // && binds tighter than ||, so this branch runs when the sheet's value is Expanded or
            // isShown is false. A hidden or half-expanded sheet that is already shown sends the
            // back event.
            sheetState.currentValue != ModalBottomSheetValue.Hidden &&
                sheetState.currentValue != ModalBottomSheetValue.HalfExpanded ||
                !isShown.value -> {
                isShown.value = true
            }

            else -> screen.fireEvent(ToolBarBackClickEvent())
        }
    }
}
