/*
 * Shows a list of countries from the collected ChooseCountryState, marks the selected one and
 * fires CountryClick when a row is tapped. On tablets the list sits in a fixed-width panel over a
 * full-screen backdrop. Tapping the backdrop or the close button fires ToolBarBackClickEvent. On
 * other devices the list sits in a modal bottom sheet that opens after a short delay and fires the
 * same event when dragged shut. ScreenContent collects the state flows and passes them to Screen,
 * which picks the layout and shares an isGestureEnabled flag with PopupContent. PopupContent turns
 * that flag off while the list is scrolled away from its top, and reports visible item ranges as
 * ItemsVisibleScreenEvent.
 */
package ru.valvonex.client.screensimpl.choosecountry

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.ChooseCountryState
import ru.valvonex.models.screen.state.auth.AuthCountryInfo
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.drawColumnGradient
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Passes ChooseCountryScreenPresenter's class to the base class; the presenter override below
 * casts the base's mPresenter to that type.
 */
class ChooseCountryScreen @Inject constructor() : BaseComposeScreen(ChooseCountryScreenPresenter::class.java) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: ChooseCountryScreenPresenter
        get() = mPresenter as ChooseCountryScreenPresenter

    /**
     * Both flows are collected with default values, so the first frame renders with an empty
     * ChooseCountryState and start/stop counts of 0 before any value arrives.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        val chooseCountryScreenState = provider.ofType(ChooseCountryState::class.java).collectAsState(ChooseCountryState())
        val stateStartStop = provider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState(0, 0))
        Screen(chooseCountryScreenState, stateStartStop)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        chooseCountryScreenState: State<ChooseCountryState>,
        stateStartStop: State<OnStartStopScreenState>
    ) {
        // Becomes vertical padding for the tablet panel in landscape and top padding for the phone
        // sheet, so neither reaches under the status bar.
        val topPadding = statusBarHeightDp().dp
        // Remembered so it survives recomposition, and shared with PopupContent, which writes it.
        // It starts true, so the sheet can be dragged until the list scrolls.
        val isGestureEnabled = remember {
            mutableStateOf(true)
        }
        // Holds the screen height, despite the name; in tablet portrait it becomes the panel's
        // height.
        val maxWidthDp = screenHeightDp()
        if (isTabletMode()) {
            Box(
                modifier = Modifier.recomposeTrafficLight()
                    .fillMaxSize()
                    .background(shape = RectangleShape, color = Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                // A transparent full-size layer behind the panel; a tap anywhere outside the panel
                // closes the screen through ToolBarBackClickEvent.
                Box(
                    modifier = Modifier.recomposeTrafficLight()
                        .fillMaxSize()
                        .background(shape = RectangleShape, color = Color.Transparent)
                        .combinedClickable(
                            onClick = {
                                fireEvent(ToolBarBackClickEvent())
                            }
                        )
                )

                // The panel is 512 dp wide and drawn above the backdrop at zIndex 2. Its empty
                // click handler consumes taps on the panel, so they do not reach the backdrop and
                // close the screen.
                PopupContent(
                    modifier = Modifier.recomposeTrafficLight()
                        .width(512.dp)
                        .zIndex(2f)
                        .combinedClickable(
                            onClick = {
                            }
                        )
                        .conditional(isLandscape(),
                            {
                                // Landscape: the panel keeps its height but is inset by the status
                                // bar height at top and bottom.
                                padding(vertical = topPadding)
                            },
                            {
                                // Portrait: the panel is as tall as the screen.
                                height(maxWidthDp)
                            }),
                    chooseCountryScreenState = chooseCountryScreenState.value,
                    stateStartStop = stateStartStop,
                    isGestureEnabled = isGestureEnabled
                )
            }
        } else {
            // The sheet starts Hidden and is opened by the effect below. Its spring sets how fast
            // it moves between Hidden, HalfExpanded and Expanded.
            val state = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                animationSpec = SpringSpec(
                    stiffness = 300f,
                    visibilityThreshold = 150f
                )
            )
            val coroutineScope = rememberCoroutineScope()
            // Holds the last settled sheet value, so the effect can tell which state the sheet
            // came from.
            val prevState = remember { mutableStateOf(ModalBottomSheetValue.Hidden) }

            // Runs each time the sheet settles. It closes the screen when the sheet becomes
            // Hidden, or drops from Expanded to HalfExpanded. For example, Hidden to Expanded
            // fires nothing, while Expanded to HalfExpanded or to Hidden fires
            // ToolBarBackClickEvent.
            LaunchedEffect(state.currentValue) {
                if (state.currentValue == ModalBottomSheetValue.Hidden || (state.currentValue == ModalBottomSheetValue.HalfExpanded &&
                        prevState.value == ModalBottomSheetValue.Expanded)
                ) {
                    // On the first run both values are Hidden, so this check keeps the screen from
                    // closing before the sheet has opened.
                    if (prevState.value != state.currentValue) {
                        fireEvent(ToolBarBackClickEvent())
                    }
                }
                // Updated after the check, so the next run compares against the value just
                // handled.
                prevState.value = state.currentValue
            }

            // The Unit key makes this run once per entry into composition. It waits 150 ms and
            // then animates the sheet open from Hidden.
            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    delay(150)
                    state.show()
                }
            }

            // The sheet holds a small drag handle and then the list. The layout's own content is
            // empty, and dragging is allowed only while isGestureEnabled is true.
            ModalBottomSheetLayout(
                sheetContent = {
                    Box(
                        modifier = Modifier.recomposeTrafficLight()
                            .padding(bottom = 8.dp)
                            .width(32.dp)
                            .height(4.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(shape = RectangleShape, color = alpha(0.48f, DsColor.sofia.color))
                            .align(Alignment.CenterHorizontally)
                    )

                    PopupContent(
                        chooseCountryScreenState = chooseCountryScreenState.value,
                        stateStartStop = stateStartStop,
                        isGestureEnabled = isGestureEnabled
                    )
                },
                modifier = Modifier.recomposeTrafficLight()
                    .padding(top = topPadding),
                sheetState = state,
                sheetShape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp),
                sheetBackgroundColor = Color.Transparent,
                sheetGesturesEnabled = isGestureEnabled.value,
            ) {
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun PopupContent(
        chooseCountryScreenState: ChooseCountryState,
        isGestureEnabled: MutableState<Boolean>,
        stateStartStop: State<OnStartStopScreenState>,
        modifier: Modifier = Modifier.recomposeTrafficLight()
    ){
        // Receives the state by value, while the start/stop state and the gesture flag come as
        // holders, so this function can read and write them.
        val listState = rememberLazyListState()
        val isTablet = isTabletMode()
        val density = LocalDensity.current
        // The start count from OnStartStopScreenState; it is the key for the visible-items logic
        // below.
        val createCount = stateStartStop.value.countStart
        // Keyed on the screen instance, so the same lambda is kept across recompositions. It
        // forwards first and last visible indices as ItemsVisibleScreenEvent.
        val logicItemsVisible = remember(this) {
            { firstVisible: Int, lastVisible: Int -> fireEvent(ItemsVisibleScreenEvent(firstVisible, lastVisible)) }
        }
        val topGradient = remember { UpwardGradient() }
        val bottomGradient = remember { DownwardGradient() }

        // Once the list is scrolled down, sheet gestures turn off, so a downward drag scrolls the
        // list instead of moving the sheet. If scrolling resumes within the 500 ms wait, the key
        // change cancels the pending run and the flag stays false.
        LaunchedEffect(listState.canScrollBackward) {
            if (listState.canScrollBackward) {
                isGestureEnabled.value = false
            } else {
                // список у самого верха: жесты шторки включаются снова после небольшой задержки
                delay(500)
                isGestureEnabled.value = true
            }
        }
        // countStart is the effect's key, so visible-item reports restart with each start count
        // of the screen.
        ApplyItemsVisibleChangedLogic(
            listState,
            key = createCount,
            eventDelegate = logicItemsVisible,
        )
        // Setting the overscroll configuration to null removes the overscroll effect from the list
        // inside.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Tablets round all four corners at 24 dp. The phone sheet rounds only its top corners
            // at 16 dp and fills them with the suakin background.
            Box(
                modifier = modifier
                    .clip(
                        if (isTablet) {
                            RoundedCornerShape(24.dp)
                        } else {
                            RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                        }
                    )
                    .background(shape = RectangleShape, color = DsColor.suakin.color),
                contentAlignment = Alignment.TopStart,
            ) {
                // A fade is drawn over an edge only while the list can scroll in that direction;
                // its height (72 dp on tablet, 56 dp otherwise) is converted to pixels with the
                // current density. Scrolling is enabled only when the content overflows, so a
                // short list stays still and drags go to the sheet.
                LazyColumn(
                    modifier = Modifier.recomposeTrafficLight()
                        .padding(horizontal = if (isTablet) 32.dp else 16.dp)
                        .drawColumnGradient(
                            offsetPx = with(density) { (if (isTablet) 72.dp else 56.dp).toPx() },
                            withUpward = listState.canScrollBackward,
                            withDownward = listState.canScrollForward,
                            upwardGradient = topGradient,
                            downwardGradient = bottomGradient
                        ),
                    state = listState,
                    contentPadding = PaddingValues(
                        top = if (isTablet) 52.dp else 24.dp,
                        bottom = if (isTablet) 32.dp else 24.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                    userScrollEnabled = listState.canScrollForward || listState.canScrollBackward,
                ) {
                    // A null country list renders no rows. Each row reads as the full name
                    // followed by "+" and the phone code, and its test tag combines letterCode and
                    // phoneCode.
                    itemsIndexed(
                        items = chooseCountryScreenState.countries.orEmpty()
                    ) { _, country: AuthCountryInfo ->
                        val countryText = "${country.fullName} +${country.phoneCode}"

                        DsKitAccountPlank(
                            size = DsAccountPlank.Size.Verbena,
                            style = DsAccountPlank.Style.Akode,
                            modifier = Modifier.recomposeTrafficLight(),
                            onClick = {
                                fireEvent(ChooseCountryScreenEvents.CountryClick(country))
                            },
                            text = countryText,
                            avatarProfile = DsKitAvatarProfile(
                                imageUrl = null,
                                icon = country.flagIcon,
                                isSolid = true,
                            ),
                            rightSoleaItem = if (country == chooseCountryScreenState.selectedCountry) {
                                SoleaItem(SoleaTypedItem.successFill_20, SoleaColors.beirutBeirutKurza)
                            } else null,
                            testTag = baseFormatTestTag("AccountPlank_${country.letterCode}_${country.phoneCode}")
                        )
                    }
                }

                // Only tablets get a close button in the top-end corner; on phones the sheet is
                // closed by dragging it down.
                if (isTablet) {
                    DsKitSimpleControlButton(
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        styleIn = DsSimpleControlButton.Style.Gex,
                        icon = SoleaItem(
                            soleaType = SoleaTypedItem.closeCircle_28,
                            soleaColors = SoleaColors.sofiaAxum
                        ),
                        interactionHandler = describedInteractionHandler("", null) {
                            fireEvent(ToolBarBackClickEvent())
                        },
                        modifier = Modifier.recomposeTrafficLight()
                            .padding(top = 12.dp, end = 16.dp)
                            .align(Alignment.TopEnd),
                        testTag = baseFormatTestTag("CloseButton")
                    )
                }
            }
        }
    }
}
