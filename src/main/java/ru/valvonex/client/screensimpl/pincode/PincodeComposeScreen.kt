/*
 * Renders a PIN code screen in Compose: one mode enters a four-character code, and the other is a
 * reminder view with primary and secondary buttons plus an optional countdown. ScreenContent
 * collects five state flows from the provider and hands them to Screen. Screen keeps the local
 * state: typed text, error and success informer flags, input blocking and keyboard tracking. It
 * passes that state as MutableState into the input blocks and the Informer, which read and reset
 * it. Screen start and stop counters drive keyboard show, hide and focus through LaunchedEffects,
 * and every click goes to handlers called on this screen instance.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.client.R

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.pincode.states.PinCodeTimerState
import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState
import ru.valvonex.client.screensimpl.pincode.states.PincodeShowInformerState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsInformer
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.LocalScreenActive
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.fillMaxWidthIfNeed
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.popupPaddingStartEnd
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitInformer
import ru.valvonex.uikit.compose.ds.DsKitInformerParameters
import ru.valvonex.uikit.compose.ds.DsKitLoader
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.input.DsKitCharInputBlock
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Binds the composable UI to PincodeScreenPresenter through BaseComposeScreen; all click handlers
 * used below are called on this instance.
 */
class PincodeComposeScreen @Inject constructor() : BaseComposeScreen(PincodeScreenPresenter::class.java) {

    /**
     * Turns each state type published by the presenter into Compose State, so Screen recomposes
     * whenever any of them emits.
     */
    @Composable
    override fun ScreenContent(
        provider: BaseComposeScreen.FlowProvider
    ) {
        // Each flow gets a default instance so the first frame can render before the presenter
        // emits anything.
        val screenState = provider.ofType(PincodeScreenState::class.java).collectAsState(PincodeScreenState())
        val showInformer = provider.ofType(PincodeShowInformerState::class.java)
            .collectAsState(PincodeShowInformerState())
        val loadingState = provider
            .ofType(LoadingState::class.java).collectAsState(LoadingState())

        // Both counters start at zero, so until the first real emission the screen counts as
        // neither started nor stopped and neither keyboard effect acts.
        val onStartStop = provider.ofType(OnStartStopScreenState::class.java)
            .collectAsState(OnStartStopScreenState(0, 0))
        val timerState = provider.ofType(PinCodeTimerState::class.java)
            .collectAsState(PinCodeTimerState(isActive = false))

        Screen(
            screenState, timerState, showInformer, loadingState, onStartStop
        )
    }

