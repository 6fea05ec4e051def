package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.audio.AudioPlayerScreenState
import ru.valvonex.uikit.compose.aspectRatio

/**
 * Обёртка постера в [BoxWithConstraintsScope].
 *
 * Считает доступный размер как минимум из `maxHeight` родителя и [posterSize],
 * рисует соответствующий [AudioPlayerScreen.Poster] с aspectRatio 1:1,
 * если размер не меньше 100dp.
 *
 * @param screen     Родительский экран с логикой отрисовки постера.
 * @param state      Текущее состояние UI (нужен `posterUrl`).
 * @param isLoading  Показывать ли визуалы загрузки.
 * @param posterSize Целевой размер постера.
 */
@Suppress("FunctionNaming")
internal class AudioPlayerScreenPosterBoxContent(
    private val screen: AudioPlayerScreen,
    private val state: State<AudioPlayerScreenState>,
    private val isLoading: Boolean,
    private val posterSize: State<Dp>,
) {
    @Composable
    context(context: BoxWithConstraintsScope)
    operator fun invoke() {
        // The smaller of the parent's height and posterSize wins; with maxHeight 180dp and
        // posterSize 240dp the poster is 180dp.
        val size = if (context.maxHeight < posterSize.value) {
            context.maxHeight
        } else {
            posterSize.value
        }
        // Below 100dp the poster is not drawn at all; with maxHeight 90dp nothing appears.
        if (size >= 100.dp) {
            screen.Poster(
                posterUrl = state.value.posterUrl,
                isLoading = isLoading,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(size)
                    .aspectRatio(1f),
            )
        }
    }
}
