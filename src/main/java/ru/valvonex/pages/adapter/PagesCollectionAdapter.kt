/*
 * Lists collection items by giving the functional base adapter a
 * PagesCollectionItemBindingDelegate, which pairs each CollectionItemState with a
 * CollectionItemBinding row.
 */
package ru.valvonex.pages.adapter

import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.CollectionItemBinding

internal class PagesCollectionAdapter : BaseFunctionalAdapter<CollectionItemBinding, CollectionItemState>(
    PagesCollectionItemBindingDelegate()
)
