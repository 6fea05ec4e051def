/*
 * Shows quick links through the functional base adapter. The anonymous delegate casts the row
 * binding and state to the quick-link types, passes the state to the binding, and normalizes the
 * row root with UiKitClickTransformer on every bind.
 */
package ru.valvonex.pages.adapter

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesQuickLinkItemBinding
import ru.valvonex.uikit.UiKitClickTransformer

internal class QuickLinksAdapter :
    BaseFunctionalAdapter<PagesQuickLinkItemBinding, QuickLinkItemState>(
        object : BindingDelegate<PagesQuickLinkItemBinding, QuickLinkItemState>(
            PagesQuickLinkItemBinding::class.java,
            QuickLinkItemState::class.java
        ) {
            public override fun applyState(
                binding: ViewDataBinding?,
                state: SectionItemScreenState?,
                position: Int
            ) {
                binding as PagesQuickLinkItemBinding
                binding.setState(state as QuickLinkItemState)
                // Normalization runs after setState, so it acts on the root once the new state is
                // bound.
                UiKitClickTransformer.normalize(binding.root)
            }
        })
