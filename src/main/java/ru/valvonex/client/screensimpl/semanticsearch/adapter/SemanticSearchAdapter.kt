/*
 * Shows CollectionItemState entries in the PagesModernCollectionItemBinding layout and hands the
 * binding work to a ModernCollectionBindingDelegate.
 */
package ru.valvonex.client.screensimpl.semanticsearch.adapter

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.delegate.ModernCollectionBindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.PagesModernCollectionItemBinding

/**
 * The delegate is created in the constructor call, so each adapter instance gets its own delegate.
 */
class SemanticSearchAdapter : BaseLoadableAdapter<PagesModernCollectionItemBinding, CollectionItemState>(ModernCollectionBindingDelegate()) {
    override val contentViewType: RecyclerViewTypeImpl
        get() = RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_ITEM
}
