/*
 * Shows a lock prompt with a title, a subtitle and one main button, as a centred card on wide
 * screens or as a modal bottom sheet otherwise. ScreenContent collects the lock state and the
 * start/stop counter from the flow provider and passes them to Screen, which picks the layout;
 * both layouts render the same ScreenArranger body. User actions leave only through fireEvent:
 * every close path sends CloseButtonClickEvent and the main button sends MainButtonClick. In sheet
 * mode the sheet is shown after the first start, and a sheet that reaches Hidden after that closes
 * the screen.
 */
package ru.valvonex.client.screensimpl.lockpyrus

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable as foundationCombinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.ZenvirenLockSate
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The presenter class is passed to BaseComposeScreen, and fireEvent calls in this class go through
 * that base.
 */
class LockZenvirenScreen @Inject constructor() : BaseComposeScreen(
    LockZenvirenScreenPresenter::class.java,
) {

    /**
     * Both flows get initial values, so the first frame renders before any emission; the start
     * counter begins at 0, which never triggers the sheet's show effect.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        Screen(
            state = flowProvider.ofType(ZenvirenLockSate::class.java).collectAsState(initial = ZenvirenLockSate()),
            stateStartStop = flowProvider.ofType(OnStartStopScreenState::class.java).collectAsState(initial = OnStartStopScreenState(0, 0)),
        )
    }

    /**
     * The sheet state and coroutine scope are created even on wide screens, where only the sheet
     * branch uses them.
     */
    @Composable
    fun Screen(
        state: State<ZenvirenLockSate>,
        stateStartStop: State<OnStartStopScreenState>,
    ){
        val coroutineScope = rememberCoroutineScope()
        // skipHalfExpanded makes show() go straight to Expanded, so in practice the sheet moves
        // only between Hidden and Expanded.
        val sheetState =  androidx.compose.material.rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(
                stiffness = 300f,
                visibilityThreshold = 150f
            ),
            skipHalfExpanded = true,
        )
        // The layout is chosen on each recomposition, so a width change can swap the card for the
        // sheet and rebuild the remembered state of the new branch.
        if (isWideScreen()) {
            // The outer box stacks a full-size transparent tap catcher under the card; the card's
            // zIndex of 2 keeps it above the catcher and receiving its own taps.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .background(Color.Transparent, RectangleShape)
            ) {
                // A tap anywhere outside the card closes the screen.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxSize()
                        .background(Color.Transparent, RectangleShape)
                        .combinedClickable(
                            onClick = { fireEvent(CloseButtonClickEvent()) },
                        )
                )

                // The card is at most 512 dp wide and at most the screen height divided by 1.1, so
                // an 880 dp tall screen allows up to 800 dp.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .widthIn(min = 0.dp, max = 512.dp)
                        .heightIn(min = 0.dp, max = screenHeightDp() / 1.1f)
                        .shadow(elevation = 5.dp, shape = RoundedCornerShape(16.dp))
                        .clip(shape = RoundedCornerShape(16.dp))
                        .background(DsColor.suakin.color, RectangleShape)
                        .align(Alignment.Center)
                        .zIndex(2f)
                ) {
                    // The close button is aligned to the card's top end and drawn over the body
                    // with zIndex 2, since both share the TopStart box.
                    DsKitSimpleControlButton(
                        onClick = { fireEvent(CloseButtonClickEvent()) },
                        testTag = baseFormatTestTag("close_button"),
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .align(Alignment.TopEnd)
                            .padding(end = if (isWideScreen()) 6.dp else 0.dp)
                            .zIndex(2f),
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        styleIn = DsSimpleControlButton.Style.Flir,
                        icon = SoleaItem(
                            typedItem = SoleaTypedItem.closeCircle_28,
                            tint = SoleaColors.whiteIbizaBana,
                        )
                    )

                    // The body's height comes from its content, bounded by the card's heightIn
                    // limit.
                    ScreenArranger(state = state)
                }
            }
        } else {
            // The flag starts false and persists across recompositions of this branch; it gates
            // whether reaching Hidden is treated as a close.
            val shouldStayOpen = remember { mutableStateOf(false) }
            // The screen is closed once the sheet has been shown and then collapsed again
            LaunchedEffect(sheetState.currentValue) {
                // Kotlin reads this as (visible && not half-expanded) || flag-not-set. On the
                // first run the value is Hidden and the flag is false, so only the flag is set.
                // Later, Expanded keeps it set, and the next Hidden or HalfExpanded takes the else
                // path and closes.
                if (sheetState.currentValue != ModalBottomSheetValue.Hidden && sheetState.currentValue != ModalBottomSheetValue.HalfExpanded || shouldStayOpen.value.not()) {
                    shouldStayOpen.value = true
                } else {
                    // This fires again each time the value key changes to a collapsed state while
                    // the flag is true.
                    fireEvent(CloseButtonClickEvent())
                }
            }
            // The sheet background is transparent so the drag handle can float above the coloured
            // column; only the column gets the suakin background and rounded top.
            ModalBottomSheetLayout(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = 24.dp),
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
                sheetElevation = 1.dp,
                sheetBackgroundColor = Color.Transparent,
                sheetContent = {
                    Box(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(bottom = 8.dp)
                            .width(32.dp)
                            .height(4.dp)
                            .clip(shape = RoundedCornerShape(4.dp))
                            .background(DsColor.sofia.color.alpha(0.48f), RectangleShape)
                            .align(Alignment.CenterHorizontally)
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .clip(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp))
                            .background(DsColor.suakin.color, RectangleShape)
                    ) {
                        ScreenArranger(state = state)
                    }
                },
                content = {
                    Box(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxSize()
                            .background(Color.Transparent, RectangleShape)
                            .foundationCombinedClickable {
                                if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                                    fireEvent(CloseButtonClickEvent())
                                } else {
                                    // hide() suspends for the length of the animation, so it must
                                    // run in the remembered scope rather than in the click
                                    // handler.
                                    coroutineScope.launch {
                                        sheetState.hide()
                                    }
                                }
                            }
                    )
                }
            )
            // Reading countStart here makes it the effect key, so the block below reruns on every
            // start.
            val countStart = stateStartStop.value.countStart
            // The sheet is opened only on the first start of the screen
            LaunchedEffect(countStart) {
                // Later starts (count 2, 3, and so on) leave the sheet as it is, and the initial
                // value 0 is ignored. The 150 ms delay happens before show() in a coroutine that
                // the effect cancels if the count changes first.
                if (stateStartStop.value.countStart == 1) {
                    delay(150)
                    sheetState.show()
                }
            }
        }
    }

    /**
     * The arranger reads state.value inside, so it recomposes when a new lock state arrives. Its
     * default modifier is the only one used here, because both callers pass just the state.
     */
    @Composable
    fun ScreenArranger(
        state: State<ZenvirenLockSate>,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
    ) {
        // The 24 dp side padding applies in both layouts; wide screens add another 32 dp around
        // the info block only.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .padding(horizontal = 24.dp)
        ) {
            // Wide screens use the Mad alignment and the extra padding, and narrow ones use Twin
            // with none, so the block looks different in card and sheet.
            DsKitInfoBlock(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = 32.dp, bottom = 24.dp)
                    .padding(horizontal = if(isWideScreen()) 32.dp else 0.dp)
                    .fillMaxWidth(),
                title = state.value.title,
                subtitle = state.value.subtitle,
                icon = SoleaItem(
                    typedItem = SoleaTypedItem.signIn_32,
                    tint = SoleaColors.sofalaZeton,
                ),
                style = DsIconContainer.Style.Jovan,
                align = if (isWideScreen()) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin,
                size = DsInfoBlock.Size.Ghost,
            )
            // The caption is copied into a new annotated string on each recomposition, taken from
            // the current lock state.
            DsKitButton(
                onClick = { fireEvent(LockZenvirenScreenEvents.MainButtonClick()) },
                text = buildAnnotatedString { append(state.value.mainButtonCaption) },
                tag = baseFormatTestTag("CancelButton"),
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth(),
                size = DsButton.Size.Sybre,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center
            )
        }
    }

}
