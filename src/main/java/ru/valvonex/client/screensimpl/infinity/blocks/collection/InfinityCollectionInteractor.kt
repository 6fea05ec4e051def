/*
 * Builds the state of a collection block on the infinite feed and reacts to clicks and
 * visible-item events in such blocks. collectionFlow takes the block's content from the base
 * interactor's cache when it is there. Otherwise it requests the content from the repository and
 * stores each response under the block id. It then maps the content to poster item states on the
 * same block state object. The event handlers read that cache by block id, so a poster click only
 * navigates when the block's content was stored earlier. Each handler opens a screen and reports
 * the click, or the visible items, through the rocket interactor.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.collection

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screensimpl.infinity.CollectionClickEvent
import ru.valvonex.client.screensimpl.infinity.CollectionTotalClickEvent
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor
import ru.valvonex.client.screensimpl.infinity.VisibleItemsEvent
import ru.valvonex.client.screensimpl.infinity.blocks.BaseBlockInteractor
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.models.screen.state.SectionItemScreenState

/**
 * The Array<LightContent> type argument is the per-block content that the base interactor keeps,
 * keyed by block id.
 */
class InfinityCollectionInteractor @Inject constructor(
    private val repository: InfinityCollectionRepository,
    private val subscriptionController: SubscriptionController,
    private val navigationInteractor: InfinityNavigationInteractor,
    private val rocketInteractor: InfinityScreenRocketInteractor,
    private val screenStateProvider: InfinityBlocksProvider,
    private val prefetcher: Prefetcher,
) : BaseBlockInteractor<Array<LightContent>>() {

    /**
     * Mutates and re-emits the state passed in rather than creating a new one; the cached path
     * emits once, and the repository path emits once per response.
     */
    fun collectionFlow(state: InfinityBlockState): Flow<InfinityBlockState> {
        // A cached entry skips the request entirely; on the request path each response is cached
        // before conversion so the click handler can later find it.
        val itemFlow = getContent(state.id)
            ?.let { flowOf(it.toItemState()) }
            ?: repository.request(state.requestParams)
                .onEach { contentHolder[state.id] = it }
                .map { it.toItemState() }

        return itemFlow.onEach { items ->
            // Warm up the image cache for the posters of this block
            prefetcher.enque(items.map { it.imageUrl }.toTypedArray())
        }.map { items ->
            state.requestParams?.get("id")?.toIntOrNull()?.let {
                // Only a positive numeric "id" replaces collectionId: "15" sets 15, while "0",
                // "-3" or "abc" leave the previous value in place.
                if (it > 0) state.collectionId = it
            }
            // The spread copies the items into an array whose element type is the wider
            // SectionItemScreenState.
            state.items = arrayOf<SectionItemScreenState>(*items)
            // Joins the block id with every item's key using the default ", " separator, so block
            // "b1" with item keys 7 and 9 gives "b1 7, 9", and any change to the items changes the
            // key.
            state.recomposeKey = "${state.id} " + items.joinToString { it.recomposeKey.toString() }
            state
        }
    }

    /**
     * The Turkish flag is re-evaluated for each item and is true only when the toggle is on and
     * the language check also passes.
     */
    private fun Array<LightContent>.toItemState() = map { content ->
        val turkishInfo = AppConfiguration.FeatureToggles.Toggle.SWITCH_TO_TURKDIZI.isOn &&
                LanguageUtils.isTurkish
        CollectionItemStateFactory.createModernVerticalPoster(content, subscriptionController, turkishInfo).apply {
            // Content without a restriction value gets -1.
            ageRating = content.restrict ?: -1
        }
    }.toTypedArray()

    override fun constructScreenEventSubscribers(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // When the block has no cached content, block is null and the whole event is ignored;
        // contents falls back to an empty array for the same reason.
        val itemSelectsFlow = session.ofType(CollectionClickEvent::class.java).onEach {
            val block = getContent(it.blockId)
            val content = block?.get(it.pos)
            val contents = getContent(it.blockId) ?: emptyArray()

            if (content != null) {
                navigationInteractor.navigator.showContentScreen(
                    ContentCardScreenInitDataFactory.create(content, contents)
                )
                val parentBlock = screenStateProvider.getBlockById(it.blockId)
                // Reported positions are one-based, so pos 0 is sent as 1; rowPos is shifted the
                // same way below.
                val position = it.pos + 1
                // kind 2 marks a compilation
                val itemUIElement = if (content.kind == 2) {
                    RocketUiFactory.posterCompilation(
                        content.id,
                        position,
                        with(CollectionItemStateFactory) { content.getImageId() },
                        content.title,
                        null
                    )
                } else {
                    RocketUiFactory.posterContent(
                        position,
                        content.id,
                        with(CollectionItemStateFactory) { content.getImageId() },
                        content.title,
                        null
                    )
                }
                // Block context is sent only when the parent block has grootParams, and a blank
                // ui_id is sent as null.
                rocketInteractor.rocket.click(
                    itemUIElement,
                    rocketInteractor.provideRocketPage(),
                    parentBlock?.grootParams?.let { params ->
                        RocketUiFactory.create(
                            it.rowPos + 1,
                            parentBlock.id,
                            params.ui_type,
                            params.ui_id?.takeIf { s -> s.isNotBlank() },
                            parentBlock.title
                        )
                    }
                )
            }
        }
        // Builds the collection from the event's id and title plus the parent block's request
        // params, opens it, then reports the button click.
        val showCollectionFlow = session.ofType(CollectionTotalClickEvent::class.java).onEach {
            val parentBlock = screenStateProvider.getBlockById(it.blockId)
            val collection = CollectionInfo().also { collection ->
                collection.id = it.collectionId
                collection.title = it.uiTitle
                collection.extendParams = parentBlock?.requestParams
            }

            navigationInteractor.navigator.showCollection(collection)

            // A null itemPos is reported as -1; otherwise it becomes one-based, so 4 is sent as 5.
            val position = it.itemPos?.plus(1) ?: -1
            val itemUIElement = RocketUiFactory.otherButton(position, "go_to_collection", it.uiTitle)
            rocketInteractor.rocket.click(
                itemUIElement,
                rocketInteractor.provideRocketPage(),
                parentBlock?.grootParams?.let { params ->
                    RocketUiFactory.create(
                        it.rowPos + 1,
                        parentBlock.id,
                        params.ui_type,
                        params.ui_id?.takeIf { s -> s.isNotBlank() },
                        parentBlock.title
                    )
                }
            )
        }

        // Visible items are forwarded only for blocks of type COLLECTION; other block types are
        // dropped here.
        val collectionItemsFlow = session.ofType(VisibleItemsEvent::class.java)
            .filter { it.parentBlock.type == InfinityBlockType.COLLECTION }
            .onEach {
                rocketInteractor.collectionItemsSection(
                    it.items,
                    it.itemsPositions,
                    it.parentBlock,
                    it.rowPos,
                    true,
                )
            }
        // Each handler runs inside onEach, so none of this work happens until the returned flows
        // are collected.
        return arrayOf(itemSelectsFlow, showCollectionFlow, collectionItemsFlow)
    }
}
