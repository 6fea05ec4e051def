package ru.valvonex.client.screensimpl.tvchannels

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.models.screen.state.TvChannelProgramTabState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.vitrinatv.ValvoroTvImpl

class TvChannelScreen : BaseComposeScreen() {

    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        // Every flow starts from a default value, so the screen can render before the provider
        // emits anything. Start/stop counters begin at 0 and 0.
        val onStartStopState = provider.ofType(OnStartStopScreenState::class.java).collectAsState(initial = OnStartStopScreenState(0, 0))
        val categoryState = provider.ofType(TvCategoriesState::class.java).collectAsState(initial = TvCategoriesState())
        val channelsState = provider.ofType(TvChannelsState::class.java).collectAsState(initial = TvChannelsState())
        val channelInfoState = provider.ofType(TvChannelInfoState::class.java).collectAsState(initial = TvChannelInfoState())
        val playerScreenState = provider.ofType(TvChannelPlayerScreenState::class.java).collectAsState(initial = TvChannelPlayerScreenState())
        val tvPlayerModeState = provider.ofType(TvPlayerModeState::class.java).collectAsState(initial = TvPlayerModeState())
        val programState = provider.ofType(TvChannelProgramState::class.java).collectAsState(initial = TvChannelProgramState())
        val programTabsState = provider.ofType(TvChannelProgramTabState::class.java).collectAsState(initial = TvChannelProgramTabState())
        val playerAddState = provider.ofType(TvChannelPlayerAddState::class.java).collectAsState(initial = TvChannelPlayerAddState())
        val isAdvState = provider.ofType(TvChannelIsAdvState::class.java).collectAsState(initial = TvChannelIsAdvState())
        val watermarkState = provider.ofType(WatermarkState::class.java).collectAsState(initial = WatermarkState())
        val tvControlsState = provider.ofType(TvControlsState::class.java).collectAsState(initial = TvControlsState())
        val flowVideoSizeState = provider.ofType(FlowVideoSizeState::class.java).collectAsState(initial = FlowVideoSizeState())
        Screen(
            onStartStopState,
            categoryState,
            channelsState,
            channelInfoState,
            playerScreenState,
            tvPlayerModeState,
            programState,
            programTabsState,
            playerAddState,
            isAdvState,
            watermarkState,
            tvControlsState,
            flowVideoSizeState,
        )
    }

    @Composable
    fun SmallScreen(
        onStartStopState: State<OnStartStopScreenState>,
        categoryState: State<TvCategoriesState>,
        channelsState: State<TvChannelsState>,
        channelInfoState: State<TvChannelInfoState>,
        playerScreenState: State<TvChannelPlayerScreenState>,
        tvPlayerModeState: State<TvPlayerModeState>,
        programState: State<TvChannelProgramState>,
        programTabsState: State<TvChannelProgramTabState>,
        watermarkState: State<WatermarkState>,
        tvControlsState: State<TvControlsState>,
        flowVideoSizeState: State<FlowVideoSizeState>,
        isFocus: MutableState<Boolean>,
        selectedCategoryId: MutableIntState,
        isAddShown: MutableState<Boolean>,
        radiosFocused: MutableState<Boolean>,
    ) {
        val listState = rememberScrollState()
        val style = DsNavbarControlBlock.Style.Bigral
        val composition = DsNavbarControlBlock.Composition.Frostnova
        // Back in the navbar control block goes through onBackPressed, the same path as the system
        // back action.
        val contentBlock = NavBarControlBlockButtonSettings(
            { onBackPressed() },
        )
        // The header title is read from channelInfoState on each recomposition, so it follows
        // channel changes.
        val controlBlockData = ControlBlockData(
            scrollBarSrc = style,
            composition = composition,
            iconVisible = true,
            contentBlock = contentBlock,
            headerBlock = NavbarHeaderBlock(channelInfoState.value.channelName.orEmpty())
        )
        DsKitNavbar(
            controlBlockData,
            LocalScreen.current.format("Navbar"),
            modifier = Modifier.recomposeTrafficLight().fillMaxSize(),
            style = DsNavbar.Style.Blut,
        ) {
            SmallScreenContent(
                playerScreenState = playerScreenState,
                listState = listState,
                categoryState = categoryState,
                channelsState = channelsState,
                tvPlayerModeState = tvPlayerModeState,
                radiosFocused = radiosFocused,
                selectedCategoryId = selectedCategoryId,
                isAddShown = isAddShown,
                screen = this@TvChannelScreen,
                tvControlsState = tvControlsState,
                programState = programState,
                channelInfoState = channelInfoState,
                watermarkState = watermarkState,
                programTabsState = programTabsState,
                flowVideoSizeState = flowVideoSizeState,
                isFocus = isFocus,
            )
        }
    }

    @Composable
    fun SubscriptionButton() {
        val modifier = Modifier.recomposeTrafficLight().wrapContentSize()
        // On tablets there is no end padding. On phones 24dp is applied to both start and end.
        val paddings = if (isTabletMode) {
            Modifier.recomposeTrafficLight().padding(start = 20.dp, top = 32.dp)
        } else {
            val paddingStart = 24.dp
            Modifier.recomposeTrafficLight().padding(start = paddingStart, top = 32.dp, end = paddingStart)
        }
        val title = AnnotatedString(stringResource(2131955435))
        val testTag = LocalScreen.current.format("SubscriptionButton")
        DsKitButton(
            { onSubscriptionClick() },
            testTag,
            modifier then paddings,
            title,
            size = DsButton.Size.Shinnok,
            style = DsButton.Style.Kioshi,
        )
    }

    @Composable
    fun Valvoro(
        valvoroState: State<*>,
        playerHostState: State<*>,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
        valvoroMediaListener: MutableState<*>,
    ) {
        val context = LocalContext.current
        // Remembered so recompositions reuse one instance; the DisposableEffect below destroys it.
        val valvoro = remember { ValvoroTvImpl() }
        // The host context must be a FragmentActivity, or this cast throws. The manager is looked
        // up again only when the context changes.
        val fragmentManager = remember(context) { (context as FragmentActivity).supportFragmentManager }
        // Generated once and remembered, so the container keeps the same view id across
        // recompositions. generateViewId also avoids clashing with resource-generated ids.
        val containerId = remember { View.generateViewId() }
        val valvoroActionListener = remember { mutableStateOf<Any?>(null) }
        // The factory runs once per view, so the media and player-host listeners are taken from
        // the states as they are at creation. Later changes to valvoroMediaListener or
        // playerHostState do not reach the valvoro.
        AndroidView(
            modifier = modifier.fillMaxSize(),
            factory = { context ->
                valvoro.setMediaListener(valvoroMediaListener.value)
                valvoro.setPlayerHostListener(playerHostState.value, fragmentManager)
                FrameLayout(context)
                    .apply {
                        id = containerId
                        // Focusable for key and remote navigation only. A touch does not move
                        // focus onto the container.
                        isFocusable = true
                        isFocusableInTouchMode = false
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
            },
            update = {
                valvoro.performGainFocus()
            },
        )
        // Keyed on Unit, so this teardown runs once, when Valvoro leaves the composition. The
        // player-host listener is detached before destroy so nothing stays bound to the fragment
        // manager. The remembered action listener is cleared last.
        DisposableEffect(Unit) {
            onDispose {
                valvoro.setPlayerHostListener(null, fragmentManager)
                valvoro.destroy()
                valvoroActionListener.value = null
            }
        }
    }

    /**
     * The screen always reports itself as scrollable.
     */
    override val isScrollable: Boolean
        get() = true
}
