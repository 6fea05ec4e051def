/*
 * Reports whether the requester stored under key 0, the first menu item, is not focused.
 */
package ru.valvonex.client.screensimpl.profile

import java.util.concurrent.ConcurrentHashMap

import ru.valvonex.uikit.compose.DpadFocusRequester

/** Compose-лямбда `{ !(menuFocuses()[0]?.mIsFocused?.get() ?: false) }` lambda-parameter. */
private class MenuFirstNotFocusedLambda(
    private val menuFocuses: () -> ConcurrentHashMap<Int, DpadFocusRequester>,
) : Function0<Boolean> {
    /**
     * A missing requester or a null mIsFocused counts as unfocused, so either gives true.
     */
    override fun invoke(): Boolean = !(menuFocuses()[0]?.mIsFocused?.get() ?: false)
}
