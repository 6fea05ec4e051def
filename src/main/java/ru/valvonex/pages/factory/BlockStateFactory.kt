/*
 * Builds and updates the BlockState objects that drive a recycler list of page blocks, moving each
 * block through loading, filled, empty and error phases. A block usually starts as a loading
 * placeholder from createBlockState(block, blocksCount). One of the set…Items methods then turns
 * the loaded models into per-item states through the item factories, stores them in items and
 * hands the block to stopLoading. stopLoading, setError and setLoading all recompute viewType
 * through getBlockRecyclerViewType, which reads isLoading, isEmpty, isError, type, blockVersion
 * and isSingleBlock, so callers must set those fields before the call. Among the methods that take
 * an existing block, only createBrandingItem returns a new object; the others mutate and return
 * the state they were given.
 */
package ru.valvonex.pages.factory

import kotlin.jvm.JvmStatic

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.screens.factory.BroadcastItemStateFactory
import ru.valvonex.client.screens.factory.BundleItemStateFactory
import ru.valvonex.client.screens.factory.CollectionItemStateFactory
import ru.valvonex.client.screens.factory.ContinueWatchItemStateFactory
import ru.valvonex.client.screens.factory.MiniPromoItemStateFactory
import ru.valvonex.client.screens.factory.PersonItemStateFactory
import ru.valvonex.client.screens.factory.ProfileAvatarItemStateFactory
import ru.valvonex.client.screens.factory.QuickLinkItemStateFactory
import ru.valvonex.client.screens.factory.SearchItemStateFactory
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl.*
import ru.valvonex.client.viewmodel.CustomRecyclerViewType
import ru.valvonex.models.Block
import ru.valvonex.models.BlockType
import ru.valvonex.models.BlockType.*
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CategoryInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.models.content.Genre
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.ISearchResultItem
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.content.Person
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.promo.Promo
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BrandingBlockState
import ru.valvonex.models.screen.state.BroadcastPromoItemState
import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.models.screen.state.BundleItemState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ContinueWatchItemState
import ru.valvonex.models.screen.state.FilterItemState
import ru.valvonex.models.screen.state.GenreItemState
import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.models.screen.state.PromoItemState
import ru.valvonex.models.screen.state.QuickLinkIemState
import ru.valvonex.models.screen.state.SearchPresetItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.TvChannelState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.tools.BooleanResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.Assert

class BlockStateFactory {

