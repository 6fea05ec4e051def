/*
 * Hands out the map from menu item index to focus requester that was given at construction, as
 * that same mutable instance.
 */
package ru.valvonex.client.screensimpl.profile

import java.util.concurrent.ConcurrentHashMap
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class MenuFocusesProvider(
    private val menuFocuses: ConcurrentHashMap<Int, DpadFocusRequester>,
) {
    operator fun invoke(): ConcurrentHashMap<Int, DpadFocusRequester> = menuFocuses
}
