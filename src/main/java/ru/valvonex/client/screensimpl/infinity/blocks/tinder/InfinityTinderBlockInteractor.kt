/*
 * Drives a swipe-style like/dislike recommendation block on the infinity screen and the collection
 * shown when it finishes. tinderFlow fills the block from the first recommendations, saves its
 * tinder data through saveContent and keeps the returned contents in collectionData. Screen events
 * then send reactions and analytics and rebuild the block through the presenter. A like finishes
 * the block and loads a collection based on the liked item. A dislike advances to the next poster
 * until the last one, then shows collectionData. Event handlers read the saved content and
 * collectionData, so they rely on tinderFlow having emitted first.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.tinder

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor
import ru.valvonex.client.screensimpl.infinity.TinderAnimationEnded
import ru.valvonex.client.screensimpl.infinity.TinderCollectionClick
import ru.valvonex.client.screensimpl.infinity.TinderDislikeClick
import ru.valvonex.client.screensimpl.infinity.TinderLikeClick
import ru.valvonex.client.screensimpl.infinity.VisibleItemsEvent
import ru.valvonex.client.screensimpl.infinity.blocks.BaseBlockInteractor
import ru.valvonex.client.screensimpl.infinity.factory.InfinityCollectionItemStateFactory
import ru.valvonex.client.screensimpl.infinity.factory.InfinityTinderBlockStateFactory
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.papirus.infinity.InfinityTinderData
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityTinderBlockState
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Взаимодействие с плиткой Тиндера
 */