    companion object {

        /**
         * Builds a bare state with only id and viewType set. blockId keeps its default, and
         * stopLoading and setError later overwrite id with blockId.
         */
        @JvmStatic
        fun createBlockState(id: Int, viewType: Int): BlockState {
            return BlockState().also {
                it.id = id
                it.viewType = viewType
            }
        }

        /**
         * Same as the two-argument overload, but also sets type, which getBlockRecyclerViewType
         * needs to choose a layout once the block leaves the loading phase.
         */
        @JvmStatic
        fun createBlockState(id: Int, viewType: Int, blockType: BlockType): BlockState {
            return BlockState().also {
                it.id = id
                it.viewType = viewType
                it.type = blockType
            }
        }

        /**
         * Makes the loading placeholder for a block described by the page, before its content
         * arrives. blocksCount is the number of blocks on the page and is used only for
         * isSingleBlock.
         */
        @JvmStatic
        fun createBlockState(block: Block, blocksCount: Int): BlockState {
            // Picks the skeleton layout from the block type, and a null type falls through the
            // elvis to the one-column skeleton. SEARCH_PRESETS starts as PAGES_EMPTY_BLOCK here,
            // but getBlockRecyclerViewType has no SEARCH_PRESETS loading case, so a later
            // setLoading gives it PAGES_ONE_COLUMN_LOADING_BLOCK.
            val viewType: RecyclerViewTypeImpl = block.type?.let {
                when (it) {
                    PROMO -> PAGES_PROMO_LOADING_BLOCK
                    SEARCH_PRESETS -> PAGES_EMPTY_BLOCK
                    AVATAR_GROUP -> PAGES_AVATAR_GROUP_LOADING_BLOCK
                    SPORT_BROADCASTS -> PAGES_TWO_COLUMN_LOADING_BLOCK
                    SPORT_PROMO -> PAGES_PROMO_BROADCASTS_LOADING_BLOCK
                    else -> PAGES_ONE_COLUMN_LOADING_BLOCK
                }
            } ?: PAGES_ONE_COLUMN_LOADING_BLOCK
            return BlockState().also {
                // id and blockId start equal. stopLoading and setError copy blockId back into id,
                // so blockId is what keeps the row id stable across state changes.
                it.id = block.id
                it.viewType = viewType.viewType
                it.blockId = block.id
                it.type = block.type
                it.blockVersion = block.version
                it.isLoading = true
                it.title = block.title
                it.subtitle = block.subtitle
                // Scrolling stays off while the block is a placeholder; stopLoading turns it on.
                it.enableBlockScroll = false
                // The about-informer flag is true only for FILTERS_POPULAR, FILTERS, FAVOURITES
                // and UNFINISHED blocks; every other type, null included, gets false.
                it.isShowAboutInformer = (it.type == FILTERS_POPULAR
                        || it.type == FILTERS || it.type == FAVOURITES
                        || it.type == UNFINISHED)
                // On a page with exactly one block, a TV_CHANNELS_CATEGORY block later maps to
                // PAGES_TV_CHANNELS_BLOCK_SINGLE_CATEGORY instead of PAGES_TV_CHANNELS_BLOCK.
                it.isSingleBlock = blocksCount == 1
            }
        }

        /**
         * Replaces a block's placeholder with a new branding state built from the category's
         * branding image. It copies only the type and the id from the old state.
         */
        @JvmStatic
        fun createBrandingItem(
            categoryInfo: CategoryInfo,
            blockState: BlockState,
            isTablet: Boolean,
        ): BlockState {
            val state = BlockState()
            // Tablets pass 1 and other devices pass 0 to getImageUrl. A null branding or a null
            // URL leaves the block empty with null items.
            val imageUrl = categoryInfo.brandingForUse?.getImageUrl(if (isTablet) 1 else 0)
            state.isEmpty = imageUrl == null
            state.isLoading = false
            state.items =
                if (imageUrl != null) arrayOf(BrandingBlockState(imageUrl))
                else null
            state.type = blockState.type
            // stopLoading overwrites id with the new state's default blockId and sets viewType
            // from the flags, so id and viewType are assigned after it. As a result, the block
            // keeps PAGES_BRANDING_BLOCK even when the image is missing and isEmpty is true.
            val result = stopLoading(state)
            result.id = blockState.id
            result.viewType = PAGES_BRANDING_BLOCK.viewType
            return result
        }

        /**
         * Fills a promo block with one PromoItemState per promo, in input order.
         */
        @JvmStatic
        fun setPromoItems(blockState: BlockState, items: Array<Promo>): BlockState {
            // Every set method sets isEmpty before calling stopLoading, because stopLoading reads
            // it to choose the view type. For example, an empty array gives an empty items array
            // and PAGES_EMPTY_BLOCK.
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<PromoItemState>(items.size)
            for (pos in states.indices) {
                val item = items[pos]
                states[pos] = PromoItemStateFactory.create(item)
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        /**
         * Each channel state is built with the same string resources, subscription flag and server
         * time source.
         */
        @JvmStatic
        fun setTvChannelsItems(
            blockState: BlockState,
            items: Array<TvChannel>,
            stringResourceWrapper: StringResourceWrapper,
            hasUserSubscription: Boolean,
            serverTimeProvider: TimeProvider,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<TvChannelState>(items.size)
            for (pos in states.indices) {
                val item = items[pos]
                states[pos] = TvChannelsItemStateFactory.create(
                    item, stringResourceWrapper,
                    hasUserSubscription, serverTimeProvider
                )
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        /**
         * The view type still comes from the block's own type; for an UNFINISHED block it is
         * PAGES_CONTINUE_WATCH_BLOCK.
         */
        @JvmStatic
        fun setContinueWatchItems(
            blockState: BlockState,
            items: Array<LastWatchedVideo>,
            stringResourceWrapper: StringResourceWrapper,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<ContinueWatchItemState>(items.size)
            for (pos in states.indices) {
                val item = items[pos]
                states[pos] =
                    ContinueWatchItemStateFactory.create(item, stringResourceWrapper)
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        @JvmStatic
        fun setCollectionItems(
            blockState: BlockState,
            items: Array<IContent>,
            hasUserSubscription: Boolean,
            stringResourceWrapper: StringResourceWrapper,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            // A full page of items gets an extra "watch all" item at the end
            val watchAllLink = if (items.size < 20) 0 else 1
            val states = arrayOfNulls<CollectionItemState>(items.size + watchAllLink)
            for (pos in states.indices) {
                val state: CollectionItemState
                // pos equals items.size only in the extra last slot, so this branch runs at most
                // once, and never when watchAllLink is 0.
                if (pos == items.size) {
                    state = CollectionItemStateFactory.createWatchAllItem()
                } else {
                    val item = items[pos]
                    state = CollectionItemStateFactory.createWithPaidFooter(
                        item,
                        hasUserSubscription,
                        stringResourceWrapper,
                    )
                    // Content items are tagged PAGES_COLLECTION_ITEM; the watch-all item keeps
                    // whatever view type createWatchAllItem gives it.
                    state.viewType = PAGES_COLLECTION_ITEM.viewType
                }
                states[pos] = state
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        /**
         * Unlike setCollectionItems, this method never appends a watch-all item, so the states
         * array matches the input length exactly.
         */
        @JvmStatic
        fun setFakeCollectionItems(
            blockState: BlockState,
            items: Array<IContent>,
            hasUserSubscription: Boolean,
            stringResourceWrapper: StringResourceWrapper,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<CollectionItemState>(items.size)
            for (pos in states.indices) {
                val state: CollectionItemState
                // blockVersion 2 selects fake-style items, and getBlockRecyclerViewType applies
                // the same version test to choose PAGES_FAKE_COLLECTION_BLOCK over
                // PAGES_COLLECTION_BLOCK, so the item and block layouts change together.
                if (blockState.blockVersion == 2) {
                    val item = items[pos]
                    state = CollectionItemStateFactory.createFake(
                        item, hasUserSubscription,
                        stringResourceWrapper,
                    )
                    state.viewType = FAKE_COLLECTION_ITEM.viewType
                } else {
                    val item = items[pos]
                    state = CollectionItemStateFactory.createWithPaidFooter(
                        item, hasUserSubscription,
                        stringResourceWrapper,
                    )
                    state.viewType = PAGES_COLLECTION_ITEM.viewType
                }
                states[pos] = state
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        /**
         * The factory takes string resources before the subscription flag, the reverse of the
         * collection methods. A FAVOURITES block ends up as PAGES_WATCH_LATER_BLOCK.
         */
        @JvmStatic
        fun setWatchLaterItems(
            blockState: BlockState,
            items: Array<IContent>,
            stringResourceWrapper: StringResourceWrapper,
            hasUserSubscription: Boolean,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<WatchLaterItemState>(items.size)
            for (pos in states.indices) {
                states[pos] =
                    WatchLaterItemStateFactory.create(items[pos], stringResourceWrapper, hasUserSubscription)
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        @JvmStatic
        fun setMiniPromoItems(blockState: BlockState, promos: Array<Promo>): BlockState {
            blockState.isEmpty = promos.isEmpty()

            // Version 2 builds theme items through createTheme, and the block maps to
            // PAGES_THEME_BLOCK. Any other version builds plain mini promos under
            // PAGES_MINI_PROMO_BLOCK.
            if (blockState.blockVersion == 2) {
                val states = arrayOfNulls<MiniPromoItemState>(promos.size)
                for (pos in states.indices) {
                    states[pos] = MiniPromoItemStateFactory.createTheme(promos[pos])
                }
                blockState.items = states
            } else {
                val states = arrayOfNulls<MiniPromoItemState>(promos.size)
                for (pos in states.indices) {
                    states[pos] = MiniPromoItemStateFactory.create(promos[pos])
                }
                blockState.items = states
            }
            return stopLoading(blockState)
        }

        /**
         * One PersonItemState per person, in input order.
         */
        @JvmStatic
        fun setPersonItems(blockState: BlockState, items: Array<Person>): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<PersonItemState>(items.size)
            for (pos in states.indices) {
                states[pos] = PersonItemStateFactory.create(items[pos])
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        @JvmStatic
        fun setPopularFilterItems(
            blockState: BlockState,
            items: Array<Filter>,
            stringResourceWrapper: StringResourceWrapper,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            // A non-empty list gets one extra leading item. Example: 3 filters give 4 states, with
            // the tune-filters item at 0 and filters 0, 1 and 2 at positions 1 to 3. No filters
            // give no items at all, not even the tune item.
            val count = if (blockState.isEmpty) 0 else items.size + 1
            val states = arrayOfNulls<FilterItemState>(count)
            for (pos in states.indices) {
                // pos - 1 shifts the index past the leading item, so with count equal to
                // items.size + 1 the read never goes out of range.
                states[pos] = if (pos == 0) FilterItemStateFactory.createTuneFilters()
                else FilterItemStateFactory.createPopularFilter(items[pos - 1], stringResourceWrapper)
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        /**
         * Genres and, below, bundles follow the plain pattern: one state per model, in order.
         */
        @JvmStatic
        fun setGenreItems(blockState: BlockState, items: Array<Genre>): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<GenreItemState>(items.size)
            for (pos in states.indices) {
                states[pos] = GenreItemStateFactory.create(items[pos])
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        @JvmStatic
        fun setBundleItems(blockState: BlockState, items: Array<CollectionInfo>): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<BundleItemState>(items.size)
            for (pos in states.indices) {
                states[pos] = BundleItemStateFactory.create(items[pos])
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        @JvmStatic
        fun setSearchVideoItems(
            blockState: BlockState,
            items: Array<ISearchResultItem?>,
            hasUserSubscription: Boolean,
            stringResourceWrapper: StringResourceWrapper,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<CollectionItemState>(items.size)
            for (pos in states.indices) {
                val item: ISearchResultItem? = items[pos]
                val state: CollectionItemState
                // Only CardlistContent becomes a collection item. A null or any other result type
                // hits Assert.fail and then gets a blank CollectionItemState, so the array still
                // holds one state per input position.
                if (item is CardlistContent) {
                    state = CollectionItemStateFactory.createWithPaidFooter(
                        item,
                        hasUserSubscription,
                        stringResourceWrapper
                    )
                    state.viewType = PAGES_COLLECTION_ITEM.viewType
                } else {
                    Assert.fail("wrong item type")
                    state = CollectionItemState()
                }
                states[pos] = state
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        /**
         * Here the array is already typed CardlistContent, so no type check is needed before
         * building each item.
         */
        @JvmStatic
        fun setSearchResultItems(
            blockState: BlockState,
            items: Array<CardlistContent>,
            hasUserSubscription: Boolean,
            stringResourceWrapper: StringResourceWrapper,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<CollectionItemState>(items.size)
            for (pos in states.indices) {
                val item: CardlistContent = items[pos]
                val state =
                    CollectionItemStateFactory.createWithPaidFooter(
                        item,
                        hasUserSubscription,
                        stringResourceWrapper,
                    )
                state.viewType = PAGES_COLLECTION_ITEM.viewType
                states[pos] = state
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        @JvmStatic
        fun setSearchPersonItems(
            blockState: BlockState,
            items: Array<ISearchResultItem?>,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<PersonItemState>(items.size)
            for (pos in states.indices) {
                val item: ISearchResultItem? = items[pos]
                val state: PersonItemState
                // Same guard as setSearchVideoItems: only Person results become person items, and
                // anything else, null included, gets Assert.fail and a blank PersonItemState.
                if (item is Person) {
                    state = PersonItemStateFactory.create(item)
                } else {
                    Assert.fail("wrong item type")
                    state = PersonItemState()
                }
                states[pos] = state
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        /**
         * Recommendations use the collection item layout, and a LAST_WATCHED_RECOMMENDATIONS block
         * maps to PAGES_COLLECTION_BLOCK.
         */
        @JvmStatic
        fun setLastWatchedRecommendationItems(
            blockState: BlockState,
            items: Array<IContent>,
            hasUserSubscription: Boolean,
            stringResourceWrapper: StringResourceWrapper,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<CollectionItemState>(items.size)
            for (pos in states.indices) {
                val state =
                    CollectionItemStateFactory.createWithPaidFooter(
                        items[pos],
                        hasUserSubscription,
                        stringResourceWrapper,
                    )
                state.viewType = PAGES_COLLECTION_ITEM.viewType
                states[pos] = state
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        /**
         * A SEARCH_PRESETS block maps to PAGES_SEARCH_PRESETS_BLOCK once loading stops.
         */
        @JvmStatic
        fun setSearchPresetsItems(blockState: BlockState, items: Array<SearchPreset>): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<SearchPresetItemState>(items.size)
            for (pos in states.indices) {
                states[pos] = SearchItemStateFactory.createPreset(items[pos])
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        /**
         * Each avatar state is built with the whole profiles array and currentProfile, not with a
         * single matching profile.
         */
        @JvmStatic
        fun setProfileAvatarItems(
            blockState: BlockState,
            items: Array<ProfileAvatar>,
            profiles: Array<Profile>,
            currentProfile: Profile,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<ProfileAvatarItemState>(items.size)
            for (pos in states.indices) {
                states[pos] =
                    ProfileAvatarItemStateFactory.create(items[pos], profiles, currentProfile)
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        @JvmStatic
        fun setSearchEmpty(blockState: BlockState): BlockState {
            // isEmpty is forced to false so that getBlockRecyclerViewType skips the
            // PAGES_EMPTY_BLOCK branch and maps by type. A SEARCH_EMPTY block therefore gets
            // PAGES_SEARCH_EMPTY_BLOCK with an empty items array.
            blockState.isEmpty = false
            blockState.items = arrayOf<SearchPresetItemState>()
            return stopLoading(blockState)
        }

        @JvmStatic
        fun setQuickLinkItems(blockState: BlockState, items: Array<CollectionInfo>): BlockState {
            blockState.isEmpty = items.isEmpty()
            // Same layout as the popular filters: 2 collections give 3 states, with the filters
            // link at 0. An empty input gives none, not even the link.
            val count = if (blockState.isEmpty) 0 else items.size + 1
            val states = arrayOfNulls<QuickLinkIemState>(count)
            for (pos in states.indices) {
                states[pos] = if (pos == 0) QuickLinkItemStateFactory.createFilters()
                else QuickLinkItemStateFactory.create(items[pos - 1])
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        /**
         * PURCHASED_BROADCASTS and SPORT_BROADCASTS blocks both map to PAGES_BROADCAST_BLOCK once
         * filled.
         */
        @JvmStatic
        fun setBroadcastItems(
            blockState: BlockState,
            items: Array<BroadcastInfo>,
            stringResourceWrapper: StringResourceWrapper,
            hasUserSubscription: Boolean,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<BroadcastThumbItemState>(items.size)
            for (pos in states.indices) {
                states[pos] =
                    BroadcastItemStateFactory.createThumb(
                        items[pos], stringResourceWrapper,
                        hasUserSubscription
                    )
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        /**
         * A SPORT_PROMO block maps to PAGES_PROMO_BROADCASTS_BLOCK. With no broadcasts, isEmpty is
         * true and the generic PAGES_EMPTY_BLOCK is chosen instead.
         */
        @JvmStatic
        fun setPromoBroadcastItems(
            blockState: BlockState,
            items: Array<BroadcastInfo>,
            stringResourceWrapper: StringResourceWrapper,
            booleanResourceWrapper: BooleanResourceWrapper,
            hasUserSubscription: Boolean,
        ): BlockState {
            blockState.isEmpty = items.isEmpty()
            val states = arrayOfNulls<BroadcastPromoItemState>(items.size)
            for (pos in states.indices) {
                states[pos] =
                    BroadcastItemStateFactory.createPromo(
                        items[pos],
                        stringResourceWrapper,
                        booleanResourceWrapper,
                        hasUserSubscription,
                    )
            }
            blockState.items = states
            return stopLoading(blockState)
        }

        @JvmStatic
        fun setEmptyPromoBroadcastItems(blockState: BlockState): BlockState {
            // isEmpty stays false so the type mapping applies, and an EMPTY_SPORT_PROMO block gets
            // PAGES_EMPTY_PROMO_BROADCASTS_BLOCK rather than the generic empty layout.
            blockState.isEmpty = false
            blockState.items = arrayOf<BroadcastPromoItemState>()
            return stopLoading(blockState)
        }

        /**
         * Marks the block as failed without calling stopLoading, so items and enableBlockScroll
         * stay as they were. With isLoading and isEmpty both false, a SPORT_PROMO block maps to
         * PAGES_ERROR_PROMO_BROADCASTS_BLOCK. Any other type gets its usual type layout, because
         * the mapping reads isError only for SPORT_PROMO.
         */
        @JvmStatic
        fun setError(blockState: BlockState): BlockState {
            blockState.isError = true
            blockState.isEmpty = false
            blockState.isLoading = false
            blockState.id = blockState.blockId
            blockState.viewType = getBlockRecyclerViewType(blockState).viewType
            return blockState
        }

        @JvmStatic
        fun setEmpty(blockState: BlockState): BlockState {
            // items is left untouched; isEmpty set to true makes stopLoading pick
            // PAGES_EMPTY_BLOCK whatever the type.
            blockState.isEmpty = true
            return stopLoading(blockState)
        }

        /**
         * Returns a block to its skeleton layout without changing id. isError is not cleared, but
         * the loading checks come first in the mapping, so the flag has no effect on viewType
         * until loading stops.
         */
        @JvmStatic
        fun setLoading(blockState: BlockState): BlockState {
            blockState.isLoading = true
            blockState.isEmpty = false
            blockState.viewType = getBlockRecyclerViewType(blockState).viewType
            return blockState
        }

        /**
         * The shared last step of every filling method: it clears the error and loading flags,
         * restores id from blockId, re-enables scrolling and recomputes viewType from the flags
         * the caller has just set.
         */
        @JvmStatic
        private fun stopLoading(blockState: BlockState): BlockState {
            blockState.isError = false
            blockState.isLoading = false
            blockState.id = blockState.blockId
            blockState.enableBlockScroll = true
            blockState.viewType = getBlockRecyclerViewType(blockState).viewType
            return blockState
        }

        /**
         * The order of checks decides the result: loading beats everything, then empty, then the
         * SPORT_PROMO error, then the type. Example: a loading COLLECTION block gives
         * PAGES_ONE_COLUMN_LOADING_BLOCK; loaded with items it gives PAGES_COLLECTION_BLOCK, and
         * loaded with no items it gives PAGES_EMPTY_BLOCK.
         */
        @JvmStatic
        private fun getBlockRecyclerViewType(blockState: BlockState): RecyclerViewType {
            // Loading states
            return if (blockState.isLoading && blockState.type == PROMO) {
                PAGES_PROMO_LOADING_BLOCK
            } else if (blockState.isLoading && blockState.type == AVATAR_GROUP) {
                PAGES_AVATAR_GROUP_LOADING_BLOCK
            } else if (blockState.isLoading && blockState.type == SPORT_PROMO) {
                PAGES_PROMO_BROADCASTS_LOADING_BLOCK
            } else if (blockState.isLoading && blockState.type == SPORT_BROADCASTS) {
                PAGES_TWO_COLUMN_LOADING_BLOCK
            } else if (blockState.isLoading) {
                PAGES_ONE_COLUMN_LOADING_BLOCK
            }
            // Empty and error states
            else if (!blockState.isLoading && blockState.isEmpty) {
                PAGES_EMPTY_BLOCK
            } else if (!blockState.isLoading && blockState.isError && blockState.type == SPORT_PROMO) {
                PAGES_ERROR_PROMO_BROADCASTS_BLOCK
            }
            // BlockTypes
            else {
                // A block with a null type that is neither loading nor empty still gets
                // PAGES_EMPTY_BLOCK.
                if (blockState.type == null) {
                    PAGES_EMPTY_BLOCK
                } else if (blockState.type == PROMO) {
                    PAGES_PROMO_BLOCK
                } else if (blockState.type == UNFINISHED) {
                    PAGES_CONTINUE_WATCH_BLOCK
                } else if (blockState.type == FAVOURITES) {
                    PAGES_WATCH_LATER_BLOCK
                } else if (blockState.type == FILTERS_POPULAR) {
                    PAGES_POPULAR_FILTER_BLOCK
                } else if (blockState.type == QUICK_LINKS) {
                    PAGES_QUICK_LINKS_BLOCK
                } else if (blockState.type == COLLECTION) {
                    PAGES_COLLECTION_BLOCK
                } else if (blockState.type == FAKE_COLLECTION && blockState.blockVersion == 2) {
                    PAGES_FAKE_COLLECTION_BLOCK
                } else if (blockState.type == FAKE_COLLECTION) {
                    PAGES_COLLECTION_BLOCK
                } else if (blockState.type == MINI_PROMO && blockState.blockVersion == 2) {
                    PAGES_THEME_BLOCK
                } else if (blockState.type == MINI_PROMO) {
                    PAGES_MINI_PROMO_BLOCK
                } else if (blockState.type == PERSONS) {
                    PAGES_PERSON_BLOCK
                } else if (blockState.type == GENRES) {
                    PAGES_GENRE_BLOCK
                } else if (blockState.type == BUNDLE) {
                    PAGES_BUNDLE_BLOCK
                } else if (blockState.type == TV_CHANNELS_CATEGORY && !blockState.isSingleBlock) {
                    PAGES_TV_CHANNELS_BLOCK
                } else if (blockState.type == TV_CHANNELS_CATEGORY && blockState.isSingleBlock) {
                    PAGES_TV_CHANNELS_BLOCK_SINGLE_CATEGORY
                } else if (blockState.type == SEARCH_TEXT || blockState.type == SEARCH_RECOMMENDATIONS || blockState.type == SEARCH_SEMANTIC) {
                    PAGES_SEARCH_COLLECTION_BLOCK
                } else if (blockState.type == SEARCH_PERSONS) {
                    PAGES_SEARCH_PERSON_BLOCK
                } else if (blockState.type == SEARCH_EMPTY) {
                    PAGES_SEARCH_EMPTY_BLOCK
                } else if (blockState.type == LAST_WATCHED_RECOMMENDATIONS) {
                    PAGES_COLLECTION_BLOCK
                } else if (blockState.type == SEARCH_PRESETS) {
                    PAGES_SEARCH_PRESETS_BLOCK
                } else if (blockState.type == AVATAR_GROUP) {
                    PAGES_AVATAR_GROUP_BLOCK
                } else if (blockState.type == PURCHASED_BROADCASTS) {
                    PAGES_BROADCAST_BLOCK
                } else if (blockState.type == SPORT_BROADCASTS) {
                    PAGES_BROADCAST_BLOCK
                } else if (blockState.type == SPORT_PROMO) {
                    PAGES_PROMO_BROADCASTS_BLOCK
                } else if (blockState.type == EMPTY_SPORT_PROMO) {
                    PAGES_EMPTY_PROMO_BROADCASTS_BLOCK
                } else {
                    // Any type not listed here, such as FILTERS, falls back to
                    // CustomRecyclerViewType(0, 0).
                    CustomRecyclerViewType(0, 0)
                }
            }
        }
    }
}
