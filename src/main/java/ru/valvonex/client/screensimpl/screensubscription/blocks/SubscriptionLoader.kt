/*
 * Shows a full-size translucent overlay with a counter and a message while a LoadingState reports
 * isLoading. The overlay fades in and out through tweenIfSupported with a 300 ms duration. Because
 * the State is read by delegation, visibility and message text recompose whenever it changes. The
 * caller's formatTestTag builds the test tags for the counter and the message.
 */
package ru.valvonex.client.screensimpl.screensubscription.blocks

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.counter.DsKitCounter
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Suppress("TestTagNotUnique")
@Composable
fun SubscriptionLoader(
    loadingState: State<LoadingState>,
    formatTestTag: (value: String) -> String,
    modifier: Modifier = Modifier,
) {
    val viewState by loadingState
    // When isLoading turns false, the content fades out before leaving composition. The caller's
    // modifier goes on this animated container, not on the inner Box.
    AnimatedVisibilityIfSupported(
        visible = viewState.isLoading,
        modifier = modifier,
        enter = fadeIn(tweenIfSupported(durationMillis = 300)),
        exit = fadeOut(tweenIfSupported(durationMillis = 300)),
    ) {
        // The ibiza colour at 0.9 alpha makes the full-size background slightly translucent rather
        // than opaque.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = DsColor.ibiza.color.alpha(0.9f),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart,
        ) {

            // align(Center) overrides the Box's TopStart default for this Column, so the counter
            // and text sit in the middle of the overlay.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Centered horizontally even though the Column's default horizontal alignment is
                // Start.
                DsKitCounter(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    testTag = formatTestTag("SubscriptionLoader")
                )
                // A null message becomes an empty string, so the text view is still composed and
                // keeps its 8 dp top padding below the counter.
                DsKitTextView(
                    modifier = Modifier.padding(top = 8.dp),
                    text = viewState.message.orEmpty(),
                    dsTypo = DsTypo.clonia,
                    color = DsColor.axum.color,
                    textAlign = TextAlign.Center,
                    testTag = formatTestTag("SubscriptionLoaderMessage")
                )
            }
        }
    }
}
