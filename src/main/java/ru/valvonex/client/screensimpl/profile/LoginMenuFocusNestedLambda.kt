/*
 * Focus callback that sends focus to the menu entry currently selected, then returns false.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.arch.model.MenuScreenState

private class LoginMenuFocusNestedLambda(
    private val menuState: State<MenuScreenState>,
    private val screenFocus: ScreenFocusRequester
) : () -> Boolean {
    override fun invoke(): Boolean {
        // If no item is selected, indexOfFirst yields -1, which is passed on as the focus index.
        val menuSelectedIndex = menuState.value.items.indexOfFirst { it.isSelected }
        screenFocus.requestFocus(ProfileFocusKey.MENU.focusKey, menuSelectedIndex)
        return false
    }
}
