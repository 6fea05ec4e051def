/*
 * Returns a callback that ignores its Float argument and yields the progress bar width transition
 * duration from common.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import ru.valvonex.dskt.generated.organism.DsSubtleInput

internal fun ProgressAnimatedWidthLambda(common: DsSubtleInput.Narrow) = { _: Float ->
    common.progressBarWidthTransitionDuration
}
