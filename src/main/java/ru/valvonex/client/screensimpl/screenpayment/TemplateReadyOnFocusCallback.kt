/*
 * Sets the shared template-ready flag to true when invoked, exactly as TemplateReadyCallback does.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableState

private class TemplateReadyOnFocusCallback(
    private val isTemplateReady: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        isTemplateReady.value = true
    }
}
