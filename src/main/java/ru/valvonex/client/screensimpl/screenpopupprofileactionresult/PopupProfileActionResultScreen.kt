/*
 * Shows the result of a profile action as a popup: a logo, a title, a description and a single
 * report button. The screen class collects two flows from the provider, the screen start/stop
 * state and the action result state, and hands both State holders plus its fireEvent to the Screen
 * composable. Screen reads the title and description from the result state and sends a
 * DialogButtonClickEvent when the button is clicked. Each time the start counter changes while the
 * screen is active, it moves D-pad focus to that button after a short delay.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.profileactionresult.ProfileActionResultState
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpopupprofileactionresult.event.DialogButtonClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.utils.Tracer

/**
 * Has no constructor dependencies; the only thing passed to BaseComposeScreen is the presenter
 * class.
 */
class PopupProfileActionResultScreen @Inject constructor() : BaseComposeScreen(
    presenterClass = PopupProfileActionResultScreenPresenter::class.java,
) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {

        // ofType selects the provider's flow for this state type, and collectAsState needs an
        // initial value, so OnStartStopScreenState(0, 0) is what Screen sees until the flow first
        // emits.
        val screenStateFlow = provider.ofType<OnStartStopScreenState>()
        val screenState = screenStateFlow.collectAsState(OnStartStopScreenState(0, 0))

        val stateFlow = provider.ofType<ProfileActionResultState>()
        // Until the first emission the title and description come from the defaults of
        // ProfileActionResultState().
        val state = stateFlow.collectAsState(ProfileActionResultState())

        // Passing the State holders rather than their values means the reads of .value happen
        // inside Screen, so only Screen recomposes when a flow emits.
        Screen(
            startScreenState = screenState,
            profileActionState = state,
            fireEvent = ::fireEvent,
        )
    }
}

@Composable
internal fun Screen(
    startScreenState: State<OnStartStopScreenState>,
    profileActionState: State<ProfileActionResultState>,
    fireEvent: (ScreenEvent) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 208.dp, end = 208.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // This spacer and the one after the button row each take half of the leftover height,
            // which centres the text block and button vertically.
            Spacer(modifier = Modifier.weight(.5f))
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Offset moves drawing but not layout, so the 56 dp image is drawn 80 dp left of
                // where the text column starts. That covers -80 to -24 relative to the column, and
                // its 24 dp end padding becomes the gap before the text.
                Box {
                    // The logo is shifted left so it sits outside the text column
                    Image(
                        modifier = Modifier
                            .padding(end = 24.dp)
                            .width(56.dp)
                            .height(56.dp)
                            .offset((-80).dp),
                        painter = painterResource(id = R.drawable.ic_logo),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )
                    Column {
                        DsKitTextView(
                            typo = DsTypo.menippe,
                            color = DsColor.sofia.color,
                            testTag = "",
                            modifier = Modifier,
                            text = profileActionState.value.title
                        )

                        // A null description is replaced by the "please try again later" string
                        // resource.
                        val description = profileActionState.value.description ?: stringResource(id = R.string.please_try_again_later)
                        DsKitTextView(
                            typo = DsTypo.clonia,
                            color = DsColor.axum.color,
                            testTag = "",
                            modifier = Modifier.padding(top = dimenResource(R.dimen.size_24px).dp),
                            text = description
                        )
                    }
                }
            }

            // One requester is shared by the button and the LaunchedEffect below, so the effect
            // focuses exactly this button.
            val focusRequester = rememberFocusRequester()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimenResource(R.dimen.size_48px).dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Weight 0.5 gives the button's box half the row width; with a single child,
                // SpaceBetween leaves it at the start.
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .weight(.5f)
                ) {
                    val title = stringResource(id = R.string.profile_action_report_button_title)
                    DialogButton(
                        title = title,
                        isEnabled = true,
                        focusRequesterProvider = {
                            focusRequester
                        },
                        onClick = {
                            fireEvent(DialogButtonClickEvent())
                        },
                        modifier = Modifier
                    )
                }
            }

            Spacer(modifier = Modifier.weight(.5f))

            val startState = startScreenState.value
            val countStart = startState.countStart

            // The effect is cancelled and relaunched only when countStart changes, so
            // recompositions with the same count do not request focus again.
            LaunchedEffect(key1 = countStart) {
                // startState is the value captured in this composition, so the activity check uses
                // the state that produced this countStart.
                if (startState.isScreenActive()) {
                    try {
                        // Waits 300 ms before requesting focus. If the effect is cancelled during
                        // the wait, the cancellation exception is caught below like any other
                        // failure.
                        delay(300)
                        focusRequester.requestFocus()
                    } catch (ex: Throwable) {
                        Tracer.logCallStack("${PopupProfileActionResultScreen::class.simpleName}.Screen. ex", ex)

                        ex.printStackTrace()
                    }
                }
            }
        }
    }
}

/**
 * Wraps DsKitButton with a fixed test tag, size, style and centred text. remember(title) rebuilds
 * the AnnotatedString only when the title string changes.
 */
@Composable
internal fun DialogButton(
    title: String,
    isEnabled: Boolean,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    val annotatedTitle = remember(title) { AnnotatedString(title) }
    DsKitButton(
        onClick = onClick,
        testTag = "PopupProfileActionResultScreen-DialogButton",
        modifier = modifier,
        title = annotatedTitle,
        isEnabled = isEnabled,
        size = DsButton.Size.Shinnok,
        style = DsButton.Style.Makoto,
        textAlign = DsButton.TextAlign.Center,
        focusRequester = focusRequesterProvider
    )
}
