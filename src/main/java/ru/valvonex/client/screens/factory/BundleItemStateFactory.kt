/*
 * Builds a bundle card's list state from collection info, setting the card view type, id, title,
 * poster, count and a pluralized film-count subtitle.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.appivicore.R
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.state.BundleItemState
import ru.valvonex.tools.StringResourceWrapper

class BundleItemStateFactory {

    companion object {

        @JvmStatic
        fun createForContent(bundleId: Int,
                             bundle: CollectionInfo,
                             stringResourceWrapper: StringResourceWrapper): BundleItemState {
            val bundleItemState = BundleItemState()

            bundleItemState.id = bundleId
            bundleItemState.viewType = RecyclerViewTypeImpl.CONTENT_CARD_BUNDLE_ITEM.viewType

            bundleItemState.title = bundle.title

            val collectionCount = bundle.catalog_count
            // The count is passed twice, once to pick the plural form and once as the format
            // argument, so a count of 3 selects the form for three and inserts 3.
            bundleItemState.subtitle = stringResourceWrapper.getQuantityString(R.plurals.films, collectionCount, collectionCount)

            bundleItemState.posterUrl = bundle.image
            bundleItemState.count = bundle.catalog_count
            return bundleItemState
        }
    }

}
