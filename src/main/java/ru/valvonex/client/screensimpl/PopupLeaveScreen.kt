/*
 * Shows a leave-confirmation popup with a title, a description and two equal-width buttons, stay
 * and exit. Each button fires a DialogButtonClickEvent, and its exitProduct flag tells the two
 * apart. PopupLeaveScreen collects the start/stop state and passes it, together with its
 * fireEvent, to the Screen composable. Screen lays out the texts and builds one focus requester
 * per button. Whenever the start count changes, it moves focus to the stay button after a short
 * wait.
 */
package ru.valvonex.client.screensimpl

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.events.DialogButtonClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Binds this screen to PopupLeaveScreenPresenter through the base class and keeps no state of its
 * own.
 */
class PopupLeaveScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = PopupLeaveScreenPresenter::class.java
    ) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Until the flow emits, the state built from two zeros is used, so the focus effect in
        // Screen also runs once on first composition with that value.
        val onStartStopState = flowProvider.ofType<OnStartStopScreenState>().collectAsState(OnStartStopScreenState(0, 0))
        Screen(
            startStopScreenState = onStartStopState,
            fireEvent = this::fireEvent,
        )
    }
}

/**
 * Wrapper over DsKitButton in which size and style stay fixed, so the stay and exit buttons share
 * one look. The focus requester arrives as a provider lambda rather than as the requester itself.
 */
@Composable
fun DialogButton(
    primaryText: String,
    onClick: () -> Unit,
    focusRequester: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
    testTag: String = "PopupLeave-DialogButton",
) {
    DsKitButton(
        onClick = onClick,
        modifier = modifier,
        primaryText = AnnotatedString(primaryText),
        size = DsButton.Size.Shinnok,
        style = DsButton.Style.Makoto,
        focusRequester = focusRequester,
        testTag = testTag,
    )
}

@Composable
fun Screen(
    startStopScreenState: State<OnStartStopScreenState>,
    fireEvent: (ScreenEvent) -> Unit
) {
    // The 208 dp side padding narrows the whole dialog; on a screen 1920 dp wide, the content gets
    // 1920 - 2 × 208 = 1504 dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 208.dp,
                end = 208.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer and the one below carry equal weights, so the column's leftover height
            // is split evenly above and below the text block, keeping it midway between the top
            // and the button row.
            Spacer(modifier = Modifier.weight(0.5f))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DsKitTextView(
                        typo = DsTypo.menippe,
                        color = DsColor.sofala.color,
                        modifier = Modifier,
                        testTag = LocalScreen.current.format("Title"),
                        text = stringResource(R.string.take_me_up),
                    )
                    DsKitTextView(
                        typo = DsTypo.clonia,
                        color = DsColor.mexico.color,
                        modifier = Modifier.padding(top = 8.dp),
                        testTag = LocalScreen.current.format("Subtitle"),
                        text = stringResource(R.string.take_me_up_description),
                    )
                }
            }
            Spacer(Modifier.weight(0.5f))

            // Created here, above both buttons, so the focus effect at the end of the column can
            // reach the stay requester while each button receives its own.
            val stayRequester = rememberFocusRequester()
            val exitRequester = rememberFocusRequester()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Each box takes half of the row's width through weight 0.5. The 8 dp end padding
                // here and the 8 dp start padding on the exit box leave a 16 dp gap between the
                // buttons. The tag is exposed as a resource id so UI Automator tests can find the
                // box.
                Box(
                    modifier = Modifier
                        .semantics {
                            testTag = "PopupLeave-StayButton"
                            testTagsAsResourceId = true
                        }
                        .padding(end = 8.dp)
                        .weight(0.5f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Remembered so the click lambda keeps one identity across recompositions; it
                    // captures the fireEvent from the first composition, and exitProduct false
                    // marks the stay choice.
                    val onReturnClick = remember { { fireEvent(DialogButtonClickEvent(exitProduct = false)) } }
                    DialogButton(
                        primaryText = stringResource(R.string.take_me_up_stay),
                        onClick = onReturnClick,
                        focusRequester = remember { { stayRequester } },
                        modifier = Modifier.fillMaxWidth(),
                        testTag = "PopupLeave-StayButtonDialog",
                    )
                }
                Box(
                    modifier = Modifier
                        .semantics {
                            testTag = "PopupLeave-ExitButton"
                            testTagsAsResourceId = true
                        }
                        .padding(start = 8.dp)
                        .weight(0.5f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Same as the stay handler, except that exitProduct true marks the exit
                    // choice.
                    val onExitClick = remember { { fireEvent(DialogButtonClickEvent(exitProduct = true)) } }
                    DialogButton(
                        primaryText = stringResource(R.string.take_me_up_exit),
                        onClick = onExitClick,
                        focusRequester = remember { { exitRequester } },
                        modifier = Modifier.fillMaxWidth(),
                        testTag = "PopupLeave-ExitButtonDialog",
                    )
                }
            }

            // Move focus to the stay button each time the screen is started
            LaunchedEffect(startStopScreenState.value.countStart) {
                // If countStart changes during this wait, the effect is cancelled and relaunched,
                // so only the latest start ends with a focus request.
                delay(300)
                stayRequester.requestFocus()
            }
        }
    }
}
