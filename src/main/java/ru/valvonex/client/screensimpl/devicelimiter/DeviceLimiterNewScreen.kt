/*
 * Shows the device limiter screen as a dismissable panel. On wide screens it is a centred card
 * with a close button over a tap-to-close backdrop; otherwise it is a modal bottom sheet.
 * ScreenContent collects two state flows from the provider and hands them to Screen, which picks
 * the layout and owns the sheet state. Both layouts render ScreenArranger, which crossfades on the
 * success flag. Dismissal by close button, backdrop tap or hiding the sheet ends in a
 * CloseClickEvent sent through fireEvent.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.devicelimiter.event.CloseClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.models.screen.state.DeviceLimiterSuccessState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Binds the screen to DeviceLimiterScreenPresenter and gives it the device limiter background
 * colour resource.
 */
class DeviceLimiterNewScreen : BaseComposeScreen(
    presenterClass = DeviceLimiterScreenPresenter::class.java,
    backgroundColorRes = R.color.device_limiter_new_background_color
) {

    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        // The default instances let collectAsState return a value before either flow emits, so
        // Screen always receives a state object from the first frame.
        Screen(
            stateFlow = provider.ofType(DeviceLimiterState::class.java).collectAsState(DeviceLimiterState()),
            allKitStateFlow = provider.ofType(DeviceLimiterSuccessState::class.java).collectAsState(
                DeviceLimiterSuccessState()
            ),
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun Screen(
        stateFlow: State<DeviceLimiterState>,
        allKitStateFlow: State<DeviceLimiterSuccessState>,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // The sheet starts hidden and is opened by the effect at the end of Screen.
        // skipHalfExpanded keeps it from resting half open, and the spring stiffness of 300 sets
        // how fast it slides.
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(stiffness = 300f, visibilityThreshold = 150f),
            skipHalfExpanded = true
        )
        // Remembered across recompositions, this flag stops the initial Hidden value from being
        // read as a dismissal.
        val isShown = remember { mutableStateOf(false) }
        // Closes the screen once the sheet has been shown and then hidden again
        LaunchedEffect(key1 = sheetState.currentValue) {
            // HalfExpanded counts as a closed position along with Hidden.
            val shouldClose = sheetState.currentValue == ModalBottomSheetValue.Hidden ||
                    sheetState.currentValue == ModalBottomSheetValue.HalfExpanded
            // Trace: the first run sees Hidden with isShown false, so it only sets isShown. show()
            // then moves the sheet to Expanded, which also lands here. A later change back to
            // Hidden takes the else branch and closes the screen.
            if (!shouldClose || !isShown.value) {
                isShown.value = true
            } else {
                coroutineScope.launch {
                    fireEvent(CloseClickEvent())
                }
            }
        }

        when {
            // The wide layout is a transparent full-size backdrop with the card centred over it.
            isWideScreen() -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Transparent, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // This backdrop sends CloseClickEvent when tapped anywhere outside the card.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.Transparent, RectangleShape)
                        .combinedClickable(onClick = {
                            fireEvent(CloseClickEvent())
                        })
                )
                // The card is capped at 512dp wide and at the screen height divided by 1.1, so an
                // 800dp screen gives about 727dp. zIndex 2 draws it above the backdrop box.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .widthIn(0.dp, 512.dp)
                        .heightIn(0.dp, screenHeightDp() / 1.1f)
                        .shadow(5.dp, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .background(color = DsColor.metz.color, RectangleShape)
                        .align(Alignment.Center)
                        .zIndex(2f)
                        .clickable(enabled = false) { }
                ) {
                    // The button is pinned to the card's top-end corner and raised with zIndex so
                    // the content composed after it does not cover it. Inside this branch
                    // isWideScreen is true, so the end padding is 6dp.
                    DsKitSimpleControlButton(
                        formatTestTag("CloseButton"),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = if (isWideScreen()) 6.dp else 0.dp)
                            .zIndex(2f),
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        styleIn = DsSimpleControlButton.Style.Flir,
                        icon = SoleaItem(
                            type = SoleaTypedItem.closeCircle_28,
                            defaultColor = SoleaColors.whiteIbizaBana
                        ),
                        onClick = {
                            fireEvent(CloseClickEvent())
                        }
                    )
                    // This is composed after the button in the same Box, so it starts from the
                    // top-start corner and sits under the button.
                    ScreenArranger(stateFlow, allKitStateFlow)
                }
            }

            else -> {
                // In the narrow layout, the sheet has rounded top corners only, a transparent
                // background and no elevation, so the sheet itself adds no fill or shadow around
                // ScreenArranger.
                ModalBottomSheetLayout(
                    sheetState = sheetState,
                    sheetShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
                    sheetBackgroundColor = Color.Transparent,
                    sheetElevation = 0.dp,
                    sheetContent = { ScreenArranger(stateFlow, allKitStateFlow) },
                    modifier = Modifier,
                    content = {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable {
                                    // Tapping above the sheet only hides it. The change to Hidden
                                    // then triggers the close event in the effect above.
                                    coroutineScope.launch {
                                        sheetState.hide()
                                    }
                                }
                        )
                    }
                )
            }
        }

        // Keyed on Unit, so the sheet is asked to open once, when Screen first enters composition.
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                sheetState.show()
            }
        }
    }

    @Composable
    internal fun ScreenArranger(
        stateFlow: State<DeviceLimiterState>,
        allKitStateFlow: State<DeviceLimiterSuccessState>,
    ) {
        // Keyed on the collected state, so each new DeviceLimiterSuccessState rebuilds the flag
        // from its isSuccess value.
        val isSuccess = remember(allKitStateFlow.value) {
            mutableStateOf(allKitStateFlow.value.isSuccess)
        }
        // Crossfades between the false and true content and animates size changes over 320 ms.
        CrossfadeIfSupported(
            targetState = isSuccess.value,
            modifier = Modifier.animateContentSize(
                animationSpec = tween(
                    durationMillis = 320
                )
            )
        ) { success ->
            ScreenArrangerContent(this@DeviceLimiterNewScreen, stateFlow)(success)
        }
    }

}
