/*
 * Builds the vibe search start screen from a nullable popular-search response: it fires an input
 * state with placeholder text, then emits a VibeStartState with title, subtitle and popular items,
 * using string resources wherever the response or a field is null.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.beerka.response.PictureDSType
import ru.valvonex.models.screen.state.vibesearch.VibeInputState
import ru.valvonex.models.screen.state.vibesearch.VibePopularItemState
import ru.valvonex.models.screen.state.vibesearch.VibeStartState
import ru.valvonex.models.vibesearch.PopularSearchResponse
import ru.valvonex.uikit.compose.custom.mapToWordsMatrixImmutableArray
import ru.valvonex.utils.ScreenUtils

class OnInitedMapCollector(
    private val collector: FlowCollector<VibeStartState>,
    private val presenter: VibeSearchScreenPresenter
) : FlowCollector<PopularSearchResponse?> {
    override suspend fun emit(value: PopularSearchResponse?) {
        // The hint is the first placeholder, so an empty or missing list uses the string resource,
        // but words keep the response's list as is, even when empty.
        val hint = value?.placeholders?.getOrNull(0) ?: presenter.strings.getString(2131955238)
        val words = value?.placeholders ?: presenter.strings.getStringArray(2130903052)
        val filterState = VibeInputState(
            placeholder = hint,
            placeholderWords = words.mapToWordsMatrixImmutableArray()
        )
        // The input state goes to the presenter directly, not downstream.
        presenter.fireState(filterState, VibeInputState::class.java)
        ScreenUtils.isWindowWidth600dp(presenter.resources)
        val startState = with(presenter.strings) {
            val title = value?.title ?: getString(2131955240)
            val subtitle = value?.subtitle ?: getString(2131955239)
            // Items stay null when the response or its items are missing, rather than becoming an
            // empty array; a missing item title becomes an empty string.
            val items = value?.items?.map {
                VibePopularItemState(title = it.title.orEmpty(),
                    icon = when (it.dataDs?.pictureDsType) {
                        PictureDSType.PICTURE -> it.dataDs?.pictureDs
                        // ICON URLs take a "_16" suffix; any other or missing type leaves
                        // the poster null.
                        PictureDSType.ICON -> it.dataDs?.pictureDs?.plus("_16")
                        else -> null
                    },
                    iconStyle = it.dataDs?.styleDs
                )
            }?.toTypedArray()
            VibeStartState(
                title = title,
                subTitle = subtitle,
                items = items
            )
        }
        collector.emit(startState)
    }
}
