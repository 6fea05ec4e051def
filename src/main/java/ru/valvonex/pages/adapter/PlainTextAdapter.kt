/*
 * Shows plain text rows in a loadable list. The delegate writes each SimpleTitleItemState title
 * straight into the item text view and does not pass the state object to the binding.
 */
package ru.valvonex.pages.adapter

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.SimpleTitleItemState
import ru.valvonex.screen.databinding.PlainTextItemLayoutBinding

internal class PlainTextAdapter : BaseLoadableAdapter<PlainTextItemLayoutBinding, SimpleTitleItemState>(
    object :
        BindingDelegate<PlainTextItemLayoutBinding, SimpleTitleItemState>(
            PlainTextItemLayoutBinding::class.java,
            SimpleTitleItemState::class.java,
        ) {
        override fun applyState(
            binding: ViewDataBinding?,
            state: SectionItemScreenState?,
            position: Int
        ) {
            binding as PlainTextItemLayoutBinding
            state as SimpleTitleItemState
            // The row takes only the title from the state, and reads it again on every bind.
            binding.item.text = state.title
        }
    }
)
