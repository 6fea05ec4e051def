/*
 * Provider lambda that returns the DpadFocusRequester given at construction on every call.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class IviAccountFocusRequester(
    private val focusRequester: DpadFocusRequester,
) : () -> DpadFocusRequester {

    override fun invoke(): DpadFocusRequester = focusRequester
}
