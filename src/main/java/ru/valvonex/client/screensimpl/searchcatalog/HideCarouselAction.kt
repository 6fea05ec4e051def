/*
 * Stateless binding action used when an active tab page shows the blocks instead.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.utils.ViewUtils

internal val HideCarouselAction = { binding: LiveSearchCatalogLayoutBinding ->
    ViewUtils.setViewVisible(binding.carousel, false)
}
