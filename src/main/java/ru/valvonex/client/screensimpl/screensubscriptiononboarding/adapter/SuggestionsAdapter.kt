/*
 * Lists suggestions in which some entries are loading stubs and the rest are posters. The adapter
 * is typed on the generic ScreenState and casts each item to SuggestionItemState to choose its
 * view type and stable id. The view type then picks the holder: a PreloaderViewHolder for stubs or
 * a Holder for posters. The poster Holder binds the state and sends a
 * SubscriptionOnboardingItemClickEvent on a tap. On recycling, it releases the image and disables
 * the poster.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.adapter

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.SubscriptionOnboardingItemClickEvent
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.PreloaderViewHolder
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SuggestionItemState
import ru.valvonex.screen.databinding.SuggestionItemLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType

internal class SuggestionsAdapter(
    autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider
) : BaseSubscriableAdapter<ScreenState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, ScreenState>>(
    autoSubscriptionProvider
) {

    override fun getItemRecyclerViewType(position: Int, itemState: ScreenState, items: Array<out ScreenState>): RecyclerViewType {
        // Items must be SuggestionItemState; any other ScreenState makes this cast throw.
        val state = itemState as SuggestionItemState
        // Stub items are shown as loading placeholders
        return if (state.isStub) {
            RecyclerViewTypeImpl.STUB_PAGES_MODERN_COLLECTION_ITEM
        } else {
            RecyclerViewTypeImpl.SUBSCRIPTION_ONBOARDING_POSTER_ITEM
        }
    }

    override fun getUniqueItemId(
        position: Int,
        itemState: ScreenState,
        items: Array<out ScreenState>
    ): Long = (itemState as SuggestionItemState).id.toLong()

    /**
     * The suppression covers the final cast, which fits whichever holder is built to the adapter's
     * holder type with ViewDataBinding and ScreenState arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createLayoutBindingViewHolder(
        viewType: RecyclerViewType,
        layoutBinding: ViewDataBinding
    ): SubscribableScreenViewHolder<ViewDataBinding, ScreenState> {
        // The view type is matched by reference, so only the stub type returned above selects the
        // preloader; every other type is treated as a poster binding.
        return if (viewType === RecyclerViewTypeImpl.STUB_PAGES_MODERN_COLLECTION_ITEM) {
            PreloaderViewHolder(layoutBinding)
        } else {
            Holder(layoutBinding as SuggestionItemLayoutBinding)
        } as SubscribableScreenViewHolder<ViewDataBinding, ScreenState>
    }

    class Holder(layoutBinding: SuggestionItemLayoutBinding) : SubscribableScreenViewHolder<SuggestionItemLayoutBinding, SuggestionItemState>(layoutBinding) {

        override fun createClicksCallbacks(binding: SuggestionItemLayoutBinding) {
            binding.root.setOnClickListener {
                publishClickEvent()
            }
        }

        /**
         * Sends the item's click with its adapter position and the check state it turns to; nothing
         * is sent before a state is bound.
         */
        private fun publishClickEvent() {
            LayoutBinding.mState?.also {
                bus.fireEvent(SubscriptionOnboardingItemClickEvent(adapterPosition, !it.isChecked))
            }
        }

        override fun bindState(binding: SuggestionItemLayoutBinding, state: SuggestionItemState) {
            binding.poster.isEnabled = true
            binding.setState(state)
        }

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

        override fun recycleViews(binding: SuggestionItemLayoutBinding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.imageView)
            binding.poster.isEnabled = false
        }
    }
}
