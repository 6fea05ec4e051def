/*
 * Fills the blocks of a PagesScreenState for the old pages flow. Steps for block kinds that the
 * main screen also has pass their arguments unchanged to the main factory. The other steps build
 * their item states here and go through setBlock, which finds the block by blockId, fills a cloned
 * copy and stores it in a new blocks array set on the same state object. A step for an unknown
 * blockId, or for a state with no blocks, returns the state untouched. The empty flag has the last
 * word on the view type, so an empty list shows the empty block unless a step passes isEmpty as
 * false.
 */
package ru.valvonex.pages.interactor.old

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.screens.factory.CollectionItemStateFactory
import ru.valvonex.client.screens.factory.PersonItemStateFactory
import ru.valvonex.client.screens.factory.ProfileAvatarItemStateFactory
import ru.valvonex.client.screens.factory.QuickLinkItemStateFactory
import ru.valvonex.client.screens.factory.SearchItemStateFactory
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.models.Block
import ru.valvonex.models.BlockType
import ru.valvonex.models.Page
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
import ru.valvonex.models.promo.Promo
import ru.valvonex.models.screen.state.BroadcastPromoItemState
import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.tools.BooleanResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.pages.R
import ru.valvonex.client.screensimpl.main.factory.PagesScreenStateFactory as MainPagesScreenStateFactory

/**
 * Page-level state steps of the old [PagesInteractor]. The block kinds of the main pages screen are
 * filled by its factory; the search, sport, avatar, preset and quick-link blocks are filled here.
 * Each step replaces the first block with the given blockId by a filled copy in a new array.
 */
object PagesScreenStateFactory {

    @JvmStatic
    fun setLoading(state: PagesScreenState) = MainPagesScreenStateFactory.setLoading(state)

    /** The page's blocks replace the held ones; the page itself gives the title while none is set. */
    @JvmStatic
    fun setNewItems(state: PagesScreenState, page: Page?, blocks: Array<Block>): PagesScreenState {
        // The title is only filled while unset, so a title already held wins over the page's; a
        // null page leaves it null.
        if (state.title == null) state.title = page?.title
        return MainPagesScreenStateFactory.setNewItems(state, blocks)
    }

    /**
     * This step and the ones after it, down to setBlockIsEmpty, only forward to the main factory's
     * step of the same name with the same arguments in the same order.
     */
    @JvmStatic
    fun setPromoItems(state: PagesScreenState, blockId: Int, promos: Array<Promo>) =
        MainPagesScreenStateFactory.setPromoItems(state, blockId, promos)

    @JvmStatic
    fun setBrandingBlock(state: PagesScreenState, categoryInfo: CategoryInfo, isTablet: Boolean) =
        MainPagesScreenStateFactory.setBrandingBlock(state, categoryInfo, isTablet)

    @JvmStatic
    fun setContinueWatchItems(state: PagesScreenState, blockId: Int, videos: Array<LastWatchedVideo>, strings: StringResourceWrapper) =
        MainPagesScreenStateFactory.setContinueWatchItems(state, blockId, videos, strings)

    @JvmStatic
    fun setCollectionItems(state: PagesScreenState, blockId: Int, contents: Array<IContent>, hasSubscription: Boolean, strings: StringResourceWrapper) =
        MainPagesScreenStateFactory.setCollectionItems(state, blockId, contents, hasSubscription, strings)

    @JvmStatic
    fun setWatchLaterItems(state: PagesScreenState, blockId: Int, contents: Array<IContent>, strings: StringResourceWrapper, hasSubscription: Boolean) =
        MainPagesScreenStateFactory.setWatchLaterItems(state, blockId, contents, strings, hasSubscription)

    @JvmStatic
    fun setMiniPromoItems(state: PagesScreenState, blockId: Int, promos: Array<Promo>) =
        MainPagesScreenStateFactory.setMiniPromoItems(state, blockId, promos)

    @JvmStatic
    fun setPersonStates(state: PagesScreenState, blockId: Int, persons: Array<Person>) =
        MainPagesScreenStateFactory.setPersonStates(state, blockId, persons)

