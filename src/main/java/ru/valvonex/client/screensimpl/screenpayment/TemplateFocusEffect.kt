/*
 * Suspend effect that requests focus for the template only when it is marked ready, after a 100 ms
 * wait; if it is not ready, the effect returns at once.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

private class TemplateFocusEffect(
    private val isTemplateReady: MutableState<Boolean>,
    private val templateFocusRequester: FocusRequester,
): suspend () -> Unit {
    override suspend fun invoke() {
        if (isTemplateReady.value) {
            delay(100)
            templateFocusRequester.requestFocus()
        }
    }
}
