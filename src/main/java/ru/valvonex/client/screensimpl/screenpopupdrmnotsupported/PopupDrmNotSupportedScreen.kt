/*
 * Compose screen for the DRM-not-supported popup. The screen class collects the start/stop state
 * and the DrmNotSupportedState from the presenter's flow and hands both State objects to Screen.
 * Screen draws an icon, a title, a line built from contentKind and a single button. The button
 * caption follows isBuyButton, and a click fires DialogButtonClickEvent, which the presenter
 * answers by closing the screen. Focus is moved to that button 300 ms after each start, keyed on
 * countStart. ScreenPreview renders Screen with fixed states in two preview modes.
 */
package ru.valvonex.client.screensimpl.screenpopupdrmnotsupported

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.drmnotsupported.DrmNotSupportedState
import android.content.res.Configuration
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpopupdrmnotsupported.events.DialogButtonClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.utils.Tracer

class PopupDrmNotSupportedScreen @Inject constructor() : BaseComposeScreen(
    presenterClass = PopupDrmNotSupportedScreenPresenter::class.java,
) {

    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // Stays not yet started (0, 0) until the presenter emits a start/stop state.
        val onStartStopScreenState = flowProvider
            .ofType<OnStartStopScreenState>()
            .collectAsState(OnStartStopScreenState(0, 0))

        // This starts from a default-constructed DrmNotSupportedState until the presenter's
        // onEnter emits the real one, so the first frames draw with the default isBuyButton and
        // contentKind.
        val drmNotSupportedState = flowProvider
            .ofType<DrmNotSupportedState>()
            .collectAsState(DrmNotSupportedState())

        // Passes the State objects rather than their values, so Screen reads them itself and
        // recomposes whenever a new state is collected.
        Screen(
            startScreenState = onStartStopScreenState,
            drmNotSupportedState = drmNotSupportedState,
            fireEvent = this::fireEvent
        )
    }
}

/**
 * Uses drmNotSupportedState.value as the receiver, so isBuyButton and contentKind below are fields
 * of the current state. Reading the value here makes Screen recompose on each new state.
 */
@Composable
internal fun Screen(
    startScreenState: State<OnStartStopScreenState>,
    drmNotSupportedState: State<DrmNotSupportedState>,
    fireEvent: (event: ScreenEvent) -> Unit
) = with(drmNotSupportedState.value) {

    // A null contentKind is formatted into the action title as an empty argument instead of the
    // text "null".
    val contentKindString = contentKind ?: ""

    // With 208 dp of padding on each side, the content is 864 dp wide at the 1280 dp preview
    // width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 208.dp, end = 208.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // This spacer and the one below both have weight 0.5f, so they split the free height
            // evenly and centre the text block vertically above the button row.
            Spacer(modifier = Modifier.weight(0.5f))

            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Box places the image and the text column at the same top-left corner. With the
                // image offset 80 dp to the left, the text keeps the row's left edge and the icon
                // is drawn over the side padding.
                Box {
                    // The icon is shifted left out of the text block by its own width plus the gap
                    Image(
                        painter = painterResource(id = R.drawable.color),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                end = 24.dp
                            )
                            .width(56.dp)
                            .height(56.dp)
                            .offset(x = -(56f + 24f).dp, y = 0.dp),
                        contentScale = ContentScale.FillWidth
                    )
                    Column {
                        DsKitTextView(
                            dsTypo = DsTypo.menippe,
                            text = stringResource(R.string.screen_drm_not_supported_title),
                            color = DsColor.sofala.color,
                        )

                        // screen_drm_not_supported_action_title is formatted with
                        // contentKindString, so the wording follows the string the presenter chose
                        // from the video's categories.
                        DsKitTextView(
                            modifier = Modifier
                                .padding(
                                    top = 8.dp,
                                ),
                            dsTypo = DsTypo.clonia,
                            text = stringResource(
                                R.string.screen_drm_not_supported_action_title,
                                contentKindString,
                            ),
                            color = DsColor.mexico.color,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.weight(0.5f))



            // The requester is created outside the button row so that DialogButton and the
            // LaunchedEffect below share the same instance.
            val dialogButtonFocusRequester = rememberFocusRequester()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                // This Box is the only weighted child in the row, so the 0.5f weight still gives
                // it all the remaining width. Its 8 dp end padding comes out of that width.
                Box(
                    modifier = Modifier
                        .padding(
                            end = 8.dp
                        )
                        .weight(0.5f),
                    contentAlignment = Alignment.TopStart
                ) {

                    // Both captions fire the same DialogButtonClickEvent; only the text differs.
                    val dialogButtonTitle = if (isBuyButton) {
                        stringResource(id = R.string.screen_drm_not_supported_by_btn)
                    } else {
                        stringResource(id = R.string.screen_drm_not_supported_read_instruction)
                    }
                    // focusRequester is a lambda that returns the remembered instance, and
                    // DialogButton forwards it unchanged to DsKitButton.
                    DialogButton(
                        title = dialogButtonTitle,
                        focusRequester = { dialogButtonFocusRequester },
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            fireEvent(
                                DialogButtonClickEvent()
                            )
                        }
                    )
                }

            }

            // Moves focus to the button each time the screen is started
            LaunchedEffect(key1 = startScreenState.value.countStart) {
                // When countStart changes, the effect is cancelled and relaunched, which also
                // cancels any pending delay. requestFocus runs 300 ms after each relaunch.
                try {
                    delay(300)
                    dialogButtonFocusRequester.requestFocus()
                } catch (t: Throwable) {
                    Tracer.logCallStack("${PopupDrmNotSupportedScreen::class.simpleName}.Screen. ex", t)
                    t.printStackTrace()
                }

            }
        }
    }

}


/**
 * Wraps DsKitButton with centred text and a fixed testTag, which lets UI tests find this button.
 */
@Composable
private fun DialogButton(
    title: String,
    onClick: () -> Unit,
    focusRequester: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
) {

    DsKitButton(
        onClick = onClick,
        title = AnnotatedString(title),
        textAlign = DsButton.TextAlign.Center,
        focusRequester = focusRequester,
        modifier = modifier,
        testTag = "PopupDrmNotSupportedScreenDialogButton"
    )

}

/**
 * The two previews render Screen at 1280 x 800 dp, one in TV UI mode and one with a background.
 * Both use fixed states and an event handler that ignores all events.
 */
@Preview(uiMode = Configuration.UI_MODE_TYPE_TELEVISION, widthDp = 1280, heightDp = 800)
@Preview(showBackground = true, widthDp = 1280, heightDp = 800)
@Composable
private fun ScreenPreview(){
    Screen(
        remember { mutableStateOf(OnStartStopScreenState(0, 0)) },
        remember { mutableStateOf(DrmNotSupportedState(
            false,
            "фильма"
        )) },
        {

        },
    )
}
