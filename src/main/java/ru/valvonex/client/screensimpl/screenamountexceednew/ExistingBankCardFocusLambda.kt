/*
 * Supplies a fixed DpadFocusRequester through the () -> DpadFocusRequester function type,
 * returning the same instance on every call.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class ExistingBankCardFocusLambda(
    private val focusRequester: DpadFocusRequester,
) : () -> DpadFocusRequester {

    override fun invoke(): DpadFocusRequester {
        return focusRequester
    }
}
