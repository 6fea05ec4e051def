/*
 * Suspend effect that waits one second and then hides the background image by setting the shared
 * flag to false; cancelling it earlier leaves the image shown.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HideBackgroundImgAfterDelay(
    private val showBackgroundImg: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        showBackgroundImg.value = false
    }
}
