/*
 * Maps the new-content block item binding to a NewContentBlockViewHolder and reports
 * PAGES_NEW_CONTENT_BLOCK as its view type.
 */
package ru.valvonex.pages.section

import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.pages.holder.NewContentBlockViewHolder
import ru.valvonex.screen.databinding.PagesNewContentBlockItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class NewContentSection : Section<PagesNewContentBlockItemBinding, NewContentBlockViewHolder> {
    /**
     * Declared as the wider RecyclerViewType interface, unlike the other two sections, though it
     * still returns a RecyclerViewTypeImpl constant.
     */
    override val recyclerViewType: RecyclerViewType
        get() = RecyclerViewTypeImpl.PAGES_NEW_CONTENT_BLOCK

    /**
     * Each call wraps the given binding in a new holder, and the section holds no state.
     */
    override fun createViewHolder(layoutBinding: PagesNewContentBlockItemBinding): NewContentBlockViewHolder =
        NewContentBlockViewHolder(layoutBinding)
}
