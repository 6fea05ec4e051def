/*
 * Turns a menu item index into the focus requester that the controller's
 * provideUpGridFocusRequester returns for that index. It holds no state of its own.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class SearchScreenScreenNavigationMenuFr111(
    private val controller: DpadFocusController,
) : Function1<Int, DpadFocusRequester> {
    override fun invoke(index: Int): DpadFocusRequester = controller.provideUpGridFocusRequester(
        index = index,
    )
}
