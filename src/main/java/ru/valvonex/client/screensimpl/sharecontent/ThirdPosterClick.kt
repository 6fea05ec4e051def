/*
 * Handles a tap on the third poster. It makes the third poster the only checked one among the
 * three shared flags, then reports poster 3 to the screen.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.runtime.MutableState
import ru.valvonex.client.screensimpl.sharecontent.event.ShareContentPosterClick

internal class ThirdPosterClick(
    private val isFirstChecked: MutableState<Boolean>,
    private val isSecondChecked: MutableState<Boolean>,
    private val isThirdChecked: MutableState<Boolean>,
    private val screen: ShareContentScreen
) : () -> Unit {
    override fun invoke() {
        isFirstChecked.value = false
        isSecondChecked.value = false
        isThirdChecked.value = true
        // The flags are set before the event fires, so getShareNum, read later by the share
        // handlers, already returns 3.
        screen.fireEvent(ShareContentPosterClick(3))
    }
}
