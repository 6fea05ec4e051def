/*
 * Shows a carousel of block items, each bound from a BlocksCarouselItemState, and sends taps on
 * each item's left and extra buttons to two adapter-level listeners that receive the item's
 * adapter position. The adapter holds the listeners and copies them into every
 * BlocksCarouselItemHolder when it creates or binds it, and sets them to null when the holder is
 * recycled. The holder's bindState wires the personalizer's buttons to lambdas that read those
 * holder fields at tap time. Its recycleViews detaches those lambdas and clears the image.
 */
package ru.valvonex.pages.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.BlocksCarouselItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.BlocksCarouselItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.UiKitPersonalizer
import ru.valvonex.uikit.recycler.RecyclerViewType

@StabilityInferred(parameters = 0)
internal class BlocksCarouselAdapter :
    BaseSubscriableAdapter<BlocksCarouselItemState, BlocksCarouselItemBinding, SubscribableScreenViewHolder<BlocksCarouselItemBinding, BlocksCarouselItemState>>() {

    /**
     * Listener for left-button taps. Holders keep their own copy, so a change reaches existing
     * holders only when they are next bound.
     */
    var mOnLeftButtonClickListener: OnButtonClickListener? = null

    var mOnExtraButtonClickListener: OnButtonClickListener? = null

    override fun onBindViewHolder(holder: SubscribableScreenViewHolder<BlocksCarouselItemBinding, BlocksCarouselItemState>, position: Int) {
        // The cast throws ClassCastException if a holder of another type arrives, but
        // createLayoutBindingViewHolder only makes BlocksCarouselItemHolder.
        holder as BlocksCarouselItemHolder
        holder.mOnLeftButtonClickListener = mOnLeftButtonClickListener
        holder.mOnExtraButtonClickListener = mOnExtraButtonClickListener

        super.onBindViewHolder(holder, position)
    }

    override fun getItemCount() = getRealItemsCount()

    override fun onViewRecycled(holder: SubscribableScreenViewHolder<BlocksCarouselItemBinding, BlocksCarouselItemState>) {
        holder as BlocksCarouselItemHolder
        // Cleared so a recycled holder keeps no reference to the listeners while it waits in the
        // pool; the next bind restores them.
        holder.mOnLeftButtonClickListener = null
        holder.mOnExtraButtonClickListener = null

        super.onViewRecycled(holder)
    }

    override fun createLayoutBindingViewHolder(
        viewType: RecyclerViewType,
        binding: ViewDataBinding
    ): LayoutBindingViewHolder<*> = BlocksCarouselItemHolder(
        binding as BlocksCarouselItemBinding,
        mOnLeftButtonClickListener,
        mOnExtraButtonClickListener
    )

    override fun getItemRecyclerViewType(
        position: Int,
        screenState: BlocksCarouselItemState,
        screenStates: Array<BlocksCarouselItemState>
    ): RecyclerViewType {
        return RecyclerViewTypeImpl.BLOCKS_CAROUSEL_ITEM
    }

    override fun getUniqueItemId(
        position: Int,
        screenState: BlocksCarouselItemState,
        screenStates: Array<BlocksCarouselItemState>
    ): Long {
        // Items that share an id get the same value, e.g. id 42 gives 42L.
        return screenState.id.toLong()
    }

    @StabilityInferred(parameters = 0)
    class BlocksCarouselItemHolder(
        layoutBinding: BlocksCarouselItemBinding,
        var mOnLeftButtonClickListener: OnButtonClickListener?,
        var mOnExtraButtonClickListener: OnButtonClickListener?,
    ) : SubscribableScreenViewHolder<BlocksCarouselItemBinding, BlocksCarouselItemState>(layoutBinding) {

        override fun bindState(binding: BlocksCarouselItemBinding, state: BlocksCarouselItemState) {
            binding.setItem(state)
            binding.personalizer.apply {
                setExtraButtonLoading(state.isLoading)
                setLeftButtonClickListener {
                    // The field is read at tap time, so once recycling has set it to null the tap
                    // does nothing.
                    mOnLeftButtonClickListener?.onClick(adapterPosition)
                }
                setExtraButtonClickListener {
                    mOnExtraButtonClickListener?.onClick(adapterPosition)
                }
            }
        }

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

        override fun createClicksCallbacks(binding: BlocksCarouselItemBinding) = Unit

        override fun recycleViews(binding: BlocksCarouselItemBinding) {
            // Releases the item's image and detaches both button listeners, so the view keeps no
            // callbacks into the item it showed before.
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.personalizer.imageView)
            binding.personalizer.setLeftButtonClickListener(null)
            binding.personalizer.setExtraButtonClickListener(null)
        }
    }

    fun interface OnButtonClickListener {
        fun onClick(position: Int)
    }
}
