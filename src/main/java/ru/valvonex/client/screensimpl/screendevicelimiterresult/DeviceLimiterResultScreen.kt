/*
 * Renders a result screen with an info block and one full-width button, reading its texts from a
 * DeviceLimiterResultState flow and its start count from an OnStartStopScreenState flow.
 * ScreenContent collects both flows into Compose State and passes them to Screen. The content
 * stays hidden until the start count is above zero, then fades in over 300 ms. 200 ms after that
 * count becomes positive, focus moves to the button. Clicking the button fires a ButtonClick event
 * through fireEvent.
 */
package ru.valvonex.client.screensimpl.screendevicelimiterresult

import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.DeviceLimiterResultState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.popupPaddingStartEnd
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock

/**
 * Passes DeviceLimiterResultScreenPresenter's class to BaseComposeScreen, and the constructor
 * itself takes no arguments.
 */
class DeviceLimiterResultScreen @Inject constructor() : BaseComposeScreen(DeviceLimiterResultScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Until each flow emits, Screen sees a default result state and an OnStartStopScreenState
        // built from (0, 0).
        Screen(
            provider.ofType<DeviceLimiterResultState>().collectAsState(DeviceLimiterResultState()),
            provider.ofType<OnStartStopScreenState>().collectAsState(OnStartStopScreenState(0, 0))
        )
    }

    @Composable
    private fun Screen(
        state: State<DeviceLimiterResultState>,
        startStopState: State<OnStartStopScreenState>,
    ) {
        // Reading state.value here ties this composition to the result state, so new texts
        // recompose the screen.
        val strongState = state.value
        val startModifier = popupPaddingStartEnd().dp
        val buttonFocusRequester = rememberFocusRequesterLambda()
        val count = startStopState.value.countStart

        // The content shows only once the screen has started at least once, and a count of 0 hides
        // everything. On entry it fades in over 300 ms.
        AnimatedVisibilityIfSupported(
            visible = count > 0,
            enter = fadeIn(animationSpec = tweenIfSupported(durationMillis = 300)),
            content = {
                Column(
                    modifier = Modifier
                        .padding(horizontal = startModifier),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // This spacer and the one below have equal weights, so the free height is
                    // split evenly above and below the info block, centring it between the top and
                    // the button.
                    Spacer(Modifier.weight(0.5f))

                    DsKitInfoBlock(
                        testTag = formatTestTag("InfoBlock"),
                        title = strongState.title,
                        subtitle = strongState.subtitle,
                        iconStyle = DsIconContainer.Style.Amin,
                        size = DsInfoBlock.Size.Mirror,
                        align = DsInfoBlock.Align.Twin,
                    )

                    Spacer(Modifier.weight(0.5f))

                    DsKitButton(
                        testTag = formatTestTag("Button"),
                        onClick = {
                            fireEvent(DeviceLimiterResultEvents.ButtonClick())
                        },
                        text = AnnotatedString(strongState.buttonText),
                        style = DsButton.Style.Makoto,
                        size = DsButton.Size.Shinnok,
                        textAlign = DsButton.TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 32.dp),
                        focusRequester = buttonFocusRequester,
                    )
                }
            }
        )

        // Once the screen has started, move focus to the button after a short delay
        LaunchedEffect(count) {
            // The count check keeps the effect from requesting focus while the content is hidden,
            // and the key restarts the effect whenever the count changes.
            if (count > 0) {
                delay(200)
                buttonFocusRequester().requestFocus()
            }
        }
    }
}