@BasePresenterScope
class InfinityTinderBlockInteractor @Inject constructor(
    private val infinityTinderLikeRepository: InfinityTinderLikeRepository,
    private val infinityTinderRepository: InfinityTinderRepository,
    private val navigationInteractor: InfinityNavigationInteractor,
    private val prefetcher: Prefetcher,
    private val rocketInteractor: InfinityScreenRocketInteractor,
    private val screenStateProvider: InfinityBlocksProvider,
    private val strings: StringResourceWrapper,
    private val subscriptionController: SubscriptionController
) : BaseBlockInteractor<InfinityTinderData>() {

    @Volatile
    private var collectionData: Array<LightContent> = emptyArray()

    /**
     * Returns one flow per handled event type; each flow only runs side effects in onEach and
     * emits the event unchanged.
     */
    override fun constructScreenEventSubscribers(
        sharedFlowsHolderCollector: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> = arrayOf(
        sharedFlowsHolderCollector
            .ofType<TinderLikeClick>()
            .onEach { (blockId, index, rowPos) ->
                sendTinderRocketClick(blockId, index, rowPos, true)
                // Analytics is sent first, while the index still names the clicked poster. A like
                // passes lastItem = true, so it finishes the block at any index, and then the
                // liked collection is requested.
                sendReaction(blockId, index, true)
                updateAndReplaceBlock(blockId, index, rowPos, true, true)
                loadLikedCollection(blockId, index)
            },
        sharedFlowsHolderCollector
            .ofType<TinderDislikeClick>()
            .onEach { (blockId, index, rowPos) ->
                sendTinderRocketClick(blockId, index, rowPos, false)
                sendReaction(blockId, index, false)
                // A poster is last when index >= size - 1: with 5 items, index 4 finishes the
                // block and index 2 advances to 3. With no saved content the size is 0, so any
                // index >= -1 counts as last.
                val itemsSize = getContent(blockId)?.items?.size ?: 0
                val lastItem = index >= itemsSize - 1
                updateAndReplaceBlock(blockId, index, rowPos, lastItem, false)
                if (lastItem) {
                    // The stored collection is shown with the disliked title and marked as a
                    // collection.
                    updateBlockWithCollection(blockId, index, collectionData, false, true)
                }
            },
        sharedFlowsHolderCollector
            .ofType<TinderAnimationEnded>()
            .onEach { (blockId) ->
                presenter?.updateAndReplaceBlock(blockId) {
                    // Clears the animation flag once the card animation reports its end.
                    it.isAnimating = false
                }
            },
        sharedFlowsHolderCollector
            .ofType<TinderCollectionClick>()
            .onEach { (blockId, pos, rowPos) ->
                collectionData.getOrNull(pos)?.let {
                    // A position outside collectionData makes getOrNull return null, so nothing is
                    // opened or logged. The whole collection goes along as context for the opened
                    // card.
                    navigationInteractor
                        .navigator
                        .showContent(
                            ContentCardScreenInitDataFactory.create(
                                it,
                                collectionData
                            )
                        )
                    rocketInteractor.collectionClick(
                        it,
                        screenStateProvider.getBlockById(blockId),
                        pos,
                        rowPos
                    )
                }
            },
        sharedFlowsHolderCollector
            .ofType<VisibleItemsEvent>()
            .filter { event ->
                event.parentBlock.type == InfinityBlockType.TINDER
            }
            .onEach { (items, itemsPositions, parentBlock, rowPos) ->
                val sectionImpressionElements =
                    items
                        .mapIndexedNotNull { index, item ->
                            if (item is CollectionItemState) {
                                // Only CollectionItemState entries are reported, and the content
                                // id falls back to the item id. The position is 1-based from the
                                // matching itemsPositions entry, so itemsPositions[0] = 3 gives
                                // pos 4.
                                RocketElementsCreator.createContentPoster(
                                    contentId = item.contentId ?: item.id,
                                    isFake = item.isCompilation,
                                    nameRu = item.title,
                                    pos = itemsPositions[index] + 1,
                                    callId = null,
                                    imageId = item.imageId
                                )
                            } else {
                                null
                            }
                        }.toTypedArray()
                // The current poster index comes from the first InfinityTinderBlockState in the
                // block, and is 0 if the block or that item is missing.
                val currentPosition =
                    screenStateProvider
                        .getBlockById(parentBlock.id)
                        ?.items
                        ?.filterIsInstance<InfinityTinderBlockState>()
                        ?.firstOrNull()
                        ?.itemIndex
                        ?: 0
                // No impression is sent when tinderBlock yields no element for this block.
                val rocketUIElement = InfinityScreenRocketInteractor.tinderBlock(
                    parentBlock = parentBlock,
                    itemIndex = currentPosition,
                    rowPos = rowPos
                ) ?: return@onEach
                // The row position is sent 1-based, and an empty ui_id is sent as null.
                rocketInteractor.rocket.sectionImpression(
                    RocketUiFactory.create(
                        InfinityBlockType.TINDER.token,
                        parentBlock.grootParams?.ui_id?.takeIf(String::isNotEmpty),
                        parentBlock.title,
                        rowPos + 1
                    ),
                    sectionImpressionElements,
                    InfinityScreenRocketInteractor.getBlockDetails(parentBlock),
                    rocketInteractor.provideRocketPage(),
                    rocketUIElement
                )
            }
    )

    /**
     * The first request has no content id and no video flag. An empty result returns the block
     * untouched. Otherwise the block is changed in place before it is emitted.
     */
    fun tinderFlow(block: InfinityBlockState): Flow<InfinityBlockState> =
        infinityTinderRepository.getRecommendations(false, null).map { contents ->
            if (contents.isEmpty()) {
                block
            } else {
                // The tinder data is saved here for getContent, which the like, dislike and
                // collection-title code read later.
                saveContent(block.id, block.tinderData)
                collectionData = contents
                // Prefetch the first available promo image (or thumb) of every tinder item
                val urls = block.tinderData
                    ?.items
                    ?.map { item ->
                        InfinityTinderBlockStateFactory.getFirstNonNullUrl(item.promoImages)
                            ?: InfinityTinderBlockStateFactory.getFirstNonNullUrl(item.thumbs)
                    }
                    ?.toTypedArray()
                    ?: emptyArray()
                // Prefetches the images for the URLs gathered above.
                prefetcher.registerBatch(null, urls)
                // The block starts with a single tinder card built with the factory defaults.
                block.items = arrayOf(
                    InfinityTinderBlockStateFactory.create(
                        block = block,
                        strings = strings
                    )
                )
                // The key joins the block id with the item ids: block 7 with items 10 and 11 gives
                // "7_10, 11$", and missing tinder data gives "7_null$".
                block.recomposeKey =
                    "${block.id}_${block.tinderData?.items?.joinToString { it.id.toString() }}\$"
                block
            }
        }

    /**
     * Reads the item from the provider's current block state, not from saved content. A missing
     * item is sent as content id -1, not a video. The result maps to an empty ScreenState, and the
     * key differs for a like and a dislike.
     */
    private fun sendReaction(
        blockId: Int,
        index: Int,
        reactionValue: Boolean
    ) {
        val item = screenStateProvider
            .getBlockById(blockId)
            ?.tinderData
            ?.items
            ?.getOrNull(index)
        val presenter = this@InfinityTinderBlockInteractor.presenter
        presenter?.fireUseCase(
            run = infinityTinderLikeRepository.addReaction(
                contentId = item?.id ?: -1,
                isVideoViewing = item?.isVideo() == true,
                reactionValue = reactionValue
            ).map { ScreenState() },
            key = if (reactionValue) TINDER_LIKE_TAG else TINDER_DISLIKE_TAG
        )
    }

    /**
     * No click is logged when tinderBlock returns no element. The button is tagged "like" or
     * "dislike" with the block's ui_type.
     */
    private fun sendTinderRocketClick(blockId: Int, index: Int, rowPos: Int, isLiked: Boolean) {
        val block = screenStateProvider.getBlockById(blockId)
        InfinityScreenRocketInteractor.tinderBlock(
            parentBlock = block,
            itemIndex = index,
            rowPos = rowPos
        )?.let {
            rocketInteractor.rocket.click(
                element = it,
                elem = RocketUiFactory.tinderButton(
                    uiType = block?.grootParams?.ui_type,
                    elemType = if (isLiked) "like" else "dislike"
                ),
                page = rocketInteractor.provideRocketPage()
            )
        }
    }

    /**
     * Requests recommendations seeded by the liked poster's id and video flag. An empty result is
     * a miss and falls back to the current collectionData.
     */
    private fun loadLikedCollection(blockId: Int, posterIndex: Int) {
        val item = getContent(blockId)?.items?.get(posterIndex)
        val collectionFlow = infinityTinderRepository
            .getRecommendations(item?.isVideo == true, item?.id)
            .map { result ->
                if (result.isEmpty()) {
                    false to collectionData
                } else {
                    true to result
                }
            }
            .onEach { (isHit, items) ->
                collectionData = items
                // A hit shows the new items with the liked title. A miss re-shows the old
                // collection with the disliked title and without the collection flag.
                updateBlockWithCollection(blockId, posterIndex, items, isHit, isHit)
            }
        // Runs the flow through the presenter under the collection key, emitting an empty
        // ScreenState.
        presenter?.fireUseCase(
            run = collectionFlow.map { ScreenState() },
            key = TINDER_COLLECTION_TAG
        )
    }

    /**
     * Rebuilds the single tinder card. When the poster is not the last, the index moves up by one,
     * so itemIndex 2 gives 3. On the last poster the index stays and the card is marked finished.
     */
    fun updateAndReplaceBlock(
        blockId: Int,
        itemIndex: Int,
        rowPos: Int,
        lastItem: Boolean,
        isLiked: Boolean
    ) {
        // The section event is logged with the same itemIndex + 1 as the card that comes next.
        if (!lastItem) { //Выбор предложения
            rocketInteractor.tinderSection(
                block = screenStateProvider.getBlockById(blockId),
                position = itemIndex + 1,
                rowPos = rowPos
            )
        }
        presenter?.updateAndReplaceBlock(blockId) {
            it.items = arrayOf(
                InfinityTinderBlockStateFactory.create(
                    block = it,
                    strings = strings,
                    itemIndex = if (lastItem.not()) itemIndex + 1 else itemIndex,
                    isFinished = lastItem,
                    isLiked = isLiked
                )
            )
        }
    }

    /**
     * Turns contents into collection items and prefetches their non-null image URLs. It then
     * replaces the block title and the items with the finished tinder card followed by every
     * collection item.
     */
    fun updateBlockWithCollection(
        blockId: Int,
        itemIndex: Int,
        contents: Array<LightContent>,
        isLiked: Boolean,
        isCollection: Boolean
    ) {
        val collectionItems = contents
            .map {
                InfinityCollectionItemStateFactory.createCollectionItemState(
                    content = it,
                    subscriptionController = subscriptionController
                )
            }.toTypedArray()
        prefetcher.registerBatch(
            null,
            collectionItems.mapNotNull { it.imageUrl }.toTypedArray()
        )
        presenter?.updateAndReplaceBlock(blockId) {
            // The liked title is formatted with the title of the poster at itemIndex from saved
            // content, or an empty string when none is found.
            it.title = if (isLiked) {
                strings.getString(
                    ru.valvonex.client.R.string.tinder_collection_title_liked,
                    getContent(blockId)
                        ?.items
                        ?.get(itemIndex)
                        ?.title
                        .orEmpty()
                )
            } else {
                strings.getString(ru.valvonex.client.R.string.tinder_collection_title_disliked)
            }
            it.items = arrayOf<SectionItemScreenState>(
                InfinityTinderBlockStateFactory.create(
                    block = it,
                    strings = strings,
                    itemIndex = itemIndex,
                    isFinished = true,
                    isLiked = isLiked,
                    isCollection = isCollection
                ),
                *collectionItems
            )
            // The block image and dominant color come from the first collection item; empty
            // contents leave them unchanged.
            collectionItems.firstOrNull()?.let { item ->
                it.imageUrl = item.imageUrl
                it.imageDominantColor = item.dominantColor
            }
        }
    }

    /**
     * These keys label the use cases started through fireUseCase, one each for a like, a dislike
     * and the collection load.
     */
    private companion object {
        private const val TINDER_LIKE_TAG = "tinder_like_tag"
        private const val TINDER_DISLIKE_TAG = "tinder_dislike_tag"
        private const val TINDER_COLLECTION_TAG = "tinder_collection_tag"
    }
}
