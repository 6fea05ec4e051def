/*
 * Syncs the tab row with the Compose state each time `AndroidView` runs its update. It first
 * refocuses the tabs if the focus flag is set. It then reselects the current position without
 * firing a click. Finally it either rebuilds the strip, when the tab count differs from the
 * titles, or relabels the existing tabs in place.
 */
package ru.valvonex.client.tv.ui.components.compose

import android.view.View

import androidx.compose.runtime.MutableState

import ru.valvonex.arch.databinding.RowTabsCatalosBinding
import ru.valvonex.utils.Assert

internal class CatalogTabsUpdate(
    private val focused: MutableState<Boolean>,
    private val binding: RowTabsCatalosBinding,
    private val currentTabPosition: MutableState<Int>,
    private val titles: Array<String>,
    private val onFocusUp: () -> Unit,
    private val onFocusDown: () -> Unit,
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (focused.value) {
            binding.tabs.requestFocus()
        }
        // Selection happens before any rebuild; the rebuild selects the same position again on the
        // new tabs.
        binding.tabs.setSelectedPositionWithoutClickEvent(currentTabPosition.value)
        // For example, going from 3 to 5 titles rebuilds every tab, while 3 to 3 only changes
        // labels.
        if (binding.tabs.getTabStrip().childCount != titles.size) {
            setupWithoutViewPager(
                titles = titles,
                layout = binding.tabs,
                selectedPosition = currentTabPosition.value,
                onFocusUp = onFocusUp,
                onFocusDown = onFocusDown,
            )
        } else {
            Assert.assertEquals(binding.tabs.getTabStrip().childCount, titles.size)
            for (i in titles.indices) {
                val tabView = binding.tabs.getTabStrip().getChildAt(i)
                // Relabelling in place keeps the listeners and index tags that setup attached to
                // each tab.
                binding.tabs.getTabProvider().updateTabView(tabView, titles[i], null, null)
            }
        }
    }
}
