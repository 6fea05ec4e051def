/*
 * Clears both the error and success informer flags once either is set, but leaves them untouched
 * while isDisabled is true.
 */
package ru.valvonex.client.screensimpl.pincode

import androidx.compose.runtime.MutableState

private suspend fun resetInformersEffect(
    isInformerError: MutableState<Boolean>,
    isSuccessInformer: MutableState<Boolean>,
    isDisabled: MutableState<Boolean>
) {
    if (isInformerError.value || isSuccessInformer.value) {
        if (isDisabled.value.not()) {
            isInformerError.value = false
            isSuccessInformer.value = false
        }
    }
}
