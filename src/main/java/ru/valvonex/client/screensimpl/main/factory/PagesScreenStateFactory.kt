/*
 * Builds and updates the block-by-block screen state of a page. setLoading installs placeholder
 * blocks. setNewItems rebuilds the block list from server Block descriptions and reuses existing
 * block states whose blockId matches. The per-type setters then fill one block's items. Every
 * public method changes the passed PagesScreenState and returns that same object, always giving it
 * a new blocks array. The per-type setters share one pattern: copy the array with
 * cloneBlocksArray, find the first block whose blockId equals the argument, swap in a cloneBlock
 * copy, build its items, call BlockStateFactory.stopLoading on it and stop.
 */
package ru.valvonex.client.screensimpl.main.factory

import kotlin.math.floor

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.screens.factory.CollectionItemStateFactory
import ru.valvonex.client.screens.factory.PersonItemStateFactory
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils
import ru.valvonex.mapping.Copier
import ru.valvonex.models.Block
import ru.valvonex.models.BlockType
import ru.valvonex.models.content.CategoryInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.models.content.Genre
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.content.Person
import ru.valvonex.models.promo.Promo
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BrandingBlockState
import ru.valvonex.models.screen.state.BundleItemState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ContinueWatchItemState
import ru.valvonex.models.screen.state.FilterItemState
import ru.valvonex.models.screen.state.GenreItemState
import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.models.screen.state.PromoItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.TvChannelState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.modelutils.BaseFilterUtils
import ru.valvonex.screenmain.R
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.generated.UiKitIcon
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils

