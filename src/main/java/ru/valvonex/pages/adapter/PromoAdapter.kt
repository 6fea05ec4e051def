/*
 * Shows promo items in a loadable list that wraps around. When there are two or more real items,
 * getItemCount reports Integer.MAX_VALUE, and getRealPosition uses a modulo to fold each adapter
 * position back into the real range. The nested Delegate binds the promo state, normalizes the row
 * root for clicks, and returns the poster's image view for clearing.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.PromoItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesPromoItemBinding
import ru.valvonex.uikit.UiKitClickTransformer

class PromoAdapter : BaseLoadableAdapter<PagesPromoItemBinding, PromoItemState>(Delegate()) {

    // With more than one item the list scrolls endlessly
    override fun getItemCount(): Int {
        // With zero or one item, the real count is returned as is, so a single promo is shown once
        // and never repeats.
        return if (realItemsCount <= 1) realItemsCount else Integer.MAX_VALUE
    }

    override fun getRealPosition(position: Int): Int {
        // For example, with 3 real items, position 7 maps to 7 % 3 = 1. With 0 items getItemCount
        // returns 0, so normal binding never reaches this modulo with a zero divisor.
        return position % realItemsCount
    }

    class Delegate :
        BindingDelegate<PagesPromoItemBinding, PromoItemState>(
            PagesPromoItemBinding::class.java,
            PromoItemState::class.java
        ) {

        public override fun applyState(
            binding: ViewDataBinding?,
            state: SectionItemScreenState?,
            position: Int,
        ) {
            binding as PagesPromoItemBinding
            binding.setState(state as PromoItemState)
            UiKitClickTransformer.normalize(binding.root)
        }

        /**
         * The nullable return type is kept from the base signature, although this body always
         * returns the poster's image view.
         */
        public override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            return (binding as PagesPromoItemBinding).poster.getImageView()
        }
    }
}
