/*
 * Renders a paywall for the player whose container depends on the screen: landscape gets a
 * centered dialog up to 80% of the screen width, a wide screen gets a centered dialog up to 512dp
 * wide, and anything else gets a modal bottom sheet. ScreenContent collects the loading,
 * start/stop and paywall state flows and hands them to Screen. Screen crossfades between a
 * full-screen loader and the chosen container. Each container hosts the same column: four
 * placeholder stubs when the paywall state reports empty content, otherwise the paywall card. User
 * actions leave through fireEvent (subscribe, close, show, dismiss), and the bottom sheet is shown
 * by the start counter and reports a later hide as a dismiss.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.modal.ModalDismissEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.ds.DsKitLoader
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * Screen bound to PlayerPaywallScreenPresenter; the injected constructor takes no arguments, and
 * every interaction below is sent out through fireEvent.
 */
class PlayerPaywallBottomSheet @Inject constructor(
) : BaseComposeScreen(PlayerPaywallScreenPresenter::class.java, false, 2131105674) {

    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        // Each flow is filtered by type and starts from a default value, so Screen has something
        // to render before the first emission of each type arrives.
        Screen(
            loadingState = provider.ofType(LoadingState::class.java).collectAsState(initial = LoadingState()),
            onStartState = provider.ofType(OnStartStopScreenState::class.java).collectAsState(initial = OnStartStopScreenState(0, 0)),
            screenState = provider.ofType(PlayerPaywallState::class.java).collectAsState(initial = PlayerPaywallState(""))
        )
    }

    /**
     * Picks the container and the column content from the current loading and paywall state; the
     * start/stop state is used only by the bottom sheet.
     */
    @Composable
    fun Screen(
        loadingState: State<LoadingState>,
        onStartState: State<OnStartStopScreenState>,
        screenState: State<PlayerPaywallState>
    ) {
        val isWideScreen = isWideScreen()
        val isLandscape = isLandscape()
        // Keyed only on isLandscape, so the initial value is recomputed after rotation. It starts
        // true on wide or landscape screens, e.g. a phone in portrait starts with false.
        val isCloseButtonVisible = remember(isLandscape) { mutableStateOf(isWideScreen || isLandscape) }
        // While isLoading is true, the whole area shows a dimmed backdrop with a centered loader.
        // When it turns false, the crossfade swaps in the paywall container, which enters
        // composition afresh and so runs its start effects again.
        CrossfadeIfSupported(
            targetState = loadingState.value.isLoading
        ) { isVisible ->
            if (isVisible) {
                // The backdrop uses the ibiza color at 0.88 alpha, so the screen beneath stays
                // faintly visible behind the loader.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxSize()
                        .background(alpha(0.88f, DsColor.ibiza.color), RectangleShape)
                ) {
                    DsKitLoader(
                        "",
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .align(Alignment.Center),
                        size = DsLoader.Size.Eskor
                    )
                }
            } else {
                // Built once and passed to whichever container is picked, so all three layouts
                // share the same column content.
                val content: @Composable ColumnScope.() -> Unit = {
                    if (screenState.value.isContentEmpty()) {
                        StubContent(scope = this, isCropped = isWideScreen)
                    } else {
                        Content(
                            scope = this,
                            screenState = screenState,
                            isCloseButtonVisible = isCloseButtonVisible,
                        )
                    }
                }
                // Landscape is checked first, so a wide screen in landscape gets the landscape
                // dialog; only a portrait screen that is not wide gets the bottom sheet.
                if (isLandscape()) {
                    LandscapeDialog(content = content)
                } else if (isWideScreen) {
                    Dialog(content = content)
                } else {
                    BottomSheet(state = onStartState, content = content)
                }
            }
        }
    }

    /**
     * Draws the paywall card from the current state and wires its buttons to the subscribe and
     * close events. For an error state no card is drawn, but the show event below still fires.
     */
    @Composable
    fun Content(
        scope: ColumnScope,
        screenState: State<PlayerPaywallState>,
        isCloseButtonVisible: MutableState<Boolean>,
        modifier: Modifier = Modifier.recomposeTrafficLight()
    ) {
        with(scope) {
            val state = screenState.value
            val buttonCaption = state.buttonCaption
            val subscriptionName = state.subscriptionName
            if (!state.isError) {
                PlayerPaywall(
                    hasTitleImage = remember { mutableStateOf<Boolean?>(null) },
                    onClick = {
                        fireEvent(PlayerPaywallScreenEvents.SubscribeClickEvent)
                    },
                    onClose = {
                        fireEvent(CloseButtonClickEvent())
                    },
                    modifier = modifier,
                    titleName = buttonCaption.orEmpty(),
                    description = subscriptionName.orEmpty(),
                    background = state.bg
                )
            }
            // Keyed on Unit, so it fires once each time Content enters composition, sending
            // subscriptionId and buttonCaption as they were read then; later state updates do not
            // resend it.
            LaunchedEffect(key1 = Unit) {
                fireEvent(PlayerPaywallScreenEvents.ShowPaywallEvent(subscriptionId = state.subscriptionId, buttonText = buttonCaption))
            }
        }
    }

    /**
     * Hosts the content in a modal sheet that starts hidden and is shown by the start counter.
     * After its first pass, any return to Hidden or HalfExpanded is turned into a
     * ModalDismissEvent.
     */
    @Composable
    fun BottomSheet(
        state: State<OnStartStopScreenState>,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // Set either by the first run of the currentValue effect below or when a move to Expanded
        // is confirmed. Once it is set, confirmValueChange refuses moves to Hidden or
        // HalfExpanded.
        val isFullyShown = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        // Animates with a spring of stiffness 300 and a visibility threshold of 150.
        val sheetState =
            rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden,
                animationSpec = SpringSpec(stiffness = 300f,
                    visibilityThreshold = 150f
                ),
                confirmValueChange = { modalBottomSheetValue ->
                    if (modalBottomSheetValue != ModalBottomSheetValue.Hidden && modalBottomSheetValue != ModalBottomSheetValue.HalfExpanded) {
                        // A move to any value other than Hidden or HalfExpanded is always accepted
                        // and marks the sheet as fully shown.
                        isFullyShown.value = true
                        true
                    } else {
                        // A move to Hidden or HalfExpanded is accepted only while the flag is
                        // false, e.g. before the first show; once the flag is true it is refused.
                        !isFullyShown.value
                    }
                })
        // Runs again each time the sheet settles on a new value.
        LaunchedEffect(sheetState.currentValue) {
            // Precedence groups this as (expanded) || !isFullyShown. Trace: on the first run the
            // value is Hidden and the flag is false, so the flag is set. After show() reaches
            // Expanded, the first part holds. Any later settle on Hidden or HalfExpanded with the
            // flag set falls through and fires ModalDismissEvent.
            if (sheetState.currentValue != ModalBottomSheetValue.Hidden && sheetState.currentValue != ModalBottomSheetValue.HalfExpanded || !isFullyShown.value) {
                isFullyShown.value = true
            } else {
                fireEvent(ModalDismissEvent())
            }
        }
        // The sheet background is transparent, so only the 32x4dp handle and the colored column
        // below it are visible. The column is capped at screen height minus 48dp, e.g. 752dp on an
        // 800dp screen. The test tag falls back when baseFormatTestTag returns null.
        ModalBottomSheetLayout(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(top = 24.dp)
                .testTag(this.baseFormatTestTag("PaywallBottomSheetLayout") ?: ""),
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
            ),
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
                        .background(
                            color = alpha(
                                0.48F,
                                DsColor.sofia.color
                            ),
                            shape = RectangleShape
                        )
                        .align(Alignment.CenterHorizontally)
                )
                Column(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .heightIn(max = screenHeightDp() - 48.dp)
                        .clip(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(color = DsColor.suakin.color, shape = RectangleShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = content
                )
            }
        ) {
            // Full-size tap target behind the sheet.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .background(color = Color.Transparent, shape = RectangleShape)
                    .clickable {
                        // A tap while the sheet is hidden closes the screen directly. Otherwise
                        // the sheet is animated away, and reaching Hidden then fires
                        // ModalDismissEvent through the effect above.
                        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                            fireEvent(CloseButtonClickEvent())
                        } else {
                            coroutineScope.launch {
                                sheetState.hide()
                            }
                        }
                    }
            )
        }
        // Runs again whenever countStart changes and shows the sheet only when the count equals 1;
        // any other value leaves the sheet where it is.
        LaunchedEffect(key1 = state.value.countStart) {
            if (state.value.countStart == 1) coroutineScope.launch { sheetState.show() }
        }
    }

    /**
     * Centered card for wide screens, placed over a transparent full-size layer that dismisses the
     * screen on tap.
     */
    @Composable
    fun Dialog(
        content: @Composable ColumnScope.() -> Unit
    ) {
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .background(color = Color.Transparent, shape = RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // Drawn before the card, so it sits underneath it; a tap outside the card fires
            // ModalDismissEvent.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .background(color = Color.Transparent, shape = RectangleShape)
                    .combinedClickable(onClick = {
                        fireEvent(ModalDismissEvent())
                    })
            )
            // Card width is capped at 512dp and height at screen height / 1.1, e.g. an 880dp
            // screen allows 800dp. zIndex 2 keeps the card above the tap layer.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .widthIn(min = 0.dp, max = 512.dp)
                    .heightIn(min = 0.dp, max = (screenHeightDp() / 1.1f))
                    .shadow(
                        elevation = 5.dp,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .clip(shape = RoundedCornerShape(16.dp))
                    .background(color = DsColor.suakin.color, shape = RectangleShape)
                    .align(Alignment.Center)
                    .zIndex(2f),
                contentAlignment = Alignment.TopStart
            ) {
                Box(modifier = Modifier.recomposeTrafficLight(), contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier.recomposeTrafficLight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = content
                    )
                }
            }
        }
    }

    /**
     * Same structure as Dialog, but both caps follow the screen size, for landscape.
     */
    @Composable
    fun LandscapeDialog(content: @Composable ColumnScope.() -> Unit) {
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .background(color = Color.Transparent, shape = RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .background(color = Color.Transparent, shape = RectangleShape)
                    .combinedClickable(onClick = {
                        fireEvent(ModalDismissEvent())
                    })
            )
            // Width is capped at 80% of the screen width and height at screen height / 1.2, e.g. a
            // 900x420dp screen allows at most 720x350dp.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .widthIn(min = 0.dp, max = (ru.valvonex.uikit.compose.screenWidthDp() * 0.8f))
                    .heightIn(min = 0.dp, max = (ru.valvonex.uikit.compose.screenHeightDp() / 1.2f))
                    .shadow(
                        elevation = 5.dp,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .clip(shape = RoundedCornerShape(16.dp))
                    .background(color = DsColor.suakin.color, shape = RectangleShape)
                    .align(Alignment.Center)
                    .zIndex(2f),
                contentAlignment = Alignment.TopStart
            ) {
                Box(modifier = Modifier.recomposeTrafficLight(), contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier.recomposeTrafficLight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = content
                    )
                }
            }
        }
    }

    /**
     * Placeholder column shown while the paywall state reports empty content.
     */
    @Composable
    fun StubContent(scope: ColumnScope, isCropped: Boolean) {
        with(scope) {
            // Four stub rows, each 60dp tall. The bottom padding comes after the height, so the
            // 8dp gap falls inside the 60dp rather than being added to it.
            repeat(4) {
                DsKitStub (
                    "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(1f)
                        .height(height = 60.dp)
                        .padding(bottom = 8.dp),
                    style = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Erti
                )
            }
        }
    }
}
