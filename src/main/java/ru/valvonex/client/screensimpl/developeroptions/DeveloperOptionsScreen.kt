/*
 * Renders the developer options screen from a set of state streams. ScreenContent asks the flow
 * provider for one state type per part of the screen and turns each stream into a Compose State
 * with a default value. It passes them all to Screen, which stacks nine dialogs and the option
 * list inside one Box. Every child sends user events back through fireEvent. A single remembered
 * focus requester is shared between the start effect and the option list, so the list can be
 * focused after the screen starts.
 */
package ru.valvonex.client.screensimpl.developeroptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape

import javax.inject.Inject

import kotlinx.coroutines.delay

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.OptionList
import ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs.AbTestDialog
import ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs.EditTextDialog
import ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs.LogcatDialog
import ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs.QuantitativeRestrictionsDialog
import ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs.ReplacementBaseApiUrlK8sDialog
import ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs.SendLogsDialog
import ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs.SendPushDialog
import ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs.SingleSelectDialog
import ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs.TogglesDialog
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.developer.AbTestsDialogState
import ru.valvonex.models.screen.state.developer.DeveloperOptionsState
import ru.valvonex.models.screen.state.developer.EditTextDialogState
import ru.valvonex.models.screen.state.developer.LogcatDialogState
import ru.valvonex.models.screen.state.developer.ReplacementBaseApiUrlK8sDialogState
import ru.valvonex.models.screen.state.developer.SendLogsDialogState
import ru.valvonex.models.screen.state.developer.SingleSelectDialogState
import ru.valvonex.models.screen.state.developer.TogglesDialogState
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState
import ru.valvonex.models.screen.state.developer.sendpushdialog.SendPushDialogState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Passes the presenter class to BaseComposeScreen. The presenter getter casts mPresenter to
 * DeveloperOptionsScreenPresenter, so a presenter of any other type would fail with
 * ClassCastException the first time it is read.
 */
class DeveloperOptionsScreen @Inject constructor(
) : BaseComposeScreen(DeveloperOptionsScreenPresenter::class.java) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: DeveloperOptionsScreenPresenter
        get() = mPresenter as DeveloperOptionsScreenPresenter

    /**
     * The dialogs receive their State holders unread, so each dialog's value is read inside that
     * dialog. Screen itself reads only the start-stop value and the option list value.
     */
    @Composable
    fun Screen(
        startStopState: State<OnStartStopScreenState>,
        screenState: State<DeveloperOptionsState>,
        abTestsDialogState: State<AbTestsDialogState>,
        togglesDialogState: State<TogglesDialogState>,
        singleSelectDialogState: State<SingleSelectDialogState>,
        editTextDialogState: State<EditTextDialogState>,
        logcatDialogState: State<LogcatDialogState>,
        replacementBaseApiUrlK8sDialogState: State<ReplacementBaseApiUrlK8sDialogState>,
        sendLogsDialogState: State<SendLogsDialogState>,
        quantitativeRestrictionsDialogState: State<QuantitativeRestrictionsDialogState>,
        sendPushDialogState: State<SendPushDialogState>
    ) {
        // remember keeps one FocusRequester across recompositions. The instance handed to
        // OptionList as groupFocus is therefore the same one that requestFocus targets below.
        val requester = remember {
            FocusRequester()
        }
        // Focus the option list shortly after the first start of the screen
        LaunchedEffect(startStopState.value) {
            // The effect restarts whenever a new start-stop value arrives, but it focuses only
            // when countStart equals 1. A later value with countStart 2 skips focusing, and so
            // does the default instance collected before the first emission if its countStart is
            // not 1.
            if (startStopState.value.countStart == 1) {
                // If the start-stop value changes during this 200 ms wait, LaunchedEffect cancels
                // the running coroutine. Focus is then not requested for the outdated key.
                delay(200);
                requester.requestFocus()
            }
        }

        // Box draws its children in declaration order, so later children sit above earlier ones
        // and OptionList is drawn last. The IME inset pads the content by the keyboard's height.
        // Only width is filled here, so the Box's height comes from its children.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.ime)
                .background(DsColor.ibiza.color, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {

            // Each dialog is given fillMaxSize and the same fireEvent reference, so an event from
            // any dialog reaches the presenter along the same path as an option list event.
            AbTestDialog(
                state = abTestsDialogState,
                onEvent = ::fireEvent,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
            )
            TogglesDialog(
                dialogState = togglesDialogState,
                onEvent = ::fireEvent,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
            )
            SingleSelectDialog(
                state = singleSelectDialogState,
                onEvent = ::fireEvent,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
            )
            EditTextDialog(
                state = editTextDialogState,
                onEvent = ::fireEvent,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
            )
            LogcatDialog(
                state = logcatDialogState,
                onEvent = ::fireEvent,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
            )
            // These three dialogs name their parameter stateProvider rather than state, but they
            // still receive the same kind of State holder as the others.
            ReplacementBaseApiUrlK8sDialog(
                stateProvider = replacementBaseApiUrlK8sDialogState,
                onEvent = ::fireEvent,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
            )
            SendLogsDialog(
                stateProvider = sendLogsDialogState,
                onEvent = ::fireEvent,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
            )
            QuantitativeRestrictionsDialog(
                stateProvider = quantitativeRestrictionsDialogState,
                onEvent = ::fireEvent,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
            )
            SendPushDialog(
                state = sendPushDialogState,
                onEvent = ::fireEvent,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
            )
            // The options are wrapped in a new ImmutableArray each time Screen recomposes. The
            // requester is passed as groupFocus, which gives the start effect above something to
            // focus.
            OptionList(
                groupFocus = requester,
                options = ImmutableArray(screenState.value.options),
                fireEvent = ::fireEvent,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth(),
            )
        }
    }

    /**
     * Each collectAsState shows its default instance until the matching stream first emits. The
     * dialogs and the option list therefore render with empty default states at first.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {

        // The arguments are positional, in the same order as Screen's parameters. Because every
        // State has a different type parameter, swapping two of them fails to compile instead of
        // silently mixing up states. A new dialog needs an entry both here and in Screen.
        Screen(
            provider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState(0, 0)),
            provider.ofType(DeveloperOptionsState::class.java).collectAsState(DeveloperOptionsState()),
            provider.ofType(AbTestsDialogState::class.java).collectAsState(AbTestsDialogState()),
            provider.ofType(TogglesDialogState::class.java).collectAsState(TogglesDialogState()),
            provider.ofType(SingleSelectDialogState::class.java).collectAsState(SingleSelectDialogState()),
            provider.ofType(EditTextDialogState::class.java).collectAsState(EditTextDialogState()),
            provider.ofType(LogcatDialogState::class.java).collectAsState(LogcatDialogState()),
            provider.ofType(ReplacementBaseApiUrlK8sDialogState::class.java).collectAsState(ReplacementBaseApiUrlK8sDialogState()),
            provider.ofType(SendLogsDialogState::class.java).collectAsState(SendLogsDialogState()),
            provider.ofType(QuantitativeRestrictionsDialogState::class.java).collectAsState(QuantitativeRestrictionsDialogState()),
            provider.ofType(SendPushDialogState::class.java).collectAsState(SendPushDialogState()),
        )
    }
}
