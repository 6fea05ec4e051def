/*
 * Wraps one fixed focus requester as a no-argument function that returns it on every call.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import ru.valvonex.uikit.compose.DpadFocusRequester

private class RepeatFocusRequesterProvider(
    private val focusRequester: DpadFocusRequester,
) : () -> DpadFocusRequester {
    override fun invoke(): DpadFocusRequester = focusRequester
}
