/*
 * Binds episode items into the horizontal episode row layout for a base adapter that handles
 * loading. The base adapter is given a Delegate, and contentViewType tells it which row type
 * content uses. On each bind, the Delegate puts the EpisodesBlockItemState into the binding, evens
 * out click feedback on the root and sets the body back to full opacity. It also gives the base
 * the image view to clear.
 */
package ru.valvonex.client.screensimpl.contentcard.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.screen.databinding.ContentCardHorizontalEpisodeItemBinding
import ru.valvonex.uikit.UiKitClickTransformer

class HorizontalEpisodesAdapter :
    BaseLoadableAdapter<ContentCardHorizontalEpisodeItemBinding, EpisodesBlockItemState>(Delegate()) {

    /**
     * Content rows are always reported as this single type.
     */
    override val contentViewType: RecyclerViewTypeImpl
        get() = RecyclerViewTypeImpl.CONTENT_CARD_HORIZONTAL_EPISODE_ITEM

    class Delegate : BindingDelegate<ContentCardHorizontalEpisodeItemBinding, EpisodesBlockItemState>(ContentCardHorizontalEpisodeItemBinding::class.java, EpisodesBlockItemState::class.java) {
        /**
         * The casts need a non-null binding of this layout and an EpisodesBlockItemState. A null
         * or another type throws instead of being skipped.
         */
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            binding as ViewDataBinding
            state as SectionItemScreenState
            val contentBinding = binding as ContentCardHorizontalEpisodeItemBinding
            contentBinding.setState(state as EpisodesBlockItemState)
            UiKitClickTransformer.normalize(contentBinding.root)
            // Set on every bind, so a recycled row never keeps a lower body alpha from an earlier
            // item.
            contentBinding.body.alpha = 1f
        }

        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            binding as ViewDataBinding
            return (binding as ContentCardHorizontalEpisodeItemBinding).image
        }
    }
}
