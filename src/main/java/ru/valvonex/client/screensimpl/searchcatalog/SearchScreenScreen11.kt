/*
 * Maps an index to another index: 0 gives the menu's last item index, 1 gives 0, 3 gives 12, and
 * every other value gives 11.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.runtime.State

import ru.valvonex.client.arch.model.MenuScreenState

class SearchScreenScreen11(
    private val menu: State<MenuScreenState>
) : Function1<Int, Int> {
    override operator fun invoke(it: Int): Int {
        return when (it) {
            0 -> menu.value.items.lastIndex
            1 -> 0
            else -> if (it - 2 == 1) 12 else 11
        }
    }
}
