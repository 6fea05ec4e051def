/*
 * Shows person items in a loadable list. An anonymous BindingDelegate casts each row's binding and
 * state to the person types and gives the state to the binding in one expression. It returns the
 * poster's image view as the view to clear.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesPersonItemBinding

class PersonAdapter : BaseLoadableAdapter<PagesPersonItemBinding, PersonItemState>(
    object :
        BindingDelegate<PagesPersonItemBinding, PersonItemState>(
            PagesPersonItemBinding::class.java,
            PersonItemState::class.java
        ) {
        override fun applyState(
            binding: ViewDataBinding?,
            state: SectionItemScreenState?,
            position: Int
        ) {
            (binding as PagesPersonItemBinding).setState(state as PersonItemState)
        }

        /**
         * Returns the poster's inner image view, not the poster itself, because the override must
         * return an ImageView.
         */
        override fun provideViewToClear(binding: ViewDataBinding?): ImageView {
            return (binding as PagesPersonItemBinding).poster.getImageView()
        }
    }
)
