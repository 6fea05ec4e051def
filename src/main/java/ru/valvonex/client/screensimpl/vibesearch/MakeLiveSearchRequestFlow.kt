/*
 * Converts each array of live-search content from the upstream flow into a VibeSearchState that
 * lists the found items as recommendations under the live-search section title. Each LightContent
 * is turned into full content and then into a VibeSearchItemState with a plain title, a
 * subscription badge, a poster URL and meta descriptions built by LiveSearchItemStateFactory. The
 * presenter supplies the subscription controller and strings used for every array.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.R

import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.extensions.content.isAudio
import ru.valvonex.client.screensimpl.vibesearch.factory.LiveSearchItemStateFactory
import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.vibesearch.VibeSearchItemState
import ru.valvonex.models.screen.state.vibesearch.VibeSearchPosterType
import ru.valvonex.models.screen.state.vibesearch.VibeSearchState

/**
 * Преобразует найденный контент лайв-поиска в состояние VibeSearchState.
 *
 * @param upstream - поток массивов найденного контента
 *
 */
class MakeLiveSearchRequestFlow(
    private val upstream: Flow<Array<LightContent>>,
    private val presenter: VibeSearchScreenPresenter,
) : Flow<VibeSearchState> {

    override suspend fun collect(collector: FlowCollector<VibeSearchState>) {
        upstream.collect {
            val medias = it
            with(presenter) {
                // The controller and strings are read into locals once per upstream array, so
                // every item built from that array uses the same instances.
                val subscriptionController = subscriptionController
                val strings = strings
                collector.emit(
                    VibeSearchState().apply {
                        // The sequence applies both map steps to one element at a time; an empty
                        // array gives an empty items array, and the state is still emitted.
                        items = medias
                            .asSequence()
                            .map(LightContent::toContent)
                            .map {
                                VibeSearchItemState().apply {
                                    // The id comes from the converted content's hashCode, so items
                                    // whose content hashes alike get the same id.
                                    id = it.hashCode()
                                    title = AnnotatedString.Builder()
                                        .apply { append(it.title) }
                                        .toAnnotatedString()
                                    // Добавляем тип подписки для которой доступен контент
                                    badgeState = PaymentShieldUtils.createSubscriptionBadgeState(
                                        content = it,
                                        subscriptionController = subscriptionController,
                                    )
                                    isModernContentItem = true
                                    // Обработка аудио (обложка отличается от обычных постеров)
                                    if (it.extra_properties.isAudio()) {
                                        // Items that are not audio keep the default posterType of
                                        // VibeSearchItemState.
                                        posterType = VibeSearchPosterType.SQUARE
                                    }
                                    posterUrl = LiveSearchItemStateFactory.getPosterUrl(content = it)
                                    metaDescriptions = with(LiveSearchItemStateFactory) {
                                        it.getMetaDescriptions(strings)
                                    }
                                }
                            }
                            .toList()
                            .toTypedArray()
                        this.title = strings.getString(R.string.vibe_live_search_section_title)
                        isRecommends = true
                    }
                )
            }
        }
    }
}
