package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.DpadFocusedPosition

internal class SearchScreenScreenInputFr111(
    private val gridDpad: DpadFocusController,
) : Function0<DpadFocusRequester> {
    /**
     * Focus requester for the input, at x 0 of upper grid row 1 (under the menu's row 0); the
     * trailing () calls the returned factory.
     */
    override fun invoke(): DpadFocusRequester = gridDpad.focusRequester(
        position = DpadFocusedPosition.UpGrid(x = 0, y = 1),
        who = "SearchScreen-Input",
    )()
}
