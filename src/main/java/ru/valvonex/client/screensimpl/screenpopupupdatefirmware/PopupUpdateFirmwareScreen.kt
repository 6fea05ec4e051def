/*
 * Draws a full-width popup that tells the user about a firmware update, offers two buttons and
 * forwards the user's choice as an event. PopupUpdateFirmwareScreen passes its presenter class to
 * the base screen, collects OnStartStopScreenState from its flow provider and hands that state and
 * its fireEvent to Screen. Screen centres an icon, a title and a description between two equal
 * spacers, then lays out a row of two DialogButton instances. Both buttons fire
 * DialogButtonClickEvent, the negative one with openSettings false and the positive one with true.
 * Each new countStart value moves focus to the negative button.
 */
package ru.valvonex.client.screensimpl.screenpopupupdatefirmware

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpopupupdatefirmware.events.DialogButtonClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.utils.Tracer

/**
 * Passes PopupUpdateFirmwareScreenPresenter's class to BaseComposeScreen; the injected constructor
 * takes no arguments.
 */
class PopupUpdateFirmwareScreen @Inject constructor(
) : BaseComposeScreen(
    PopupUpdateFirmwareScreenPresenter::class.java
) {
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Until the provider emits, the state is OnStartStopScreenState(0, 0), so the focus effect
        // in Screen first runs with countStart 0; button events go straight to this screen's
        // fireEvent.
        Screen(
            state = provider.ofType<OnStartStopScreenState>().collectAsState(OnStartStopScreenState(0, 0)),
            fireEvent = { fireEvent(it) }
        )
    }
}

/**
 * Shared by both choices: the plain title is wrapped in an annotated string and centred. Both
 * instances carry the same test tag, so tests must tell them apart by text. The focus requester
 * lambda is forwarded unchanged.
 */
@Composable
fun DialogButton(
    title: String,
    onClick: () -> Unit,
    focusRequester: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
) {
    DsKitButton(
        title = buildAnnotatedString {
            append(title)
        },
        testTag = "PopupUpdateFirmwareScreenDialogButton",
        onClick = onClick,
        focusRequester = focusRequester,
        modifier = modifier,
        textAlign = DsButton.TextAlign.Center,
    )
}

@Composable
fun Screen(
    state: State<OnStartStopScreenState>,
    fireEvent: (ScreenEvent) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 208.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer and the one after the message row split the column's leftover height
            // equally, so the message sits midway above the button row.
            Spacer(modifier = Modifier.weight(0.5f))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon's slot is 56 dp wide plus 24 dp of end padding, and the icon is drawn
                // shifted 80 dp to the left. Its right edge therefore lands 24 dp before the text
                // column, which starts at the Box's start edge.
                val itemWidth = 56.dp
                val offset = 24.dp

                Box(contentAlignment = Alignment.TopStart) {
                    // Icon is shifted left out of the text column
                    Image(
                        painter = painterResource(R.drawable.ic_icon64_gift),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = offset)
                            .width(itemWidth)
                            .height(itemWidth)
                            .offset(x = -(itemWidth + offset)),
                        contentScale = ContentScale.FillWidth
                    )

                    Column {
                        DsKitTextView(
                            text = stringResource(id = R.string.screen_popup_update_firmware_title),
                            typo = DsTypo.menippe,
                            color = DsColor.sofala.color,
                        )

                        DsKitTextView(
                            text = stringResource(id = R.string.screen_popup_update_firmware_description),
                            typo = DsTypo.clonia,
                            color = DsColor.mexico.color,
                            modifier = Modifier.padding(top = 8.dp),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.weight(0.5f))

            val requestFocusFirst = rememberFocusRequester()
            val requestFocusSecond = rememberFocusRequester()

            // Each box takes half of the row's width. The 8 dp end padding on the first and the 8
            // dp start padding on the second leave a 16 dp gap between the buttons.
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.padding(end = 8.dp).weight(0.5f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Negative choice: openSettings false makes the presenter only close the
                    // popup.
                    DialogButton(
                        title = stringResource(id = R.string.screen_popup_update_firmware_button_negative),
                        onClick = { fireEvent(DialogButtonClickEvent(openSettings = false)) },
                        focusRequester = { requestFocusFirst },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                Box(
                    modifier = Modifier.padding(start = 8.dp).weight(0.5f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Positive choice: openSettings true makes the presenter open the system
                    // settings before closing.
                    DialogButton(
                        title = stringResource(id = R.string.screen_popup_update_firmware_button_positive),
                        onClick = { fireEvent(DialogButtonClickEvent(openSettings = true)) },
                        focusRequester = { requestFocusSecond },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // Keyed on countStart, so the effect runs again whenever that counter changes. Each
            // run waits 300 ms and then focuses the negative button.
            LaunchedEffect(key1 = state.value.countStart) {
                try {
                    delay(300)
                    requestFocusFirst.requestFocus()
                } catch (ex: Throwable) {
                    // A failure in the wait or the focus request is logged with its call stack and
                    // printed, not thrown out of the effect.
                    Tracer.logCallStack(PopupUpdateFirmwareScreen::class.simpleName + ".Screen. ex", ex)
                    ex.printStackTrace()
                }
            }
        }
    }
}

@Preview
@Composable
fun ScreenPreview() {
    // Renders Screen with the same zero state the real screen starts from, and an event sink that
    // ignores clicks.
    Screen(
        state = remember { mutableStateOf(OnStartStopScreenState(0, 0)) },
        fireEvent = { }
    )
}
