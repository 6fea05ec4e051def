/*
 * Connects the empty pages block to the recycler section machinery. It reports the
 * PAGES_EMPTY_BLOCK view type and wraps the matching binding in an EmptyViewSectionHolder.
 */
package ru.valvonex.client.screens.section

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewholder.EmptyViewSectionHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.screen.databinding.PagesEmptyBlockBinding

class EmptySection : Section<PagesEmptyBlockBinding, EmptyViewSectionHolder> {

    override fun getRecyclerViewType(): RecyclerViewTypeImpl = RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK

    /**
     * The cast throws on any binding other than PagesEmptyBlockBinding.
     */
    override fun createViewHolder(binding: ViewDataBinding): SubscribableScreenViewHolder<*, *> =
        EmptyViewSectionHolder(binding as PagesEmptyBlockBinding)

}