    /**
     * Owns the local UI state shared by the input blocks and the Informer, and picks the loader,
     * input or reminder layout; isImeVisible needs ExperimentalLayoutApi.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Screen(
        screenState: State<PincodeScreenState>,
        timerState: State<PinCodeTimerState>,
        showInformerState: State<PincodeShowInformerState>,
        loadingState: State<LoadingState>,
        onStartStop: State<OnStartStopScreenState>
    ) {
        val controller = LocalSoftwareKeyboardController.current
        val screenIsActive = LocalScreenActive.current
        val focusManager = LocalFocusManager.current
        // The focus requester comes as a provider lambda so the same requester can be fetched
        // here, in the input block and in its callback.
        val inputPinCodeChainFocusRequester = rememberFocusRequesterLambda()
        // Holds the typed code; it is cleared on error recovery, on a new screen start and before
        // any button hands off a click.
        val pinCodeConfirmText = remember { mutableStateOf("") }
        // Re-created whenever the informer state changes. It is true only for an error with a full
        // code typed: isError true and "1234" typed gives true, while isError true and "12" gives
        // false.
        val isPinCodeError = remember(showInformerState.value) {
            mutableStateOf(showInformerState.value.isError && pinCodeConfirmText.value.length == 4)
        }
        // Local copies of the informer flags, reset from the presenter state on every new emission
        // so user actions can hide an informer without touching the presenter.
        val isErrorInformer = remember(showInformerState.value) { mutableStateOf(showInformerState.value.isError) }
        val isSuccessInformer = remember(showInformerState.value) {
            mutableStateOf(showInformerState.value.isSuccessScreen)
        }
        // Keyed only on is3Errors. When it turns false, including the first composition with
        // false, the typed text is cleared so a blocked attempt does not linger in the unblocked
        // field.
        val isInputBlocked = remember(showInformerState.value.is3Errors) {
            if (!showInformerState.value.is3Errors) pinCodeConfirmText.value = ""
            mutableStateOf(showInformerState.value.is3Errors)
        }
        // Marks that the keyboard has not yet been seen open since the screen last started or
        // stopped. This lets the keyboard-hidden effect skip its first run.
        val isKeyboardShow = remember { mutableStateOf(false) }
        val isFirstEnterCode = remember { mutableStateOf(true) }

        // Written on every recomposition, so the keyboard effect below is restarted each time IME
        // visibility changes.
        isKeyboardShow.value = WindowInsets.isImeVisible

        val countStart = onStartStop.value.countStart
        val countStop = onStartStop.value.countStop
        val screenStateValue = screenState.value

        // Animates the bottom padding to the current keyboard height, so the content slides up
        // above the keyboard instead of jumping.
        val blockPaddingBottom = animateDpAsState(
            WindowInsets.ime
                .asPaddingValues()
                .calculateBottomPadding()
        )

        //показ клавиатуры при старте экрана с полем ввода
        LaunchedEffect(countStart, screenStateValue.isInputVisible) {
            // Runs only while the screen is started (more starts than stops: start 2, stop 1
            // passes; start 1, stop 1 returns), active and showing the input.
            if (countStart <= countStop || !screenIsActive || !screenStateValue.isInputVisible) return@LaunchedEffect
            // Drops text left from a failed attempt so a returning user starts with an empty
            // field.
            if (isErrorInformer.value || isPinCodeError.value) pinCodeConfirmText.value = ""
            // Reset before the keyboard is requested, so the brief keyboard-closed state that
            // follows does not clear the focus just requested.
            isFirstEnterCode.value = true
            inputPinCodeChainFocusRequester().requestFocus()
            controller?.show()
        }

        //скрытие клавиатуры при остановке экрана
        LaunchedEffect(countStop) {
            // countStop > 0 skips the initial (0, 0) default. countStop >= countStart means every
            // start has been matched by a stop.
            if (countStop > 0 && countStop >= countStart) {
                controller?.hide()
                isFirstEnterCode.value = true
            }
        }

        //реакция на скрытие/показ клавиатуры
        LaunchedEffect(isKeyboardShow.value) {
            // Sequence: after a start the flag is true, so the keyboard-closed run is skipped.
            // When the keyboard opens, the flag becomes false. When the user then closes it, focus
            // is cleared from the input.
            if (!isKeyboardShow.value && !isFirstEnterCode.value) focusManager.clearFocus()
            if (isKeyboardShow.value) isFirstEnterCode.value = false
        }

        //ввод кода скрывает информеры
        LaunchedEffect(pinCodeConfirmText.value) {
            // Restarted on every text change, so typing hides both informers. While input is
            // blocked after three errors, the informers are left as they are.
            if (!isInputBlocked.value) {
                isErrorInformer.value = false
                isSuccessInformer.value = false
            }
        }

        // The Box padding follows the animated keyboard height; Informer aligns itself inside this
        // Box.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .padding(
                    bottom = blockPaddingBottom.value,
                )
        ) {
            // While loading, only the loader is shown; the navbar, input and Informer are not
            // composed at all.
            if (loadingState.value.isLoading)
                DsKitLoader(
                    testTag = baseFormatTestTag("Loader"),
                    modifier = Modifier.recomposeTrafficLight().align(Alignment.Center),
                    size = DsLoader.Size.Eskor
                )
            else {
                // The left navbar button is a close icon wired to onNavigationButtonClicked.
                DsKitNavbar(
                    controlBlockData = ControlBlockData(
                        DsNavbarControlBlock.Style.Bigral,
                        DsNavbarControlBlock.Composition.Madblast,
                        false,
                        leftButton = NavBarControlBlockButtonSettings(
                            onClick = ::onNavigationButtonClicked,
                            icon = SoleaItem(SoleaTypedItem.close_16)
                        )
                    ),
                    testTag = baseFormatTestTag("Navbar"),
                    style = DsNavbar.Style.Umnu,
                    contentWithPadding = {
                        if (screenStateValue.isInputVisible) {
                            // isRedesignedUI picks between two input layouts that take the same
                            // arguments and share the same local state.
                            if (isRedesignedUI()) {
                                InputPinCodeBlockAbTest(
                                    screenStateValue,
                                    inputPinCodeChainFocusRequester,
                                    pinCodeConfirmText,
                                    isPinCodeError,
                                    isInputBlocked,
                                    controller,
                                    isErrorInformer,
                                    Modifier.fillMaxSize()
                                )
                            } else {
                                InputPinCodeBlock(
                                    screenStateValue,
                                    inputPinCodeChainFocusRequester,
                                    pinCodeConfirmText,
                                    isPinCodeError,
                                    isInputBlocked,
                                    controller,
                                    isErrorInformer,
                                    Modifier.fillMaxSize()
                                )
                            }
                        } else {
                            // When input is hidden, the reminder layout is shown and the timer
                            // state is passed through to it.
                            RememberPinCodeBlock(screenStateValue, timerState, Modifier.fillMaxSize())
                        }
                    }
                )
                // Composed after the navbar, so the Informer is drawn above it at the bottom end
                // of the Box.
                Informer(showInformerState, isErrorInformer, isSuccessInformer)
            }
        }
    }

    /**
     * Lays out the info block and the two reminder buttons. On tablet the whole group is centred
     * vertically. On phone the info block is centred in the space above and the buttons sit at the
     * bottom.
     */
    @Composable
    fun RememberPinCodeBlock(
        screenState: PincodeScreenState,
        timerState: State<PinCodeTimerState>,
        modifier: Modifier
    ) {
        val isTablet = isTabletMode()
        Column(
            modifier = modifier
                .padding(horizontal = popupPaddingStartEnd())
                .padding(top = statusBarHeightDp(), bottom = if (!isTablet) 20.dp else 0.dp)
        ) {
            // The tablet branch places two equal half-weight spacers around the group, which keeps
            // the info block and the button row in the vertical middle.
            if (isTablet) {
                Spacer(modifier = Modifier.recomposeTrafficLight().weight(weight = 0.5f, fill = true))
                RemindPinCodeInfoBlock(screenState = screenState)
                Row(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // On tablet the two buttons sit side by side, 12dp apart and centred.
                    RemindPinCodeButtonsBlock(screenState, timerState) //ButtonPrimary + ButtonSecondary
                }
                Spacer(modifier = Modifier.recomposeTrafficLight().weight(weight = 0.5f, fill = true))
            } else {
                // On phone the spacers centre only the info block, so the button column ends on
                // the 20dp bottom padding.
                Spacer(modifier = Modifier.recomposeTrafficLight().weight(weight = 0.5f, fill = true))
                RemindPinCodeInfoBlock(screenState = screenState)
                Spacer(modifier = Modifier.recomposeTrafficLight().weight(weight = 0.5f, fill = true))
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    RemindPinCodeButtonsBlock(screenState, timerState) //ButtonPrimary + ButtonSecondary
                }
            }
        }
    }

    /**
     * Emits the primary and secondary buttons without a container, so the caller's Row or Column
     * decides their direction.
     */
    @Composable
    fun RemindPinCodeButtonsBlock(
        screenState: PincodeScreenState,
        timerState: State<PinCodeTimerState>
    ) {
        val isTablet = isTabletMode()
        // The primary click passes the current screen state to onRemindPrimaryButtonClick. The
        // button fills the width on phone only.
        DsKitButton(
            onClick = { onRemindPrimaryButtonClick(screenState) },
            testTag = baseFormatTestTag("RemindPinCodePrimaryButton"),
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidthIfNeed(!isTablet),
            text = AnnotatedString(screenState.primaryButtonTitle),
            size = if (isTablet) DsButton.Size.Shinnok else DsButton.Size.Sybre,
            style = DsButton.Style.Kioshi,
            textAlign = DsButton.TextAlign.Center
        )
        RemindPinCodeOtherButton(screenState, timerState.value, isTablet)
    }

    /**
     * Shows title and subtitle. The email icon and its icon style are used only when isNeedConfirm
     * is set; otherwise no icon item is passed.
     */
    @Composable
    fun RemindPinCodeInfoBlock(
        screenState: PincodeScreenState,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
    ) {
        val isTablet = isTabletMode()
        DsKitInfoBlock(
            testTag = baseFormatTestTag("RemindPinCodeInfoBlock"),
            modifier = modifier.fillMaxWidth(),
            title = screenState.screenTitle,
            subTitle = screenState.screenSubtitle,
            iconStyle = if (screenState.isNeedConfirm) DsIconContainer.Style.Jovan else DsIconContainer.Style.Amin,
            iconItem = if (screenState.isNeedConfirm) SoleaItem(SoleaTypedItem.email_32) else null,
            size = if (isTablet) DsInfoBlock.Size.Grim else DsInfoBlock.Size.Ghost,
            align = if (isTablet) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin
        )
    }

    /**
     * Secondary reminder button. How the countdown is shown depends on device mode, and the timer
     * can disable the button.
     */
    @Composable
    fun RemindPinCodeOtherButton(
        screenState: PincodeScreenState,
        timerState: PinCodeTimerState,
        isTablet: Boolean
    ) {
        val timerString = timerState.timerString
        // On phone a non-empty timer string goes into the separate counter slot. On tablet the
        // timer is appended to the title after a space, and the counter slot stays null.
        val hasSecondButtonTimer = !isTablet && timerString.isNotEmpty()
        // Disabled only when the screen uses a timer and the timer is inactive. hasTimer true with
        // isActive false gives disabled. hasTimer false gives enabled whatever the timer says.
        DsKitButton(
            onClick = { onRemindOtherButtonClick(screenState) },
            testTag = baseFormatTestTag("RemindPinCodeOtherButton"),
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidthIfNeed(!isTablet),
            text = AnnotatedString(
                if (isTablet) screenState.otherButtonTitle + " " + timerState.timerString
                else screenState.otherButtonTitle
            ),
            counterText = if (hasSecondButtonTimer) timerString else null,
            isEnabled = !(screenState.hasTimer && !timerState.isActive),
            size = when {
                // Checked first: a phone button with a counter gets its own size, ahead of the
                // tablet and default sizes.
                hasSecondButtonTimer -> DsButton.Size.Motaro
                isTablet -> DsButton.Size.Shinnok
                else -> DsButton.Size.Sybre
            },
            style = DsButton.Style.Makoto,
            textAlign = DsButton.TextAlign.Center
        )
    }

    /**
     * Input block for the non-redesigned layout. The forgot and disable buttons are placed in a
     * column or a row depending on screen width.
     */
    @Composable
    fun ColumnScope.MainPinBlock(
        screenState: PincodeScreenState,
        focusRequesterProvider: () -> DpadFocusRequester,
        pinCodeConfirmText: MutableState<String>,
        isPinCodeError: MutableState<Boolean>,
        isInputBlocked: MutableState<Boolean>,
        softwareKeyboardController: SoftwareKeyboardController?,
        isErrorInformer: MutableState<Boolean>
    ) {
        // Fetched once for the input, while the callback below calls the provider again each time
        // it runs.
        val focusRequester = focusRequesterProvider()
        // The text state and the error and blocked flags are passed as MutableState, so the input
        // reads the local values from Screen and can write the typed text.
        DsKitCharInputBlock(
            baseFormatTestTag("Input"),
            pinCodeConfirmText,
            Modifier
                .recomposeTrafficLight()
                .offset(x = (-8).dp)
                .onFocusEvent {
                    // Any focus gain, not only a tap, brings up the software keyboard.
                    if (it.isFocused) softwareKeyboardController?.show()
                },
            true,
            null,
            null,
            isPinCodeError,
            isInputBlocked,
            {
                // This callback re-requests focus and shows the keyboard again.
                focusRequesterProvider().requestFocus()
                softwareKeyboardController?.show()
            },
            { onPinCodeEntered(pinCodeConfirmText.value) },
            null,
            focusRequester
        )

        // Below 880dp the forgot and disable buttons are stacked, spaced by top padding; at 880dp
        // or wider they share one row.
        if (screenWidthDp() < 880.dp) { //ЦРЗ (medium="md")
            // Every action button first resets the local state: unblock the input, clear the text,
            // hide the error informer and the error highlight. Then it hands the click on, so the
            // field is clean if the user comes back.
            DsKitButton(
                onClick = {
                    isInputBlocked.value = false
                    pinCodeConfirmText.value = ""
                    isErrorInformer.value = false
                    isPinCodeError.value = false
                    onForgotPinCodeClick()
                },
                testTag = baseFormatTestTag("ButtonForgot"),
                modifier = Modifier
                    .recomposeTrafficLight()
                    .wrapContentSize()
                    .padding(top = 24.dp),
                text = AnnotatedString(stringResource(R.string.button_pin_code_forgot)),
                size = DsButton.Size.Cyrax,
                style = DsButton.Style.Makoto,
                textAlign = DsButton.TextAlign.Center
            )
            // The disable button appears only when the screen state allows it.
            if (screenState.isDisableVisible) {
                DsKitButton(
                    onClick = {
                        isInputBlocked.value = false
                        pinCodeConfirmText.value = ""
                        isErrorInformer.value = false
                        isPinCodeError.value = false
                        onDisablePinCodeClick()
                    },
                    testTag = baseFormatTestTag("ButtonDisable"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .wrapContentSize()
                        .padding(top = 12.dp),
                    text = AnnotatedString(stringResource(R.string.button_pin_code_disabled)),
                    size = DsButton.Size.Cyrax,
                    style = DsButton.Style.Makoto,
                    textAlign = DsButton.TextAlign.Center
                )
            }
        } else {
            // The wide layout puts the same buttons in a row, with a 12dp start gap instead of a
            // top gap.
            Row( //КПК (min="md")
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = 24.dp),
            ) {
                DsKitButton(
                    onClick = {
                        isInputBlocked.value = false
                        pinCodeConfirmText.value = ""
                        isErrorInformer.value = false
                        isPinCodeError.value = false
                        onForgotPinCodeClick()
                    },
                    testTag = baseFormatTestTag("ButtonForget"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .wrapContentSize(),
                    text = AnnotatedString(stringResource(R.string.button_pin_code_forgot)),
                    size = DsButton.Size.Cyrax,
                    style = DsButton.Style.Makoto,
                    textAlign = DsButton.TextAlign.Center
                )
                if (screenState.isDisableVisible)
                    DsKitButton(
                        onClick = {
                            isInputBlocked.value = false
                            pinCodeConfirmText.value = ""
                            isErrorInformer.value = false
                            isPinCodeError.value = false
                            onDisablePinCodeClick()
                        },
                        testTag = baseFormatTestTag("ButtonDisable"),
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .wrapContentSize()
                            .padding(start = 12.dp),
                        text = AnnotatedString(stringResource(R.string.button_pin_code_disabled)),
                        size = DsButton.Size.Cyrax,
                        style = DsButton.Style.Makoto,
                        textAlign = DsButton.TextAlign.Center
                    )
            }
        }
    }

    /**
     * Left-aligned layout: the info block, then MainPinBlock with its width-dependent buttons. The
     * column scrolls so that it still fits when the keyboard reduces the height.
     */
    @Composable
    fun InputPinCodeBlock(
        screenState: PincodeScreenState,
        focusRequesterProvider: () -> DpadFocusRequester,
        pinCodeConfirmText: MutableState<String>,
        isPinCodeError: MutableState<Boolean>,
        isInputBlocked: MutableState<Boolean>,
        softwareKeyboardController: SoftwareKeyboardController?,
        isErrorInformer: MutableState<Boolean>,
        modifier: Modifier,
    ) {

        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            DsKitInfoBlock(
                testTag = baseFormatTestTag("InputPinCodeInfoBlock"),
                title = screenState.screenTitle,
                subTitle = if (screenState.isDisableVisible) screenState.screenSubtitle else null,
                size = if (isTabletMode()) DsInfoBlock.Size.Grim else DsInfoBlock.Size.Ghost
            )
            MainPinBlock(
                screenState,
                focusRequesterProvider,
                pinCodeConfirmText,
                isPinCodeError,
                isInputBlocked,
                softwareKeyboardController,
                isErrorInformer
            )
        }
    }

    /**
     * Centred variant of the input layout. The input, disable and forgot buttons are inline here,
     * and the forgot button is shown at every width.
     */
    @Composable
    fun InputPinCodeBlockAbTest(
        screenState: PincodeScreenState,
        focusRequesterProvider: () -> DpadFocusRequester,
        pinCodeConfirmText: MutableState<String>,
        isPinCodeError: MutableState<Boolean>,
        isInputBlocked: MutableState<Boolean>,
        softwareKeyboardController: SoftwareKeyboardController?,
        isErrorInformer: MutableState<Boolean>,
        modifier: Modifier,
    ) {
        val isTablet = isTabletMode()
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DsKitInfoBlock(
                testTag = baseFormatTestTag("InputPinCodeInfoBlock"),
                title = screenState.screenTitle,
                subTitle = if (screenState.isDisableVisible) screenState.screenSubtitle else null,
                size = if (isTablet) DsInfoBlock.Size.Grim else DsInfoBlock.Size.Limbo,
                align = DsInfoBlock.Align.Dawn
            )
            // As in MainPinBlock, the requester is read once for the input, and the callback reads
            // it again through the provider.
            val focusRequester = focusRequesterProvider()
            DsKitCharInputBlock(
                baseFormatTestTag("Input"),
                pinCodeConfirmText,
                Modifier
                    .recomposeTrafficLight()
                    .onFocusEvent {
                        if (it.isFocused) softwareKeyboardController?.show()
                    }
                    .padding(top = if (isTablet) 64.dp else 72.dp),
                true,
                null,
                null,
                isPinCodeError,
                isInputBlocked,
                {
                    focusRequesterProvider().requestFocus()
                    softwareKeyboardController?.show()
                },
                { onPinCodeEntered(pinCodeConfirmText.value) },
                null,
                focusRequester
            )
            // Disable comes before forgot in this layout and uses different string resources and
            // sizes from MainPinBlock.
            if (screenState.isDisableVisible) {
                DsKitButton(
                    onClick = {
                        isInputBlocked.value = false
                        pinCodeConfirmText.value = ""
                        isErrorInformer.value = false
                        isPinCodeError.value = false
                        onDisablePinCodeClick()
                    },
                    testTag = baseFormatTestTag("ButtonDisable"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .wrapContentSize()
                        .padding(top = if (isTablet) 40.dp else 48.dp),
                    text = AnnotatedString(stringResource(R.string.button_pin_code_disabled_new)),
                    size = DsButton.Size.Shinnok,
                    style = DsButton.Style.Makoto,
                    textAlign = DsButton.TextAlign.Center
                )
            }
            // Resets the local state the same way as the other buttons before calling
            // onForgotPinCodeClick.
            DsKitButton(
                onClick = {
                    isInputBlocked.value = false
                    pinCodeConfirmText.value = ""
                    isErrorInformer.value = false
                    isPinCodeError.value = false
                    onForgotPinCodeClick()
                },
                testTag = baseFormatTestTag("ButtonForgot"),
                modifier = Modifier
                    .recomposeTrafficLight()
                    .wrapContentSize()
                    .padding(top = 12.dp),
                text = AnnotatedString(stringResource(R.string.pincode_forgot)),
                size = DsButton.Size.Stark,
                style = DsButton.Style.Dairo,
                textAlign = DsButton.TextAlign.Center
            )
        }
    }

    /**
     * Shows the bottom-end informer when three errors are reported, or when either local informer
     * flag is set.
     */
    @Composable
    fun BoxScope.Informer(
        showInformerState: State<PincodeShowInformerState>,
        isErrorInformer: MutableState<Boolean>,
        isSuccessInformer: MutableState<Boolean>,
    ) {
        // is3Errors is read from presenter state, not a local flag, so closing the informer does
        // not hide it while that state stays true.
        if (showInformerState.value.is3Errors ||
            isSuccessInformer.value ||
            isErrorInformer.value
        ) {
            DsKitInformer(
                parameters = DsKitInformerParameters(
                    showInformerState.value.title.orEmpty(),
                    showInformerState.value.subTitle.orEmpty(),
                    showInformerState.value.isSuccessScreen ||
                        (isErrorInformer.value && !showInformerState.value.is3Errors),
                    false
                ),
                testTag = baseFormatTestTag("Informer"),
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.BottomEnd)
                    .padding(horizontal = if (isTabletMode()) 0.dp else 16.dp)
                    .padding(
                        end = if (isTabletMode()) 32.dp else 0.dp,
                        bottom = 8.dp
                    )
                    .conditional(!isTabletMode(), { fillMaxWidth() }, null),
                style = if (showInformerState.value.isSuccessScreen) DsInformer.Style.Spark else DsInformer.Style.Ego,
                size = DsInformer.Size.Pola,
                stackPosition = DsInformer.StackPosition.Default,
                onClose = {
                    isErrorInformer.value = false
                    isSuccessInformer.value = false
                }
            )
        }
    }

    companion object
}
