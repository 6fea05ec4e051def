/*
 * Suspends 100 ms, then asks the first menu item's requester for focus; an empty list means no
 * wait and no focus request.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import kotlinx.coroutines.delay

import ru.valvonex.uikit.compose.DpadFocusRequester

internal suspend fun focusFirstMenuItem(
    menuItemFocusRequesters: List<DpadFocusRequester>,
) {
    if (menuItemFocusRequesters.isNotEmpty()) {
        delay(100)
        menuItemFocusRequesters.first().requestFocus()
    }
}
