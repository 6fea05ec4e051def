/*
 * Builds a callback that writes each string it receives into the given mutable text state.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.MutableState

internal fun ValueTextLambda(text: MutableState<String>): (String) -> Unit = { value -> text.value = value }
