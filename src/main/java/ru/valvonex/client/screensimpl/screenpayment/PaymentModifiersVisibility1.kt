/*
 * A layout measure function that always reports its child's measured size but places the child
 * only when visible is true. A hidden child therefore still takes its space in the layout.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class `PaymentModifiersVisibility1`(private val visible: Boolean) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
        override fun invoke(
            scope: MeasureScope,
            measurable: Measurable,
            constraints: Constraints
        ): MeasureResult {
            // The incoming constraints are used unchanged, so a hidden child measures exactly as a
            // shown one would.
            val placeable: Placeable = measurable.measure(constraints)
            return scope.layout(
                width = placeable.width, height = placeable.height
            ) {
                // Skipping placeRelative leaves the child unplaced and undrawn, yet its space
                // stays reserved; for example, a hidden 200×50 child still occupies 200×50.
                if (visible) {
                    placeable.placeRelative(0, 0)
                }
            }
        }}
