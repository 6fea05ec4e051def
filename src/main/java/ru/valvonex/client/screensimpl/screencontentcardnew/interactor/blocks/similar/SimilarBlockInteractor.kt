/*
 * Builds the similar-items block of the content card and handles its screen events. Loading
 * requests the similar model, fetches shields and tones for its items, and turns both into a
 * visible or invisible block state through the state interactor. The event handlers read the
 * repository's model again at event time. Each handler sends an analytics event through the rocket
 * interactor, and the click handlers then navigate.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.similar

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.event.SimilarItemClick
import ru.valvonex.client.screensimpl.screencontentcardnew.event.SimilarItemsVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.SimilarTotalClick
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.SimilarRepository
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.similar.SimilarBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.getRange

class SimilarBlockInteractor @Inject constructor(
    private val contentParamsHolder: ContentParamsHolder,
    private val navigator: Navigator,
    private val prefetcher: Prefetcher,
    private val similarRepository: SimilarRepository,
    private val rocketInteractor: SimilarBlockRocketInteractor,
    private val stateInteractor: SimilarStateInteractor,
    private val beerkaRepository: BeerkaRepository,
) : ContentCardBlockInteractor<SimilarBlockState>() {

    // Shields and tones of the similar items, keyed by content id
    @Volatile
    private var beerkaData: Map<Int, ShieldsAndTones>? = null

    /**
     * flatMapConcat handles each emitted model in turn, so a later model waits until the shields
     * flow of the earlier one completes. Only invisible states are written to cachedState here;
     * visible states are returned without being cached.
     */
    override fun loadDataInternal(info: ContentCardInfo): Flow<SimilarBlockState> {
        return similarRepository.request(contentParamsHolder.contentParams)
            .flatMapConcat { model ->
                if (model == null) {
                    flowOf(stateInteractor.createInvisibleState().also { stateInteractor.cachedState = it })
                } else {
                    val items = model.items
                    val title = model.title
                    beerkaRepository.getShieldsWithTones(items)
                        .map { response -> response?.dataWithContentId }
                        .onEach { beerkaData = it }
                        .map {
                            // This is set on every shields emission, including when the item list
                            // is empty.
                            rocketInteractor.collectionInfo = model.collectionInfo

                            if (items.isEmpty()) {
                                stateInteractor.createInvisibleState().also { stateInteractor.cachedState = it }
                            } else {
                                // it is the map keyed by content id, or null when the shields
                                // response was null.
                                stateInteractor.createVisibleState(title, items, it)
                            }
                        }
                }
            }
    }

    /**
     * Missing and empty URLs are dropped, and the batch is registered under this class's name as
     * its key.
     */
    override fun prefetchImages(state: SimilarBlockState) {
        (state as SimilarBlockState).items
            .mapNotNull { it.imageUrl }
            .filterNot { it.isEmpty() }
            .toTypedArray()
            .let { prefetcher.registerBatch(SimilarBlockInteractor::class.java.name, it) }
    }

    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        val clickObservable = collector.ofType(SimilarTotalClick::class.java)
            .onEach {
                if (it.isTitle) {
                    rocketInteractor.sendGoToCollectionClick(false)
                } else {
                    val items = similarRepository.model?.items ?: emptyArray()
                    // Non-title clicks report a position one past the last item: 8 items give 9,
                    // and with no model the position is 1.
                    rocketInteractor.sendGoToCollectionClick(false, items.size + 1)
                }

                // Without a model an empty LightCollectionInfo is passed, so every click still
                // navigates.
                val collection = similarRepository.model?.collectionInfo ?: LightCollectionInfo()
                navigator.showCollection(collection.toCollectionInfo(), false)
            }
        val clickItemObservable = collector.ofType(SimilarItemClick::class.java)
            .onEach { click ->
                val index = click.index
                // A null model or an index outside the items skips both the analytics event and
                // navigation.
                similarRepository.model?.items?.getOrNull(index)?.let { item ->
                    rocketInteractor.sendItemClick(item, index)
                    val items = similarRepository.model?.items ?: emptyArray()
                    // The whole item list goes with the clicked item into the next screen's init
                    // data.
                    val data = ContentCardScreenInitDataFactory.create(item, items)
                    navigator.showContentScreen(data)
                }
            }
        val visibleItemsObs = collector.ofType(SimilarItemsVisibleEvent::class.java)
            .onEach { event ->
                val range = event.range
                val items = similarRepository.model?.items ?: emptyArray()

                // Each returned item is paired with the range value at the same position, so range
                // 4..6 gives pairs with 4, 5 and 6. An empty result sends no impression.
                items.getRange(range).takeIf { it.isNotEmpty() }?.let { itemList ->
                    rocketInteractor.sendSectionImpression(
                        itemList.mapIndexed { i, item -> item to range.toList()[i] }
                    )
                }
            }
        // The side effects in onEach run only while the caller collects these flows.
        return arrayOf(clickObservable, clickItemObservable, visibleItemsObs)
    }
}
