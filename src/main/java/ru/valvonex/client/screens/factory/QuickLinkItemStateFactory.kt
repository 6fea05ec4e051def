/*
 * Creates QuickLinkIemState entries for a quick-links row: one per CollectionInfo, plus a separate
 * filters entry. Each collection entry is captioned with its title, shortened by
 * StringUtils.smartShorten with a limit of 25.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.state.QuickLinkIemState
import ru.valvonex.utils.StringUtils

class QuickLinkItemStateFactory {
    companion object {
        @JvmStatic
        fun create(collection: CollectionInfo): QuickLinkIemState {
            return QuickLinkIemState().apply {
                this.id = collection.id
                this.viewType = RecyclerViewTypeImpl.PAGES_QUICK_LINK_ITEM.viewType
                this.caption = StringUtils.smartShorten(collection.title, 25, false, true)
                this.isFiltersItem = false
            }
        }

        @JvmStatic
        fun createFilters(): QuickLinkIemState {
            // The filters entry sets no id or caption, so those keep whatever defaults
            // QuickLinkIemState has.
            return QuickLinkIemState().apply {
                this.viewType = RecyclerViewTypeImpl.PAGES_QUICK_LINK_FILTERS_ITEM.viewType
                this.isFiltersItem = true
            }
        }
    }
}
