/*
 * Binds creator items of the content card. The adapter reports CONTENT_CARD_CREATOR_ITEM as its
 * content view type. Its Delegate gives each CreatorsItemState to the data binding as a whole, and
 * returns the poster view for clearing.
 */
package ru.valvonex.client.screensimpl.contentcard.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.contentcard.CreatorsItemState
import ru.valvonex.screen.databinding.ContentCardCreatorItemBinding

class CreatorsAdapter :
    BaseLoadableAdapter<ContentCardCreatorItemBinding, CreatorsItemState>(Delegate()) {
    override val contentViewType: RecyclerViewTypeImpl get() {
        return RecyclerViewTypeImpl.CONTENT_CARD_CREATOR_ITEM
    }

    class Delegate :
        BindingDelegate<ContentCardCreatorItemBinding, CreatorsItemState>(
            ContentCardCreatorItemBinding::class.java,
            CreatorsItemState::class.java
        ) {
        /**
         * Nothing is set by hand; the item shows only what the binding derives from the state. A
         * null binding or state, or one of another type, makes the casts throw.
         */
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            binding as ViewDataBinding
            state as SectionItemScreenState
            val binding = binding as ContentCardCreatorItemBinding
            val state = state as CreatorsItemState
            binding.setState(state)
        }

        /**
         * Returns the poster view itself; any binding other than a creator item binding fails the
         * cast.
         */
        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            binding as ViewDataBinding
            return (binding as ContentCardCreatorItemBinding).poster
        }
    }
}