class PagesScreenStateFactory {
    companion object {
        @JvmStatic
        fun setBrandingBlock(state: PagesScreenState, categoryInfo: CategoryInfo, useFullOrSmallPicture: Boolean) : PagesScreenState {
            // Works on a copy of the blocks array, so the replacement below lands only in the new
            // array. The previous array still holds the old banner block.
            val oldBlocks = cloneBlocksArray(state)
            var index = -1
            // Finds the first block of type INSERTED_BANNER, and index stays -1 if there is none.
            // The !! requires every entry of the blocks array to be non-null.
            var len = oldBlocks.size
            for (i in 0..<len) {
                if (oldBlocks[i]!!.type == BlockType.INSERTED_BANNER) {
                    index = i
                    break
                }
            }

            // With no banner block the copied array is still installed and the screen's loading
            // flag is still cleared, so the page leaves the loading state even when nothing is
            // branded.
            if (index != -1) {
                val oldState = oldBlocks[index]!!
                val newState = BlockState()
                val brandingForUse = categoryInfo.brandingForUse
                // useFullOrSmallPicture picks the picture variant passed to getImageUrl: true
                // passes 1, false passes 0. A category without brandingForUse gives a null URL.
                val imageUrl: String? = brandingForUse?.getImageUrl(if (useFullOrSmallPicture) 1 else 0)
                // The replacement carries over only blockId (stopLoading makes it the id) and type
                // from the old block. Every other field starts from a new BlockState.
                newState.blockId = oldState.blockId
                // A null URL makes the block empty with null items. Otherwise the block holds
                // exactly one BrandingBlockState carrying that URL.
                newState.isEmpty = imageUrl == null
                newState.isLoading = false
                newState.items =
                    if (imageUrl != null) arrayOf(BrandingBlockState(imageUrl)) else null
                // The view type moves from the branding loading placeholder to the loaded branding
                // block.
                newState.viewType = RecyclerViewTypeImpl.PAGES_BRANDING_BLOCK.ordinal
                newState.type = oldState.type
                BlockStateFactory.stopLoading(newState)
                oldBlocks[index] = newState
            }

            state.blocks = oldBlocks
            state.isLoading = false
            return state
        }

        @JvmStatic
        fun setNewItems(state: PagesScreenState, blocks: Array<Block>): PagesScreenState {
            // Clears only the screen-wide loading flag. Each newly created block below sets its
            // own isLoading to true, so per-block loading continues.
            state.isLoading = false
            // Slot j always corresponds to blocks[j], so the result follows the incoming order,
            // not the old one. Old blocks whose blockId matches no incoming id are dropped.
            val resultBlocks = arrayOfNulls<BlockState>(blocks.size)
            val oldBlocks = state.blocks
            val blocksCount = blocks.size

            for (j in 0..<blocksCount) {
                // Reuses an existing block whose blockId equals the incoming id, so content that
                // is already loaded survives a refresh. Example: old blockIds 5 and 7 with
                // incoming ids 7 and 9 give slot 0 the existing block 7 and slot 1 a new loading
                // block for 9.
                for (oldState in oldBlocks) {
                    if (oldState.blockId == blocks[j].id) {
                        // Promo and inserted-banner blocks are reused whenever the id matches. Any
                        // other type is reused only when its motivation flag still agrees with
                        // BlockStateFactory.isShowMotivation for the new Block.
                        if (oldState.type == BlockType.PROMO || oldState.type == BlockType.INSERTED_BANNER) {
                            resultBlocks[j] = oldState
                        } else {
                            val showMotivation = oldState.isShowMotivation
                            if (showMotivation == BlockStateFactory.isShowMotivation(blocks[j])) {
                                resultBlocks[j] = oldState
                            } else {
                                // On a mismatch the search goes on through later old blocks with
                                // the same blockId. If none fits, the slot stays null and a fresh
                                // loading block is built below.
                                continue
                            }
                        }

                        // A reused block with a negative id gets -j, which ties the id to its new
                        // position. For example, reuse at slot 3 gives -3 and reuse at slot 0
                        // gives 0. Non-negative ids are kept.
                        resultBlocks[j]?.let { resultBlock -> if (resultBlock.id < 0) resultBlock.id = -j }

                        break
                    }
                }

                // No reusable block was found, so a loading placeholder is built from the Block.
                // Both id and blockId take the server id.
                if (resultBlocks[j] == null) {
                    val block = blocks[j]
                    val newBlockState = BlockState()
                    newBlockState.id = block.id

                    // Promo and inserted-banner blocks get their own loading view types. Every
                    // other type gets the generic loading block.
                    newBlockState.viewType =
                        when (block.type) {
                            BlockType.PROMO -> RecyclerViewTypeImpl.PAGES_PROMO_LOADING_BLOCK.ordinal
                            BlockType.INSERTED_BANNER -> RecyclerViewTypeImpl.PAGES_BRANDING_LOADING_BLOCK.ordinal
                            else -> RecyclerViewTypeImpl.PAGES_LOADING_BLOCK.ordinal
                        }

                    newBlockState.blockId = block.id
                    newBlockState.type = block.type
                    newBlockState.isLoading = true
                    newBlockState.title = block.title
                    newBlockState.enableItems = block.enable_items
                    // A new block starts with block scrolling disabled.
                    newBlockState.enableBlockScroll = false

                    newBlockState.motivationDescription = block.description
                    // The motivation button text is the caption of the first control. An empty
                    // controls array gives null.
                    newBlockState.motivationButtonText =
                        if (ArrayUtils.isEmpty(block.controls)) null else block.controls[0].caption
                    newBlockState.isShowMotivation = BlockStateFactory.isShowMotivation(block)

                    resultBlocks[j] = newBlockState
                }

                // Once slot j is filled, a promo block directly before it is switched to show
                // motivation if block j has a motivation button text or description. That promo
                // block may be an object reused from the old array, so the flag is set on the
                // shared instance.
                if (j > 0) {
                    val resultBlock = resultBlocks[j]
                    val previousBlock = resultBlocks[j - 1]
                    if (previousBlock != null && previousBlock.type == BlockType.PROMO
                        && (resultBlock!!.motivationButtonText != null || resultBlock.motivationDescription != null)) {
                        previousBlock.isShowMotivation = true
                    }
                }
            }

            // The unchecked cast holds because each slot is filled by the end of its own
            // iteration, either with a reused block or a new placeholder.
            state.blocks = resultBlocks as Array<BlockState>
            return state
        }

        @JvmStatic
        fun setLoading(state: PagesScreenState): PagesScreenState {
            // TV channels page
            if (state.pageId == 6) {
                // Five TV channel placeholders with block ids 0 to -4, each with the generic
                // loading view type and type TV_CHANNELS_CATEGORY.
                state.blocks = arrayOf(
                    createTvChannelsBlockState(0),
                    createTvChannelsBlockState(-1),
                    createTvChannelsBlockState(-2),
                    createTvChannelsBlockState(-3),
                    createTvChannelsBlockState(-4)
                )
            } else {
                // Every other page gets three placeholders, and only the first one varies: page 1
                // starts with a promo loading block, any other page with a branding loading block.
                val firstBlockViewType =
                    if (state.pageId == 1) RecyclerViewTypeImpl.PAGES_PROMO_LOADING_BLOCK.ordinal
                    else RecyclerViewTypeImpl.PAGES_BRANDING_LOADING_BLOCK.ordinal
                state.blocks = arrayOf<BlockState>(
                    BlockStateFactory.createBlockState(0, firstBlockViewType),
                    BlockStateFactory.createBlockState(-1, RecyclerViewTypeImpl.PAGES_LOADING_BLOCK.ordinal),
                    BlockStateFactory.createBlockState(-2, RecyclerViewTypeImpl.PAGES_LOADING_BLOCK.ordinal)
                )
            }

            state.isLoading = true

            return state
        }

        @JvmStatic
        fun setPromoItems(state: PagesScreenState, blockId: Int, promos: Array<Promo>): PagesScreenState {
            // Only the first block with a matching blockId is rebuilt. If none matches, the screen
            // just receives a copied array holding the same block objects, and nothing else
            // changes.
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                // Cloned before any field is set, so the changes go to the returned copy and not
                // to the element still shared with the previous array.
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                // An empty promo list marks the block empty and leaves it with a zero-length items
                // array, not null.
                newState.isEmpty = promos.isEmpty()

                val resultItems =
                    arrayOfNulls<PromoItemState>(promos.size)
                for (j in resultItems.indices) {
                    val promo = promos[j]
                    val stateItem = PromoItemState()
                    stateItem.id = promo.id
                    stateItem.viewType = RecyclerViewTypeImpl.PROMO_ITEM.ordinal
                    // Full promos request the "1536x468" size string, while setMiniPromoItems
                    // requests "854x408".
                    stateItem.imageUrl = PosterUtils.getPromoImageUrl(promo, "1536x468")
                    stateItem.ageRating = promo.getRestrict()
                    resultItems[j] = stateItem
                }

                // The array was created for PromoItemState and is only viewed as the section item
                // type. The cast holds because the loop filled every slot.
                newState.items = resultItems as Array<SectionItemScreenState>
                BlockStateFactory.stopLoading(newState)
                // The break means a later block with the same blockId keeps its old items. The
                // same holds in every setter below.
                break
            }

            // Assigned even when no block matched, so the state always leaves with a new array.
            state.blocks = resultBlocks
            return state
        }

