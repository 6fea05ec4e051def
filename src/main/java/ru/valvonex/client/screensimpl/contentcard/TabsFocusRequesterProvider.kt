/*
 * Maps a tab index to a D-pad focus requester by passing 1 and that index to the controller, then
 * invoking the result on every call.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class TabsFocusRequesterProvider(private val dpad: DpadFocusController) : (Int) -> DpadFocusRequester {
    override fun invoke(index: Int): DpadFocusRequester =
        dpad.focusRequester(1, index).invoke()
}
