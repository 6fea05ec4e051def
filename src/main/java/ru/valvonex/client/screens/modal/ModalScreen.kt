/*
 * Renders a modal screen in Compose. While loading it shows a loader; otherwise it shows a header
 * plus either placeholder stubs or the subclass content. On wide screens these sit in a centered
 * dialog card, and on narrow screens in a bottom sheet. ScreenContent collects the loading,
 * start/stop and screen states from the flow provider and hands them to Screen, which picks the
 * container. Screen also creates the close-button visibility state and shares it with Header and
 * with the subclass Content, so either side can read or flip it. Dismissing either container fires
 * ModalDismissEvent, while the close button fires CloseButtonClickEvent.
 */
package ru.valvonex.client.screens.modal

import ru.valvonex.client.R
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.ModalScreenState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.ds.DsKitLoader
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

abstract class ModalScreen<S:ModalScreenState>(presenterClass: Class<out ModalPresenter<*>>) : BaseComposeScreen(presenterClass, screenTheme = R.style.ModalTheme) {

    /**
     * Serves both as the Header row height and as the Dialog content's top padding, which is what
     * keeps dialog content from overlapping the header drawn in the same Box.
     */
    val headerHeight = 70.dp

    @Composable
    private fun BottomSheet(
        startState: State<OnStartStopScreenState>,
        header: @Composable () -> Unit,
        content: @Composable ColumnScope.() -> Unit,
    ) {

        // Starts false, so the confirm callback passed to the sheet state vetoes every transition
        // until the first run of the effect below sets it true. After that, a later Hidden value
        // counts as a user dismissal.
        val isShown = remember {
            mutableStateOf(false)
        }

        val scope = rememberCoroutineScope()

        // The third positional argument is the state-change confirmation callback. With
        // skipHalfExpanded set, show() goes straight from Hidden to Expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(stiffness = 300f, visibilityThreshold = 150f),
            { isShown.value },
            skipHalfExpanded = true
        )

        // Reruns each time the settled sheet value changes. Trace: the first run sees Hidden with
        // isShown false, so it only sets isShown true; show() moves to Expanded, which takes the
        // else branch with no effect; dragging back to Hidden then fires ModalDismissEvent.
        LaunchedEffect(key1 = sheetState.currentValue) {
            if ((sheetState.currentValue == ModalBottomSheetValue.Hidden || sheetState.currentValue == ModalBottomSheetValue.HalfExpanded) && isShown.value) {
                fireEvent(ModalDismissEvent())
            } else {
                isShown.value = true
            }
        }

