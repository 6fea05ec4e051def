/*
 * Links the tile filter block view type to TileFilterBlockViewHolder. The generic binding is cast
 * to the tile block binding before the holder is built.
 */
package ru.valvonex.client.screensimpl.catalogfilter.section

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.catalogfilter.holder.TileFilterBlockViewHolder
import ru.valvonex.screen.databinding.FilterTileBlockItemBinding

class TileFilterBlockSection : Section<FilterTileBlockItemBinding, TileFilterBlockViewHolder> {
    override fun getRecyclerViewType(): RecyclerViewTypeImpl =
        RecyclerViewTypeImpl.FILTER_TILE_BLOCK_ITEM

    override fun createViewHolder(viewDataBinding: ViewDataBinding): TileFilterBlockViewHolder {
        // The cast fails unless the binding was inflated from the layout for
        // FILTER_TILE_BLOCK_ITEM.
        val binding = viewDataBinding as FilterTileBlockItemBinding
        return TileFilterBlockViewHolder(binding)
    }
}
