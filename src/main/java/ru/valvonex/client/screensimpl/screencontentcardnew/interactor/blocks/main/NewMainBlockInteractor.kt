/*
 * Loads and reports the main block of the content card. loadDataInternal builds a visible
 * NewMainBlockState that carries the title image URL, and prefetchImages queues that URL for
 * download. subscribeScreenEvents turns title and infobox events into analytics calls on the
 * shared rocket interactor. Title events get their UI element from contentInfo through
 * NewMainBlockRocketInteractor, which sends an empty element when contentInfo has no model.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.main

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.event.InfoboxVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.TitleClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.TitleVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.models.screen.state.newcontentcard.main.NewMainBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class NewMainBlockInteractor @Inject constructor(
    val stateInteractor: NewMainBlockStateInteractor,
    val prefetcher: Prefetcher,
    val rocketInteractor: NewMainBlockRocketInteractor
) : ContentCardBlockInteractor<NewMainBlockState>() {

    /**
     * The flow emits one state and completes, so this method never updates the block after that.
     */
    override fun loadDataInternal(info: ContentCardInfo): Flow<NewMainBlockState> {
        val model = info.model
        val state = stateInteractor.createVisibleState {
            titleImageUrl = MetaInfoUtils.getTitleImageUrl(false, stateInteractor.resources, model.title_image)
        }
        return flowOf(state)
    }

    override fun prefetchImages(state: NewMainBlockState) {
        prefetcher.enqueue(state.titleImageUrl)
    }

    /**
     * Each event type gets its own flow, filtered by class from the shared collector. Because
     * onEach is lazy, no analytics call happens until the returned flows are collected.
     */
    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        val titleVisibleFlow = collector.ofType(TitleVisibleEvent::class.java)
            .onEach { event ->
                val initiator = NewMainBlockRocketInteractor.getTitleInitiator(
                    contentInfo,
                    event.isPicture
                )
                rocketInteractor.rocket.sendSectionImpression(initiator)
            }

        val titleClickFlow = collector.ofType(TitleClickEvent::class.java)
            .onEach { event ->
                val initiator = NewMainBlockRocketInteractor.getTitleInitiator(
                    contentInfo,
                    event.isPicture
                )
                rocketInteractor.rocket.sendClickEvent(initiator)
            }

        val infoboxFlow = collector.ofType(InfoboxVisibleEvent::class.java)
            .onEach {
                // Infobox impressions use a fixed description element and ignore the event's
                // fields.
                val initiator = RocketUiFactory.create(UIType.description)
                rocketInteractor.rocket.sendSectionImpression(initiator)
            }

        return arrayOf<Flow<*>>(titleVisibleFlow, titleClickFlow, infoboxFlow)
    }
}
