/*
 * Handles the user events of cloud blocks on the infinity screen and keeps the block's content in
 * step with them. A tap on a cloud card first shows a loading placeholder, then loads that card's
 * collection from the repository, builds an item state for each entry, prefetches their images and
 * replaces the block content with the loaded collection. The loaded selection is stored per block
 * id in selectedCloud. Item taps, "all" taps and visibility events read that entry for rocket
 * analytics and navigation, so they do nothing until a load has been stored for that block.
 * Returning to the cloud removes the entry.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.cloud

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.infinity.CloudCollectionClick
import ru.valvonex.client.screensimpl.infinity.CloudCollectionItemClick
import ru.valvonex.client.screensimpl.infinity.CloudCollectionTotalClick
import ru.valvonex.client.screensimpl.infinity.CloudError
import ru.valvonex.client.screensimpl.infinity.CloudShowCloudClick
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor
import ru.valvonex.client.screensimpl.infinity.VisibleItemsEvent
import ru.valvonex.client.screensimpl.infinity.blocks.BaseBlockInteractor
import ru.valvonex.client.screensimpl.infinity.factory.InfinityCloudStateFactory
import ru.valvonex.client.screensimpl.infinity.factory.InfinityCollectionItemStateFactory
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.papirus.infinity.InfinityCloudCard
import ru.valvonex.models.papirus.infinity.InfinityCloudData
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.infinity.InfinityCloudCollection
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher

class InfinityCloudBlockInteractor @Inject constructor(
    private val subscriptionController: SubscriptionController,
    private val resources: ResourcesWrapper,
    private val screenStateProvider: InfinityBlocksProvider,
    private val navigationInteractor: InfinityNavigationInteractor,
    private val prefetcher: Prefetcher,
    private val rocketInteractor: InfinityScreenRocketInteractor,
    private val collectionRepository: InfinityCloudCollectionRepository
) : BaseBlockInteractor<InfinityCloudData>() {

    /**
     * Written only inside the collection flow's map step, so an entry exists only after a load has
     * emitted. It is cleared when the cloud is shown again and that block still has content. A
     * later load for the same block overwrites the earlier entry.
     */
    private val selectedCloud = HashMap<Int, SelectedCloud>() // <blockId, SelectedCloud>

    /**
     * Each subscriber filters the collector's events down to one event type and reacts to it as a
     * side effect.
     */
    override fun constructScreenEventSubscribers(collector: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        collector.ofType(CloudCollectionClick::class.java).onEach { click ->
            val blockId = click.blockId
            val collectionIndex = click.collectionIndex
            val rowPos = click.rowPos
            // A missing block content or an out-of-range index ends handling here, before any
            // analytics or UI change.
            val card = getContent(blockId)?.cards?.getOrNull(collectionIndex) ?: return@onEach

            rocketInteractor.run {
                // The rocket position is one-based: the card at collectionIndex 0 is reported as
                // 1.
                cloudBlock(rowPos, screenStateProvider.getBlockById(blockId))?.let { element ->
                    rocket.click(
                        RocketUiFactory.otherButtonWithCollectionId(card.collectionId, collectionIndex + 1),
                        provideRocketPage(),
                        element
                    )
                }
            }

            // The placeholder replaces all block items at once, so the cloud cards disappear while
            // the collection loads.
            val collection = InfinityCloudStateFactory.createLoadingCollection(card, resources)
            presenter?.updateBlock(blockId = blockId) {
                it.items = arrayOf(collection)
            }

            // The map runs for each list the repository emits, so the block is rebuilt and the
            // selection overwritten on every emission.
            val collectionFlow = collectionRepository.getCollection(card.collectionId).map { items ->
                val loadedCollection = InfinityCloudCollection().apply {
                    selectedTitle = card.title

                    chooseAnotherButtonText = resources.getString(R.string.infinity_collection_choose_another_button)
                    collectionItems = Array<CollectionItemState>(items.size) { i ->
                        InfinityCollectionItemStateFactory.createCollectionItemState(items[i], subscriptionController)
                    }
                    this.collectionIndex = collectionIndex
                    // An empty result is shown as the error state, using the error title and
                    // button texts set just below.
                    isError = items.isEmpty()
                    errorTitle = resources.getString(R.string.infinity_collection_error_title)
                    errorButtonText = resources.getString(R.string.infinity_collection_error_button_text)
                    this.isLoading = false
                }

                // The stored states array is the same one the block shows, so an item position
                // indexes both items and states consistently.
                selectedCloud[blockId] = SelectedCloud(
                    card = card,
                    index = collectionIndex,
                    items = items,
                    states = loadedCollection.collectionItems
                )

                loadedCollection
            }.onEach { loadedCollection ->
                prefetcher.registerBatch(
                    CARD_STATE_PREFETCH_SCREEN,
                    loadedCollection.collectionItems.mapNotNull { it.imageUrl }.toTypedArray()
                )

                // This second update replaces the loading placeholder with the loaded or error
                // collection.
                presenter?.updateBlock(blockId = blockId) {
                    it.items = arrayOf(loadedCollection)
                }
            }

            // The block updates happen as side effects in onEach, and map and onEach only run
            // while the flow is collected. The presenter therefore gets a flow of empty
            // ScreenState values under the tag, and the real work happens as it collects that
            // flow.
            presenter?.fireUseCase(collectionFlow.map { ScreenState() }, CLOUD_COLLECTION_USE_CASE_TAG)
        },
        collector.ofType(CloudShowCloudClick::class.java).onEach { click ->
            val block = screenStateProvider.getBlockById(click.blockId)
            // The title is read from the block before the block content is reset below.
            val title = block?.title

            // Analytics are sent only if a collection was loaded. When the tap came from inside
            // the collection, the collection is attached as extra context.
            selectedCloud[click.blockId]?.let { cloud ->
                rocketInteractor.run {
                    cloudBlock(click.rowPos, block)?.let { element ->
                        val button = RocketUiFactory.otherButton("switch_collection")
                        if (click.fromCollection) {
                            rocket.click(button, provideRocketPage(), element, createCloudCollection(click.rowPos, cloud.card))
                        } else {
                            rocket.click(button, provideRocketPage(), element)
                        }
                    }
                }
            }

            // The reset runs whether or not a selection existed, as long as the block still has
            // content: it drops the selection and rebuilds the default cloud state.
            getContent(click.blockId)?.let { data ->
                selectedCloud.remove(click.blockId)
                val icd = InfinityCloudStateFactory.createDefault(data, title, resources)
                presenter?.updateBlock(click.blockId) {
                    it.items = arrayOf(icd)
                }
            }
        },
        collector.ofType(CloudCollectionItemClick::class.java).onEach { click ->
            selectedCloud[click.blockId]?.let { selected ->
                val cont = selected.items.getOrNull(click.itemPos) ?: return@onEach
                // Both lookups use the same position. A stale position beyond either array ends
                // handling without analytics or navigation.
                val state = selected.states.getOrNull(click.itemPos) ?: return@onEach

                rocketInteractor.run {
                    val block = screenStateProvider.getBlockById(click.blockId)

                    cloudBlock(click.rowPos, block)?.let { element ->
                        rocket.click(
                            createCloudCollectionItem(state, click.itemPos),
                            provideRocketPage(),
                            element,
                            createCloudCollection(click.rowPos, selected.card)
                        )
                    }
                }

                // The whole loaded list is passed along with the tapped item to build the content
                // card screen.
                navigationInteractor.navigator.showContent(ContentCardScreenInitDataFactory.create(cont, selected.items))
            }
        },
        collector.ofType(CloudCollectionTotalClick::class.java).onEach { event ->
            selectedCloud[event.blockId]?.let { cloud ->
                with(rocketInteractor) {
                    val block = screenStateProvider.getBlockById(event.blockId)

                    cloudBlock(event.rowPos, block)?.let { element ->
                        rocket.click(
                            RocketUiFactory.otherButton(cloud.states.size, "go_to_collection", resources.getString(R.string.all_movies)),
                            provideRocketPage(),
                            element,
                            createCloudCollection(event.rowPos, cloud.card)
                        )
                    }
                }

                // Navigation needs only the collection id and title from the selected card. The
                // loaded items are not passed on.
                val info = CollectionInfo().apply {
                    id = cloud.card.collectionId
                    title = cloud.card.title
                }
                navigationInteractor.navigator.showCollection(info, false)
            }
        },
        collector.ofType(VisibleItemsEvent::class.java).filter { it.parentBlock.type == InfinityBlockType.CLOUD }.onEach { event ->
            selectedCloud[event.parentBlock.id]?.let { s ->
                rocketInteractor.run {
                    // Each visible item is paired with the position at the same index in
                    // itemsPositions. This expects itemsPositions to have at least as many entries
                    // as items.
                    val elems = event.items.mapIndexed { pos, item ->
                        createCloudCollectionItem(item as CollectionItemState, event.itemsPositions[pos])
                    }.toTypedArray()

                    // The impression is reported only when the block has a loaded selection and a
                    // rocket element can be built for it.
                    cloudBlock(event.rowPos, event.parentBlock)?.let { element ->
                        rocket.sectionImpression(
                            createCloudCollection(event.rowPos, s.card),
                            elems,
                            getBlockDetails(event.parentBlock),
                            provideRocketPage(),
                            element
                        )
                    }
                }
            }
        },
        collector.ofType(CloudError::class.java).onEach { event ->
            rocketInteractor.run {
                // Unlike the other handlers, the error is reported without checking for a stored
                // selection.
                cloudBlock(event.rowPos, screenStateProvider.getBlockById(event.blockId))?.let { element ->
                    val error = RocketEvent.Error().apply {
                        mMessage = resources.getString(R.string.infinity_collection_error_title)
                    }
                    rocket.error(element, error, provideRocketPage())
                }
            }
        }
    )

    companion object {

        // This key groups the collection's image URLs in the prefetcher.
        private const val CARD_STATE_PREFETCH_SCREEN = "cloud_card_state"
        // This tag identifies the collection-loading use case to the presenter.
        private const val CLOUD_COLLECTION_USE_CASE_TAG = "cloud_collection_tag"
    }

    /**
     * The generated equals and hashCode of a data class compare array properties by reference, so
     * both are overridden to compare the arrays by content.
     */
    private data class SelectedCloud(
        val card: InfinityCloudCard,
        val index: Int,
        val items: Array<LightContent>,
        val states: Array<CollectionItemState> // for rocket tracking
    ) {
        // arrays are compared by content
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SelectedCloud

            // The fields are compared in order, and the first mismatch returns false. The arrays
            // are compared element by element.
            if (index != other.index) return false
            if (card != other.card) return false
            if (!items.contentEquals(other.items)) return false
            if (!states.contentEquals(other.states)) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash combines the same four values as equals with the usual multiplier of 31, so
            // objects that are equal by content get equal hashes.
            var result = index
            result = 31 * result + card.hashCode()
            result = 31 * result + items.contentHashCode()
            result = 31 * result + states.contentHashCode()
            return result
        }
    }
}