    @JvmStatic
    fun setPopularFilterItems(state: PagesScreenState, blockId: Int, filters: Array<Filter>, strings: StringResourceWrapper) =
        MainPagesScreenStateFactory.setPopularFilterItems(state, blockId, filters, strings)

    @JvmStatic
    fun setGenreItems(state: PagesScreenState, blockId: Int, genres: Array<Genre>) =
        MainPagesScreenStateFactory.setGenreItems(state, blockId, genres)

    @JvmStatic
    fun setBundleItems(state: PagesScreenState, blockId: Int, bundles: Array<CollectionInfo>) =
        MainPagesScreenStateFactory.setBundleItems(state, blockId, bundles)

    @JvmStatic
    fun setTvChannelItems(state: PagesScreenState, blockId: Int, channels: Array<TvChannel>, strings: StringResourceWrapper, hasSubscription: Boolean, timeProvider: TimeProvider) =
        MainPagesScreenStateFactory.setTvChannelItems(state, blockId, channels, strings, hasSubscription, timeProvider)

    @JvmStatic
    fun setBlockIsEmpty(state: PagesScreenState, blockId: Int) =
        MainPagesScreenStateFactory.setBlockIsEmpty(state, blockId)

    @JvmStatic
    fun setTabStates(state: PagesScreenState, tabs: Array<TabScreenState>?): PagesScreenState {
        // The tabs, null included, are written straight onto the given state; no copy is made.
        state.tabs = tabs
        return state
    }

    /** The whole page is missing: no blocks and no loading. */
    @JvmStatic
    fun setPageIsMissing(state: PagesScreenState): PagesScreenState {
        // This changes the state in place. With blocks null, every later setBlock call returns the
        // state unchanged until new blocks are set.
        state.blocks = null
        state.isLoading = false
        return state
    }

    /** Only a sport promo block has an error layout; other blocks show the empty one. */
    @JvmStatic
    fun setBlockIsError(state: PagesScreenState, blockId: Int): PagesScreenState {
        // The type comes from the first block with this blockId. When there is none, the type is
        // null and the empty layout is picked, but setBlock then leaves the state as it was
        // anyway.
        val type = state.blocks?.firstOrNull { it.blockId == blockId }?.type
        // Items are passed as null, so the copied block keeps whatever items it already had.
        // Because isEmpty is false, the chosen layout is not replaced by the empty one, and
        // isError is set.
        return setBlock(state, blockId, null, false,
            if (type == BlockType.SPORT_PROMO) RecyclerViewTypeImpl.PAGES_ERROR_PROMO_BROADCASTS_BLOCK else RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK, true)
    }

    /**
     * The explicit false keeps the search-empty layout: with isEmpty true, setBlock would swap it
     * for PAGES_EMPTY_BLOCK.
     */
    @JvmStatic
    fun setSearchEmpty(state: PagesScreenState, blockId: Int) =
        setBlock(state, blockId, emptyArray(), false, RecyclerViewTypeImpl.PAGES_SEARCH_EMPTY_BLOCK)

    /**
     * For the same reason, isEmpty false keeps the empty-broadcasts layout instead of the generic
     * empty block.
     */
    @JvmStatic
    fun setEmptyPromoBroadcastStates(state: PagesScreenState, blockId: Int) =
        setBlock(state, blockId, emptyArray(), false, RecyclerViewTypeImpl.PAGES_EMPTY_PROMO_BROADCASTS_BLOCK)

    /**
     * The three-argument setBlock derives isEmpty from the list, so no contents show
     * PAGES_EMPTY_BLOCK rather than the collection block.
     */
    @JvmStatic
    fun setFakeCollectionItems(state: PagesScreenState, blockId: Int, contents: Array<IContent>, hasSubscription: Boolean, strings: StringResourceWrapper) =
        setBlock(state, blockId, collectionItems(contents.asList(), hasSubscription, strings), RecyclerViewTypeImpl.PAGES_COLLECTION_BLOCK)

    @JvmStatic
    fun setLastWatchedRecommendationStates(state: PagesScreenState, blockId: Int, contents: Array<IContent>, hasSubscription: Boolean, strings: StringResourceWrapper) =
        setBlock(state, blockId, collectionItems(contents.asList(), hasSubscription, strings), RecyclerViewTypeImpl.PAGES_COLLECTION_BLOCK)