        @JvmStatic
        fun setContinueWatchItems(state: PagesScreenState, blockId: Int, videos: Array<LastWatchedVideo>, stringResourceWrapper: StringResourceWrapper): PagesScreenState {
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                newState.isEmpty = videos.isEmpty()

                val resultItems =
                    arrayOfNulls<ContinueWatchItemState>(videos.size)
                for (j in resultItems.indices) {
                    val video = videos[j]
                    val stateItem = ContinueWatchItemState()
                    stateItem.id = video.id
                    stateItem.viewType = RecyclerViewTypeImpl.CONTINUE_WATCH_ITEM.ordinal
                    val content: IContent = video
                    // Uses the content thumbnail helper, while watch-later items use the full
                    // poster helper.
                    stateItem.imageUrl = PosterUtils.getContentThumbUrl(video)
                    stateItem.title = video.contentTitle
                    // The same video is handed to the subtitle helper through its IContent view,
                    // and the result is turned into a String with toString().
                    stateItem.subtitle = ContentUtils.getEpisodeSeasonOrMetaInfoString(stringResourceWrapper, content).toString()
                    // watch_percent is copied as is, with no clamping or scaling here.
                    stateItem.progress = video.watch_percent
                    stateItem.footer = ContentUtils.getWatchProgressString(stringResourceWrapper, video)
                    // The new-episode badge is set only for new episodes; otherwise it stays null.
                    stateItem.textBadge = if (video.isNewEpisode) TextBadgeUtils.getTextBadgeNewEpisode(stringResourceWrapper) else null
                    resultItems[j] = stateItem
                }

                newState.items = resultItems as Array<SectionItemScreenState>
                BlockStateFactory.stopLoading(newState)
                break
            }

