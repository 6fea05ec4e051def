package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.audio.AudioEndScreenState
import ru.valvonex.reusablecomponents.collection.AudioCollectionBlock
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isLandscape

/**
 * Блок рекомендаций на end-screen. Показывает либо [AudioCollectionBlock],
 * либо кнопки paywall, если рекомендаций нет.
 *
 * - На планшете в портретной ориентации — 2 столбика.
 * - В остальных случаях — один столбик.
 *
 * @param recommendationItems  Список рекомендований.
 * @param isTabletMode         Флаг планшетного режима.
 */
@Suppress("FunctionNaming")
internal class AudioPlayerScreenRecommendationsContent(
    private val recommendationItems: List<CollectionItemState>,
    private val endScreenState: State<AudioEndScreenState>,
    private val isTabletMode: Boolean,
    private val screen: AudioPlayerScreen,
    private val endScreen: AudioEndScreenState,
) {
    @Composable
    operator fun invoke() {
        // An empty list shows the paywall buttons instead of the collection block.
        if (recommendationItems.isNotEmpty()) {
            // A tap reports the item's index; the presenter's ListenAlsoItemClickHandler opens it.
            AudioCollectionBlock(
                title = endScreenState.value.collectionSubtitle,
                items = ImmutableArray(recommendationItems.toTypedArray()),
                onClickItem = remember(screen) { { index: Int -> screen.fireEvent(ListenAlsoItemClickEvent(index)) } },
                accessibilityDescription = "ListenAlsoCollection",
                slotsInRow = if (isTabletMode && !isLandscape()) 2 else 1,
                showStubs = false,
            )
        } else {
            screen.PaywallButtons(
                state = endScreen,
                isLandscape = isLandscape(),
            )
        }
    }
}
