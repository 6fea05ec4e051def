/*
 * Builds the collections block of the content card and reports its analytics. Loading checks an
 * A/B test. When the test contains group "2", the repository request for the current content
 * params is mapped into a visible state by CollectionsStateInteractor. Otherwise a single
 * invisible state is emitted. The image urls of a built state are registered with the prefetcher
 * as one batch. Screen events are subscribed as two flows: visibility events send section
 * impressions built from the cached state, and click events look the collection up in the
 * repository, send a click event and then open that collection.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.collections

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.extensions.content.isCartoon
import ru.valvonex.client.screensimpl.contentcard.event.click.CollectionsItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.CollectionsItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.CollectionsRepository
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.collections.CollectionsBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.getRange

/**
 * rocketInteractor bundles the analytics sender and the string lookup that both event flows use.
 */
class CollectionsBlockInteractor @Inject constructor(
    private val stateInteractor: CollectionsStateInteractor,
    private val repository: CollectionsRepository,
    private val contentParamsHolder: ContentParamsHolder,
    private val abTestsManager: AbTestsManager,
    private val rocketInteractor: CollectionsRocketInteractor,
    private val navigator: Navigator,
    private val prefetcher: Prefetcher,
) : ContentCardBlockInteractor<CollectionsBlockState>() {

    /**
     * Both branches return a Flow of the block state, so callers collect it the same way whether
     * the block is shown or hidden.
     */
    override fun loadDataInternal(info: ContentCardInfo) = if (abTestsManager.core.isAbTestContains(
            "ab_content_collections_android",
            "2",
            false
        )
    ) {
        // The params are read once, so the request and the isVideo flag come from the same
        // snapshot.
        val params = contentParamsHolder.contentParams
        repository.request(params)
            .map { infos ->
                stateInteractor.createVisibleState(infos, params.isVideo, info.model.isCartoon())
            }

    } else {
        // In the hidden branch there is no repository request, only one invisible state.
        flowOf(stateInteractor.createInvisibleState())
    }

    override fun prefetchImages(state: CollectionsBlockState) {
        state as CollectionsBlockState
        // The class name is the batch key, so every registration from this block uses the same
        // key.
        val tag = CollectionsBlockInteractor::class.java.name
        // Prefetcher is Java: its key and urls are passed by position.
        prefetcher.registerBatch(tag, state.states.map { it.imageUrl }.toTypedArray())
    }

    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf<Flow<*>>(
        collector
            .ofType<CollectionsItemsVisibleEvent>()
            .onEach { event ->
                val range = (stateInteractor.cachedState as? CollectionsBlockState)?.states?.getRange(event.range)
                // range is null when no state is cached yet, when the cached state is not a
                // CollectionsBlockState, or when getRange yields null. In those cases no
                // impression is sent.
                if (range != null) {
                    with(rocketInteractor) {
                        // Reported positions are 1-based and offset by the start of the visible
                        // range. For example, if event.range starts at 4, items 0 and 1 are
                        // reported at positions 5 and 6.
                        val rangeCount = event.range.first
                        val isVideo = contentParamsHolder.contentParams.isVideo
                        // This is false while no content info is available.
                        val isCartoon = contentInfo?.model?.isCartoon() == true
                        contentCardRocketInteractor.sendSectionImpression(
                            element = RocketUiFactory.collections(
                                CollectionsStateInteractor.getCollectionsCategoryName(
                                    strings = strings,
                                    isCartoon = isCartoon,
                                    isVideo = isVideo
                                )
                            ),
                            items = range.mapIndexed { i, item ->
                                RocketUiFactory.collection(
                                    item.collectionId,
                                    rangeCount + i.inc(),
                                    item.title
                                )
                            }.toTypedArray()
                        )
                    }
                }
            },
        collector
            .ofType<CollectionsItemClickEvent>()
            .onEach { event ->
                repository.collections.firstOrNull { it.id == event.collectionId }?.let { collection ->
                    with(rocketInteractor) {
                        // The click position is shifted by one in the same way, so position 0 is
                        // reported as 1.
                        val position = event.position
                        val isVideo = contentParamsHolder.contentParams.isVideo
                        val isCartoon = contentInfo?.model?.isCartoon() == true
                        contentCardRocketInteractor.sendClickEvent(
                            element = RocketUiFactory.collection(
                                collection.id,
                                position.inc(),
                                collection.title
                            ),
                            destination = RocketUiFactory.collections(
                                CollectionsStateInteractor.getCollectionsCategoryName(
                                    strings = strings,
                                    isCartoon = isCartoon,
                                    isVideo = isVideo
                                )
                            )
                        )
                    }
                    // Navigation runs only after the click is reported, and only for a collection
                    // found by id. A click with an unknown id sends nothing and opens nothing.
                    navigator.showCollection(collection.toCollectionInfo())
                }
            }
    )
}
