/*
 * Binds mini-promo item states to PagesMiniPromoItemBinding rows. The delegate given to the base
 * loadable adapter sets each row's state in applyState and returns the poster image view from
 * provideViewToClear.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesMiniPromoItemBinding

@StabilityInferred(parameters = 0)
class MiniPromoAdapter : BaseLoadableAdapter<PagesMiniPromoItemBinding, MiniPromoItemState>(
    object : BindingDelegate<PagesMiniPromoItemBinding, MiniPromoItemState>(
        PagesMiniPromoItemBinding::class.java,
        MiniPromoItemState::class.java
    ) {
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            (binding as PagesMiniPromoItemBinding).apply {
                this.setState(state as MiniPromoItemState)
            }
        }

        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            // Casts the binding, so a row of another binding type throws here instead of returning
            // null.
            return (binding as PagesMiniPromoItemBinding).poster.imageView
        }
    })
