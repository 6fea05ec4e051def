/*
 * Handles a tap on the first poster. It makes the first poster the only checked one among the
 * three shared flags, then reports poster 1 to the screen.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.runtime.MutableState
import ru.valvonex.client.screensimpl.sharecontent.event.ShareContentPosterClick

internal class FirstPosterClick(
    private val isFirstChecked: MutableState<Boolean>,
    private val isSecondChecked: MutableState<Boolean>,
    private val isThirdChecked: MutableState<Boolean>,
    private val screen: ShareContentScreen
) : () -> Unit {
    override fun invoke() {
        isFirstChecked.value = true
        isSecondChecked.value = false
        isThirdChecked.value = false
        // The flags are set before the event fires, so getShareNum, read later by the share
        // handlers, already returns 1.
        screen.fireEvent(ShareContentPosterClick(1))
    }
}
