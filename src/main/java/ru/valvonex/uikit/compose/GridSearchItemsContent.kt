/*
 * Renders one row of a search grid whose items fall into up to four groups, each with its own
 * GroupInfo size and column count. The lazy list calls it with a row index, and group0Last to
 * group3Last serve as row boundaries. The index decides which group header, if any, goes above the
 * row and how many cells the row holds. Each cell's number comes from getItemNum with all four
 * GroupInfo values, and is passed to itemContent with the row index and column.
 */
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
    @Composable override fun invoke(itm: LazyItemScope, rowIndex: Int) {
        val group0Size = group0Info.size
        val group1Size = group1Info.size
        val group2Size = group2Info.size
        val group3Size = group3Info.size
        // One remembered tag lambda per rowIndex keeps the semantics modifier equal across
        // recompositions.
        val rowTestTag = remember(rowIndex) { GridSearchRowTestTagLambda(rowIndex) }
        val grInfoList = arrayOf(group0Info, group1Info, group2Info, group3Info)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A row gets at most one header, because the first matching branch wins. Each branch
            // also needs its group to be non-empty. So, if group 1 has items, its header sits on
            // row group0Last, right after group 0's last row. headerContent takes 0-based group
            // numbers.
            if (group0Size != 0 && rowIndex == 0) headerContent.invoke(0) else if (group1Size != 0 && rowIndex == group0Last) headerContent.invoke(1) else if (group2Size != 0 && rowIndex == group1Last) headerContent.invoke(2) else if (group3Size != 0 && rowIndex == group2Last) headerContent.invoke(3)
            Row(
                modifier = Modifier
                    .padding(start = paddingStartEnd, end = paddingStartEnd)
                    .semantics(mergeDescendants = false, properties = rowTestTag),
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                verticalAlignment = Alignment.Top
            ) {
                // Every branch below shares these: each sets loopLimit to this row's cell count
                // and counts itemNum up from 0.
                var loopLimit: Int
                var itemNum: Int

                // Forwards to getItemNum with all four GroupInfo values. The group argument is
                // 1-based here, unlike the group number passed to headerContent.
                fun itemNumAt(row: Int, column: Int, group: Int, groupStartRow: Int): Int {
                    return getItemNum(row, column, group, groupStartRow, grInfoList[0], grInfoList[1], grInfoList[2], grInfoList[3])
                }

                val group0Columns = grInfoList[0].columns
                // The last-row checks run before the range checks, so a group's final row gets
                // only its leftover cells, not a full set of columns.
                if (group0Size != 0 && rowIndex + 1 == group0Last) {
                    // Counts the leftover cells in group 0's last row. With size 7 and 3 columns
                    // this is 1. With size 6 the remainder is 0, so the row is full with 3. The
                    // column count must not be zero, because it is the divisor here.
                    var lastRowCount = grInfoList[0].size % group0Columns
                    if (lastRowCount == 0) lastRowCount = group0Columns
                    loopLimit = lastRowCount
                    itemNum = 0
                    while (itemNum < loopLimit) {
                        itemContent(itemNumAt(rowIndex, itemNum, 1, 0), 0, rowIndex, itemNum)
                        ++itemNum
                    }
                } else {
                    val group1Columns = grInfoList[1].columns
                    // The same last-row rule, applied to group 1.
                    if (group1Size != 0 && rowIndex + 1 == group1Last) {
                        var lastRowCount = grInfoList[1].size % group1Columns
                        if (lastRowCount == 0) lastRowCount = group1Columns
                        loopLimit = lastRowCount
                        itemNum = 0
                        while (itemNum < loopLimit) {
                            itemContent(itemNumAt(rowIndex, itemNum, 2, 0), 0, rowIndex, itemNum)
                            ++itemNum
                        }
                    } else {
                        val group2Columns = grInfoList[2].columns
                        if (group2Size != 0 && rowIndex + 1 == group2Last) {
                            var lastRowCount = grInfoList[2].size % group2Columns
                            if (lastRowCount == 0) lastRowCount = group2Columns
                            loopLimit = lastRowCount
                            itemNum = 0
                            while (itemNum < loopLimit) {
                                itemContent(itemNumAt(rowIndex, itemNum, 3, 0), 0, rowIndex, itemNum)
                                ++itemNum
                            }
                        } else {
                            val group3Columns = grInfoList[3].columns
                            // Handles group 3's last row, the only last-row branch that passes
                            // group2Last as the start row.
                            if (group3Size != 0 && rowIndex + 1 == group3Last) {
                                var lastRowCount = grInfoList[3].size % group3Columns
                                if (lastRowCount == 0) lastRowCount = group3Columns
                                loopLimit = lastRowCount
                                itemNum = 0
                                while (itemNum < loopLimit) {
                                    itemContent(itemNumAt(rowIndex, itemNum, 4, group2Last), 0, rowIndex, itemNum)
                                    ++itemNum
                                }
                            } else if (rowIndex + 1 in 1..<group0Last) {
                                loopLimit = group0Columns
                                itemNum = 0
                                while (itemNum < loopLimit) {
                                    itemContent(itemNumAt(rowIndex, itemNum, 1, group2Last), 0, rowIndex, itemNum)
                                    ++itemNum
                                }
                            } else if (rowIndex + 1 in group0Last + 1..<group1Last) {
                                loopLimit = group1Columns
                                itemNum = 0
                                while (itemNum < loopLimit) {
                                    itemContent(itemNumAt(rowIndex, itemNum, 2, group2Last), 0, rowIndex, itemNum)
                                    ++itemNum
                                }
                            } else if (rowIndex + 1 in group1Last + 1..<group2Last) {
                                loopLimit = group2Columns
                                itemNum = 0
                                while (itemNum < loopLimit) {
                                    itemContent(itemNumAt(rowIndex, itemNum, 3, group2Last), 0, rowIndex, itemNum)
                                    ++itemNum
                                }
                            } else {
                                loopLimit = group3Columns
                                itemNum = 0
                                while (itemNum < loopLimit) {
                                    itemContent(itemNumAt(rowIndex, itemNum, 4, group2Last), 0, rowIndex, itemNum)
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
