/*
 * Turns a FilterModel into the catalog filter screen state. It first counts active selections into
 * checkedItemsCount and hasCheckedItems. It then builds six blocks, one per filter type, each
 * holding item states mapped from that type's filters. Block order and type come from
 * getFilterTypeForBlockPosition, and each item's and block's view type is picked from its filter
 * type.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.FilterModel
import ru.valvonex.models.screen.state.CatalogFilterBlockState
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.CheckableFilterItemState

object CatalogFiltersStateFactory {

    @JvmStatic
    fun createScreenState(
        filterModel: FilterModel,
        newFilter: Boolean
    ): CatalogFilterScreenState {

        val state = CatalogFilterScreenState()

        // Genres, countries, additional and quality filters add one per checked item, while rating
        // and years add at most one each; two checked genres plus a checked rating give 3.
        var count = 0

        count += filterModel.genresFilters.count { it.checked }
        count += filterModel.countriesFilters.count { it.checked }
        count += filterModel.additionalFilters.count { it.checked }
        count += filterModel.qualityFilters.count { it.checked }

        if (filterModel.ratingFilters.any { it.checked }) {
            count++
        }

        val years = filterModel.yearsFilters
        // yearsFilters must be non-empty. When its first entry is a YEARS item with intValue 0,
        // the years group counts once only while that entry is unchecked; otherwise it counts once
        // if any entry is checked.
        if (years[0].type == FilterType.YEARS && years[0].intValue == 0) {
            if (!years[0].checked) {
                count++
            }
        } else {
            if (years.any { it.checked }) {
                count++
            }
        }

        state.checkedItemsCount = count
        state.hasCheckedItems = count > 0
        state.isNewFilters = newFilter

        // Six blocks, one per position; a block's id is its filter type's ordinal, not its
        // position.
        state.blocks = Array(6) { position ->
            val filterType = getFilterTypeForBlockPosition(position)
            val filters: Array<CheckableFilterItemState> = filterModel.getFilters(filterType)

            val blockState = CatalogFilterBlockState()

            blockState.id = filterType.ordinal
            blockState.title = filterType.toString()

            blockState.items = filters.map { item ->

                val itemState = CatalogFilterItemState()

                // Items in a block with equal titles get equal ids.
                itemState.id = item.title.hashCode()
                itemState.title = item.title
                itemState.iconStr = item.genreIcon
                itemState.isChecked = item.checked
                itemState.isDisabled = !item.enabled

                val viewType = when (item.type) {
                    FilterType.GENRES -> RecyclerViewTypeImpl.FILTER_GENRE_ITEM
                    FilterType.ADDITIONAL -> RecyclerViewTypeImpl.FILTER_TILE_ITEM
                    else -> RecyclerViewTypeImpl.FILTER_CONTROL_ITEM
                }

                itemState.viewType = viewType.viewType
                itemState
            }.toTypedArray()

            blockState.viewType = when(filterType) {
                FilterType.GENRES -> RecyclerViewTypeImpl.FILTER_GENRE_BLOCK_ITEM
                FilterType.ADDITIONAL -> RecyclerViewTypeImpl.FILTER_TILE_BLOCK_ITEM
                else -> RecyclerViewTypeImpl.FILTER_CONTROL_BLOCK_ITEM
            }.viewType

            blockState
        }

        return state
    }

    // TODO разобраться почему в таком порядке и возможно стоит перегруппировать блоки
    @JvmStatic
    fun getFilterTypeForBlockPosition(position: Int) =
        when(position) {
            // Every position other than 0 to 4 maps to QUALITIES.
            0 -> FilterType.ADDITIONAL
            1 -> FilterType.GENRES
            2 -> FilterType.YEARS
            3 -> FilterType.RATING
            4 -> FilterType.COUNTRIES
            else -> FilterType.QUALITIES
        }
}
