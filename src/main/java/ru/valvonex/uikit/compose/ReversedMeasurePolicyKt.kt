@file:JvmName("ReversedMeasurePolicyKt")

package ru.valvonex.uikit.compose

import androidx.compose.ui.layout.MeasurePolicy

/**
 * Creates a measure policy that delegates the performing of the measure and alignment of the
 * children to the specified [delegate] [MeasurePolicy].
 *
 * It substitutes [MeasureScope.layoutDirection] to its opposite one, providing ability to reverse
 * layout while using [Row]/[Column] like containers
 */
public val MeasurePolicy.reversed: MeasurePolicy
    get() = ReversedMeasurePolicy(this)
