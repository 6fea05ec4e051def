/*
 * Returns the same DpadFocusRequester passed at construction on every call, serving as a fixed
 * requester supplier.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.uikit.compose.DpadFocusRequester

private class ExistingSberPayFocusRequesterProvider(
    private val focusRequester: DpadFocusRequester,
) : () -> DpadFocusRequester {

    override fun invoke(): DpadFocusRequester {
        return focusRequester
    }
}
