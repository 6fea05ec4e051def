/*
 * Shows an audio playback error as a centred dialog on tablets or as a modal bottom sheet on
 * phones. Both wrap the same content: a title, a subtitle and a retry button. The base screen's
 * provider supplies two state flows, one with the error texts and one with start and stop
 * counters. Screen picks the container, and every user action leaves the screen only as an event
 * through fireEvent: retry, close or modal dismiss. The sheet starts hidden and opens when
 * countStart becomes 1; after that, reaching Hidden again dismisses the screen.
 */
package ru.valvonex.client.screensimpl.audioplayer.error

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import kotlinx.coroutines.launch

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.screens.modal.ModalDismissEvent
import ru.valvonex.client.screensimpl.audioplayer.RetryAudioErrorEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Ties the screen to AudioPlayerErrorScreenPresenter through the base constructor; the other two
 * arguments are passed on as they stand.
 */
class AudioPlayerErrorScreen :
    BaseComposeScreen(
        AudioPlayerErrorScreenPresenter::class.java,
        false,
        2131102491,
    ) {

    /**
     * Turns the provider's typed flows into Compose State, so each new emission recomposes
     * whatever reads it.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Until the first emission, the texts are empty strings and both counters are 0. With
        // countStart at 0 the bottom sheet stays hidden.
        Screen(
            state = provider.ofType(AudioPlayerErrorScreenState::class.java)
                .collectAsState(AudioPlayerErrorScreenState("", "", "")),
            onStartStopState = provider.ofType(OnStartStopScreenState::class.java)
                .collectAsState(OnStartStopScreenState(0, 0)),
        )
    }

    /**
     * Screen takes State holders rather than plain values, so only the composables that read
     * state.value recompose on a change.
     */
    @Composable
    fun Screen(
        state: State<AudioPlayerErrorScreenState>,
        onStartStopState: State<OnStartStopScreenState>
    ) {
        // Switching between the branches below drops the remembered state of the branch that is
        // left. A bottom sheet created again starts hidden.
        val isTabletMode = isTabletMode()

        if (isTabletMode) {
            Dialog(
                content = {
                    Content(state = state, isTabletMode = isTabletMode)
                }
            )
        } else {
            // Only the bottom sheet gets the start/stop state, because only it waits for
            // countStart before it opens; the dialog is drawn at once.
            BottomSheet(
                content = {
                    Content(state = state, isTabletMode = isTabletMode)
                },
                state = onStartStopState
            )
        }
    }

    /**
     * The one layout shared by both containers; isTabletMode changes its sizes and alignment and
     * adds a close button.
     */
    @Composable
    fun Content(
        isTabletMode: Boolean,
        state: State<AudioPlayerErrorScreenState>,
        modifier: Modifier = Modifier.recomposeTrafficLight()
    ) {
        // Reading the value here, inside Content, keeps recomposition on text changes limited to
        // this scope.
        val contentState = state.value

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The info block and the retry button share this 24dp horizontal inset; the close
            // button does not use it.
            val contentModifier = Modifier
                .recomposeTrafficLight()
                .padding(horizontal = 24.dp)

            // Only the tablet dialog has a close button. On phones the screen is closed by
            // dismissing the sheet or by tapping outside it.
            if (isTabletMode) {
                DsKitSimpleControlButton(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.End),
                    testTag = baseFormatTestTag("close_button"),
                    sizeIn = DsSimpleControlButton.Size.Floret,
                    styleIn = DsSimpleControlButton.Style.Flir,
                    icon = SoleaItem(
                        SoleaTypedItem.closeCircle_28,
                        SoleaColors.whiteIbizaBana
                    ),
                    onClick = { fireEvent(CloseButtonClickEvent()) },
                )
            }
            // Tablets use the Limbo size with Mad alignment, and phones use Ghost with Twin.
            DsKitInfoBlock(
                modifier = contentModifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                testTag = baseFormatTestTag("ErrorInfo"),
                size = if (isTabletMode) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
                title = contentState.title,
                subtitle = contentState.subtitle,
                iconContainerStyle = DsIconContainer.Style.Ardel,
                align = if (isTabletMode) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin,
            )
            // The button takes its text as an AnnotatedString, so the plain string is wrapped here
            // with no styling.
            val buttonTextAnnotatedText = AnnotatedString(contentState.buttonText)
            // Retry fires the RetryAudioErrorEvent object itself, while the other events are new
            // instances each time.
            DsKitButton(
                modifier = contentModifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                testTag = baseFormatTestTag("RetryButton"),
                size = DsButton.Size.Shinnok,
                style = DsButton.Style.Kioshi,
                text = buttonTextAnnotatedText,
                textAlign = DsButton.TextAlign.Center,
                onClick = { fireEvent(RetryAudioErrorEvent) },
            )
        }
    }

    /**
     * The phone container. It depends on two effects, one that shows the sheet on the first start
     * and one that turns a later return to Hidden into a dismiss event.
     */
    @Composable
    fun BottomSheet(
        state: State<OnStartStopScreenState>,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier.recomposeTrafficLight()
    ) {
        // Gives show and hide calls a scope tied to this composition, for use from click handlers
        // and effects.
        val coroutineScope = rememberCoroutineScope()
        // Only the first effect run, on the initial Hidden value, goes to the else branch without
        // dismissing. Trace: Hidden sets the flag; Expanded makes no change; Hidden again fires
        // ModalDismissEvent.
        val isShown = remember { mutableStateOf(false) }
        // Every change to HalfExpanded is refused.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(
                stiffness = 300f,
                visibilityThreshold = 150f
            ),
            confirmValueChange = {
                it != ModalBottomSheetValue.HalfExpanded
            }
        )

        // Closing the sheet after it has been shown dismisses the screen
        LaunchedEffect(key1 = modalBottomSheetState.currentValue) {
            // The check includes HalfExpanded, so a settle on either collapsed value after the
            // first run counts as a dismissal.
            if ((modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden || modalBottomSheetState.currentValue == ModalBottomSheetValue.HalfExpanded) && isShown.value) {
                fireEvent(ModalDismissEvent())
            } else {
                isShown.value = true
            }
        }

        // The 24dp top padding keeps a strip above the sheet. The sheet holds a 32×4dp drag handle
        // and then a column capped at the screen height minus 48dp (an 800dp screen gives 752dp),
        // with top-only rounded corners.
        ModalBottomSheetLayout(
            modifier = modifier
                .padding(top = 24.dp)
                .testTag(baseFormatTestTag("ModalBottomSheetLayout")),
            sheetState = modalBottomSheetState,
            sheetBackgroundColor = Color.Transparent,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetElevation = 1.dp,
            sheetContent = {
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(bottom = 8.dp)
                        .width(32.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(DsColor.sofia.color.alpha(0.48f))
                        .align(Alignment.CenterHorizontally)
                )
                Column(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .heightIn(max = screenHeightDp() - 48.dp)
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(DsColor.suakin.color)
                        .padding(top = 32.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = { content() }
                )
            }, content = {
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .clickable(onClick = {
                            if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                                // While the sheet is still hidden, for example before countStart
                                // reaches 1, a tap on the backdrop closes the screen directly.
                                fireEvent(CloseButtonClickEvent())
                            } else {
                                // hide() suspends while it animates. Once the sheet settles at
                                // Hidden, the effect above fires ModalDismissEvent, so this tap
                                // ends up dismissing the screen too.
                                coroutineScope.launch {
                                    modalBottomSheetState.hide()
                                }
                            }
                        })
                )
            }
        )

        // The sheet is opened on the first start of the screen
        LaunchedEffect(key1 = state.value.countStart) {
            // The effect is keyed on the counter, so it reruns for each start, but only the value
            // 1 opens the sheet. Counts of 0, 2 or more leave it as it is.
            if (state.value.countStart == 1) {
                // The animation runs in the composition scope and not in the effect's own
                // coroutine, so a new countStart that restarts the effect does not cancel a show()
                // already under way.
                coroutineScope.launch {
                    modalBottomSheetState.show()
                }
            }
        }
    }

    /**
     * The tablet container. A transparent full-screen layer behind the card fires
     * ModalDismissEvent on a tap, so tapping outside the card closes the dialog.
     */
    @Composable
    fun Dialog(
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier.recomposeTrafficLight()
    ) {
        // The card is at most 512dp wide and at most the screen height divided by 1.1 (800dp gives
        // about 727dp). Its zIndex of 2 keeps it above the tap layer, so taps on the card do not
        // reach that layer.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center,
            content = {
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .combinedClickable(
                            onClick = {
                                fireEvent(ModalDismissEvent())
                            }
                        )
                )
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .widthIn(min = 0.dp, max = 512.dp)
                        .heightIn(
                            min = 0.dp,
                            max = screenHeightDp() / 1.1f
                        )
                        .shadow(
                            elevation = 5.dp,
                            shape = RoundedCornerShape(size = 16.dp)
                        )
                        .clip(RoundedCornerShape(size = 16.dp))
                        .background(DsColor.suakin.color)
                        .align(Alignment.Center)
                        .zIndex(2f)
                        .padding(bottom = 32.dp),
                    content = { content() },
                    contentAlignment = Alignment.TopStart
                )
            }
        )
    }

}
