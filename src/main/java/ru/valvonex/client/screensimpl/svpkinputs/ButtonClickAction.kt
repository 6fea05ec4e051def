/*
 * Marks the shared flag as true, then fires a ButtonClickEvent carrying the control, its index and
 * the current inputs.
 */
package ru.valvonex.client.screensimpl.svpkinputs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.valvonex.client.screensimpl.svpkinputs.event.SvpkInputsEvents
import ru.valvonex.models.Control

internal class ButtonClickAction(
    private val state: MutableState<Boolean>,
    private val screen: SvpkInputsScreen,
    private val control: Control,
    private val index: Int,
    private val list: SnapshotStateList<SvpkInputsEvents.InputData>,
) : () -> Unit {

    override fun invoke() {
        state.value = true
        // map builds a new list holding the same entries, so later additions or removals in the
        // snapshot list do not change the event's list.
        screen.fireEvent(SvpkInputsEvents.ButtonClickEvent(control, index, list.map { it }))
    }
}
