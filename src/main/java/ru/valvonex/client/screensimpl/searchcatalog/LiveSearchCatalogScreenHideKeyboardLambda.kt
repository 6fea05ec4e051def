/*
 * Hides the soft keyboard for the search input of the layout binding it is given; any other
 * argument makes the cast throw.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.utils.ViewUtils

internal class LiveSearchCatalogScreenHideKeyboardLambda : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        ViewUtils.hideSoftKeyboard((p1 as LiveSearchCatalogLayoutBinding).searchInput)
    }
}
