/*
 * Loads the audio collection block and handles its screen events. loadBlockInternal takes each
 * emission of collection contents from AudioCollectionRepository and asks BeerkaRepository for
 * shields data for those contents. It then combines both into an AudioCollectionContent and a
 * block state, and registers the state's image URLs with the Prefetcher.
 * constructScreenEventSubscribers builds three flows, one per event type: item clicks, collection
 * title or total clicks, and visible item ranges. Each handler finds its block and loaded content
 * through getBlock and getContent by blockId, and does nothing when the content it needs is
 * missing.
 */
package ru.valvonex.client.screensimpl.audio.blocks.collection

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository
import ru.valvonex.client.screensimpl.audio.AudioCollectionItemClick
import ru.valvonex.client.screensimpl.audio.AudioCollectionItemsVisibleEvent
import ru.valvonex.client.screensimpl.audio.AudioCollectionTotalClick
import ru.valvonex.client.screensimpl.audio.blocks.BaseBlockInteractor
import ru.valvonex.client.screensimpl.audio.blocks.BlockResult
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.AudioCollectionBlockState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.getRange

@StabilityInferred(parameters = 1)
class AudioCollectionBlockInteractor @Inject constructor(
    private val beerkaRepository: BeerkaRepository,
    private val navigator: Navigator,
    private val prefetcher: Prefetcher,
    private val repository: AudioCollectionRepository,
    private val rocketInteractor: AudioCollectionBlockRocketInteractor,
    override val stateInteractor: AudioCollectionStateInteractor,
) : BaseBlockInteractor<AudioCollectionContent, AudioCollectionBlockState>(
    BasicPageBlockType.AUDIO_COLLECTION,
    stateInteractor,
) {

    /**
     * The returned flows are cold because onEach only attaches an action. The handlers run only
     * while the caller collects these flows.
     */
    override fun constructScreenEventSubscribers(
        collector: SharedFlowsHolder.Collector,
    ): List<Flow<*>> {
        val audioClickFlow = collector
            .ofType<AudioCollectionItemClick>()
            .onEach { click ->
                val block = getBlock(click.blockId)
                val audioColContent = getContent(click.blockId)
                // getOrNull turns an out-of-range index, or absent content, into null. A click
                // like that is dropped completely, with no analytics and no navigation.
                val lightContent = audioColContent?.contents?.getOrNull(click.index)

                if (lightContent != null) {
                    // The analytics click is sent before navigation, so it is recorded even when
                    // showContent moves the user away.
                    rocketInteractor.click(
                        value = lightContent,
                        block = block,
                        itemIndex = click.index,
                        blockIndex = click.rowPos,
                    )

                    navigator.showContent(
                        ContentCardScreenInitDataFactory.create(
                            content = lightContent,
                            contentContext = arrayOf(),
                        )
                    )
                }
            }

        val titleClickFlow = collector
            .ofType<AudioCollectionTotalClick>()
            .onEach { click ->
                val audioColContent = getContent(click.blockId)
                // Missing content gives 0 here. A collectionId of 0 comes from a block with no
                // usable "id" parameter, and the check below then drops the click.
                val collectionId = audioColContent?.collectionId ?: 0

                val block = getBlock(click.blockId)

                if (collectionId > 0 && block != null) {
                    // The two branches build different button descriptors. For a non-title click,
                    // the number of loaded items plus one is passed in; for example, 5 loaded
                    // items give 6.
                    if (click.isTitle) {
                        rocketInteractor.audioRocketInteractor.sendClickEvent(
                            RocketUiFactory.otherButton("go_to_collection", block.title),
                            RocketBaseEvent.Details.EMPTY,
                            *listOfNotNull(rocketInteractor.createParent(block, click.rowPos)).toTypedArray(),
                        )
                    } else {
                        val itemsCount = audioColContent?.contents?.size ?: 0
                        rocketInteractor.audioRocketInteractor.sendClickEvent(
                            RocketUiFactory.otherButton(itemsCount + 1, "go_to_collection", block.title),
                            RocketBaseEvent.Details.EMPTY,
                            *listOfNotNull(rocketInteractor.createParent(block, click.rowPos)).toTypedArray(),
                        )
                    }

                    navigator.showCollection(
                        CollectionInfo().apply {
                            id = collectionId
                            title = block.title
                            // The block's request params go to the collection screen along with
                            // the id and title.
                            extendParams = block.requestParams
                        },
                        false
                    )
                }
            }

        val visibleItemsFlow = collector
            .ofType<AudioCollectionItemsVisibleEvent>()
            .onEach { event ->
                val content = getContent(event.blockId)
                // getRange slices the loaded contents by the event's range. When content is
                // missing the list is empty and no section event is sent.
                val visibleItems = content?.contents?.getRange(event.range) ?: emptyList()

                val block = getBlock(event.blockId)
                if (visibleItems.isNotEmpty()) {
                    rocketInteractor.sectionWithItems(
                        objects = visibleItems,
                        block = block,
                        range = event.range,
                        index = event.rowPos,
                    )
                }
            }

        return listOf(
            audioClickFlow,
            titleClickFlow,
            visibleItemsFlow,
        )
    }

    override fun loadBlockInternal(
        block: BasicPageBlock,
    ): Flow<BlockResult<AudioCollectionContent, AudioCollectionBlockState>> {
        // flatMapConcat handles each emission from getCollections in turn. It waits for that
        // emission's shields flow to complete before taking the next one. Every resulting
        // BlockResult then registers its non-blank image URLs with the prefetcher, keyed by this
        // class name.
        return repository
            .getCollections(block = block)
            .flatMapConcat { contents ->
                beerkaRepository.getShieldsWithTones(contents).map { shieldsDto ->
                    val audioCollectionContent = AudioCollectionContent(
                        collectionId = block.requestParams
                            ?.get("id")
                            ?.toIntOrNull()
                            ?: 0,
                        contents = contents,
                        beerkaWithId = shieldsDto?.dataWithContentId,
                    )
                    // When shieldsDto is null, both the content and the state get null for the
                    // shields data instead of failing.
                    val blockState = stateInteractor.createBlockState(
                        originalResponse = contents,
                        block = block,
                        recommendations = shieldsDto?.dataWithContentId,
                    )
                    BlockResult(
                        content = audioCollectionContent,
                        state = blockState,
                    )
                }
            }
            .onEach { result ->
                prefetcher.registerBatch(
                    javaClass.name,
                    result.state.items.mapNotNull { it.imageUrl?.takeIf(String::isNotBlank) }
                        .toTypedArray(),
                )
            }
    }
}
