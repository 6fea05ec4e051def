/*
 * Supplier that always returns the one DpadFocusRequester it was built with, in the () ->
 * DpadFocusRequester shape.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.uikit.compose.DpadFocusRequester

private class OneFilterTypeFocusRequester(
    private val requester: DpadFocusRequester
) : () -> DpadFocusRequester {
    override fun invoke(): DpadFocusRequester = requester
}
