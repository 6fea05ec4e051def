/*
 * Builds a TabDeleteModeState from the enabled flag and each tab's checked positions, counting
 * checked positions per tab and in total. Null or empty input leaves the positions and counts
 * unset.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.models.IntArray
import ru.valvonex.models.screen.state.TabDeleteModeState

/**
 * Fully qualified because the imported ru.valvonex.models.IntArray shadows the Kotlin type.
 */
object TabDeleteModeStateFactory {
    @JvmStatic
    fun create(
        isEnabled: Boolean,
        tabsCheckedPositions: Array<IntArray?>?,
    ): TabDeleteModeState {
        val tabDeleteModeState = TabDeleteModeState()
        tabDeleteModeState.isEnabled = isEnabled
        if (tabsCheckedPositions != null && tabsCheckedPositions.size != 0) {
            tabDeleteModeState.tabsCheckedPositions = tabsCheckedPositions
            // Sized like the input, so countChecked[i] lines up with tab i.
            tabDeleteModeState.countChecked = kotlin.IntArray(tabsCheckedPositions.size)

            for (tabIndex in tabsCheckedPositions.indices) {
                tabDeleteModeState.countChecked[tabIndex] = 0
            }

            var total = 0

            // A null entry, or an entry whose values is null, counts as 0. For example, entries
            // with 2 values, null and 3 values give [2, 0, 3] and a total of 5.
            for (pos in tabsCheckedPositions.withIndex()) {
                pos.value?.let { checked ->
                    val size = checked.values?.size ?: 0
                    tabDeleteModeState.countChecked[pos.index] = size
                    total += size
                }
            }

            tabDeleteModeState.totalCountChecked = total
        }

        return tabDeleteModeState
    }


}
