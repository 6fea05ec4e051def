/*
 * Adapter for a vertical list of page blocks. Each block's view type is looked up in
 * RecyclerViewTypeImpl, and createLayoutBindingViewHolder turns that type and its inflated binding
 * into the matching block holder. When a block changes only in its nested items,
 * getChangePayloadForDiffUtil returns those items as a payload, and the payload overload of
 * onBindViewHolder hands them to the block's inner adapter instead of rebinding the whole block.
 * The scroll state of blocks that scroll on their own is kept in mSavedScrollPositions, keyed by
 * adapter position. A listener installed at bind time writes to that map, and both bind and attach
 * read from it.
 */
package ru.valvonex.pages.adapter

import android.os.Parcelable
import android.util.SparseArray

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.IScrollableViewHolder
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewholder.EmptyViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.holder.BaseStubBlockViewHolder
import ru.valvonex.pages.holder.BlocksCarouselBlockViewHolder
import ru.valvonex.pages.holder.BrandingBlockViewHolder
import ru.valvonex.pages.holder.BroadcastsBlockViewHolder
import ru.valvonex.pages.holder.FakeCollectionBlockViewHolder
import ru.valvonex.pages.holder.FakeCollectionWithButtonBlockViewHolder
import ru.valvonex.pages.holder.GenreBlockViewHolder
import ru.valvonex.pages.holder.GridLoadingBlockViewHolder
import ru.valvonex.pages.holder.LandingButtonsBlockViewHolder
import ru.valvonex.pages.holder.LoadingAvatarGroupBlockViewHolder
import ru.valvonex.pages.holder.LoadingModernUnfinishedBlockViewHolderV2
import ru.valvonex.pages.holder.LoadingNewContentBlockViewHolder
import ru.valvonex.pages.holder.MiniPromoBlockViewHolder
import ru.valvonex.pages.holder.ModernCollectionBlockViewHolder
import ru.valvonex.pages.holder.ModernPromoBlockViewHolder
import ru.valvonex.pages.holder.ModernTop10BlockViewHolder
import ru.valvonex.pages.holder.NewContentBlockViewHolder
import ru.valvonex.pages.holder.OneColumnLoadingBlockViewHolder
import ru.valvonex.pages.holder.PagesCollectionBlockViewHolder
import ru.valvonex.pages.holder.PagesCollectionHorizontalPostersBlockViewHolder
import ru.valvonex.pages.holder.PersonBlockViewHolder
import ru.valvonex.pages.holder.PlainTextViewHolder
import ru.valvonex.pages.holder.ProfilesAvatarsBlockViewHolder
import ru.valvonex.pages.holder.PromoBlockViewHolder
import ru.valvonex.pages.holder.QuickLinksBlockViewHolder
import ru.valvonex.pages.holder.SearchCollectionBlockViewHolder
import ru.valvonex.pages.holder.SearchEmptyBlockViewHolder
import ru.valvonex.pages.holder.SearchPersonBlockViewHolder
import ru.valvonex.pages.holder.ThemeBlockViewHolder
import ru.valvonex.pages.holder.TvChannelsBlockViewHolder
import ru.valvonex.pages.holder.TvChannelsSingleCategoryBlockViewHolder
import ru.valvonex.pages.holder.TwoColumnLoadingBlockViewHolder
import ru.valvonex.pages.holder.WatchLaterBlockViewHolder
import ru.valvonex.pages.holder.modernpagesgrid.ModernUnfinishedBlockViewHolderV2
import ru.valvonex.pages.holder.modernpagesgrid.QuickLinksBlockViewHolderV2
import ru.valvonex.screen.databinding.ModernPagesBrandingBlockBinding
import ru.valvonex.screen.databinding.ModernPagesGridBlockBinding
import ru.valvonex.screen.databinding.ModernPagesGridLoadingBlockBinding
import ru.valvonex.screen.databinding.ModernPagesLandingButtonsBlockBinding
import ru.valvonex.screen.databinding.ModernPagesNewContentBlockBinding
import ru.valvonex.screen.databinding.ModernPagesNewContentLoadingBlockBinding
import ru.valvonex.screen.databinding.ModernPagesOneColumnBlockBinding
import ru.valvonex.screen.databinding.ModernPagesOneColumnLoadingBlockBinding
import ru.valvonex.screen.databinding.ModernPagesPromoBlockBinding
import ru.valvonex.screen.databinding.ModernPagesQuickLinksBlockBinding
import ru.valvonex.screen.databinding.ModernPagesTwoColumnBlockBinding
import ru.valvonex.screen.databinding.ModernPagesTwoColumnLoadingBlockBinding
import ru.valvonex.screen.databinding.PagesAvatarGroupBlockBinding
import ru.valvonex.screen.databinding.PagesAvatarGroupLoadingBlockBinding
import ru.valvonex.screen.databinding.PagesBrandingBlockBinding
import ru.valvonex.screen.databinding.PagesCarouselBlockBinding
import ru.valvonex.screen.databinding.PagesFakeCollectionWithButtonBlockBinding
import ru.valvonex.screen.databinding.PagesGridBlockBinding
import ru.valvonex.screen.databinding.PagesGridLoadingBlockBinding
import ru.valvonex.screen.databinding.PagesLandingButtonsBlockBinding
import ru.valvonex.screen.databinding.PagesModernPromoBlockBinding
import ru.valvonex.screen.databinding.PagesModernUnfinishedBlockV2Binding
import ru.valvonex.screen.databinding.PagesModernUnfinishedLoadingBlockV2Binding
import ru.valvonex.screen.databinding.PagesNewContentBlockBinding
import ru.valvonex.screen.databinding.PagesNewContentLoadingBlockBinding
import ru.valvonex.screen.databinding.PagesOneColumnBlockBinding
import ru.valvonex.screen.databinding.PagesOneColumnLoadingBlockBinding
import ru.valvonex.screen.databinding.PagesPromoBlockBinding
import ru.valvonex.screen.databinding.PagesQuickLinksBlockBinding
import ru.valvonex.screen.databinding.PagesSearchEmptyBlockBinding
import ru.valvonex.screen.databinding.PagesTop10BlockBinding
import ru.valvonex.screen.databinding.PagesTvChannelsSingleBlockBinding
import ru.valvonex.screen.databinding.PagesTwoColumnBlockBinding
import ru.valvonex.screen.databinding.PagesTwoColumnLoadingBlockBinding
import ru.valvonex.screen.databinding.PlainTextBlockLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

