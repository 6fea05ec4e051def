/*
 * Builds the tab row's view on first creation. It sets the tab click listener, fills the strip
 * from the titles with the current position selected, and returns the focusable binding root. Tab
 * clicks and key handling then run through the passed callbacks.
 */
package ru.valvonex.client.tv.ui.components.compose

import android.content.Context
import android.view.View

import androidx.compose.runtime.MutableState

import ru.valvonex.arch.databinding.RowTabsCatalosBinding

internal class CatalogTabsFactory(
    private val binding: RowTabsCatalosBinding,
    private val currentTabPosition: MutableState<Int>,
    private val onTabClick: (Int) -> Unit,
    private val titles: Array<String>,
    private val onFocusUp: () -> Unit,
    private val onFocusDown: () -> Unit,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // The listener reports `currentTabPosition.value` as read at click time, not an index
        // supplied by the layout.
        binding.tabs.setOnTabClickListener { onTabClick(currentTabPosition.value) }
        setupWithoutViewPager(
            titles = titles,
            layout = binding.tabs,
            selectedPosition = currentTabPosition.value,
            onFocusUp = onFocusUp,
            onFocusDown = onFocusDown,
        )
        return binding.root.apply { isFocusable = true }
    }
}
