/*
 * Links the genre filter block view type to its holder. The generic binding is cast to the genre
 * block binding and wrapped in a new GenreFilterBlockViewHolder.
 */
package ru.valvonex.client.screensimpl.catalogfilter.section

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.catalogfilter.holder.GenreFilterBlockViewHolder
import ru.valvonex.screen.databinding.FilterGenreBlockItemBinding

class GenreFilterBlockSection : Section<FilterGenreBlockItemBinding, GenreFilterBlockViewHolder> {
    override fun getRecyclerViewType(): RecyclerViewTypeImpl =
        RecyclerViewTypeImpl.FILTER_GENRE_BLOCK_ITEM

    override fun createViewHolder(viewDataBinding: ViewDataBinding): GenreFilterBlockViewHolder {
        // Throws a ClassCastException unless the caller inflated the layout that belongs to
        // FILTER_GENRE_BLOCK_ITEM.
        val binding = viewDataBinding as FilterGenreBlockItemBinding
        return GenreFilterBlockViewHolder(binding)
    }
}
