/*
 * Moves screen focus into the menu at the position of the selected item, then returns false.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State

import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.model.MenuScreenState

/** Compose-лямбда `{ val index = ...; screenFocus.requestFocus(...); false }` lambda-parameter. */
private class MenuSelectedFocusLambda(
    private val menuState: State<MenuScreenState>,
    private val screenFocus: ScreenFocusRequester,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val currentMenuState = menuState.value
        // -1 when no menu item is selected
        val index: Int = currentMenuState.items.indexOfFirst(LocalMenuModel::isSelected)
        // The index is passed as found, so with items [a, b selected, c] requestFocus receives 1,
        // and with no selection it receives -1.
        screenFocus.requestFocus(ProfileFocusKey.MENU.focusKey, index)
        return false
    }
}
