package ru.valvonex.uikit.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

/**
 * Draws one row of four consecutive groups. groupNLast is the exclusive end row of group N, so
 * group N starts at the previous group's Last value.
 */
internal class GridSearchItemsContent<T>(
    private val group0Info: GroupInfo,
    private val headerContent: @Composable ((groupIndex: Int) -> Unit),
    private val group1Info: GroupInfo,
    private val group0Last: Int,
    private val group2Info: GroupInfo,
    private val group1Last: Int,
    private val group3Info: GroupInfo,
    private val group2Last: Int,
    private val paddingStartEnd: Dp,
    private val horizontalSpacing: Dp,
    private val itemContent: @Composable ((groupIndex: Int, realIndex: Int, rowIndex: Int, innerPos: Int) -> Unit),
    private val group3Last: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable override fun invoke(itm: LazyItemScope, intValue: Int) {
        val y0 = group0Info.size
        val y1 = group0Last
        val y2 = group1Info.size
        val y3 = group1Last
        val y4 = group2Info.size
        val y5 = group2Last
        val y6 = group3Info.size
        val y7 = group3Last
        // Keyed on the row index, so the lambda is rebuilt only when the row changes.
        val y8 = remember(intValue) { GridSearchRowTestTagLambda(intValue) }
        val grInfoList = arrayOf(group0Info, group1Info, group2Info, group3Info)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Draws a header only on a non-empty group's first row, and at most one per row. If
            // group 0 is empty, group0Last is 0, so row 0 gets group 1's header.
            if (y0 != 0 && intValue == 0) headerContent.invoke(0) else if (y2 != 0 && intValue == y1) headerContent.invoke(1) else if (y4 != 0 && intValue == y3) headerContent.invoke(2) else if (y6 != 0 && intValue == y5) headerContent.invoke(3)
            Row(
                modifier = Modifier
                    .padding(start = paddingStartEnd, end = paddingStartEnd)
                    .semantics(mergeDescendants = false, properties = y8),
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                verticalAlignment = Alignment.Top
            ) {
                var loopLimit: Int
                var itemNum: Int

                fun n(x: Int, xIndex: Int, z: Int, prevLast: Int): Int {
                    return getItemNum(x, xIndex, z, prevLast, grInfoList[0], grInfoList[1], grInfoList[2], grInfoList[3])
                }

                val xColumns = grInfoList[0].columns
                // Each group's last row is checked before the full-row ranges below, which exclude
                // it. Only the last row can be short.
                if (y0 != 0 && intValue + 1 == y1) {
                    var x = grInfoList[0].size % xColumns
                    // An exact multiple leaves a full last row. Example: 7 items in 3 columns
                    // gives 1 item, while 6 items gives 3.
                    if (x == 0) x = xColumns
                    loopLimit = x
                    itemNum = 0
                    while (itemNum < loopLimit) {
                        itemContent(n(intValue, itemNum, 1, 0), 0, intValue, itemNum)
                        ++itemNum
                    }
                } else {
                    val yColumns1 = grInfoList[1].columns
                    if (y2 != 0 && intValue + 1 == y3) {
                        var x = grInfoList[1].size % yColumns1
                        if (x == 0) x = yColumns1
                        loopLimit = x
                        itemNum = 0
                        while (itemNum < loopLimit) {
                            itemContent(n(intValue, itemNum, 2, 0), 0, intValue, itemNum)
                            ++itemNum
                        }
                    } else {
                        val yColumns2 = grInfoList[2].columns
                        if (y4 != 0 && intValue + 1 == y5) {
                            var x = grInfoList[2].size % yColumns2
                            if (x == 0) x = yColumns2
                            loopLimit = x
                            itemNum = 0
                            while (itemNum < loopLimit) {
                                itemContent(n(intValue, itemNum, 3, 0), 0, intValue, itemNum)
                                ++itemNum
                            }
                        } else {
                            val yColumns3 = grInfoList[3].columns
                            if (y6 != 0 && intValue + 1 == y7) {
                                var x = grInfoList[3].size % yColumns3
                                if (x == 0) x = yColumns3
                                loopLimit = x
                                itemNum = 0
                                while (itemNum < loopLimit) {
                                    itemContent(n(intValue, itemNum, 4, y5), 0, intValue, itemNum)
                                    ++itemNum
                                }
                            } else if (intValue + 1 in 1..<y1) {
                                loopLimit = xColumns
                                itemNum = 0
                                while (itemNum < loopLimit) {
                                    itemContent(n(intValue, itemNum, 1, y5), 0, intValue, itemNum)
                                    ++itemNum
                                }
                            } else if (intValue + 1 in y1 + 1..<y3) {
                                loopLimit = yColumns1
                                itemNum = 0
                                while (itemNum < loopLimit) {
                                    itemContent(n(intValue, itemNum, 2, y5), 0, intValue, itemNum)
                                    ++itemNum
                                }
                            } else if (intValue + 1 in y3 + 1..<y5) {
                                loopLimit = yColumns2
                                itemNum = 0
                                while (itemNum < loopLimit) {
                                    itemContent(n(intValue, itemNum, 3, y5), 0, intValue, itemNum)
                                    ++itemNum
                                }
                            } else {
                                loopLimit = yColumns3
                                itemNum = 0
                                while (itemNum < loopLimit) {
                                    itemContent(n(intValue, itemNum, 4, y5), 0, intValue, itemNum)
                                    ++itemNum
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
