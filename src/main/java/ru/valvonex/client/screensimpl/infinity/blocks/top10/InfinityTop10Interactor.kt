/*
 * Builds the state of a top-10 block on an infinity screen and handles that block's screen events.
 * top10Flow maps each repository emission into numbered collection items, stores the raw content
 * under the block id, prefetches images and writes the items into the block. The subscribers read
 * that stored content back through getContent, so a click can only open a content card once the
 * block has emitted. Clicks and visible HYDRA_BLOCK items are also reported to the rocket
 * interactor.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.top10

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor
import ru.valvonex.client.screensimpl.infinity.Top10ClickEvent
import ru.valvonex.client.screensimpl.infinity.VisibleItemsEvent
import ru.valvonex.client.screensimpl.infinity.blocks.BaseBlockInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.Content
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.models.screen.state.SectionItemScreenState

@BasePresenterScope
class InfinityTop10Interactor @Inject constructor(
    private val repository: InfinityTop10Repository,
    private val navigationInteractor: InfinityNavigationInteractor,
    private val rocketInteractor: InfinityScreenRocketInteractor,
    private val screenStateProvider: InfinityBlocksProvider,
    private val prefetcher: Prefetcher,
    private val soleaPrefetcher: SoleaPrefetcher,
    private val resources: ResourcesWrapper,
) : BaseBlockInteractor<Array<Content>>() {

    override fun constructScreenEventSubscribers(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(Top10ClickEvent::class.java).onEach { event ->
                val content = getContent(event.blockId)?.getOrNull(event.pos)
                val blockContent = getContent(event.blockId)
                if (content != null) {
                    // Navigation happens before the rocket click is reported, and the card
                    // receives the whole block's content alongside the clicked item.
                    navigationInteractor.navigator.showContentScreen(
                        ContentCardScreenInitDataFactory.create(content, blockContent ?: emptyArray())
                    )
                    val blockState: InfinityBlockState? = screenStateProvider.getBlockById(event.blockId)
                    // Reported positions are one-based, so pos 0 is sent as 1.
                    val position = event.pos + 1
                    // The two factories take position and id in opposite order.
                    val posterElement = if (content.isCompilation) {
                        RocketUiFactory.posterCompilation(content.id, position, event.imageId, content.title, null)
                    } else {
                        RocketUiFactory.posterContent(position, content.id, event.imageId, content.title, null)
                    }
                    val page = rocketInteractor.provideRocketPage()
                    val grootParams = blockState?.grootParams
                    // Section element of the block, only when the block carries groot params
                    val sectionElement = if (blockState != null && grootParams != null) {
                        // The row position is also shifted to one-based, and a null or blank ui_id
                        // is passed as null.
                        RocketUiFactory.create(
                            event.rowPos + 1,
                            blockState.id,
                            grootParams.ui_type,
                            if (!grootParams.ui_id.isNullOrBlank()) grootParams.ui_id else null,
                            blockState.title
                        )
                    } else {
                        null
                    }
                    // The section element is null when the block is unknown or has no groot
                    // params, and the click is still sent.
                    rocketInteractor.rocket.click(posterElement, page, sectionElement)
                }
            },
            session.ofType(VisibleItemsEvent::class.java)
                .filter { it.parentBlock.type == InfinityBlockType.HYDRA_BLOCK }
                .onEach {
                    // Only blocks of type HYDRA_BLOCK reach this call; the event's items and
                    // positions are forwarded unchanged.
                    rocketInteractor.collectionItemsSection(
                        it.items,
                        it.itemsPositions,
                        it.parentBlock,
                        it.rowPos,
                        false
                    )
                }
        )
    }

    /**
     * Each repository emission yields the same block instance, mutated with new items, so
     * collectors receive one object updated in place.
     */
    fun top10Flow(block: InfinityBlockState): Flow<InfinityBlockState> {
        val response = repository.request(block.requestParams)

        val flow = response
            .onEach { contentHolder[block.id] = it }
            .map {
                // The index gives the rank. The image URL comes from the first promo image whose
                // format matches exactly, with a size path and compression level appended, and it
                // stays null when no such image exists.
                it.mapIndexed { index, content ->
                    val imageUrl = content.promo_images
                        ?.firstOrNull { it.content_format == "Top10Image-912x1860" }
                        ?.url
                        ?.let { "$it/608x1240/" + PosterUtils.getImageCompressionLevel(true) }
                    CollectionItemState().apply {
                        contentId = content.id
                        // The item id is the hash of the content id joined to its kind, so the
                        // same id under two kinds gives different item ids.
                        id = ("${content.id}${content.kind}").hashCode()
                        title = content.title
                        this.imageUrl = imageUrl
                        imageId = CollectionItemStateFactory.getTop10ImageId(content)
                        isCompilation = content.isCompilation
                        titleImageUrl = PosterUtils.getTitleImage(
                            content.title_image.firstOrNull()?.url,
                            ScreenUtils.isWindowWidth600dp(resources)
                        )
                        // The rank picture name is one-based: index 0 gives "number1".
                        number = SoleaItem.pictureOf("number${index + 1}")
                    }
                }.toTypedArray()
            }
            .onEach { collectionStates ->
                prefetcher.enque(collectionStates.map { it.imageUrl }.toTypedArray())
                collectionStates.forEach { collectionState ->
                    val number = collectionState.number
                    if (number != null) {
                        // Rank pictures are prefetched only when pictureOf returned a value.
                        soleaPrefetcher.prefetch(number)
                    }
                }
            }
            .map { states ->
                block.apply {
                    // The spread copies the states into an array typed as the item supertype that
                    // the block expects.
                    items = arrayOf<SectionItemScreenState>(*states)
                    // The key joins the block id with every item's key, for example "7 a, b", so a
                    // change in any item's key changes the block's key.
                    recomposeKey = "$id ${states.joinToString { it.recomposeKey.toString() }}"
                }
            }
        return flow
    }

}
