/*
 * Shows a continue-watching dialog: a header with the content title, plus two buttons, one to
 * restart playback and one to resume from a time label. PopupContinueWatchScreen collects the
 * start/stop flow and the ContinueWatchState flow from its presenter. It passes both, with
 * fireEvent, to Screen, which lays out Header and two DialogButton instances. Either button fires
 * a DialogButtonClickEvent carrying true for restart or false for resume. After each screen start
 * or change of time label, a delayed effect moves D-pad focus to one of the two buttons.
 */
package ru.valvonex.client.screensimpl.screenpopupcontinuewatch

import ru.valvonex.client.R as UiR

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.continuewatch.ContinueWatchState

import javax.inject.Inject
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpopupcontinuewatch.events.DialogButtonClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.utils.Tracer

/**
 * Compose entry point bound to PopupContinueWatchScreenPresenter, whose emitted states are picked
 * out of the shared flow by their type.
 */
class PopupContinueWatchScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = PopupContinueWatchScreenPresenter::class.java) {
    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // Starts as not yet started (0, 0) until the presenter's start/stop state first arrives.
        val onStartStopState = flowProvider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState(0, 0))
        // Until the presenter fires its first state, the default holds no labels, so the header
        // and resume button render with empty strings through orEmpty.
        val continueWatchState = flowProvider.ofType(ContinueWatchState::class.java).collectAsState(ContinueWatchState())
        Screen(
            startScreenState = onStartStopState,
            continueWatchState = continueWatchState,
            fireEvent = ::fireEvent,
        )
    }
}

/**
 * Thin wrapper over DsKitButton that always centres the text; the focus requester is passed as a
 * lambda so the caller keeps ownership of the remembered requester.
 */
@Composable
fun DialogButton(
    title: String,
    isEnabled: Boolean,
    onClick: () -> Unit,
    testTag: String,
    focusRequester: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    DsKitButton(
        text = AnnotatedString(title),
        onClick = onClick,
        isEnabled = isEnabled,
        modifier = modifier,
        textAlign = DsButton.TextAlign.Center,
        testTag = testTag,
        focusRequester = focusRequester
    )
}

/**
 * The title is substituted into a format string resource, so an empty title still shows the
 * resource's fixed text.
 */
@Composable
fun Header(
    title: String,
) {
    DsKitTextView(
        text = stringResource(id = UiR.string.continue_watch_dialog_title_format, title),
        dsTypo = DsTypo.menippe,
        dsColor = DsColor.sofia.color,
        modifier = Modifier.semantics {
            this.testTag = "HeaderTitle"
            testTagsAsResourceId = true
        }
    )


}

///////////////////////////////////////////РАЗМЕТКА

@Composable
fun Screen(
    startScreenState: State<OnStartStopScreenState>,
    continueWatchState: State<ContinueWatchState>,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // The 208 dp inset on both sides narrows the dialog content to the middle of the screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 208.dp, end = 208.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Both spacers have weight 0.5, so leftover height is split equally above and below
            // the header.
            Spacer(modifier = Modifier.weight(0.5f))
            Header(continueWatchState.value.contentTitle.orEmpty())
            Spacer(modifier = Modifier.weight(0.5f))
            // Both requesters are remembered so that the launched effect below targets the same
            // button instances across recompositions.
            val watchFromStartRequester = rememberFocusRequester()
            val continueWatchRequester = rememberFocusRequester()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = 32.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Each button box takes half the row, and the 8 dp end padding here plus the 8 dp
                // start padding on the other box gives a 16 dp gap between them.
                Box(
                    modifier = Modifier
                        .semantics {
                            this.testTag = "RestartButton"
                            testTagsAsResourceId = true
                        }
                        .padding(end = 8.dp)
                        .weight(0.5f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // true tells the presenter to start over; the test tag here is separate from
                    // the one on the surrounding box.
                    DialogButton(
                        title = stringResource(id = UiR.string.continue_watch_dialog_repeat_start),
                        onClick = {
                            fireEvent(DialogButtonClickEvent(true))
                        },
                        modifier = Modifier.fillMaxWidth(),
                        testTag = "PopupContinueWatchFromStartButton",
                        focusRequester = { watchFromStartRequester },
                        isEnabled = true
                    )
                }

                Box(
                    modifier = Modifier
                        .semantics {
                            this.testTag = "ContinueViewingButton"
                            testTagsAsResourceId = true
                        }
                        .padding(start = 8.dp)
                        .weight(0.5f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The label embeds the formatted resume time, for example "1:03:10", and an
                    // empty string when the state has no time label.
                    DialogButton(
                        title = stringResource(
                            id = UiR.string.continue_watch_dialog_title_from_time,
                            continueWatchState.value.timeLabel.orEmpty()
                        ),
                        onClick = {
                            fireEvent(DialogButtonClickEvent(false))
                        },
                        modifier = Modifier.fillMaxWidth(),
                        testTag = "PopupContinueWatchFromTimeButton",
                        focusRequester = { continueWatchRequester },
                        isEnabled = true
                    )
                }
            }

            // Keyed on countStart and timeLabel, the effect reruns whenever the screen is started
            // again or a new time label arrives. A key change during the 300 ms wait cancels the
            // old run, so focus always follows the latest label.
            LaunchedEffect(
                startScreenState.value.countStart, continueWatchState.value.timeLabel
            ) {
                try {
                    delay(300L)
                    // Without a saved position only the restart option makes sense
                    if (continueWatchState.value.timeLabel.isNullOrBlank()) {
                        watchFromStartRequester.requestFocus()
                    } else {
                        continueWatchRequester.requestFocus()
                    }
                } catch (ex: Throwable) {
                    Tracer.logCallStack(PopupContinueWatchScreen::class.simpleName + ".Screen. ex", ex)
                    ex.printStackTrace()
                }

            }
        }

    }
}

/**
 * Renders the layout with fixed sample states and a no-op event handler, so no presenter is
 * needed.
 */
@Composable
fun ScreenPreview() {

    val startScreenState = remember {

        mutableStateOf(OnStartStopScreenState(0, 0))
    }
    val continueWatchState = remember {

        mutableStateOf(ContinueWatchState("1:03:10", "На краю"))
    }

    Screen(
        startScreenState = startScreenState,
        continueWatchState = continueWatchState,
        {}
    )
}
