/*
 * Moves focus to the menu at its currently selected item. It ignores the focus reason it receives
 * and always returns false.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.arch.model.MenuScreenState

internal class MenuFocusIndexSelector(
    private val menuState: State<MenuScreenState>,
    private val screenFocus: ScreenFocusRequester,
) : Function1<Int, Boolean> {
    override fun invoke(focusReason: Int): Boolean {
        // indexOfFirst gives -1 when no item is selected, and that -1 is passed on unchanged as
        // the menu index.
        val index = menuState.value.items.indexOfFirst { it.isSelected }
        screenFocus.requestFocus(ProfileFocusKey.MENU.focusKey, index)
        return false
    }
}
