/*
 * Shows theme tiles, backed by MiniPromoItemState, in a loadable list. The delegate casts the
 * binding and state, hands the state to the binding, and normalizes the row root with
 * UiKitClickTransformer. It returns the binding's background view, which is an ImageView, as the
 * view to clear.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesThemeItemBinding
import ru.valvonex.uikit.UiKitClickTransformer

internal class ThemeAdapter :
    BaseLoadableAdapter<PagesThemeItemBinding, MiniPromoItemState>(
        object : BindingDelegate<PagesThemeItemBinding, MiniPromoItemState>(
            PagesThemeItemBinding::class.java,
            MiniPromoItemState::class.java
        ) {
            override fun applyState(
                binding: ViewDataBinding?,
                state: SectionItemScreenState?,
                position: Int
            ) {
                binding as PagesThemeItemBinding
                binding.setState(state as MiniPromoItemState)
                UiKitClickTransformer.normalize(binding.root)
            }

            /**
             * Unlike the poster-based adapters here, the clear target is the background view
             * itself, not an image view fetched through a getter.
             */
            override fun provideViewToClear(binding: ViewDataBinding?): ImageView {
                return (binding as PagesThemeItemBinding).background
            }
        }
    )
