/*
 * Moves screen focus to the menu key and always returns false. The position of the selected item
 * is read from the menu state on each call, so the latest selection is used.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.arch.model.MenuScreenState

internal class ShareSubsMenuFocus(
    private val menuState: State<MenuScreenState>,
    private val screenFocus: ScreenFocusRequester,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Focuses the selected menu item, or -1 when nothing is selected
        screenFocus.requestFocus(
            ProfileFocusKey.MENU.focusKey,
            menuState.value.items.indexOfFirst { it.isSelected },
        )
        return false
    }
}
