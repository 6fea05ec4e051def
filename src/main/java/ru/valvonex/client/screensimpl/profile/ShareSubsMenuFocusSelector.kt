/*
 * Sends focus to the menu entry that is currently selected. It takes no arguments and always
 * returns false.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.arch.model.MenuScreenState

internal class ShareSubsMenuFocusSelector(
    private val menuState: State<MenuScreenState>,
    private val screenFocus: ScreenFocusRequester,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // With no selected item, indexOfFirst gives -1, which is passed on as it is.
        val index = menuState.value.items.indexOfFirst { it.isSelected }
        screenFocus.requestFocus(ProfileFocusKey.MENU.focusKey, index)
        return false
    }
}