        // Sheet content height is capped at the screen height minus 48dp, on top of the layout's
        // 24dp top padding.
        ModalBottomSheetLayout(
            modifier = Modifier
                .padding(top = 24.dp)
                .testTag(getTestTag("ModalBottomSheetLayout")),
            sheetState = sheetState,
            sheetContent = {
                Box(
                    Modifier
                        .padding(bottom = 8.dp)
                        .width(32.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(alpha(0.48f, DsColor.sofia.color))
                        .align(Alignment.CenterHorizontally)
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .heightIn(max = screenHeightDp() - 48.dp)
                        .clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                        .background(DsColor.metz.color)
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    // Header and content stack in one column here, so no extra offset is needed,
                    // unlike in Dialog.
                    header()
                    content()
                }
            },
            sheetShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
            sheetElevation = 1.dp,
            sheetBackgroundColor = Color.Transparent,
        ) {
            // A full-screen transparent tap target behind the sheet. If the sheet is already
            // hidden, the tap closes the screen directly; otherwise it animates hide(), and the
            // value change makes the effect above fire ModalDismissEvent.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .clickable {
                        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                            fireEvent(CloseButtonClickEvent())
                        } else {
                            scope.launch { sheetState.hide() }
                        }
                    },
            )
        }
        // Keyed on countStart, but the sheet is shown only when the count equals 1. The initial 0
        // supplied by ScreenContent and any later start counts leave it untouched.
        LaunchedEffect(key1 = startState.value.countStart) {
            if (startState.value.countStart == 1) {
                scope.launch {
                    // Небольшая задержка перед показом шторки
                    delay(150)
                    sheetState.show()
                }
            }
        }
    }

    @Composable
    private fun Dialog(
        header: @Composable () -> Unit,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // Layers a full-screen transparent tap area under the card; the card is declared later and
        // given zIndex 2 so it draws above the tap area.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .combinedClickable({
                        // Tapping outside the card dismisses at once, with no hide animation,
                        // unlike the bottom sheet.
                        fireEvent(ModalDismissEvent())
                    })
            )
            // Width is capped at 512dp and height at the screen height divided by 1.1; for
            // example, an 800dp-tall screen allows about 727dp.
            Box(
                modifier = Modifier
                    .widthIn(min = 0.dp, max = 512.dp)
                    .heightIn(min = 0.dp, max = screenHeightDp() / 1.1f)
                    .shadow(5.dp, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .background(DsColor.metz.color)
                    .align(Alignment.Center)
                    .zIndex(2f)
            ) {
                Box(
                    modifier = Modifier
                        .padding(12.dp)
                ) {
                    // The header and the column share one Box, so they overlap; the column's top
                    // padding of headerHeight moves content below the header.
                    header()
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp, top = headerHeight, bottom = 20.dp)
                    ) {
                        content()
                    }
                }
            }
        }
    }

    /**
     * Subclass body for non-empty state. It receives the shared close-button state and may change
     * it.
     */
    @Composable
    abstract fun ColumnScope.Content(
        screenState: State<S>,
        wideScreen: Boolean,
        showCloseButton: MutableState<Boolean>
    )

    @Composable
    fun Header(
        title: String,
        isWide: Boolean,
        isCloseButtonVisible: MutableState<Boolean>,
    ) {
        // Wide layouts pad all sides, while narrow ones pad only vertically because the sheet
        // column already adds 16dp horizontal padding.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(headerHeight)
                .then(
                    if (isWide) {
                        Modifier.padding(6.dp)
                    } else {
                        Modifier.padding(vertical = 6.dp)
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the title take the remaining width, pushing the close button to the
            // row's end.
            DsKitTextView(
                text = title,
                typo = if (isWide) DsTypo.crephusa else DsTypo.melia,
                color = DsColor.sofia.color,
                testTag = getTestTag(null),
                modifier = (if (isWide) Modifier.padding(10.dp) else Modifier.padding(vertical = 10.dp))
                    .weight(1.0f),
                textAlign = TextAlign.Start,
            )
            // Driven by the shared state, which Screen initialises to isWide, so the bottom sheet
            // starts without a close button unless Content turns it on.
            if (isCloseButtonVisible.value) {
                DsKitSimpleControlButton(
                    styleIn = DsSimpleControlButton.Style.Flir,
                    sizeIn = DsSimpleControlButton.Size.Floret,
                    icon = SoleaItem(SoleaTypedItem.closeCircle_28, SoleaColors.whiteIbizaBana),
                    onClick = { fireEvent(CloseButtonClickEvent()) },
                    testTag = getTestTag("close_button")
                )
            }
        }
    }

    @Composable
    fun Screen(
        loadingState: State<LoadingState>,
        startState: State<OnStartStopScreenState>,
        screenState: State<S>
    ) {
        val isWide = isWideScreen()
        // Remembered without a key, so the initial isWide value sticks even if isWideScreen later
        // returns something else.
        val isCloseButtonVisible = remember {
            mutableStateOf(isWide)
        }
        // Crossfades between the loader and the modal, keyed only on the isLoading flag.
        CrossfadeIfSupported(targetState = loadingState.value.isLoading) {
            if (it) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(alpha(0.88f, DsColor.ibiza.color)),
                    contentAlignment = Alignment.TopStart
                ) {
                    DsKitLoader(
                        size = DsLoader.Size.Eskor,
                        modifier = Modifier
                            .align(Alignment.Center),
                        testTag = getTestTag(null),
                    )
                }
            } else {
                val header = @Composable {
                    Header(
                        title = screenState.value.title,
                        isWide = isWide,
                        isCloseButtonVisible = isCloseButtonVisible
                    )
                }
                // An empty screen state swaps the subclass content for placeholder stubs, inside
                // the same container and under the same header.
                val content: @Composable ColumnScope.() -> Unit = {
                    if (screenState.value.isContentEmpty()) StubContent(isWide)
                    else Content(screenState, isWide, isCloseButtonVisible)
                }
                // Chooses the container from the screen width: Dialog when wide, BottomSheet
                // otherwise; only BottomSheet uses startState.
                if (isWide) {
                    Dialog(
                        header = header,
                        content = content
                    )
                } else {
                    BottomSheet(
                        startState = startState,
                        header = header,
                        content = content
                    )
                }
            }
        }
    }

    @Composable
    final override fun ScreenContent(flowProvider: FlowProvider) {
        // The defaults apply until each flow emits; OnStartStopScreenState(0, 0) gives countStart
        // 0, so the sheet stays hidden until a state with count 1 arrives.
        Screen(
            loadingState = flowProvider.ofType(LoadingState::class.java).collectAsState(LoadingState()),
            startState = flowProvider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState(0, 0)),
            screenState = getScreenState(flowProvider)
        )
    }

    @Composable
    fun ColumnScope.StubContent(isWide: Boolean) {
        // Four placeholder rows; each is 60dp tall, with its 8dp bottom gap counted inside that
        // height.
        repeat(4) {
            DsKitStub(
                style = DsStub.Style.Rodi,
                roundingMode = DsStub.RoundingMode.Erti,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(60.dp)
                    .padding(bottom = 8.dp),
                testTag = getTestTag(null),
            )
        }
    }

    @Composable
    abstract fun getScreenState(flowProvider: FlowProvider): State<S>

    /**
     * A null tag yields an empty string, as for the title and loader; any other tag goes through
     * formatTestTag.
     */
    fun getTestTag(tag: String?): String = tag?.let { formatTestTag(it) } ?: ""

    companion object
}
