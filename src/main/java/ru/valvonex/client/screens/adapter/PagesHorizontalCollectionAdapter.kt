/*
 * Functional collection adapter for horizontal collection rows, with all content binding done by
 * PagesHorizontalCollectionBindingDelegate.
 */
package ru.valvonex.client.screens.adapter

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.PagesHorizontalCollectionItemBinding

@StabilityInferred(parameters = 0)
class PagesHorizontalCollectionAdapter :
    BaseFunctionalAdapter<PagesHorizontalCollectionItemBinding, CollectionItemState>(
        PagesHorizontalCollectionBindingDelegate()
    )