            state.blocks = resultBlocks
            return state
        }

        @JvmStatic
        fun setCollectionItems(state: PagesScreenState, blockId: Int, contents: Array<IContent>, hasFreeContent: Boolean, stringResourceWrapper: StringResourceWrapper): PagesScreenState {
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                newState.isEmpty = contents.isEmpty()

                // A trailing watch-all item is added only when at least 20 contents arrive.
                // Example: 20 contents give 21 items with the watch-all item at index 20, while 19
                // contents give 19 items and no extra entry.
                val hasWatchAllItem = contents.size >= 20
                val resultItems =
                    arrayOfNulls<CollectionItemState>(contents.size + if (hasWatchAllItem) 1 else 0)
                for (j in resultItems.indices) {
                    var stateItem: CollectionItemState
                    // j equals contents.size only in the extra last slot, which exists only when
                    // hasWatchAllItem is true, so contents[j] is never read past its end.
                    if (j == contents.size) {
                        stateItem = CollectionItemState()
                        stateItem.viewType = RecyclerViewTypeImpl.PAGES_COLLECTION_WATCH_ALL_ITEM.ordinal
                        // The watch-all item gets no id and no content data. isFunctional and its
                        // own view type set it apart from content items.
                        stateItem.isFunctional = true
                    } else {
                        // Content items come from CollectionItemStateFactory with a paid footer,
                        // and then their view type is overridden for this page.
                        stateItem = CollectionItemStateFactory.createWithPaidFooter(contents[j], hasFreeContent, stringResourceWrapper)
                        stateItem.viewType = RecyclerViewTypeImpl.PAGES_COLLECTION_ITEM.ordinal
                    }
                    resultItems[j] = stateItem
                }

                newState.items = resultItems as Array<SectionItemScreenState>
                BlockStateFactory.stopLoading(newState)
                break
            }

            state.blocks = resultBlocks
            return state
        }

        /**
         * Unlike setCollectionItems, this setter takes stringResourceWrapper before
         * hasFreeContent, and callers must keep that order.
         */
        @JvmStatic
        fun setWatchLaterItems(state: PagesScreenState, blockId: Int, contents: Array<IContent>, stringResourceWrapper: StringResourceWrapper, hasFreeContent: Boolean): PagesScreenState {
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                newState.isEmpty = contents.isEmpty()

                val resultItems =
                    arrayOfNulls<WatchLaterItemState>(contents.size)
                for (j in resultItems.indices) {
                    val content = contents[j]
                    val stateItem = WatchLaterItemState()
                    stateItem.id = content.id
                    stateItem.viewType = RecyclerViewTypeImpl.WATCH_LATER_ITEM.ordinal
                    stateItem.title = content.contentTitle
                    stateItem.imageUrl = PosterUtils.getContentPosterUrl(content)
                    stateItem.subtitle = ContentUtils.getMetaInfoWithOneGenreString(stringResourceWrapper, content)
                    stateItem.details = ContentUtils.getDurationAndRestrictText(stringResourceWrapper, content)
                    // The paid footer depends on hasFreeContent as well as on the content itself.
                    stateItem.posterFooter = BindingBroadPosterBlockUtils.getContentPaidFooter(content, hasFreeContent, stringResourceWrapper)
                    resultItems[j] = stateItem
                }

                newState.items = resultItems as Array<SectionItemScreenState>
                BlockStateFactory.stopLoading(newState)
                break
            }

            state.blocks = resultBlocks
            return state
        }

        @JvmStatic
        fun setMiniPromoItems(state: PagesScreenState, blockId: Int, promos: Array<Promo>): PagesScreenState {
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                newState.isEmpty = promos.isEmpty()

                val resultItems =
                    arrayOfNulls<MiniPromoItemState>(promos.size)
                for (j in resultItems.indices) {
                    val promo = promos[j]
                    val stateItem = MiniPromoItemState()
                    stateItem.id = promo.id
                    stateItem.viewType = RecyclerViewTypeImpl.MINI_PROMO_ITEM.ordinal
                    stateItem.ageRating = promo.getRestrict()
                    stateItem.imageUrl = PosterUtils.getPromoImageUrl(promo, "854x408")
                    // Mini promos carry a title in addition to the fields that full promo items
                    // get.
                    stateItem.title = promo.title
                    resultItems[j] = stateItem
                }

                newState.items = resultItems as Array<SectionItemScreenState>
                BlockStateFactory.stopLoading(newState)
                break
            }

            state.blocks = resultBlocks
            return state
        }

        @JvmStatic
        fun setPersonStates(state: PagesScreenState, blockId: Int, persons: Array<Person>): PagesScreenState {
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                newState.isEmpty = persons.isEmpty()

                val resultItems =
                    arrayOfNulls<PersonItemState>(persons.size)
                for (j in resultItems.indices) {
                    val person = persons[j]
                    // No field is set here. The whole item state comes from
                    // PersonItemStateFactory.
                    val stateItem = PersonItemStateFactory.create(person)
                    resultItems[j] = stateItem
                }

                newState.items = resultItems as Array<SectionItemScreenState>
                BlockStateFactory.stopLoading(newState)
                break
            }

            state.blocks = resultBlocks
            return state
        }

        @JvmStatic
        fun setFilterItems(state: PagesScreenState, blockId: Int, filters: Array<Filter>, stringResourceWrapper: StringResourceWrapper): PagesScreenState {
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                newState.isEmpty = filters.isEmpty()

                val resultItems =
                    arrayOfNulls<FilterItemState>(filters.size)
                for (j in resultItems.indices) {
                    val filter = filters[j]
                    // Built with the same factory as popular filters. The category field is then
                    // replaced by the title BaseFilterUtils derives from filter.category.
                    val stateItem = FilterItemStateFactory.createPopularFilter(filter, stringResourceWrapper)
                    stateItem.category = BaseFilterUtils.getCategoryTitle(filter.category)
                    resultItems[j] = stateItem
                }

                newState.items = resultItems as Array<SectionItemScreenState>
                BlockStateFactory.stopLoading(newState)
                break
            }

            state.blocks = resultBlocks
            return state
        }

        @JvmStatic
        fun setPopularFilterItems(state: PagesScreenState, blockId: Int, filters: Array<Filter>, stringResourceWrapper: StringResourceWrapper): PagesScreenState {
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                newState.isEmpty = filters.isEmpty()

                //Если фильтров нет, то пункта "Настроить фильтры" не будет.
                val resultItems =
                    arrayOfNulls<FilterItemState>(if (newState.isEmpty) 0 else filters.size + 1)
                // Index 0 is the tune-filters entry, and index j holds filters[j - 1]. Example:
                // three filters give four items, with items 1 to 3 mapping to filters 0 to 2.
                for (j in resultItems.indices) {
                    val stateItem: FilterItemState
                    if (j == 0) {
                        // The tune entry carries no filter data. isTuneFiltersItem and its own
                        // view type tell it apart from the filter entries.
                        stateItem = FilterItemState()
                        stateItem.viewType = RecyclerViewTypeImpl.PAGES_FILTER_TUNE_ITEM.ordinal
                        stateItem.isTuneFiltersItem = true
                    } else stateItem = FilterItemStateFactory.createPopularFilter(filters[j - 1], stringResourceWrapper)
                    resultItems[j] = stateItem
                }

                newState.items = resultItems as Array<SectionItemScreenState>
                BlockStateFactory.stopLoading(newState)
                break
            }

            state.blocks = resultBlocks
            return state
        }

        @JvmStatic
        fun setGenreItems(state: PagesScreenState, blockId: Int, genres: Array<Genre>): PagesScreenState {
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                newState.isEmpty = genres.isEmpty()

                val resultItems =
                    arrayOfNulls<GenreItemState>(genres.size)
                for (j in resultItems.indices) {
                    val genre = genres[j]
                    val stateItem = GenreItemState()
                    stateItem.id = genre.id
                    stateItem.viewType = RecyclerViewTypeImpl.GENRE_ITEM.ordinal
                    stateItem.title = genre.title

                    // The icon name is built from the genre's icon_32 value and is assigned only
                    // if UiKitIcon.ITEMS has that key. Otherwise iconName keeps whatever a new
                    // GenreItemState starts with.
                    val iconName = "ui_kit_" + genre.icons.icon_32 + "_red"
                    if (UiKitIcon.ITEMS.containsKey(iconName)) {
                        stateItem.iconName = iconName
                    }

                    resultItems[j] = stateItem
                }

                newState.items = resultItems as Array<SectionItemScreenState>
                BlockStateFactory.stopLoading(newState)
                break
            }

            state.blocks = resultBlocks
            return state
        }

        @JvmStatic
        fun setBundleItems(state: PagesScreenState, blockId: Int, bundles: Array<CollectionInfo>): PagesScreenState {
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                newState.isEmpty = bundles.isEmpty()

                val resultItems =
                    arrayOfNulls<BundleItemState>(bundles.size)
                for (j in resultItems.indices) {
                    val bundle = bundles[j]
                    val stateItem = BundleItemState()
                    stateItem.id = bundle.id
                    stateItem.viewType = RecyclerViewTypeImpl.BUNDLE_ITEM.ordinal
                    stateItem.posterUrl = bundle.getPoster()
                    // title is converted with toString(), and count copies catalog_count as is.
                    stateItem.title = bundle.title.toString()
                    stateItem.count = bundle.catalog_count
                    resultItems[j] = stateItem
                }

                newState.items = resultItems as Array<SectionItemScreenState>
                BlockStateFactory.stopLoading(newState)
                break
            }

            state.blocks = resultBlocks
            return state
        }

        @JvmStatic
        fun setTvChannelItems(state: PagesScreenState, blockId: Int, channels: Array<TvChannel>, stringResourceWrapper: StringResourceWrapper, hasFreeContent: Boolean, timeProvider: TimeProvider): PagesScreenState {
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                newState.isEmpty = channels.isEmpty()

                val resultItems =
                    arrayOfNulls<TvChannelState>(channels.size)
                for (j in resultItems.indices) {
                    val channel = channels[j]
                    val stateItem = TvChannelState()
                    stateItem.id = channel.id
                    stateItem.title = channel.title
                    stateItem.viewType = RecyclerViewTypeImpl.TV_CHANNEL_CATALOG_ITEM.ordinal

                    var imageUrl: String? = null
                    // Takes the first thumb whose path ends in .png or .jpg and appends
                    // "/350x194/", ignoring any later thumbs. With no thumbs or no match, imageUrl
                    // stays null.
                    if (!ArrayUtils.isEmpty(channel.thumbs)) {
                        for (image in channel.thumbs) {
                            if (image.path.endsWith(".png") || image.path.endsWith(".jpg")) {
                                imageUrl = image.path + "/350x194/"
                                break
                            }
                        }
                    }
                    stateItem.imageUrl = imageUrl

                    // Paid channels get the subscription label, and so does every channel when
                    // hasFreeContent is true. Only a channel that is not paid, with hasFreeContent
                    // false, gets the free label.
                    stateItem.subtitle =
                        if (channel.is_paid || hasFreeContent) stringResourceWrapper.getString(R.string.paid_type_subscription)
                        else stringResourceWrapper.getString(R.string.paid_type_free)
                    val currentCast = channel.currentCast
                    stateItem.currentContentText =
                        if (ArrayUtils.notEmpty(currentCast.telecasts) && currentCast.telecasts[0] != null) currentCast.telecasts[0].title else ""

                    var progress = 0
                    if (ArrayUtils.notEmpty(currentCast.telecasts) && currentCast.telecasts[0] != null) {
                        // Start and end are parsed as ISO 8601 strings, and if either result is
                        // null progress stays 0.
                        val from = DateUtils.parseIso8601Date(currentCast.telecasts[0].start)
                        val to = DateUtils.parseIso8601Date(currentCast.telecasts[0].end)
                        if (from != null && to != null) {
                            val durationInMilliseconds = to.time - from.time
                            // Elapsed time is measured against timeProvider.serverTime.
                            val progressInMilliseconds = timeProvider.serverTime - from.time
                            // Elapsed share of the current telecast in percent. For example, a
                            // duration of 3 600 000 ms with 900 000 ms elapsed gives 900 000 * 100
                            // / 3 600 000 = 25. The value is not clamped: it is negative before
                            // the start and above 100 after the end. A start equal to the end
                            // leaves progress at 0.
                            progress = if (durationInMilliseconds == 0L) 0 else floor((progressInMilliseconds * 100 / durationInMilliseconds).toDouble()).toInt()
                        }
                    }
                    stateItem.progress = progress
                    // statusPaid is the exact negation of the condition that picked the
                    // subscription label, so it is true only for channels with the free label.
                    stateItem.statusPaid = !(channel.is_paid || hasFreeContent)
                    resultItems[j] = stateItem
                }

                newState.items = resultItems as Array<SectionItemScreenState>
                BlockStateFactory.stopLoading(newState)
                break
            }

            state.blocks = resultBlocks
            return state
        }

        @JvmStatic
        fun setBlockIsEmpty(state: PagesScreenState, blockId: Int): PagesScreenState {
            val resultBlocks = cloneBlocksArray(state)
            for (i in resultBlocks.indices) {
                val blockState = resultBlocks[i]!!
                if (blockState.blockId != blockId) {
                    continue
                }
                resultBlocks[i] = cloneBlock(blockState)

                val newState = resultBlocks[i]!!
                // Only the empty flag is set. Any items the cloned block already held stay as they
                // were, and stopLoading is then applied as in the item setters.
                newState.isEmpty = true
                BlockStateFactory.stopLoading(newState)
                break
            }

            state.blocks = resultBlocks
            return state
        }

        private fun createTvChannelsBlockState(blockId: Int): BlockState {
            // Every TV placeholder shares the generic loading view type and type
            // TV_CHANNELS_CATEGORY, and only blockId differs.
            return BlockStateFactory.createBlockState(blockId, RecyclerViewTypeImpl.PAGES_LOADING_BLOCK.ordinal, BlockType.TV_CHANNELS_CATEGORY)
        }

        private fun cloneBlocksArray(state: PagesScreenState): Array<BlockState>  {
            // The new array has the same length as state.blocks.
            val resultBlocks = arrayOfNulls<BlockState>(state.blocks.size)
            for (i in resultBlocks.indices) {
                resultBlocks[i] = BlockState()
            }
            // After arraycopy every slot holds the same BlockState object as state.blocks does.
            // Only the array itself is new, so an element must be cloned before it is changed.
            System.arraycopy(state.blocks, 0, resultBlocks, 0, state.blocks.size)
            return resultBlocks as Array<BlockState>
        }

        private fun cloneBlock(state: BlockState): BlockState {
            // Delegates to Copier.cloneObject with BlockState as the target class. The per-block
            // setters then write to the returned object instead of the element taken from the
            // blocks array.
            return Copier.cloneObject(state, BlockState::class.java)
        }
    }
}
