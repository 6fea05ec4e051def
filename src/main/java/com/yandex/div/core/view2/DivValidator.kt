/*
 * Checks whether a Div grid layout is consistent, and accepts every other Div kind unchanged. A
 * Dagger-injected visitor dispatches on the Div type. Only the Grid case simulates placing cells
 * to find overlaps, overflow or ragged rows. It also rejects a wrap-content grid whose children
 * all match the parent. Callers use validate, which runs the visit.
 */
package com.yandex.div.core.view2

import com.yandex.div.core.dagger.DivScope
import com.yandex.div.internal.Assert
import com.yandex.div.internal.core.DivVisitor
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivSize
import javax.inject.Inject
import kotlin.math.max

@DivScope
open class DivValidator @Inject constructor() : DivVisitor<Boolean>() {

    override fun defaultVisit(data: Div, resolver: ExpressionResolver): Boolean = true

    /**
     * cellsByColumns holds how many rows each column stays occupied. Each item goes at the
     * leftmost least-occupied column, after advancing all columns by that minimum. For example,
     * with 2 columns and an item spanning 2 columns with rowSpan 1, the array becomes [1,1]. The
     * next item gets i=1, which resets the array to [0,0] and starts at column 0.
     */
    override fun visit(data: Div.Grid, resolver: ExpressionResolver): Boolean {
        val columnCount = data.value.columnCount.evaluate(resolver).toIntSafely()
        val cellsByColumns = IntArray(columnCount)
        var matchWidthCounter = 0
        var matchHeightCounter = 0
        data.value.items.forEach {
            val i = cellsByColumns.minOrNull() ?: 0
            var start = cellsByColumns.indexOf(i)
            for (j in 0 until columnCount) {
                cellsByColumns[j] = max(0, cellsByColumns[j] - i)
            }
            val div = it.value()
            val columnSpanN = div.columnSpan?.evaluate(resolver)?.toIntSafely() ?: 1
            val rowSpan = div.rowSpan?.evaluate(resolver)?.toIntSafely() ?: 1
            if (start + columnSpanN > columnCount) return false

            for (j in start until start + columnSpanN) {
                if (cellsByColumns[j] > 0) return false
                cellsByColumns[j] = rowSpan
            }

            if (div.width is DivSize.MatchParent) matchWidthCounter++
            if (div.height is DivSize.MatchParent) matchHeightCounter++
        }

        // With zero items, both counters equal the size, so an empty wrap-content grid returns
        // false.
        if (data.value.width is DivSize.WrapContent && matchWidthCounter == data.value.items.size) return false
        if (data.value.height is DivSize.WrapContent && matchHeightCounter == data.value.items.size) return false

        // The grid is rectangular only if every column ends with the same remaining span.
        return (0 until columnCount).all { cellsByColumns[it] == cellsByColumns.first() }
    }

    fun validate(div: Div, resolver: ExpressionResolver): Boolean {
        return visit(div, resolver)
    }
}

// Values outside the Int range are clamped to Int.MIN_VALUE / Int.MAX_VALUE.
private fun Long.toIntSafely(): Int {
    // The shift gives 0 or -1 exactly when the value fits in an Int. For example, 2^31 shr 31 is
    // 1.
    val high = this shr 31
    if (high == 0L || high == -1L) return toInt()
    if (Assert.isEnabled()) {
        Assert.fail("Unable convert '$this' to Int")
    }
    return if (this > 0L) Int.MAX_VALUE else Int.MIN_VALUE
}
