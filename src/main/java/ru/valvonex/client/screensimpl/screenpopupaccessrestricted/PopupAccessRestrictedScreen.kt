/*
 * Shows a confirmation popup with a title and two side-by-side buttons, the left one labelled with
 * the close-application string and the right one with the yes string. The screen class collects
 * the start/stop and access-restricted states from its flow provider and passes them to the Screen
 * composable together with its fireEvent sink. Each button sends DialogButtonClickEvent, with
 * ageConfirmed false for the left button and true for the right one, and the presenter handles
 * that event. Whenever the start counter changes, focus is moved to the left button after a short
 * delay.
 */
package ru.valvonex.client.screensimpl.screenpopupaccessrestricted

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.accessrestricted.AccessRestrictedState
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpopupaccessrestricted.events.DialogButtonClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.utils.Tracer

/**
 * Binds this Compose screen to PopupAccessRestrictedScreenPresenter through BaseComposeScreen; the
 * remaining constructor arguments are passed through unchanged.
 */
internal class PopupAccessRestrictedScreen @Inject constructor() :
    BaseComposeScreen(PopupAccessRestrictedScreenPresenter::class.java, false, 2131103252, 0, false) {


    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        // collectAsState uses the given defaults until the provider emits, so the focus effect in
        // Screen first runs with the default countStart before any real start arrives.
        Screen(
            provider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState(0, 0)),
            provider.ofType(AccessRestrictedState::class.java).collectAsState(AccessRestrictedState()),
            ::fireEvent
        )
    }
}

/**
 * Thin wrapper over DsKitButton that centres the text and wraps the plain title in an
 * AnnotatedString; the focus requester is supplied through a lambda rather than as a value.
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
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        title = AnnotatedString(title),
        textAlign = DsButton.TextAlign.Center,
        testTag = testTag,
        focusRequester = focusRequester,
    )
}

/**
 * Screen takes only State holders and an event callback, so the preview below can drive it with
 * plain mutableStateOf values and no presenter.
 */
@Composable
internal fun Screen(
    startScreenState: State<OnStartStopScreenState>,
    accessRestrictedState: State<AccessRestrictedState>,
    fireEvent: (ScreenEvent) -> Unit
) {
    // The 208dp horizontal padding leaves the content column the full width minus 416dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 208.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This spacer and the one after the title both have weight 0.5f, so they take equal
            // shares of the column's leftover height and the title sits midway above the button
            // row.
            Spacer(modifier = Modifier.weight(0.5f))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    DsKitTextView(
                        typo = DsTypo.menippe,
                        color = DsColor.sofala.color,
                        modifier = Modifier.testTag("PopupAccessTitle"),
                        text = stringResource(R.string.access_restriction_dialog_please_confirm),
                    )
                }
            }
            Spacer(modifier = Modifier.weight(0.5f))

            // The first requester goes to the left button and is the one the LaunchedEffect
            // focuses; the second goes to the right button and is never requested in this
            // function.
            val focusRequester = rememberFocusRequester()
            val focusRequesterBottom = rememberFocusRequester()

            // Each button box has weight 0.5f, so each takes half the row; the 8dp inner paddings
            // leave a 16dp gap between the buttons.
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .weight(0.5f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Both buttons send DialogButtonClickEvent: ageConfirmed is false for this one
                    // and true for the "yes" button.
                    DialogButton(
                        title = stringResource(R.string.access_restriction_dialog_close_application),
                        isEnabled = true,
                        onClick = { fireEvent(DialogButtonClickEvent(ageConfirmed = false)) },
                        testTag = "PopupAccessNoButton",
                        focusRequester = { focusRequester },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                Box(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(0.5f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    DialogButton(
                        title = stringResource(R.string.access_restriction_dialog_yes),
                        isEnabled = true,
                        onClick = { fireEvent(DialogButtonClickEvent(ageConfirmed = true)) },
                        testTag = "PopupAccessYesButton",
                        focusRequester = { focusRequesterBottom },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            // Moves focus to the "no" button each time the screen is started
            LaunchedEffect(key1 = startScreenState.value.countStart) {
                // The effect is keyed on countStart, so a new start cancels a pending run and
                // begins a new 300 ms wait.
                try {
                    delay(300L)
                    focusRequester.requestFocus()
                } catch (ex: Throwable) {
                    // Any exception from the delay or the focus request is logged with its call
                    // stack and printed instead of leaving the effect.
                    Tracer.logCallStack(PopupAccessRestrictedScreen::class.simpleName + ".Screen. ex", ex)
                    ex.printStackTrace()
                }
            }
        }
    }

}

/**
 * Renders Screen with default states and ignores every event.
 */
@Composable
private fun ScreenPreview() {
    val startScreenState = remember { mutableStateOf(OnStartStopScreenState(0, 0)) }
    val accessRestrictedState = remember { mutableStateOf(AccessRestrictedState()) }
    Screen(startScreenState = startScreenState, accessRestrictedState = accessRestrictedState, fireEvent = { })
}
