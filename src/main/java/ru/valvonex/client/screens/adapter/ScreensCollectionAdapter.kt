/*
 * Adapter for collection tiles that hands binding each item, and clearing its image, to the
 * CollectionBindingDelegate passed to the base adapter.
 */
package ru.valvonex.client.screens.adapter

import ru.valvonex.client.screens.adapter.delegate.CollectionBindingDelegate
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.CollectionItemBinding

class ScreensCollectionAdapter : BaseFunctionalAdapter<CollectionItemBinding, CollectionItemState>(CollectionBindingDelegate())
