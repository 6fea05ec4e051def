package ru.valvonex.client.screens.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.screen.state.SearchPresetItemState

/**
 * The private constructor means no instance can be created outside this class; its builders stand
 * in the companion.
 */
class SearchItemStateFactory private constructor() {

    companion object {
        /** A search preset's item: its id and query, in the search preset item view. */
        @JvmStatic
        fun createPreset(preset: SearchPreset): SearchPresetItemState = SearchPresetItemState().apply {
            id = preset.id
            viewType = RecyclerViewTypeImpl.SEARCH_PRESET_ITEM.viewType
            query = preset.query
        }
    }
}
