/*
 * Runs the feed block that lists unfinished titles: it answers item click, item delete and
 * visible-items events from the screen's shared flows, and it builds that block's state from
 * repository data. unfinishedFlow saves the raw content under the block id before mapping it to
 * item states. The event handlers read items back through getContent by block id and event
 * position, so a handler does nothing until content is stored for that block. A delete triggers
 * getUnfinishedBlock through the presenter, which reloads the block and republishes the whole
 * feed.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.unfinished

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.WatchHistoryController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor
import ru.valvonex.client.screensimpl.infinity.InfinityScreenPresenter
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor
import ru.valvonex.client.screensimpl.infinity.UnfinishedClickEvent
import ru.valvonex.client.screensimpl.infinity.UnfinishedDeleteEvent
import ru.valvonex.client.screensimpl.infinity.VisibleItemsEvent
import ru.valvonex.client.screensimpl.infinity.blocks.BaseBlockInteractor
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.shields.PosterFactory
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityScreenState
import ru.valvonex.pages.interactor.ModernUnfinishedPagesBlockInteractor
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.models.screen.state.SectionItemScreenState

@StabilityInferred(parameters = 0)
@BasePresenterScope
class InfinityUnfinishedInteractor @Inject constructor(
    val aliveRunner: AliveRunner,
    val repository: InfinityUnfinishedRepository,
    val resourcesWrapper: ResourcesWrapper,
    val navigationInteractor: InfinityNavigationInteractor,
    val rocketInteractor: InfinityScreenRocketInteractor,
    val screenStateProvider: InfinityBlocksProvider,
    val watchHistoryController: WatchHistoryController,
    val prefetcher: Prefetcher
) : BaseBlockInteractor<Array<LightUnfinishedContent>>() {

    /**
     * Three subscribers are returned; each reads events of one type from the same collector
     * session and does its work in onEach.
     */
    override fun constructScreenEventSubscribers(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session
            .ofType(UnfinishedClickEvent::class.java)
            .onEach { event ->
                val items = getContent(event.blockId)
                // A null result means no content is stored for this block yet, and the click is
                // ignored.
                val item = items?.get(event.pos)
                if (item != null) {
                    // Navigation is posted to the UI thread, while the analytics call below runs
                    // on the current thread without waiting for it.
                    ThreadUtils.runOnUiThread { navigationInteractor.openUnfinished(item) }
                    // Items with kind 1 are reported as single posters. Any other kind is reported
                    // as a compilation, which requires item.compilation to be non-null.
                    val isPoster = item.kind == 1

                    val block = screenStateProvider.getBlockById(event.blockId)
                    // Analytics positions are 1-based: pos 0 becomes 1, and the same applies to
                    // rowPos below.
                    val movePosition = event.pos + 1
                    val nphPosition = event.rowPos + 1

                    // The third argument is null when the block is not found or has no
                    // grootParams.
                    rocketInteractor.rocket.click(
                        if (isPoster) {
                            RocketUiFactory.posterContent(movePosition, item.id, item.title)
                        } else {
                            RocketUiFactory.posterCompilation(item.compilation!!.id, item.id, movePosition, item.title)
                        },
                        rocketInteractor.provideRocketPage(),
                        block?.grootParams?.let { RocketUiFactory.create(nphPosition, it.ui_type) }
                    )
                }
            },
        session
            .ofType(UnfinishedDeleteEvent::class.java)
            .onEach { event ->
                val items = getContent(event.blockId)
                val item = items?.get(event.pos)
                if (item != null) {
                    // The removal runs on the IO path only while the owner is alive. Both doOnNext
                    // steps run for each emission, first the block refresh and then the analytics
                    // click.
                    aliveRunner.doOnIoWhileAlive("deleteFromUnfinished",
                        watchHistoryController
                            .removeFromWatchHistory(item.id, item.compilation != null)
                            .doOnNext {
                                // With no presenter attached, the history entry is still removed,
                                // but the block is not reloaded.
                                presenter?.fireUseCase(
                                    getUnfinishedBlock(),
                                    InfinityScreenPresenter.InfinityUseCaseTag.UNFINISHED
                                )
                            }
                            .doOnNext {
                                rocketInteractor.rocket.click(
                                    RocketUiFactory.otherButtonWithContentId(item.id),
                                    rocketInteractor.provideRocketPage(),
                                    screenStateProvider.getBlockById(event.blockId)?.grootParams?.let {
                                        // As in the click handler, the row position is made
                                        // 1-based; for rowPos 2 the value sent is 3.
                                        RocketUiFactory.create(event.rowPos + 1, it.ui_type)
                                    })
                            },
                        null
                    )
                }
            },
        session
            .ofType(VisibleItemsEvent::class.java)
            .filter { it.parentBlock.type == InfinityBlockType.UNFINISHED }
            .onEach { event ->

                val content = getContent(event.parentBlock.id)?.let { unfinishedItems ->
                    event.itemsPositions.map { unfinishedItems[it] }.toTypedArray()
                }

                // The visible positions pick the items, and each is reported at its own 1-based
                // position: itemsPositions [4, 5] give 5 and 6. If no content is stored, null is
                // passed instead of an item array.
                rocketInteractor.rocket.sectionImpression(
                    RocketUiFactory.unfinished(event.rowPos + 1, event.parentBlock.title),
                    content?.mapIndexed { i, item ->
                        if (item.kind == 1) RocketUiFactory.posterContent(event.itemsPositions[i] + 1, item.id, item.title)
                        else RocketUiFactory.posterCompilation(item.compilation!!.id, item.id, event.itemsPositions[i] + 1, item.title)
                    }?.toTypedArray(),
                    RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.provideRocketPage()
                )
            }
    )

    /**
     * Only the first block of type UNFINISHED is reloaded, even if the feed contains more than
     * one.
     */
    fun getUnfinishedBlock(): Flow<InfinityScreenState> {
        // Without an unfinished block in the feed the flow is empty and nothing is refreshed.
        val unfinishedBlock = screenStateProvider.blocks.values.firstOrNull { it.type == InfinityBlockType.UNFINISHED }

        return (unfinishedBlock?.let { unfinishedFlow(it) } ?: emptyFlow())
            .map { updated ->
                // The refreshed block replaces the old one under its id, so it keeps its place in
                // the feed order.
                screenStateProvider.blocks[updated.id] = updated
                // A stub block is appended after the existing blocks
                InfinityScreenState().apply {
                    this.blocks = screenStateProvider.getBlocks() + InfinityBlocksProvider.generateStubBlock()
                }
            }
    }

    /**
     * The passed state is changed in place and emitted again for each repository result, so
     * callers get the same instance back each time.
     */
    fun unfinishedFlow(state: InfinityBlockState) = repository.request()
        .onEach {
            // The raw array is stored before mapping. The mapping keeps the order, so event
            // positions index both the UI items and this stored content.
            contentHolder.put(state.id, it)
        }
        .map { unfinished ->
            unfinished
                .map {
                    UnfinishedItemState().apply {
                        // The id is the hash of the content id and episode joined as text; id 12
                        // and episode 3 give "123".hashCode().
                        id = (it.id.toString() + it.episode.toString()).hashCode()
                        viewType = RecyclerViewTypeImpl.MODERN_UNFINISHED_ITEM_V2.viewType
                        imageUrl = ModernUnfinishedPagesBlockInteractor.getImageUrlV2(it)
                        title = it.compilation?.title ?: it.title
                        subtitle = PosterFactory.createSubtitle(resourcesWrapper, it)
                        // The last argument tells the footer whether any watch time is recorded,
                        // that is, whether watch_time is above zero.
                        footer = DateShieldFactory.createFooter(
                            resourcesWrapper,
                            it.toVideo(),
                            it.watch_time > 0
                        )
                        progress = it.watch_percent
                        // The badge is set only when the item counts as a new episode; otherwise
                        // it is cleared to null.
                        textBadge = if (ModernUnfinishedPagesBlockInteractor.isNewEpisode(it))
                            TextBadgeUtils.getTextBadgeNewEpisode(resourcesWrapper) else null
                        // The key joins the id with the progress, so a change in progress alone
                        // changes the key.
                        recomposeKey = "${it.id} ${progress}"
                        isCompilation = it.kind == 2
                        contentId = it.id
                    }
                }
                .toTypedArray()
        }
        .onEach { prefetcher.enque(it.map { it.imageUrl }.toTypedArray()) }
        .map {
            state.apply {
                // The mapped items are copied into a new array typed as the base item state, which
                // is the element type that items holds.
                state.items = arrayOf<SectionItemScreenState>(*it)
                // The block key combines the id, the item count and each item's key, joined with
                // ", ". Block 7 with items "5 40" and "6 10" gives "7 2 5 40, 6 10". An item with
                // a null key adds an empty string.
                recomposeKey = "${state.id} ${state.items?.size} ${state.items?.joinToString(transform = { it.recomposeKey ?: "" })}"
            }
        }
}