/**
 * Items are ScreenState values, but every override below casts them to SectionItemScreenState, so
 * items of any other kind throw ClassCastException.
 */
class PagesAdapter :
    BaseSubscriableAdapter<ScreenState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, ScreenState>> {
    /**
     * Takes the coroutine screen's subscription provider and passes it to the base adapter
     * unchanged.
     */
    constructor(autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider) : super(autoSubscriptionProvider)

    /** For the data-binding screens (the search screen), whose provider the base adapter takes too. */
    constructor(autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider) : super(autoSubscriptionProvider)

    /**
     * Holds the saved scroll state of each scrollable block, keyed by the block's adapter
     * position. A missing key reads as null. Entries are never removed here, so a key keeps its
     * last saved state until a listener overwrites it.
     */
    @JvmField
    val mSavedScrollPositions = SparseArray<Parcelable?>()
    /**
     * Partial bind. The payloads are checked newest first, and the first array found on a
     * scrollable holder ends the bind.
     */
    override fun onBindViewHolder(holder: SubscribableScreenViewHolder<ViewDataBinding, ScreenState>, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the normal bind through the base class runs.
        if (payloads.isNotEmpty()) {
            // An array payload carries the block's new items, applied in place
            for (payload in payloads.asReversed()) {
                // Only the newest array payload is applied, and any earlier payloads in the same
                // batch are ignored. Non-array payloads, or a holder that is not scrollable, fall
                // through to the normal payload bind.
                if (payload is Array<*> && holder is IScrollableViewHolder) {
                    // This assumes the inner adapter of every IScrollableViewHolder is a
                    // BaseSubscriableAdapter of SectionItemScreenState and that the array holds
                    // SectionItemScreenState. An inner adapter of another class throws
                    // ClassCastException. A wrong element type may only fail later, inside
                    // setItems.
                    @Suppress("UNCHECKED_CAST")
                    (holder.getAdapter() as BaseSubscriableAdapter<SectionItemScreenState, *, *>)
                        .setItems(payload as Array<SectionItemScreenState>)
                    // Returning here skips super entirely, so the outer block's own views (title,
                    // subtitle and so on) are not rebound. getChangePayloadForDiffUtil yields
                    // items only when those fields are unchanged.
                    return
                }
            }
        }
        // Reached when there are no payloads or none of them is an array usable by a scrollable
        // holder. The base class then decides between a payload bind and a full bind.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * A holder can be detached and reattached without a new bind, so the saved scroll state is
     * applied here too, on top of the bind path.
     */
    override fun onViewAttachedToWindow(holder: SubscribableScreenViewHolder<ViewDataBinding, ScreenState>) {
        super.onViewAttachedToWindow(holder)
        // Only blocks that scroll on their own take part. Other holders are left alone.
        val scrollable = holder as? IScrollableViewHolder
        if (scrollable != null) {
            // The key is the holder's current adapter position. If nothing was saved for it,
            // SparseArray returns null and null is passed on.
            val state = mSavedScrollPositions[holder.getAdapterPosition()]
            scrollable.setScrollPosition(state)
        }
    }

    /**
     * Full bind. After the base bind fills the block, its saved scroll state is restored and a
     * listener is installed that records future scroll states.
     */
    override fun onBindViewHolder(holder: SubscribableScreenViewHolder<ViewDataBinding, ScreenState>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is IScrollableViewHolder) {
            // Restores the state for the position being bound, which is null for a position never
            // saved.
            holder.setScrollPosition(mSavedScrollPositions[position])
            // A new listener object is set on every bind, so a recycled holder reports to this
            // adapter's map through its latest binding.
            holder.setOnSavedPositionListener(object : IScrollableViewHolder.OnSavedPositionListener {
                // The state is stored under the index the holder reports, not the position
                // captured at bind time. That index is the same key that attach and bind later
                // read.
                override fun onSavePosition(state: Parcelable?, index: Int) {
                    mSavedScrollPositions.put(index, state)
                }
            })
        }
    }

    /**
     * Maps a view type to its holder by identity comparison on the RecyclerViewTypeImpl constants.
     * Each branch casts the binding to the layout that type must have been inflated with. A
     * mismatched binding throws ClassCastException, so adding a type means keeping its layout and
     * its branch in step.
     */
    override fun createLayoutBindingViewHolder(
        type: RecyclerViewType,
        binding: ViewDataBinding
    ): LayoutBindingViewHolder<*> {
        val itemViewHolder: LayoutBindingViewHolder<*> = when {
            // Two types share EmptyViewHolder, which takes the raw binding without a cast.
            type === RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK || type === RecyclerViewTypeImpl.EMPTY -> {
                EmptyViewHolder(binding)
            }

            type === RecyclerViewTypeImpl.PAGES_PROMO_BLOCK -> {
                PromoBlockViewHolder((binding as PagesPromoBlockBinding))
            }

            // Holders from the modernpagesgrid package share simple names with the imported ones,
            // so they are written fully qualified to reach the other class.
            type === RecyclerViewTypeImpl.MODERN_PAGES_PROMO_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.PromoBlockViewHolder((binding as ModernPagesPromoBlockBinding))
            }

            // Loading stubs such as this one take the binding uncast, so any layout inflated for
            // the type is accepted.
            type === RecyclerViewTypeImpl.PAGES_PROMO_LOADING_BLOCK -> {
                BaseStubBlockViewHolder(binding)
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_PROMO_LOADING_BLOCK -> {
                BaseStubBlockViewHolder(binding)
            }

            type === RecyclerViewTypeImpl.PAGES_MODERN_PROMO_BLOCK -> {
                ModernPromoBlockViewHolder((binding as PagesModernPromoBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_MODERN_PROMO_LOADING_BLOCK -> {
                BaseStubBlockViewHolder(binding)
            }

            type === RecyclerViewTypeImpl.PAGES_COLLECTION_BLOCK -> {
                PagesCollectionBlockViewHolder((binding as PagesOneColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_BLOCK -> {
                ModernCollectionBlockViewHolder((binding as ModernPagesOneColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_MODERN_TOP_10_BLOCK -> {
                ModernTop10BlockViewHolder((binding as PagesTop10BlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_COLLECTION_HORIZONTAL_POSTERS_BLOCK -> {
                PagesCollectionHorizontalPostersBlockViewHolder((binding as ModernPagesOneColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_FAKE_COLLECTION_BLOCK -> {
                FakeCollectionBlockViewHolder((binding as PagesTwoColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_FAKE_COLLECTION_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.FakeCollectionBlockViewHolder((binding as ModernPagesTwoColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_FAKE_COLLECTION_WITH_BUTTON_BLOCK -> {
                FakeCollectionWithButtonBlockViewHolder((binding as PagesFakeCollectionWithButtonBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_BLOCK -> {
                ProfilesAvatarsBlockViewHolder((binding as PagesAvatarGroupBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_LOADING_BLOCK -> {
                LoadingAvatarGroupBlockViewHolder((binding as PagesAvatarGroupLoadingBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_MODERN_UNFINISHED_BLOCK_V2 -> {
                ModernUnfinishedBlockViewHolderV2((binding as PagesModernUnfinishedBlockV2Binding))
            }

            type === RecyclerViewTypeImpl.PAGES_MODERN_UNFINISHED_LOADING_BLOCK_V2 -> {
                LoadingModernUnfinishedBlockViewHolderV2((binding as PagesModernUnfinishedLoadingBlockV2Binding))
            }

            type === RecyclerViewTypeImpl.PAGES_BROADCAST_BLOCK -> {
                BroadcastsBlockViewHolder((binding as PagesTwoColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_BROADCAST_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.BroadcastsBlockViewHolder((binding as ModernPagesTwoColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK -> {
                OneColumnLoadingBlockViewHolder((binding as PagesOneColumnLoadingBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_TWO_COLUMN_LOADING_BLOCK -> {
                TwoColumnLoadingBlockViewHolder((binding as PagesTwoColumnLoadingBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_GRID_LOADING_BLOCK -> {
                GridLoadingBlockViewHolder((binding as PagesGridLoadingBlockBinding))
            }

            // Two modern loading types share one holder and one binding class, so both must be
            // inflated from the modern one-column loading layout.
            type === RecyclerViewTypeImpl.MODERN_PAGES_TV_CHANNELS_LOADING_BLOCK || type === RecyclerViewTypeImpl.MODERN_PAGES_ONE_COLUMN_LOADING_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.OneColumnLoadingBlockViewHolder((binding as ModernPagesOneColumnLoadingBlockBinding))
            }

            // Three modern loading types, watch later, mini promo and two-column, all use the
            // two-column loading holder and binding.
            type === RecyclerViewTypeImpl.MODERN_PAGES_WATCH_LATER_LOADING_BLOCK || type === RecyclerViewTypeImpl.MODERN_PAGES_MINI_PROMO_LOADING_BLOCK || type === RecyclerViewTypeImpl.MODERN_PAGES_TWO_COLUMN_LOADING_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.TwoColumnLoadingBlockViewHolder((binding as ModernPagesTwoColumnLoadingBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_GRID_LOADING_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.GridLoadingBlockViewHolder((binding as ModernPagesGridLoadingBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_QUICK_LINKS_BLOCK -> {
                QuickLinksBlockViewHolder((binding as PagesQuickLinksBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.QuickLinksBlockViewHolder((binding as ModernPagesQuickLinksBlockBinding))
            }

            // The V2 quick links type reuses the same binding class as the modern quick links type
            // but binds it with a different holder.
            type === RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_BLOCK_V2 -> {
                QuickLinksBlockViewHolderV2((binding as ModernPagesQuickLinksBlockBinding))
            }
            type === RecyclerViewTypeImpl.PAGES_QUICK_LINKS_LOADING_BLOCK -> {
                BaseStubBlockViewHolder(binding)
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_LOADING_BLOCK -> {
                BaseStubBlockViewHolder(binding)
            }

            type === RecyclerViewTypeImpl.PAGES_MINI_PROMO_BLOCK -> {
                MiniPromoBlockViewHolder((binding as PagesTwoColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_MINI_PROMO_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.MiniPromoBlockViewHolder((binding as ModernPagesTwoColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_THEME_BLOCK -> {
                ThemeBlockViewHolder((binding as PagesOneColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_THEME_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.ThemeBlockViewHolder((binding as ModernPagesOneColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_PERSON_BLOCK -> {
                PersonBlockViewHolder((binding as PagesOneColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_PERSON_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.PersonBlockViewHolder((binding as ModernPagesOneColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_BRANDING_BLOCK -> {
                BrandingBlockViewHolder((binding as PagesBrandingBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_BRANDING_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.BrandingBlockViewHolder((binding as ModernPagesBrandingBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_GENRE_BLOCK -> {
                GenreBlockViewHolder((binding as PagesOneColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_GENRE_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.GenreBlockViewHolder((binding as ModernPagesOneColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_SEARCH_EMPTY_BLOCK -> {
                SearchEmptyBlockViewHolder((binding as PagesSearchEmptyBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_SEARCH_COLLECTION_BLOCK -> {
                SearchCollectionBlockViewHolder((binding as PagesGridBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_SEARCH_COLLECTION_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.SearchCollectionBlockViewHolder((binding as ModernPagesGridBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_SEARCH_PERSON_BLOCK -> {
                SearchPersonBlockViewHolder((binding as PagesGridBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_SEARCH_PERSON_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.SearchPersonBlockViewHolder((binding as ModernPagesGridBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_TV_CHANNELS_BLOCK -> {
                TvChannelsBlockViewHolder((binding as PagesOneColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_TV_CHANNELS_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.TvChannelsBlockViewHolder((binding as ModernPagesOneColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_TV_CHANNELS_BLOCK_SINGLE_CATEGORY -> {
                TvChannelsSingleCategoryBlockViewHolder((binding as PagesTvChannelsSingleBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_WATCH_LATER_BLOCK -> {
                WatchLaterBlockViewHolder((binding as PagesTwoColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_WATCH_LATER_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.WatchLaterBlockViewHolder((binding as ModernPagesTwoColumnBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_NEW_CONTENT_BLOCK -> {
                NewContentBlockViewHolder((binding as PagesNewContentBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_NEW_CONTENT_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.NewContentBlockViewHolder((binding as ModernPagesNewContentBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_NEW_CONTENT_LOADING_BLOCK -> {
                LoadingNewContentBlockViewHolder((binding as PagesNewContentLoadingBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_NEW_CONTENT_LOADING_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.LoadingNewContentBlockViewHolder((binding as ModernPagesNewContentLoadingBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_LANDING_BUTTONS_BLOCK -> {
                LandingButtonsBlockViewHolder((binding as PagesLandingButtonsBlockBinding))
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_LANDING_BUTTONS_BLOCK -> {
                ru.valvonex.pages.holder.modernpagesgrid.LandingButtonsBlockViewHolder((binding as ModernPagesLandingButtonsBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_LANDING_BUTTONS_LOADING_BLOCK -> {
                BaseStubBlockViewHolder(binding)
            }

            type === RecyclerViewTypeImpl.MODERN_PAGES_LANDING_BUTTONS_LOADING_BLOCK -> {
                BaseStubBlockViewHolder(binding)
            }

            type === RecyclerViewTypeImpl.PAGES_CAROUSEL_BLOCK -> {
                BlocksCarouselBlockViewHolder((binding as PagesCarouselBlockBinding))
            }

            type === RecyclerViewTypeImpl.PAGES_PLAIN_TEXT_BLOCK -> {
                PlainTextViewHolder((binding as PlainTextBlockLayoutBinding))
            }

            else -> {
                // An unknown type is reported through Assert.fail, except when the UI-test flag is
                // set.
                if (!GeneralConstants.DevelopOptions.sIsUiTests) {
                    Assert.fail("Unknown $type, $binding \nCheck PagesViewHolderFactory")
                }
                // If execution goes on past the check, an unknown type shows as an empty holder
                // rather than failing the list.
                EmptyViewHolder(binding)
            }
        }
        return itemViewHolder
    }

    /**
     * Gives the diff a payload only when two states are the same block and differ at most in their
     * nested items. The payload is newItem.items, which the payload bind above hands to the inner
     * adapter. Any other difference returns null, so the base adapter's normal bind runs.
     */
    override fun getChangePayloadForDiffUtil(oldState: ScreenState, newState: ScreenState): Any? {
        // Both casts throw ClassCastException for states that are not SectionItemScreenState.
        val oldItem = oldState as SectionItemScreenState
        val newItem = newState as SectionItemScreenState
        // Same block with only its items changed: the new items become the payload
        if (oldItem is BlockState && newItem is BlockState) {
            // Identity, type, loading flag and visibility must all match. For example, a block
            // switching from isLoading true to false returns null, because its holder type and
            // layout may change.
            if (newItem.id == oldItem.id && newItem.viewType == oldItem.viewType && newItem.blockId == oldItem.blockId && newItem.isLoading == oldItem.isLoading && newItem.isVisible == oldItem.isVisible) {
                // Subtitles are compared as arrays of comparable elements, and either array may be
                // null.
                val nSubtitle = newItem.subtitle as Array<Comparable<Any?>?>?
                val oSubtitle = oldItem.subtitle as Array<Comparable<Any?>?>?
                val isEmptyNSubtitle: Boolean = ArrayUtils.isEmpty(nSubtitle)
                val isEmptyOSubtitle: Boolean = ArrayUtils.isEmpty(oSubtitle)
                // The subtitles pass this check when both are empty as ArrayUtils.isEmpty judges,
                // or when neither is and their sizes match. For example, sizes 2 and 3, or one
                // empty and one not, drop to the final null.
                if (isEmptyNSubtitle && isEmptyOSubtitle || !isEmptyNSubtitle && !isEmptyOSubtitle && nSubtitle!!.size == oSubtitle!!.size) {
                    if (!isEmptyNSubtitle && !isEmptyOSubtitle) {
                        // Compares the subtitles element by element. A null element matches only
                        // another null, and two non-null elements must compareTo as 0.
                        val length = nSubtitle!!.size
                        for (i in 0 until length) {
                            val nTitleString = nSubtitle[i]
                            val oTitleString = oSubtitle!![i]
                            // For example, new ["A","B"] against old ["A","C"] passes at index 0,
                            // then "B".compareTo("C") is not 0 at index 1, so the result is null.
                            // new ["A", null] against old ["A", null] passes.
                            if (nTitleString == null && oTitleString != null || nTitleString != null && oTitleString == null || nTitleString != null && nTitleString.compareTo(
                                    oTitleString
                                ) != 0
                            ) {
                                return null
                            }
                        }
                    }
                    // After the subtitles match, title, overTitle and imageUrl must also be equal
                    // through StringUtils.equals. Only then do the items alone count as the
                    // change.
                    if (StringUtils.equals(newItem.title, oldItem.title) && StringUtils.equals(newItem.overTitle, oldItem.overTitle) && StringUtils.equals(newItem.imageUrl, oldItem.imageUrl)) {
                        // This value comes back as the payload, and the payload bind applies it
                        // only when it is an array.
                        return newItem.items
                    }
                }
            }
        }
        // Null means no partial update is possible, so the block is bound normally.
        return null
    }

    /**
     * The block's viewType is used as a position in RecyclerViewTypeImpl.entries, so it must lie
     * in 0 until entries.size.
     */
    override fun getItemRecyclerViewType(index: Int, item: ScreenState, items: Array<out ScreenState>): RecyclerViewType {
        item as SectionItemScreenState
        // For example, a viewType of 0 picks the first constant. A value out of range throws
        // IndexOutOfBoundsException.
        return RecyclerViewTypeImpl.entries[item.viewType]
    }

    /**
     * The block's Int id is widened to Long with its sign kept, so id 42 gives 42L and -1 gives
     * -1L. Blocks with equal ids get equal item ids.
     */
    override fun getUniqueItemId(index: Int, item: ScreenState, items: Array<out ScreenState>): Long =
        (item as SectionItemScreenState).id.toLong()
}
