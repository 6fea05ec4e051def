/*
 * Reports whether the requester for the last menu item is not focused, reading the item list from
 * menuState on every call.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State

import java.util.concurrent.ConcurrentHashMap

import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.uikit.compose.DpadFocusRequester

/** Compose-лямбда `{ !(menuFocuses()[menuState.items.lastIndex]?.mIsFocused?.get() ?: false) }` lambda-parameter. */
private class MenuLastNotFocusedLambda(
    private val menuFocuses: () -> ConcurrentHashMap<Int, DpadFocusRequester>,
    private val menuState: State<MenuScreenState>,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val currentMenuState = menuState.value
        // With three items the key is 2. With no items lastIndex is -1. Any key without an entry,
        // or with a null mIsFocused, yields true.
        return !(menuFocuses()[currentMenuState.items.lastIndex]?.mIsFocused?.get() ?: false)
    }
}
