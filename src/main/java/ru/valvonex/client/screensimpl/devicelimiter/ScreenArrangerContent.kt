/*
 * Draws the device limiter screen body in one of two layouts, chosen by the success flag passed to
 * invoke. On success it shows an icon above a title, centred in a box that takes 70% of the
 * available height. Otherwise it builds a scrollable LazyColumn whose items come from
 * ScreenArrangerItems. In that case one shared scroll state drives gradients on both the outer box
 * and the list.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.uikit.compose.drawColumnGradient
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DsKitIconContainer
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Keeps no state of its own; the screen supplies test tags, and the limiter state is only passed
 * on to the list items.
 */
internal class ScreenArrangerContent(
    private val screen: DeviceLimiterNewScreen,
    private val limiterState: State<DeviceLimiterState>
) {

    @Composable
    operator fun invoke(success: Boolean) {
        if (success) {
            // fillMaxHeight(0.7f) gives 560 dp out of an 800 dp parent; the column's own Center
            // alignment overrides the box's TopStart.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .fillMaxHeight(0.7f),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Centred horizontally in the column, with 24 dp of padding below to separate
                    // it from the title.
                    DsKitIconContainer(
                        screen.formatTestTag("SuccessIcon"),
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 24.dp),
                        styleIn = DsIconContainer.Style.Amin
                    )
                    DsKitTextView(
                        DsTypo.crephusa,
                        DsColor.sofia.color,
                        screen.formatTestTag("SuccessLogoutTitle"),
                        Modifier,
                        text = stringResource(2131952903),
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // The LazyColumn and both gradients share this state, so each gradient follows whether
            // the list can still scroll back or forward.
            val lazyListState = rememberLazyListState()
            // The gradient length is 64 dp converted to pixels with the current density, so at
            // density 2 it is 128 px.
            Box(
                modifier = Modifier
                    .drawColumnGradient(
                        with(LocalDensity.current) { 64.dp.toPx() },
                        lazyListState.canScrollBackward,
                        lazyListState.canScrollForward
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Wide screens get 24 dp side padding and 52 dp top padding, others 16 dp and 32
                // dp; the inner gradient uses 48 dp.
                LazyColumn(
                    state = lazyListState,
                    modifier = Modifier
                        .padding(
                            horizontal = if (isWideScreen()) 24.dp else 16.dp,
                        )
                        .fillMaxWidth(1f)
                        .drawColumnGradient(
                            with(LocalDensity.current) { 48.dp.toPx() },
                            lazyListState.canScrollBackward,
                            lazyListState.canScrollForward
                        ),
                    contentPadding = PaddingValues(
                        top = if (isWideScreen()) 52.dp else 32.dp,
                        bottom = 24.dp
                    ),
                    content = remember(limiterState, screen) {
                        // Keyed on the State holder and the screen, not the current value, so one
                        // ScreenArrangerItems instance is kept while the value changes; it reads
                        // limiterState.value itself whenever the list content is built.
                        ScreenArrangerItems(limiterState, screen)
                    },
                )
            }
        }
    }
}
