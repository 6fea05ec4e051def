package ru.valvonex.uikit.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/**
 * Creates a measure policy that delegates the performing of the measure and alignment of the
 * children to the specified [delegate] [MeasurePolicy].
 *
 * It substitutes [MeasureScope.layoutDirection] to its opposite one, providing ability to reverse
 * layout while using [Row]/[Column] like containers
 *
 * @see ReversableRow
 * @see ReversableColumn
 */
public class ReversedMeasurePolicy(
    private val delegate: MeasurePolicy,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val shadowMeasureScope = ReversabeScope(this)
        // measure is an extension on MeasureScope, so calling it on the shadow scope makes the
        // delegate see the flipped direction.
        return with(delegate) { shadowMeasureScope.measure(measurables, constraints) }
    }

    /**
     * MeasureScope impl that returns reverse layout direction
     */
    private class ReversabeScope(
        delegate: MeasureScope
    ): MeasureScope by delegate{
        /**
         * Fixed once at construction; every other MeasureScope member is forwarded to the wrapped
         * scope.
         */
        override val layoutDirection: LayoutDirection = when(delegate.layoutDirection){
            LayoutDirection.Ltr -> LayoutDirection.Rtl
            LayoutDirection.Rtl -> LayoutDirection.Ltr
        }

    }
}
