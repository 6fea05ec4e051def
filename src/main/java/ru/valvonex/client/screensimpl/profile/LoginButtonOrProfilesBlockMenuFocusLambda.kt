/*
 * Focus callback that moves screen focus to the menu, at its currently selected item, then returns
 * false.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.arch.model.MenuScreenState

private class LoginButtonOrProfilesBlockMenuFocusLambda(
    private val menuState: State<MenuScreenState>,
    private val screenFocus: ScreenFocusRequester
) : () -> Boolean {
    override fun invoke(): Boolean {
        // When no item is selected, indexOfFirst gives -1, and that value is passed to
        // requestFocus unchanged.
        val menuSelectedIndex = menuState.value.items.indexOfFirst { it.isSelected }
        screenFocus.requestFocus(ProfileFocusKey.MENU.focusKey, menuSelectedIndex)
        return false
    }
}
