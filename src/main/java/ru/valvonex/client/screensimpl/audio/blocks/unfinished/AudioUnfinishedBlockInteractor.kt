/*
 * Loads the audio screen's unfinished-content block and reacts to that block's screen events.
 * loadBlockInternal asks the repository for unfinished content, filtered by the block's request
 * params. It builds the block state through the state interactor and registers the item images
 * with the prefetcher. Each event subscriber finds its content through the inherited getContent
 * and getBlock, using the event's block id and item index. Item clicks send analytics and then
 * open a player. Delete clicks send analytics, delete the watch history, reload the block and push
 * the new state to the presenter. Visible-item events report the shown range to analytics.
 */
package ru.valvonex.client.screensimpl.audio.blocks.unfinished

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UnfinishedAudioNavigationInteractor
import ru.valvonex.client.extensions.content.isAudio
import ru.valvonex.client.extensions.content.isVertical
import ru.valvonex.client.extensions.content.toAudioUnfinishedContent
import ru.valvonex.client.extensions.content.toVideo
import ru.valvonex.client.extensions.toUnfinishedFilters
import ru.valvonex.client.screensimpl.audio.AudioUnfinishedDeleteItemClick
import ru.valvonex.client.screensimpl.audio.AudioUnfinishedItemClick
import ru.valvonex.client.screensimpl.audio.AudioUnfinishedVisibleItemsEvent
import ru.valvonex.client.screensimpl.audio.blocks.BaseBlockInteractor
import ru.valvonex.client.screensimpl.audio.blocks.BlockResult
import ru.valvonex.modelrepository.flow.SheldonRepository
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData
import ru.valvonex.models.screen.state.audio.AudioUnfinishedBlockState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.getRange

/**
 * The base class is typed by the raw content array and the block state, and is bound to the
 * AUDIO_UNFINISHED block type.
 */
class AudioUnfinishedBlockInteractor @Inject constructor(
        private val navigator: Navigator,
        private val prefetcher: Prefetcher,
        private val rocketInteractor: AudioUnfinishedBlockRocketInteractor,
        private val sheldonRepository: SheldonRepository,
        override val stateInteractor: AudioUnfinishedStateInteractor,
        private val unfinishedAudioNavigationInteractor: UnfinishedAudioNavigationInteractor,
) : BaseBlockInteractor<Array<UnfinishedContent>, AudioUnfinishedBlockState>(
        BasicPageBlockType.AUDIO_UNFINISHED,
        stateInteractor,
) {

    /**
     * When the block has no unfinishedRequestParams, both filters are null and
     * showNewEpisodesCount is false. The flag is true only when the params exist and the flag is
     * explicitly true.
     */
    override fun loadBlockInternal(block: BasicPageBlock) =
            sheldonRepository
                    .getUnfinished(
                            filtersInclude = block.unfinishedRequestParams?.filtersInclude?.toUnfinishedFilters(),
                            filtersExclude = block.unfinishedRequestParams?.filtersExclude?.toUnfinishedFilters(),
                            showNewEpisodesCount = block.unfinishedRequestParams?.showNewEpisodesCount == true,
                    )
                    .map { it ?: arrayOf() }
                    .map { contents ->
                        BlockResult(
                                content = contents,
                                state = stateInteractor.createBlockState(block) {
                                    // A block with a null title gets an empty string rather than
                                    // null.
                                    blockTitle = block.title.orEmpty()
                                    // Items are built from the same array that BlockResult keeps
                                    // as content, and the event handlers below look up that
                                    // content by index.
                                    items = stateInteractor.createItems(contents)
                                },
                        )
                    }
                    .onEach { result ->
                        prefetcher.registerBatch(
                                this::class.java.name,
                                result.state.items
                                        .mapNotNull { item ->
                                            item.imageUrl?.takeIf { it.isNotEmpty() }
                                        }
                                        .toTypedArray(),
                        )
                    }

    /**
     * Three subscribers are returned: one for item clicks, one for delete clicks and one for
     * visible-item reporting. Each handler silently skips events whose block or index no longer
     * resolves to content.
     */
    override fun constructScreenEventSubscribers(collector: SharedFlowsHolder.Collector) = listOf(
            collector.ofType(AudioUnfinishedItemClick::class.java)
                    .onEach { event ->
                        val content = getContent(event.blockId)?.getOrNull(event.index) ?: return@onEach
                        // The analytics click is sent before navigating. The block may be null
                        // here, and it is passed through as is.
                        rocketInteractor.click(
                                value = content,
                                block = getBlock(blockId = event.blockId),
                                itemIndex = event.index,
                                blockIndex = event.rowPos,
                        )

                        // Vertical content is checked first, so content that is both vertical and
                        // audio opens the vertical series player. Content that is neither vertical
                        // nor audio is played as video, resuming from watchTime.
                        if (content.isVertical()) {
                            navigator.showVerticalSeriesPlayer(
                                    VerticalSeriesPlayerInitData(
                                            compilationId = content.compilationId,
                                            episodeId = content.id,
                                            watchTime = content.watchTime,
                                    )
                            )
                        } else if (content.isAudio()) {
                            unfinishedAudioNavigationInteractor.doBusinessLogic(
                                    content = content.toAudioUnfinishedContent()
                            )
                        } else {
                            navigator.playVideo(content.watchTime, content.toVideo())
                        }
                    },

            collector.ofType(AudioUnfinishedDeleteItemClick::class.java)
                    .onEach { event ->
                        val content = getContent(event.blockId)?.getOrNull(event.index) ?: return@onEach
                        // Unlike the item-click handler, this one needs a non-null block, because
                        // the block is reloaded after the delete.
                        val block = getBlock(blockId = event.blockId) ?: return@onEach

                        // listOfNotNull yields zero or one parent, so a null parent adds no extra
                        // argument to the spread.
                        rocketInteractor.audioRocketInteractor.sendClickEvent(
                                RocketUiFactory.otherButtonWithContentId(content.id),
                                RocketBaseEvent.Details.EMPTY,
                                *listOfNotNull(rocketInteractor.createParent(block, event.rowPos)).toTypedArray(),
                        )

                        // Nothing happens when there is no presenter. A content with compilationId
                        // 0 is sent as a non-compilation; for example, a value of 5 sets
                        // isCompilation to true. flatMapConcat starts the reload only after the
                        // delete flow emits, and it handles each emission in turn.
                        presenter?.fireUseCase(
                                sheldonRepository.deleteWatchHistory(
                                        contentId = content.id,
                                        compilationId = content.compilationId,
                                        isCompilation = content.compilationId > 0,
                                )
                                        .flatMapConcat {
                                            // The same block is loaded again so that the pushed
                                            // state reflects the deleted item.
                                            loadBlock(block)
                                                .onEach { state ->
                                                    presenter?.updateState(state = state)
                                                }
                                        },
                                "DeleteUnfinishedItem",
                        )
                    },

            collector.ofType(AudioUnfinishedVisibleItemsEvent::class.java)
                    .onEach { event ->
                        var items = getContent(event.blockId)?.getRange(event.range) ?: emptyList()
                        // The block may be null here and is forwarded as is.
                        val block = getBlock(blockId = event.blockId)
                        // A missing block or an empty range gives an empty list, so no section
                        // event is sent.
                        if (items.isNotEmpty()) {
                            rocketInteractor.sectionWithItems(
                                    objects = items,
                                    block = block,
                                    range = event.range,
                                    index = event.rowPos,
                            )
                        }
                    },
    )
}
