/*
 * Yields false and then true, so a parameterized preview renders once disabled and once enabled.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

internal class EnabledProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(false, true)
}
