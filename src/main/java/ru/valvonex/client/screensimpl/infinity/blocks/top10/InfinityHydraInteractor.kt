/*
 * Drives a hydra block of the infinity screen: it builds the block's item states from repository
 * content and reacts to clicks and visibility events on that block. hydraFlow passes each fetched
 * content array to saveContent under the block's id, and the click handler reads it back with
 * getContent and the event's block id, so clicks can resolve positions only after the flow has
 * emitted for that block. Each handled event opens a screen through the navigation interactor,
 * reports to the rocket interactor, or both.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.top10

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.infinity.HydraClickEvent
import ru.valvonex.client.screensimpl.infinity.HydraTotalClickEvent
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor
import ru.valvonex.client.screensimpl.infinity.VisibleItemsEvent
import ru.valvonex.client.screensimpl.infinity.blocks.BaseBlockInteractor
import ru.valvonex.client.screensimpl.infinity.factory.InfinityCollectionItemStateFactory
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.Content
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.screen.initdata.HydraScreenInitData
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ScreenUtils

/**
 * The generic argument Array<Content> matches the arrays that hydraFlow hands to saveContent.
 */
@BasePresenterScope
class InfinityHydraInteractor @Inject constructor(
    private val repository: InfinityHydraRepository,
    private val navigationInteractor: InfinityNavigationInteractor,
    private val rocketInteractor: InfinityScreenRocketInteractor,
    private val screenStateProvider: InfinityBlocksProvider,
    private val prefetcher: Prefetcher,
    private val soleaPrefetcher: SoleaPrefetcher,
    private val resources: ResourcesWrapper,
    private val subscriptionController: SubscriptionController,
) : BaseBlockInteractor<Array<Content>>() {

    /**
     * Returns three independent flows, one per event type; they do nothing until the caller
     * collects them.
     */
    override fun constructScreenEventSubscribers(collector: SharedFlowsHolder.CollectorSession) = arrayOf(
        collector.ofType<HydraClickEvent>().onEach { event: HydraClickEvent ->
            val blockId = event.blockId
            val pos = event.pos
            // getOrNull yields null for an unknown block or an out-of-range position, and then the
            // whole click, navigation and analytics alike, is skipped.
            val contentInCollection = getContent(blockId)?.getOrNull(pos)
            // The whole cached collection goes to the card screen; an empty array stands in when
            // nothing is cached.
            val collectionAllContent = getContent(blockId)
            if (contentInCollection != null) {
                navigationInteractor.navigator.showContent(
                    ContentCardScreenInitDataFactory.create(
                        contentInCollection,
                        collectionAllContent ?: emptyArray(),
                    ),
                )
                // The block may be missing here even though content was found, which only drops
                // the UI part of the report.
                val screenBlock = screenStateProvider.getBlockById(blockId)
                // Reported positions are 1-based, so the first poster (pos 0) is sent as 1, and
                // the same applies to rowPos below.
                rocketInteractor.rocket.click(
                    RocketElementsCreator.createContentPoster(
                        contentInCollection.id,
                        contentInCollection.isCompilation,
                        contentInCollection.title,
                        pos + 1,
                        ui_id_group = null,
                        imageId = event.imageId,
                    ),
                    rocketInteractor.provideRocketPage(),
                    screenBlock?.grootParams?.run {
                        // Built only when the block and its grootParams exist, otherwise null is
                        // passed; a null or blank ui_id is sent as null.
                        RocketUiFactory.create(
                            event.rowPos + 1,
                            screenBlock.id,
                            this.ui_type,
                            this.ui_id.takeIf { !it.isNullOrBlank() },
                            screenBlock.title,
                        )
                    },
                )
            }
        },
        collector.ofType<VisibleItemsEvent>()
            .filter { it.parentBlock.type == InfinityBlockType.HYDRA_BLOCK }
            .onEach { event: VisibleItemsEvent ->
                rocketInteractor.collectionItemsSection(
                    event.items,
                    event.itemsPositions,
                    event.parentBlock,
                    event.rowPos,
                    false,
                )
            },
        collector.ofType<HydraTotalClickEvent>().onEach { event: HydraTotalClickEvent ->
            val screenBlock = screenStateProvider.getBlockById(event.blockId)
            // The report is sent before navigating, even when no block matches the id.
            rocketInteractor.collectionTotalClick(
                screenBlock,
                event.rowPos,
                event.uiTitle,
                event.itemPos,
            )
            // A missing block gives a null logicName in the hydra init data rather than stopping
            // navigation.
            navigationInteractor.navigator.showHydra(
                HydraScreenInitData(screenBlock?.logicName),
            )
        },
    )

    /**
     * Emits the same state object, filled with items, for each content array the repository emits.
     */
    fun hydraFlow(state: InfinityBlockState): Flow<InfinityBlockState> {
        val requestParams = state.requestParams
        return repository.request(requestParams)
            .onEach { contentArr -> saveContent(state.id, contentArr) }
            .map { contentArr ->
                contentArr.mapIndexed { index, content ->
                    if (state.isTop10()) {
                        // Top-10 items are assembled field by field here instead of through the
                        // collection factory.
                        CollectionItemState().apply {
                            contentId = content.id
                            // Hash of the id and kind concatenated as text, e.g. id 12 and kind
                            // "movie" give "12movie".hashCode().
                            id = ("" + content.id + content.kind).hashCode()
                            title = content.title
                            imageUrl = CollectionItemStateFactory.getTop10ImageUrlWithResize(content)
                            imageId = CollectionItemStateFactory.getTop10Image(content)?.id
                            isCompilation = content.isCompilation
                            titleImageUrl = PosterUtils.getTitleImage(
                                content.title_image.firstOrNull()?.url,
                                ScreenUtils.isWindowWidth600dp(resources),
                            )
                            // 1-based rank label: the first item gets "number1", the tenth
                            // "number10".
                            number = "number" + (index + 1)
                        }
                    } else {
                        // Non-top-10 items are built from the lighter content form with
                        // subscription state taken into account.
                        InfinityCollectionItemStateFactory.createCollectionItemState(
                            content.toLightContent(),
                            subscriptionController,
                        )
                    }
                }.toTypedArray()
            }
            .onEach { items ->
                val imageUrls = items
                    .mapNotNull { it.imageUrl }
                    .toTypedArray()
                // Poster URLs are registered as one batch under a fixed key; items with no
                // imageUrl are left out.
                prefetcher.registerBatch("Top10Key", imageUrls)

                val titleImageUrls = items.mapNotNull { it.titleImageUrl }.toTypedArray()
                prefetcher.enqueue(titleImageUrls)

                // Each non-null number label becomes a picture name for the solea prefetcher.
                val itemNumbers = items.mapNotNull { it.number }.toTypedArray()
                itemNumbers.forEach { siloName -> soleaPrefetcher.prefetch(image = SoleaItem.pictureOf(siloName)) }
            }
            .map { items ->
                state.apply {
                    // The passed state is mutated in place, so the caller's reference sees the new
                    // items too.
                    this.items = items
                    // For block id "b1" and item keys "k1", "k2" this gives "b1 k1, k2", since
                    // joinToString separates with ", ".
                    recomposeKey = "$id ${items.joinToString { "${it.recomposeKey}" }}"
                    // An empty result leaves the previous color and image untouched.
                    items.firstOrNull()?.let { first ->
                        imageDominantColor = first.dominantColor
                        imageUrl = first.imageUrl
                    }
                }
            }
    }

    companion object
}
