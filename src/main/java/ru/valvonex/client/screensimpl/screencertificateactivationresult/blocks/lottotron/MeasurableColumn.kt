/*
 * Stacks composable content vertically at screen width, subcomposing it inside the measure policy
 * so its height is known during layout and passed to a callback.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import ru.valvonex.dskt.getPx
import ru.valvonex.uikit.compose.screenWidthDp

// Measures the content at the full screen width and reports the resulting height.
@Composable
fun MeasurableColumn(
    content: @Composable () -> Unit,
    onMeasured: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val width = screenWidthDp()
    val widthPx = remember(width) { width.getPx() }
    // A fixed width leaves height unbounded, so children report natural heights; the parent's
    // constraints are ignored.
    val constraints = remember(width) { Constraints.fixedWidth(widthPx) }

    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(
            content,
            constraints,
            onMeasured,
            widthPx,
        ) {
            { _ ->
                val placeables = subcompose(Unit, content).map { it.measure(constraints) }
                val height = placeables.sumOf { it.height }
                // Runs on every measure pass, so the callback may fire repeatedly with an
                // unchanged height.
                onMeasured(height)

                layout(widthPx, height) {
                    // Children with heights 40 and 60 land at y 0 and 40 in a 100 px tall layout.
                    var y = 0
                    placeables.forEach {
                        it.place(0, y)
                        y += it.height
                    }
                }
            }
        },
    )
}
