package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State

import ru.valvonex.client.arch.model.MenuScreenState

// Focuses the menu on the selected item, or -1 when nothing is selected
internal fun menuFocusRequest15(
    menu: State<MenuScreenState>,
    screenFocus: ScreenFocusRequester,
): () -> Boolean = {
    screenFocus.requestFocus(
        focusKey = ProfileFocusKey.MENU.focusKey,
        position = menu.value.items.indexOfFirst {
            // If several items are selected, the first one wins. The lambda always returns false.
            it.isSelected
        }
    )
    false
}