    /**
     * Nulls and results of other types are dropped. For example, five results holding two
     * CardlistContent items give a two-item block; none give the empty block.
     */
    @JvmStatic
    fun setSearchVideoItems(state: PagesScreenState, blockId: Int, items: Array<ISearchResultItem?>, hasSubscription: Boolean, strings: StringResourceWrapper) =
        setBlock(state, blockId, collectionItems(items.filterIsInstance<CardlistContent>(), hasSubscription, strings), RecyclerViewTypeImpl.PAGES_SEARCH_COLLECTION_BLOCK)

    @JvmStatic
    fun setSearchResultItems(state: PagesScreenState, blockId: Int, items: Array<CardlistContent>, hasSubscription: Boolean, strings: StringResourceWrapper) =
        setBlock(state, blockId, collectionItems(items.asList(), hasSubscription, strings), RecyclerViewTypeImpl.PAGES_SEARCH_COLLECTION_BLOCK)

    /**
     * Only Person results are kept, each turned into one person item state, in result order.
     */
    @JvmStatic
    fun setSearchPersonStates(state: PagesScreenState, blockId: Int, items: Array<ISearchResultItem?>) =
        setBlock(state, blockId, items.filterIsInstance<Person>().map { PersonItemStateFactory.create(it) }.toTypedArray(),
            RecyclerViewTypeImpl.PAGES_SEARCH_PERSON_BLOCK)

    /**
     * One preset state is built per preset, at the same index.
     */
    @JvmStatic
    fun setSearchPresetsStates(state: PagesScreenState, blockId: Int, presets: Array<SearchPreset>) =
        setBlock(state, blockId, Array(presets.size) { SearchItemStateFactory.createPreset(presets[it]) }, RecyclerViewTypeImpl.PAGES_SEARCH_PRESETS_BLOCK)

    /** Slot 0 is the filters link, the collections follow; no collections give an empty block. */
    @JvmStatic
    fun setQuickLinksStates(state: PagesScreenState, blockId: Int, collections: Array<CollectionInfo>) =
        setBlock(state, blockId,
            if (collections.isEmpty()) emptyArray() else Array(collections.size + 1) {
                // For three collections the array has four slots: slot 0 holds the filters link,
                // and slots 1 to 3 hold collections 0 to 2.
                if (it == 0) QuickLinkItemStateFactory.createFilters() else QuickLinkItemStateFactory.create(collections[it - 1])
            },
            RecyclerViewTypeImpl.PAGES_QUICK_LINKS_BLOCK)

    /** The avatars are marked against the profiles of the current user and its active profile. */
    @JvmStatic
    fun setProfileAvatarsState(state: PagesScreenState, blockId: Int, avatars: Array<ProfileAvatar>, userController: UserController): PagesScreenState {
        val user = userController.currentUser
        // A user with no profile array is treated as having none, so each avatar is marked against
        // an empty list.
        val profiles = user.mProfiles ?: emptyArray()
        return setBlock(state, blockId, Array(avatars.size) { ProfileAvatarItemStateFactory.create(avatars[it], profiles, user.activeProfile) },
            RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_BLOCK)
    }

    /**
     * Each broadcast gives one thumb item with the stage name as its thumb title and the
     * tournament name as its subtitle; either is null when that part is missing.
     */
    @JvmStatic
    fun setBroadcastStates(state: PagesScreenState, blockId: Int, broadcasts: Array<BroadcastInfo>, strings: StringResourceWrapper, hasSubscription: Boolean) =
        setBlock(state, blockId, Array(broadcasts.size) {
            val info = broadcasts[it]
            BroadcastThumbItemState().apply {
                id = info.id
                viewType = RecyclerViewTypeImpl.BROADCAST_ITEM.viewType
                thumbUrl = PosterUtils.getBroadcastThumbUrl(info)
                title = info.name
                thumbTitle = info.stage?.name
                thumbSubtitle = info.tournament?.name
                status = BindingSlimPosterBlockUtils.getContentPaidFooter(info, hasSubscription, strings)
                textBadge = BroadcastUtils.getTextBadgeInfoThumb(info, strings)
            }
        }, RecyclerViewTypeImpl.PAGES_BROADCAST_BLOCK)

