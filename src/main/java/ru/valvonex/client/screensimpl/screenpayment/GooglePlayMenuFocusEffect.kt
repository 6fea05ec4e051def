/*
 * Suspend effect that waits 100 ms and then requests D-pad focus for the Google Play menu item.
 */
package ru.valvonex.client.screensimpl.screenpayment

import kotlinx.coroutines.delay
import ru.valvonex.uikit.compose.DpadFocusRequester

private class GooglePlayMenuFocusEffect(
    private val googlePlayMenuItemFocusRequester: DpadFocusRequester,
) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(100)
        googlePlayMenuItemFocusRequester.requestFocus()
    }
}
