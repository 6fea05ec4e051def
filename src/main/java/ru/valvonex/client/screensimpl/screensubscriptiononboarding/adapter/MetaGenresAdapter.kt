/*
 * Shows meta genre items in a list where each row is a clickable tile. The adapter gives every
 * item one view type, uses the item's id as its stable id, and builds a Holder over the genre
 * layout binding. Each Holder binds the state into the layout and turns a tap on the row into a
 * SubscriptionOnboardingItemClickEvent. When the row is recycled, the Holder disables the tile and
 * releases its image.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.adapter

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.SubscriptionOnboardingItemClickEvent
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.MetaGenreItemState
import ru.valvonex.screen.databinding.MetaGenreItemLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType

internal class MetaGenresAdapter(autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider) :
    BaseSubscriableAdapter<MetaGenreItemState, MetaGenreItemLayoutBinding, MetaGenresAdapter.Holder>(
        autoSubscriptionProvider
    ) {

    /**
     * Every genre item uses the same view type, whatever its position.
     */
    override fun getItemRecyclerViewType(
        position: Int,
        itemState: MetaGenreItemState,
        items: Array<MetaGenreItemState>
    ): RecyclerViewType = RecyclerViewTypeImpl.META_GENRE_ITEM

    override fun getUniqueItemId(
        position: Int,
        itemState: MetaGenreItemState,
        items: Array<MetaGenreItemState>
    ): Long = itemState.id.toLong()

    override fun createLayoutBindingViewHolder(
        viewType: RecyclerViewType,
        layoutBinding: ViewDataBinding
    ): LayoutBindingViewHolder<*> = Holder(layoutBinding as MetaGenreItemLayoutBinding)

    class Holder(layoutBinding: MetaGenreItemLayoutBinding) :
        SubscribableScreenViewHolder<MetaGenreItemLayoutBinding, MetaGenreItemState>(layoutBinding) {

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

        override fun createClicksCallbacks(binding: MetaGenreItemLayoutBinding) {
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

        override fun bindState(binding: MetaGenreItemLayoutBinding, state: MetaGenreItemState) {
            // The tile is enabled again before the new state is set, which undoes the disable done
            // in recycleViews.
            binding.metaGenre.isEnabled = true
            binding.setState(state)
        }

        override fun recycleViews(binding: MetaGenreItemLayoutBinding) {
            binding.metaGenre.isEnabled = false
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.metaGenre.imageView)
        }
    }
}
