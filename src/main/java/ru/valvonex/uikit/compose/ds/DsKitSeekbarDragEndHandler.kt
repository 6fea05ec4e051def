/*
 * Runs as onDragEnd and passes the last progress recorded by the drag handler to
 * onValueChangeFinished, if one is set.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableIntState

internal class DsKitSeekbarDragEndHandler(
    private val onValueChangeFinished: ((Int) -> Unit)?,
    private val currentProgressInSeconds: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        onValueChangeFinished?.invoke(currentProgressInSeconds.intValue)
    }
}
