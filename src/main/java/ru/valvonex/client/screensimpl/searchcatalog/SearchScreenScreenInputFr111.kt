package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.DpadFocusedPosition

internal class SearchScreenScreenInputFr111(
    private val gridDpad: DpadFocusController,
) : Function0<DpadFocusRequester> {
    /**
     * Focus requester for the input on upper grid rows 0 to 1; the trailing () calls the returned
     * factory.
     */
    override fun invoke(): DpadFocusRequester = gridDpad.focusRequester(
        position = DpadFocusedPosition.UpGrid(yMin = 0, yMax = 1),
        identifier = "SearchScreen-Input",
    )()
}
