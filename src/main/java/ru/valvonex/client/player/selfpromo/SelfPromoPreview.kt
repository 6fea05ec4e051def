/*
 * Renders two SelfPromo composables stacked 12dp apart in a full-size column for the Compose
 * preview. The first is mid-playback: half-filled progress, playing, and in favorites. The second
 * is a postroll variant. Each state is held in a remembered mutableStateOf. Nothing in the preview
 * writes to it, so both stay fixed.
 */
package ru.valvonex.client.player.selfpromo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight

@Composable
@Preview
internal fun SelfPromoPreview() {
    Column(
        modifier = Modifier
            .recomposeTrafficLight()
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // remember keeps the same MutableState across recompositions; without it, a fresh
        // SelfPromoState would be built on every pass.
        val selfPromoState = remember {
            mutableStateOf(
                SelfPromoState(
                    skipButtonTitle = "Пропустить",
                    actionButtonTitle = "Буду смотреть",
                    durationText = "-00:20",
                    percentsFilled = 0.5f,
                    isPlaying = true,
                    isInFavorites = true,
                )
            )
        }

        // The five click callbacks are empty lambdas, so invoking any of them in the preview
        // does nothing; strings show their keys.
        SelfPromo({}, {}, {}, {}, {}, { it }, selfPromoState, Modifier.recomposeTrafficLight().wrapContentSize())

        // percentsFilled and isPlaying are omitted, so they take their defaults of 0f and false:
        // an empty bar on a paused postroll.
        val selfPromoState2 = remember {
            mutableStateOf(
                SelfPromoState(
                    skipButtonTitle = "Пропустить",
                    actionButtonTitle = "Смотреть",
                    durationText = "-00:20",
                    isInFavorites = true,
                    isPostroll = true,
                )
            )
        }

        // Passes the same no-op callbacks and identity lambda as the first call; only the state
        // differs.
        SelfPromo({}, {}, {}, {}, {}, { it }, selfPromoState2, Modifier.recomposeTrafficLight().wrapContentSize())
    }
}
