package ru.valvonex.client.screensimpl.catalogfilter.section

import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.catalogfilter.holder.TileFilterBlockViewHolder
import ru.valvonex.screen.databinding.FilterTileBlockItemBinding

/**
 * Maps the FILTER_TILE_BLOCK_ITEM view type to TileFilterBlockViewHolder, which sets up its own
 * grid and spacing.
 */
class TileFilterBlockSection : Section<FilterTileBlockItemBinding, TileFilterBlockViewHolder> {
    override val recyclerViewType: RecyclerViewTypeImpl
        get() = RecyclerViewTypeImpl.FILTER_TILE_BLOCK_ITEM

    override fun createViewHolder(binding: FilterTileBlockItemBinding): TileFilterBlockViewHolder {
        return TileFilterBlockViewHolder(binding)
    }
}
