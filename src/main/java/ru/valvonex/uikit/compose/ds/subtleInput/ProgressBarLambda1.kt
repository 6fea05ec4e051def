/*
 * Wraps ProgressBar in a composable that takes the same parameters and forwards each one
 * unchanged, in the same order.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsSubtleInput

@Composable
fun ProgressBarLambda1(
    progress: State<Float>,
    isError: State<Boolean>,
    common: DsSubtleInput.Narrow,
    stripeMode: DsSubtleInput.StripeMode.BaseStripeMode,
    modifier: Modifier
) {
    // Progress and error are passed as State objects, so this wrapper reads neither value itself.
    ProgressBar(progress, isError, common, stripeMode, modifier)
}
