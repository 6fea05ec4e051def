/*
 * Holds the caption arguments and passes them to the Caption composable on invoke; isError is
 * handed over as the state object itself, not as its value.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import ru.valvonex.dskt.generated.organism.DsInput

internal class CaptionRecompose(
    private val common: DsInput.Narrow,
    private val caption: String,
    private val hasCaption: Boolean,
    private val isError: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Caption(common, caption, hasCaption, isError)
    }
}
