/*
 * Binds a collection block through the BaseCollectionBlockViewHolder from the modernpagesgrid
 * package. A lazily created PagesHorizontalCollectionAdapter serves as its collectionAdapter.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.client.screens.adapter.PagesHorizontalCollectionAdapter
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.ModernPagesOneColumnBlockBinding

class PagesCollectionHorizontalPostersBlockViewHolder(binding: ModernPagesOneColumnBlockBinding) :
    ru.valvonex.pages.holder.modernpagesgrid.BaseCollectionBlockViewHolder(binding) {

    private val mAdapter by lazy {
        PagesHorizontalCollectionAdapter()
    }

    override val collectionAdapter: BaseFunctionalAdapter<*, CollectionItemState>
        get() = mAdapter
}
