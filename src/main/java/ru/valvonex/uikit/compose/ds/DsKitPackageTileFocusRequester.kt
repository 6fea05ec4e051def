/*
 * Calls the wrapped lambda on every invoke, so the possibly null DpadFocusRequester is fetched
 * afresh each time.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class DsKitPackageTileFocusRequester(
    private val focusRequester: () -> DpadFocusRequester?,
): () -> DpadFocusRequester? {

    override fun invoke(): DpadFocusRequester? {
        return focusRequester()
    }
}
