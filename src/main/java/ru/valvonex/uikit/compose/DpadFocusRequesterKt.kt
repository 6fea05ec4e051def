/*
 * Composable helpers create a DpadFocusRequester bound to the composition's LocalFocusManager and
 * keep it across recompositions with remember. The lambda variants wrap that one instance, so
 * every call returns the same requester, and in the Int variant every index does too.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberFocusRequester(
    position: DpadFocusedPosition = DpadFocusedPosition.Unknown,
    logTag: String = "",
    callNative: Boolean = false,
): DpadFocusRequester {
    val localFM = LocalFocusManager.current
    return remember { DpadFocusRequester(localFM, position, logTag = logTag, callNative = callNative) }
}

@Composable
fun rememberFocusRequesterLambda(position: DpadFocusedPosition = DpadFocusedPosition.Unknown, callNative: Boolean = false)
: () -> DpadFocusRequester {
    val localFM = LocalFocusManager.current
    return remember { DpadFocusRequester(localFM, position, callNative = callNative).let { fr -> { fr } } }
}

@Composable
fun rememberFocusRequesterLambdaInt(): (Int) -> DpadFocusRequester {
    val localFM = LocalFocusManager.current
    return remember { DpadFocusRequester( localFM, DpadFocusedPosition.Unknown).let { fr -> { _: Int -> fr } } }
}
