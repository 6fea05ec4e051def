/*
 * Handles a tap on the second poster. It makes the second poster the only checked one among the
 * three shared flags, then reports poster 2 to the screen.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.runtime.MutableState
import ru.valvonex.client.screensimpl.sharecontent.event.ShareContentPosterClick

internal class SecondPosterClick(
    private val isFirstChecked: MutableState<Boolean>,
    private val isSecondChecked: MutableState<Boolean>,
    private val isThirdChecked: MutableState<Boolean>,
    private val screen: ShareContentScreen
) : () -> Unit {
    override fun invoke() {
        isFirstChecked.value = false
        isSecondChecked.value = true
        isThirdChecked.value = false
        // The flags are set before the event fires, so getShareNum, read later by the share
        // handlers, already returns 2.
        screen.fireEvent(ShareContentPosterClick(2))
    }
}
