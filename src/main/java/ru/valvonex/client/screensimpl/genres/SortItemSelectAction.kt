/*
 * A no-argument callback that selects one sort entry. It writes the position into the observed
 * checked state and into the shared focus reference.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class SortItemSelectAction(
    private val checkedPosition: MutableState<Int>,
    private val pos: Int,
    private val focusedPosition: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        checkedPosition.value = pos
        focusedPosition.element = pos
    }
}
