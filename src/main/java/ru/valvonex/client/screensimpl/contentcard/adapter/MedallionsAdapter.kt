/*
 * Shows medallion items in three layouts, match, rating and creator, chosen per item from the
 * state's viewType. Each holder puts the MedallionBlockItemState into its own binding. Clicks have
 * two paths: the holder's root listener sends a MedallionItemClickEvent on the bus, while
 * onBindViewHolder sets a root listener that calls mOnItemClickListener. Only the creator holder
 * clears an image when it is recycled.
 */
package ru.valvonex.client.screensimpl.contentcard.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screensimpl.contentcard.event.click.MedallionItemClickEvent
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.contentcard.MedallionBlockItemState
import ru.valvonex.screen.databinding.ContentCardMedallionCreatorItemLayoutBinding
import ru.valvonex.screen.databinding.ContentCardMedallionMatchItemLayoutBinding
import ru.valvonex.screen.databinding.ContentCardMedallionRatingItemLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.UiKitClickTransformer
import ru.valvonex.uikit.recycler.RecyclerViewType

class MedallionsAdapter : BaseSubscriableAdapter<MedallionBlockItemState, ViewDataBinding, MedallionsAdapter.BaseMedallionViewHolder<ViewDataBinding>>() {

    /**
     * Called with the item position on a root click, and cleared to null on detach, so the caller
     * must set it again after re-attaching.
     */
    @JvmField
    var mOnItemClickListener: ((Int) -> Unit)? = null

    /**
     * A View keeps one click listener, so the listener set below replaces any root listener set
     * before it, including the bus listener from createClicksCallbacks if that ran earlier.
     */
    override fun onBindViewHolder(holder: BaseMedallionViewHolder<ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val layoutBinding = holder.LayoutBinding
        // Captures the position given at bind time, not the holder's current position.
        layoutBinding.root.setOnClickListener { mOnItemClickListener?.invoke(position) }
        UiKitClickTransformer.normalize(layoutBinding.root)
    }

    /**
     * Only the match and rating types are matched by name; every other type gets a creator holder.
     * The binding must be of the cast layout, or this throws ClassCastException.
     */
    override fun createLayoutBindingViewHolder(type: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        return when (type) {
            RecyclerViewTypeImpl.CONTENT_CARD_MEDALLION_MATCH_ITEM -> MedallionMatchViewHolder(binding as ContentCardMedallionMatchItemLayoutBinding)
            RecyclerViewTypeImpl.CONTENT_CARD_MEDALLION_RATING_ITEM -> MedallionRatingViewHolder(binding as ContentCardMedallionRatingItemLayoutBinding)
            else -> MedallionCreatorViewHolder(binding as ContentCardMedallionCreatorItemLayoutBinding)
        }
    }

    override fun getItemRecyclerViewType(position: Int, state: MedallionBlockItemState, states: Array<MedallionBlockItemState>): RecyclerViewType {
        // viewType is used as an index into entries, so 0 picks the first constant. A value
        // outside the range throws IndexOutOfBoundsException.
        return RecyclerViewTypeImpl.entries[state.viewType]
    }

    override fun getUniqueItemId(position: Int, state: MedallionBlockItemState, states: Array<MedallionBlockItemState>): Long {
        // Stable ids come straight from state.id. Two states with the same id get the same item
        // id.
        return state.id.toLong()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drops the callback so the adapter no longer holds it after the list lets go.
        mOnItemClickListener = null
    }

    abstract class BaseMedallionViewHolder<Binding : ViewDataBinding>(binding: Binding) : SubscribableScreenViewHolder<Binding, MedallionBlockItemState>(binding) {

        /**
         * Final so every medallion root always sends the item click; subclasses cannot change it.
         */
        final override fun createClicksCallbacks(binding: Binding) {
            // adapterPosition is read at click time, so it can be RecyclerView.NO_POSITION (-1)
            // while a layout is pending. Nothing is sent if bus is null.
            binding.root.setOnClickListener { bus?.fireEvent(MedallionItemClickEvent(adapterPosition)) }
        }

        /**
         * By default recycling does nothing; holders with images override this.
         */
        override fun recycleViews(binding: Binding) {
            //empty
        }
    }

    /**
     * This holder and the next two differ only in the binding type they set state on.
     */
    class MedallionMatchViewHolder(binding: ContentCardMedallionMatchItemLayoutBinding) : BaseMedallionViewHolder<ContentCardMedallionMatchItemLayoutBinding>(binding) {
        override fun bindState(binding: ContentCardMedallionMatchItemLayoutBinding, state: MedallionBlockItemState) {
            (binding as ContentCardMedallionMatchItemLayoutBinding).setState(state)
        }
    }

    class MedallionRatingViewHolder(binding: ContentCardMedallionRatingItemLayoutBinding) : BaseMedallionViewHolder<ContentCardMedallionRatingItemLayoutBinding>(binding) {
        override fun bindState(binding: ContentCardMedallionRatingItemLayoutBinding, state: MedallionBlockItemState) {
            (binding as ContentCardMedallionRatingItemLayoutBinding).setState(state)
        }
    }

    class MedallionCreatorViewHolder(binding: ContentCardMedallionCreatorItemLayoutBinding) : BaseMedallionViewHolder<ContentCardMedallionCreatorItemLayoutBinding>(binding) {
        override fun bindState(binding: ContentCardMedallionCreatorItemLayoutBinding, state: MedallionBlockItemState) {
            (binding as ContentCardMedallionCreatorItemLayoutBinding).setState(state)
        }

        override fun recycleViews(binding: ContentCardMedallionCreatorItemLayoutBinding) {
            // Frees the creator image's bitmap when the holder is recycled, so the next item does
            // not show it.
            ApplyImageToViewCallback.clearBitmapAndRecycle((binding as ContentCardMedallionCreatorItemLayoutBinding).medallionCreatorImage)
        }
    }
}
