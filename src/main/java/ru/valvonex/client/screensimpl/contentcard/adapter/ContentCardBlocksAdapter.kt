/*
 * Drives the content card's list of blocks: each PapirusBlockState picks its view type by index,
 * that type picks a block view holder, and the holder binds the state. setupHolder runs on every
 * bind and on every attach. That gives each holder the adapter's current event callback. Holders
 * that keep scroll state also get the saved position for their adapter position and a listener
 * that leads back to this adapter. DiffUtil changes at an unchanged priority arrive as payloads
 * and are bound in place; other changes use the base class's full bind. Recycling drops a holder's
 * callback.
 */
package ru.valvonex.client.screensimpl.contentcard.adapter

import android.os.Parcelable
import android.util.SparseArray
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.viewholder.EmptyViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.contentcard.holder.ActionsBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.AdditionalMaterialsBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.BannerBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.BroadcastsBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.BundlesBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.ButtonsBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.ContentCardBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.ContentCardSavedStateViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.CreatorsBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.EmptyEpisodesBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.HorizontalEpisodesBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.LeftBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.MedallionsBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.MetaBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.RatingBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.RightBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.SynopsisBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.TechShieldsBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.TitleBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.VerticalEpisodesBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.holder.WatchAlsoBlockViewHolder
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.screen.databinding.ContentCardActionsBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardAdditionalMaterialsBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardBannerBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardBroadcastBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardBundlesBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardButtonsBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardCreatorsBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardEmptyEpisodesBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardHorizontalEpisodesBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardLeftBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardMedallionsBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardMetaBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardRatingBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardRightBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardSynopsisBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardTechShieldsBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardTitleBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardVerticalEpisodesBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardWatchAlsoBlockLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.Assert

