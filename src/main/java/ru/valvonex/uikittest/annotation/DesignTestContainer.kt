/*
 * Holds grid and layout settings for a design test function, readable at runtime. Defaults are
 * grid type 1, zero width, zero padding on all four sides, grid margin on, and zero columns.
 */
package ru.valvonex.uikittest.annotation

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION

@Target(FUNCTION)
@Retention(RUNTIME)
annotation class DesignTestContainer(
        val gridType: Int = 1,
        val widthDp: Int = 0,
        val paddingDp: IntArray = [0, 0, 0, 0],
        val hasGridMargin: Boolean = true,
        val gridColumns: Int = 0)
