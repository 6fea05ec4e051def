/*
 * Builds the main audio block's state on the content card and reports its analytics. Loading asks
 * the repository for shields with tones for this card's content and passes the entry for the
 * model's id to the state interactor, which builds a visible state. The state's poster URL is
 * registered for image prefetch, and title and poster events become section impressions or clicks.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.mainaudio

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository
import ru.valvonex.client.screensimpl.screencontentcardnew.event.PosterVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.TitleClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.TitleVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.mainaudio.MainAudioBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Интерактор главного блока аудио-контента.
 * Загружает данные через [BeerkaRepository.getShieldsWithTones].
 */
@StabilityInferred(parameters = 0)
class MainAudioBlockInteractor @Inject constructor(
    val beerkaRepository: BeerkaRepository,
    val rocketInteractor: MainAudioBlockRocketInteractor,
    val stateInteractor: MainAudioBlockStateInteractor,
    val prefetcher: Prefetcher
) : ContentCardBlockInteractor<MainAudioBlockState>() {

    /**
     * Each repository emission maps to exactly one new state, so the block rebuilds as often as
     * the repository emits.
     */
    override fun loadDataInternal(info: ContentCardInfo): Flow<MainAudioBlockState> {
        // The request holds only this card's content, so the response is later read by model.id
        // alone.
        val contents  = arrayOf<IContent>(info.model.toContent())

        return beerkaRepository.getShieldsWithTones(contents)
            .map { response ->
                val model = info.model
                // Щиты и тона текущего контента, если ответ их содержит
                val tones = response?.dataWithContentId?.get(model.id)
                // Within with, createVisibleState is called on stateInteractor; fill receives null
                // tones when the response, its map or the id's entry is missing.
                with(stateInteractor) {
                    createVisibleState {
                        fill(model, tones, resources)
                    }
                }
            }
    }

    /**
     * The poster URL is registered under this class's fully qualified name.
     */
    override fun prefetchImages(state: MainAudioBlockState) {
        prefetcher.registerBatch(
            MainAudioBlockInteractor::class.java.name,
            (state as MainAudioBlockState).posterUrl
        )
    }

    /**
     * Returns three flows, one per event type; the title handlers read contentParams when each
     * event arrives, not at subscription.
     */
    override fun subscribeScreenEvents(eventsCollector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            eventsCollector.ofType(TitleVisibleEvent::class.java).onEach {
                val contentParams = rocketInteractor.contentParamsHolder.contentParams
                val isVideo = contentParams.isVideo
                val contentId = contentParams.contentId
                // The content id goes in the first argument for video and the second otherwise,
                // with -1 in the other slot; a non-video id 42 gives contentTitle(-1, 42, "text").
                rocketInteractor.contentCardRocketInteractor.sendSectionImpression(
                    RocketUiFactory.contentTitle(
                        if (isVideo) contentId else -1,
                        if (isVideo) -1 else contentId,
                        "text"
                    )
                )
            },
            eventsCollector.ofType(TitleClickEvent::class.java).onEach {
                val contentParams = rocketInteractor.contentParamsHolder.contentParams
                val isVideo = contentParams.isVideo
                val contentId = contentParams.contentId
                // Same arguments as the impression above, sent as a click instead.
                rocketInteractor.contentCardRocketInteractor.sendClickEvent(
                    RocketUiFactory.contentTitle(
                        if (isVideo) contentId else -1,
                        if (isVideo) -1 else contentId,
                        "text"
                    )
                )
            },
            eventsCollector.ofType(PosterVisibleEvent::class.java).onEach {
                // Poster visibility carries no content ids and reports only the background
                // motivation section.
                rocketInteractor.contentCardRocketInteractor.sendSectionImpression(
                    RocketUiFactory.contentBackgroundMotivation()
                )
            }
        )
    }
}
