/*
 * Binds "watch also" collection items into their row layout for a base adapter that handles
 * loading. contentViewType names the row type. The Delegate sets the CollectionItemState on the
 * binding, applies the state's alpha to the image, runs pending bindings, and then evens out click
 * feedback. It also gives the image view to the base as the one to clear.
 */
package ru.valvonex.client.screensimpl.contentcard.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.ContentCardWatchAlsoItemLayoutBinding
import ru.valvonex.uikit.UiKitClickTransformer

class WatchAlsoAdapter : BaseLoadableAdapter<ContentCardWatchAlsoItemLayoutBinding, CollectionItemState>(Delegate()) {

    override val contentViewType: RecyclerViewTypeImpl
        get() = RecyclerViewTypeImpl.CONTENT_CARD_WATCH_ALSO_ITEM

    class Delegate : BindingDelegate<ContentCardWatchAlsoItemLayoutBinding, CollectionItemState>(ContentCardWatchAlsoItemLayoutBinding::class.java, CollectionItemState::class.java) {
        /**
         * Needs a non-null binding of this layout and a CollectionItemState. Anything else makes
         * the casts throw.
         */
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            binding as ViewDataBinding
            state as SectionItemScreenState
            val contentBinding = binding as ContentCardWatchAlsoItemLayoutBinding
            state as CollectionItemState
            contentBinding.setState(state)
            // Opacity comes from each state, so a recycled row takes the new item's value rather
            // than the old one.
            contentBinding.image.alpha = state.alpha
            // Runs the data binding now instead of at the next frame, so the views are filled
            // before normalize runs.
            contentBinding.executePendingBindings()
            UiKitClickTransformer.normalize(contentBinding.root)
        }

        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            binding as ViewDataBinding
            return (binding as ContentCardWatchAlsoItemLayoutBinding).image
        }
    }
}