class ContentCardBlocksAdapter :
    BaseSubscriableAdapter<PapirusBlockState, ViewDataBinding, ContentCardBlockViewHolder<ViewDataBinding, PapirusBlockState>>() {
    /**
     * Saved scroll positions keyed by adapter position and read only in setupHolder, so an entry
     * must be stored under the position of the block it belongs to. When this is null, no holder
     * gets a saved position.
     */
    var mSavedScrollPositions: SparseArray<Parcelable>? = null
    /**
     * Event sink handed to every holder; assigning it reaches holders only when they are next
     * bound or attached.
     */
    var mEventCallbacks: ((ScreenEvent) -> Unit)? = null

    /**
     * setupHolder runs before the base bind, so the holder already has its callback and scroll
     * position while its state is applied.
     */
    override fun onBindViewHolder(holder: ContentCardBlockViewHolder<ViewDataBinding, PapirusBlockState>, position: Int) {
        setupHolder(holder)
        super.onBindViewHolder(holder, position)
    }

    /**
     * Reapplied on attach because the callback or saved positions may have changed while the view
     * was detached but still bound.
     */
    override fun onViewAttachedToWindow(holder: ContentCardBlockViewHolder<ViewDataBinding, PapirusBlockState>) {
        super.onViewAttachedToWindow(holder)
        setupHolder(holder)
    }

    /**
     * Clearing the callback stops a recycled holder from sending events before it is bound to a
     * new block.
     */
    override fun onViewRecycled(holder: ContentCardBlockViewHolder<ViewDataBinding, PapirusBlockState>) {
        super.onViewRecycled(holder)
        holder.setEventCallbacks(null)
    }

    override fun onBindViewHolder(
        holder: ContentCardBlockViewHolder<ViewDataBinding, PapirusBlockState>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only the last payload counts, since each payload is a whole block state and later ones
        // supersede earlier ones in the same batch.
        val payload = payloads.lastOrNull()
        if (payload != null) {
            setupHolder(holder)
            // Payloads come from getChangePayloadForDiffUtil, which returns only PapirusBlockState
            // values, so the cast holds. The state is bound straight into the existing binding
            // without the base bind.
            val state = payload as PapirusBlockState
            holder.bindState(holder.LayoutBinding, state)

            return
        }
        // An empty payload list falls through to a full bind.
        setupHolder(holder)
        super.onBindViewHolder(holder, position)
    }

    /**
     * Returns true whatever the two arrays hold.
     */
    override fun needRebindAllOnChange(
        oldStates: Array<PapirusBlockState>,
        newStates: Array<PapirusBlockState>,
    ): Boolean {
        return true
    }

    /**
     * Each view type maps to one holder. The binding must have been inflated for that same type,
     * or the cast throws ClassCastException.
     */
    override fun createLayoutBindingViewHolder(viewType: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        return when (viewType) {
            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_ACTIONS -> ActionsBlockViewHolder(
                (binding as ContentCardActionsBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_TITLE -> TitleBlockViewHolder(
                (binding as ContentCardTitleBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_META -> MetaBlockViewHolder(
                (binding as ContentCardMetaBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_MEDALLIONS -> MedallionsBlockViewHolder(
                (binding as ContentCardMedallionsBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_BUTTONS -> ButtonsBlockViewHolder(
                (binding as ContentCardButtonsBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_SYNOPSIS -> SynopsisBlockViewHolder(
                (binding as ContentCardSynopsisBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_VERTICAL_EPISODES -> VerticalEpisodesBlockViewHolder(
                (binding as ContentCardVerticalEpisodesBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_HORIZONTAL_EPISODES -> HorizontalEpisodesBlockViewHolder(
                (binding as ContentCardHorizontalEpisodesBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_BROADCASTS -> BroadcastsBlockViewHolder(
                (binding as ContentCardBroadcastBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_EMPTY_BLOCK_EPISODES -> EmptyEpisodesBlockViewHolder(
                (binding as ContentCardEmptyEpisodesBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_RATING -> RatingBlockViewHolder(
                (binding as ContentCardRatingBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_TECH_SHIELDS -> TechShieldsBlockViewHolder(
                (binding as ContentCardTechShieldsBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_CREATORS -> CreatorsBlockViewHolder(
                (binding as ContentCardCreatorsBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_ADDITIONAL_MATERIALS -> AdditionalMaterialsBlockViewHolder(
                (binding as ContentCardAdditionalMaterialsBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_BUNDLES -> BundlesBlockViewHolder(
                (binding as ContentCardBundlesBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_BANNER -> BannerBlockViewHolder(
                (binding as ContentCardBannerBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_BLOCK_WATCH_ALSO -> WatchAlsoBlockViewHolder(
                (binding as ContentCardWatchAlsoBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_LEFT_BLOCK -> LeftBlockViewHolder(
                (binding as ContentCardLeftBlockLayoutBinding)
            )

            RecyclerViewTypeImpl.CONTENT_CARD_RIGHT_BLOCK -> RightBlockViewHolder(
                (binding as ContentCardRightBlockLayoutBinding)
            )

            // PAGES_EMPTY_BLOCK accepts a binding of any type.
            RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK -> EmptyViewHolder(binding)
            else -> {
                // Unlisted types are reported through Assert.fail; if that call returns, an
                // EmptyViewHolder lets the list go on.
                Assert.fail("Unknown RecyclerViewType! Check BlocksViewHolderFactory $viewType $binding")
                EmptyViewHolder(binding)
            }
        }
    }

    /**
     * Yields the new block as payload only when both blocks exist and share a priority. With old
     * priority 3 and new priority 3 the result is newBlock, which the payload bind applies in
     * place. A change from 3 to 5, or a missing block, gives null, and the change takes the full
     * bind.
     */
    override fun getChangePayloadForDiffUtil(
        oldBlock: PapirusBlockState?,
        newBlock: PapirusBlockState?,
    ): Any? {
        if (newBlock != null && oldBlock != null) {
            if (oldBlock.priority != newBlock.priority) {
                return null
            }
            return newBlock
        }

        return null
    }

    override fun getItemRecyclerViewType(
        position: Int,
        state: PapirusBlockState,
        states: Array<PapirusBlockState>,
    ): RecyclerViewType {
        // viewType is used as an index into the enum's entries, so 0 selects the first declared
        // constant. A value outside 0 until entries.size throws IndexOutOfBoundsException.
        return RecyclerViewTypeImpl.entries[state.viewType]
    }

    override fun getUniqueItemId(
        position: Int,
        state: PapirusBlockState?,
        states: Array<PapirusBlockState>,
    ): Long {
        // The id is the position itself, so the block at position 4 has id 4 whatever it holds;
        // ids follow positions, not blocks.
        return position.toLong()
    }

    /**
     * Overwrites the holder's callback and listener on every call rather than merging with earlier
     * ones.
     */
    fun setupHolder(holder: ContentCardBlockViewHolder<*, *>) {
        holder.setEventCallbacks(mEventCallbacks)
        if (holder is ContentCardSavedStateViewHolder<*, *>) {
            // Passes the entry for the holder's current adapter position, or null when the map is
            // absent or has no entry for that key.
            holder.setScrollPosition(mSavedScrollPositions?.get(holder.adapterPosition))
            // A new listener object is installed on each call; its only role is to expose this
            // adapter.
            holder.mOnSavedPositionListener = object :
                ContentCardSavedStateViewHolder.OnSavedPositionListener {
                override fun getAdapter(): ContentCardBlocksAdapter = this@ContentCardBlocksAdapter
            }
        }
    }
}
