/*
 * Writes the current input text into the InputData at fieldIndex, and throws if fieldIndex is
 * outside the list.
 */
package ru.valvonex.client.screensimpl.svpkinputs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.valvonex.client.screensimpl.svpkinputs.event.SvpkInputsEvents

internal suspend fun copyInputText(
    inputs: SnapshotStateList<SvpkInputsEvents.InputData>,
    fieldIndex: Int,
    inputText: MutableState<String>,
) {
    inputs[fieldIndex].text = inputText.value
}
