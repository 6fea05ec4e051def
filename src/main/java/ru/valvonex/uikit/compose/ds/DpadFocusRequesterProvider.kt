package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Lambda that always returns the same DpadFocusRequester.
 */
internal class DpadFocusRequesterProvider(
    private val requester: DpadFocusRequester
) : () -> DpadFocusRequester {
    /**
     * Every call returns the same instance given at construction.
     */
    override fun invoke(): DpadFocusRequester {
        return requester
    }
}
