/*
 * Marks the card template as ready by setting the shared flag to true.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableState

private class TemplateReadyCallback(
    private val isTemplateReady: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        isTemplateReady.value = true
    }
}
