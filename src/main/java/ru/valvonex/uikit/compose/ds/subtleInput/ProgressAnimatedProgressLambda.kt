/*
 * Builds a callback that ignores its target argument and returns the current progress value.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.State

internal fun ProgressAnimatedProgressLambda(progress: State<Float>): (targetState: Float) -> Float = {
    progress.value
}
