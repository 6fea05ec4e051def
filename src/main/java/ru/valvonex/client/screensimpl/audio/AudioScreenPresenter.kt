/*
 * Drives the audio screen. On entry it fetches a basic page from the repository, keeps the
 * supported blocks with positive ids, and loads each one through the interactor registered for its
 * type. Block states live in the shared BlockStatesProvider, and each loaded block is merged there
 * before the whole screen state is fired again. In onInited, interactors receive a contract for
 * pushing single-block updates and launching their own use cases, and a loading skeleton is shown
 * before any content arrives.
 */
package ru.valvonex.client.screensimpl.audio

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.audio.blocks.collection.AudioCollectionBlockInteractor
import ru.valvonex.client.screensimpl.audio.blocks.hydra.HydraBlockInteractor
import ru.valvonex.client.screensimpl.audio.blocks.promo.PromoBlockInteractor
import ru.valvonex.client.screensimpl.audio.blocks.sausage.SausageBlockInteractor
import ru.valvonex.client.screensimpl.audio.blocks.unfinished.AudioUnfinishedBlockInteractor
import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.rx.PapirusPiviRepository
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.initdata.AudioInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.audio.AudioScreenState
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState
import ru.valvonex.models.screen.state.audio.EmptyAudioBlockState

@BasePresenterScope
class AudioScreenPresenter @Inject constructor(
    private val papirusPiviRepository: PapirusPiviRepository,
    private val statesProvider: BlockStatesProvider,
    promoBlockInteractor: PromoBlockInteractor,
    audioUnfinishedBlockInteractor: AudioUnfinishedBlockInteractor,
    sausageBlockInteractor: SausageBlockInteractor,
    collectionBlockInteractor: AudioCollectionBlockInteractor,
    hydraBlockInteractor: HydraBlockInteractor,
    navigator: Navigator,
    rocketInteractor: AudioScreenRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<AudioInitData>(
    screenResultProvider, rocketInteractor, presenterErrorHandler, navigator
) {
    private val presenterContract = object : AudioPresenterContract {

        // Merges one block into the provider and fires the complete AudioScreenState, so an update
        // from an interactor re-renders the full screen.
        override fun updateState(block: BaseAudioBlockState) {
            fireState(statesProvider.updateBlock(block), AudioScreenState::class.java)
        }

        override fun fireState(state: ScreenState) {
            throw NullPointerException()
        }

        override fun fireUseCase(run: Flow<ScreenState>?, key: Any) {
            // The key is ignored, and the use case is always tagged with this name.
            run?.let { tryFireUseCase(it, key = "DeleteUnfinishedItem") }
        }
    }

    private val initialLoadingBlocks: Array<BaseAudioBlockState>

    /**
     * Interactors are keyed by their type. If two reported the same type, associateBy would keep
     * the later one. Page layouts whose type has no interactor produce an emptyFlow during
     * loading.
     */
    private val interactors = arrayOf(
        promoBlockInteractor, sausageBlockInteractor, audioUnfinishedBlockInteractor,
        collectionBlockInteractor, hydraBlockInteractor,
    ).associateBy { it.type }

    init {
        // Loading blocks get negative ids, so they cannot collide with page blocks, which are
        // filtered to positive ids. The hydra interactor contributes two skeleton blocks.
        val defaultLoadingSate = arrayOf<BaseAudioBlockState>(
            promoBlockInteractor.getLoadingBlock(-1),
            sausageBlockInteractor.getLoadingBlock(-2),
            audioUnfinishedBlockInteractor.getLoadingBlock(-3),
            collectionBlockInteractor.getLoadingBlock(-4),
            hydraBlockInteractor.getLoadingBlock(-5),
            hydraBlockInteractor.getLoadingBlock(-6),
        )
        initialLoadingBlocks = defaultLoadingSate
    }

    override fun onEnter() {
        papirusPiviRepository.getBasicPage()
            .throwApiExceptionIfServerError()
            .throwApiExceptionIfNoResult()
            .filterAndMapNotNull()
            .onEach { page ->
                if (page.blocks.isEmpty()) {
                    // A page with no blocks is turned into an error, so the use case fails rather
                    // than showing an empty screen.
                    throw ApiException("")
                }
            }
            .map { page ->
                page.blocks
                    .filter { it.type in SUPPORTED_BLOCK_TYPES && it.id > 0 }
                    .toTypedArray()
            }
            .onEach { blocks ->
                // Keep only the page's blocks, reusing known states and adding empty ones for new blocks
                val blocksMap = statesProvider.blocks

                // Built from the old map before it is cleared. For example, if the provider held
                // ids 3 and 7 and the page now lists 7 and 9, block 7 keeps its existing state, 9
                // gets a fresh empty state, and 3 is dropped.
                val screenBlocks = blocks.associate { block ->
                    val defaultState = EmptyAudioBlockState().apply {
                        id = block.id
                        recomposeKey = "Initial_${block.type}_${block.id}"
                    }
                    block.id to blocksMap.getOrDefault(block.id, defaultState)
                }

                // Replacing the contents in place keeps the provider's own map instance, which
                // updateBlock later reads.
                blocksMap.clear()
                blocksMap.putAll(screenBlocks)

                val nonRemovableBlockIds = blocks.map { it.id }.toSet()
                // Prunes each interactor's cached content to the ids still on the page, so entries
                // for removed blocks are discarded.
                interactors.forEach { it.value.contentHolder.keys.retainAll(nonRemovableBlockIds) }
            }
            .flatMapConcat { result ->
                result.asFlow()
                    .flatMapMerge { layout ->
                        interactors[layout.type]?.loadBlock(layout) ?: emptyFlow()
                    }
                    .onEach { block ->
                        val state = statesProvider.updateBlock(block)
                        // flatMapMerge loads blocks concurrently, so states are fired in
                        // completion order rather than page order. flatMapConcat makes a later
                        // page emission wait until every block of the previous one has finished.
                        fireState(state, AudioScreenState::class.java)
                    }
            }
            .map { ScreenState() }
            .let { tryFireUseCase(it, AudioScreenState::class.java) }
    }

    override fun onLeave() {}

    override fun onInited() {
        interactors.values.forEach { it.setPresenterContract(presenterContract) }
        // The contract is set before the first state is fired, so interactors can already push
        // updates through it.
        fireState(AudioScreenState(initialLoadingBlocks), AudioScreenState::class.java)
    }

    /**
     * Flattens the event subscribers of every interactor into a single array.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector) = interactors
        .flatMap { it.value.constructScreenEventSubscribers(collector) }
        .toTypedArray()

    companion object {
        // Because every enum entry is included, the type filter passes all blocks, and only the
        // positive-id check can remove any.
        val SUPPORTED_BLOCK_TYPES = BasicPageBlockType.entries.toSet()
    }
}
