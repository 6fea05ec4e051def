/*
 * Shows simple title states as single-select toggle buttons. The delegate copies each state's
 * selected flag and title onto the row's button. setItemsWithSelectedPosition rewrites the flags
 * on the array it is given, sets that array as the adapter's items and redraws every row.
 */
package ru.valvonex.client.screensimpl.chat.adapter

import ru.valvonex.models.screen.state.SectionItemScreenState

import androidx.databinding.ViewDataBinding

import android.widget.ImageView
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.SimpleTitleItemState
import ru.valvonex.screen.databinding.ControlButtonItemLayoutBinding

class ChatSelectItemAdapter : BaseLoadableAdapter<ControlButtonItemLayoutBinding, SimpleTitleItemState>(Delegate()) {

    override val contentViewType = RecyclerViewTypeImpl.CONTROL_BUTTON_ITEM

    class Delegate : BindingDelegate<ControlButtonItemLayoutBinding, SimpleTitleItemState>(
        ControlButtonItemLayoutBinding::class.java,
        SimpleTitleItemState::class.java
    ) {
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            binding as ControlButtonItemLayoutBinding
            state as SimpleTitleItemState
            binding.controlButton.isChecked = state.selected
            binding.controlButton.caption = state.title
        }

        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            binding as ControlButtonItemLayoutBinding
            return null
        }
    }

    /**
     * Only the item at position can end up selected, and every other item is cleared. With toggle
     * false that item is always selected. With toggle true its flag flips, so tapping the selected
     * item again leaves none selected. A position outside the array clears them all.
     */
    fun setItemsWithSelectedPosition(items: Array<SimpleTitleItemState>, position: Int, toggle: Boolean) {
        items.forEachIndexed { index, item ->
            if (index == position) {
                item.selected = (!toggle || !item.selected)
            } else {
                item.selected = false
            }
        }
        //FIXME: тут используется глобальный notifyDataSetChanged, который отрисовывает все View
        this.setItems(items)
        this.notifyDataSetChanged()
    }
}
