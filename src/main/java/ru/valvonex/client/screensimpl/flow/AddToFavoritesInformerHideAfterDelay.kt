/*
 * Waits three seconds, then clears the flag; if cancelled before then, the flag is left as it was.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun AddToFavoritesInformerHideAfterDelay(show: MutableState<Boolean>) {
    delay(3000)
    show.value = false
}