    @JvmStatic
    fun setPromoBroadcastStates(state: PagesScreenState, blockId: Int, broadcasts: Array<BroadcastInfo>, strings: StringResourceWrapper,
                                booleans: BooleanResourceWrapper, hasSubscription: Boolean) =
        setBlock(state, blockId, Array(broadcasts.size) {
            val info = broadcasts[it]
            BroadcastPromoItemState().apply {
                id = info.id
                viewType = RecyclerViewTypeImpl.PROMO_BROADCAST_ITEM.viewType
                teamsLogoUrl = PosterUtils.getBroadcastTeamsLogoUrl(info, "/856x250/")
                // The logo lookup is given a one-element array, and its first result is used, or
                // null when it returns none.
                tournamentLogoUrl = PosterUtils.getBroadcastTournamentLogoUrls(arrayOf(info)).firstOrNull()
                title = info.name
                // Missing names are skipped before joining. With both names present the subtitle
                // is "stage, tournament"; with one it is just that name; with neither it is an
                // empty string.
                subtitle = listOfNotNull(info.stage?.name, info.tournament?.name).joinToString(", ")
                status = BindingSlimPosterBlockUtils.getContentPaidFooter(info, hasSubscription, strings)
                textBadge = BroadcastUtils.getTextBadgeInfoThumb(info, strings)
                // The tablet flag is read from resources once per item, so every item in the block
                // gets the same value.
                isTablet = booleans.getBoolean(R.bool.is_tablet_screen_width)
            }
        }, RecyclerViewTypeImpl.PAGES_PROMO_BROADCASTS_BLOCK)

    private fun collectionItems(contents: List<IContent>, hasSubscription: Boolean, strings: StringResourceWrapper): Array<SectionItemScreenState> =
        Array(contents.size) {
            CollectionItemStateFactory.createWithPaidFooter(contents[it], hasSubscription, strings).apply {
                // Whatever view type the factory set is overwritten, so every item here uses the
                // pages collection item layout.
                viewType = RecyclerViewTypeImpl.PAGES_COLLECTION_ITEM.viewType
            }
        }

    /**
     * Fills a copy of the first block with blockId and ends its loading. A block left with no items
     * shows the empty layout unless isEmpty is given as false.
     */
    private fun setBlock(state: PagesScreenState, blockId: Int, items: Array<out SectionItemScreenState>?,
                         viewType: RecyclerViewTypeImpl) =
        setBlock(state, blockId, items, items.isNullOrEmpty(), viewType)

    private fun setBlock(state: PagesScreenState, blockId: Int, items: Array<out SectionItemScreenState>?, isEmpty: Boolean,
                         viewType: RecyclerViewTypeImpl, isError: Boolean = false): PagesScreenState {
        // With no blocks there is nothing to find, and the state is returned as it came in.
        val blocks = state.blocks ?: return state
        // Only the first block with this id is filled; any later duplicates are left as they are.
        val index = blocks.indexOfFirst { it.blockId == blockId }
        if (index == -1) return state
        // The filled block goes into the array that cloneBlocksArray returns, and that array then
        // replaces state.blocks.
        val newBlocks = state.cloneBlocksArray()
        newBlocks[index] = PagesScreenState.cloneBlock(blocks[index]).apply {
            // Given items are spread into a fresh array, so the block does not hold the caller's
            // array; null keeps the copy's current items.
            if (items != null) this.items = arrayOf(*items)
            this.isEmpty = isEmpty
            this.isError = isError
            isLoading = false
            // The block's id follows its blockId.
            id = this.blockId
            enableBlockScroll = true
            // isEmpty overrides the requested view type. For example, setFakeCollectionItems with
            // no contents ends up as PAGES_EMPTY_BLOCK.
            this.viewType = (if (isEmpty) RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK else viewType).viewType
        }
        state.blocks = newBlocks
        // The same state object comes back, now with the new blocks array.
        return state
    }
}
