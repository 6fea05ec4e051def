package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.audio.AudioEndScreenState

/**
 * Вертикальный стэк end-screen элементов.
 *
 * @param constants            Константы плеера.
 * @param isTabletMode         Флаг планшетного режима.
 * @param endScreen            Состояние end-screen с кнопками и текстом.
 * @param recommendationItems  Список рекомендуемых аудиоплейлистов.
 */
@Suppress("FunctionNaming")
internal class AudioPlayerScreenEndContent(
    private val constants: AudioPlayerConstants,
    private val screen: AudioPlayerScreen,
    private val isTabletMode: Boolean,
    private val endScreen: AudioEndScreenState,
    private val recommendationItems: List<CollectionItemState>,
) {
    @Composable
    operator fun invoke() {
        // The same value is used for the outer padding and the gap between children;
        // CenterVertically centers the stack when it is shorter than the column.
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(constants.paywallSpacePadding),
            verticalArrangement = Arrangement.spacedBy(
                constants.paywallSpacePadding,
                Alignment.CenterVertically,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The text width is capped at TABLET_POSTER_SIZE on every device, not only in tablet
            // mode.
            screen.EndScreenTexts(
                modifier = Modifier.recomposeTrafficLight().widthIn(max = TABLET_POSTER_SIZE),
                state = endScreen,
                isTabletMode = isTabletMode,
            )
            // Paywall buttons join this stack only on a tablet with no recommendations;
            // isLandscape is passed as true because this branch already requires tablet mode.
            if (isTabletMode && recommendationItems.isEmpty()) {
                screen.PaywallButtons(
                    state = endScreen,
                    isLandscape = true,
                )
            }
        }
    }
}
