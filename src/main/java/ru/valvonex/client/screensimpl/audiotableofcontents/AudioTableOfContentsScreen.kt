/*
 * Shows an audio table of contents as a scrolling list under a collapsing navbar, plus a popup
 * whose visibility is driven by the presenter. ScreenContent collects the screen state and the
 * popup state from the provider, and Screen chooses the phone or tablet layout. The phone layout
 * puts the popup in a modal bottom sheet, and the tablet layout puts it in a blurred full-screen
 * overlay; both draw the same list through ContentsScreen. The navbar button, a tap on the tablet
 * overlay and a user-collapsed phone sheet all fire ToolBarBackClickEvent. A programmatic hide is
 * told apart from a user collapse through remembered flags shared between two effects.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.screensimpl.audiotableofcontents.blocks.AudioItem
import ru.valvonex.client.screensimpl.audiotableofcontents.blocks.PopupContent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.models.screen.state.audiocontents.AudioContentsPopupScreenState
import ru.valvonex.models.screen.state.audiocontents.AudioContentsScreenState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.BlurStyle
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.bgBlurAbove
import ru.valvonex.uikit.compose.bgBlurBelow
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditionalComposable
import ru.valvonex.uikit.compose.immutable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.rememberBlurState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.NavbarGradientData
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.nestedscroll.NavBarNestedScrollConnection

/**
 * Screen bound to AudioTableOfContentsScreenPresenter through the BaseComposeScreen constructor;
 * it is injectable with no dependencies of its own.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class AudioTableOfContentsScreen @Inject constructor() :
    BaseComposeScreen(
        AudioTableOfContentsScreenPresenter::class.java
    ) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Until the provider emits, the list renders from a default AudioContentsScreenState.
        val state = provider.ofType(AudioContentsScreenState::class.java)
            .collectAsState(initial = AudioContentsScreenState())
        // The initial popup state is forced hidden, so neither the sheet nor the overlay appears
        // before the presenter says so.
        val popupState = provider.ofType(AudioContentsPopupScreenState::class.java)
            .collectAsState(initial = AudioContentsPopupScreenState().apply { isVisible = false })

        // Passes the State holders rather than their values, so the values are read inside Screen.
        Screen(state, popupState)
    }

    @Composable
    private fun Screen(
        state: State<AudioContentsScreenState>,
        popupState: State<AudioContentsPopupScreenState>,
    ) {
        // The same two states feed both layouts; only the popup container differs.
        if (isTabletMode()) {
            TabletContent(popupState.value, state.value)
        } else {
            MobileContent(popupState.value, state.value)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun MobileContent(
        popupState: AudioContentsPopupScreenState,
        state: AudioContentsScreenState,
    ) {
        // Set just before a hide requested by popupState, so the currentValue effect can skip
        // firing a back event for that hide.
        val bottomSheetClosedByVisibility = remember { mutableStateOf(false) }
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(
                stiffness = 300f,
                visibilityThreshold = 150f
            )
        )
        // Last sheet value the effect handled; it detects an Expanded to HalfExpanded drop and
        // stops the same value from firing twice.
        val previousHandledState = remember {
            mutableStateOf(ModalBottomSheetValue.Hidden)
        }
        // A sheet collapsed by the user (not by a visibility change) acts as a back click
        LaunchedEffect(modalBottomSheetState.currentValue) {
            // HalfExpanded reached from Expanded counts as a collapse too, so dragging the sheet
            // halfway down closes the screen just like hiding it.
            if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden ||
                (modalBottomSheetState.currentValue == ModalBottomSheetValue.HalfExpanded &&
                    previousHandledState.value == ModalBottomSheetValue.Expanded)
            ) {
                if (previousHandledState.value != modalBottomSheetState.currentValue && !bottomSheetClosedByVisibility.value) {
                    fireEvent(ToolBarBackClickEvent())
                }
            }
            // Cleared after every handled value, so the flag covers only the transition that
            // follows a hide() call.
            bottomSheetClosedByVisibility.value = false
            previousHandledState.value = modalBottomSheetState.currentValue
        }

        // The sheet background is transparent, so the rounded 20dp top corners show only what
        // PopupContent draws; the small bar above it is a drag handle tinted from DsColor.sofia at
        // 48% alpha.
        ModalBottomSheetLayout(
            sheetContent = {
                Box(
                    modifier = Modifier.recomposeTrafficLight()
                        .padding(bottom = 8.dp)
                        .width(32.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(alpha(0.48f, DsColor.sofia.color), RectangleShape)
                        .align(Alignment.CenterHorizontally)
                )
                PopupContent(popupState)
            },
            sheetState = modalBottomSheetState,
            sheetShape = RoundedCornerShape(20.dp, 20.dp),
            sheetBackgroundColor = Color.Transparent,
            content = { ContentsScreen(state) }
        )
        // show() and hide() suspend while the sheet animates, so they run inside this effect keyed
        // on isVisible; it restarts only when visibility flips.
        LaunchedEffect(popupState.isVisible) {
            if (popupState.isVisible) {
                modalBottomSheetState.show()
            } else {
                bottomSheetClosedByVisibility.value = true
                modalBottomSheetState.hide()
            }
        }
    }

    @Composable
    fun TabletContent(
        popupState: AudioContentsPopupScreenState,
        state: AudioContentsScreenState,
    ) {
        // One blur state links bgBlurBelow on the outer box to bgBlurAbove on the overlay, so the
        // overlay can blur the list beneath it.
        val blurState = rememberBlurState()
        // This 80% metz color is both the overlay fill and the blur tint.
        val alpha = alpha(0.8f, DsColor.metz.color)
        Box(
            modifier = Modifier.recomposeTrafficLight()
                .fillMaxSize()
                .background(Color.Transparent, RectangleShape)
                .then(Modifier.bgBlurBelow(blurState)),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier.recomposeTrafficLight(),
                contentAlignment = Alignment.TopStart
            ) {
                ContentsScreen(state)
            }
            // The overlay exists only while the popup is visible; a click on it fires the same
            // back event as the navbar button.
            if (popupState.isVisible) {
                Box(
                    modifier = Modifier.recomposeTrafficLight()
                        .fillMaxSize()
                        .background(alpha, RectangleShape)
                        .bgBlurAbove(blurState, BlurStyle(alpha, alpha, 16.dp))
                        .combinedClickable(
                            handler = describedInteractionHandler("", null) {
                                fireEvent(ToolBarBackClickEvent())
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The popup is a fixed 512dp wide, centred by the overlay box.
                    PopupContent(
                        popupState,
                        modifier = Modifier.recomposeTrafficLight()
                            .width(512.dp)
                    )
                }
            }
        }
    }

    @Composable
    fun ContentsScreen(state: AudioContentsScreenState) {
        val isTabletMode = isTabletMode()
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        // Remembered once with the composition's coroutine scope and handed to DsKitNavbar, which
        // uses it for navbar scroll behaviour.
        val navBarNestedScroll = remember { NavBarNestedScrollConnection(scope, true) }
        // Given to DsKitNavbar and read below to decide whether the list accepts user scrolling.
        val isNavBarFullyVisibleState = remember { mutableStateOf(true) }
        DsKitNavbar(
            data = ControlBlockData(
                backgroundStyle = DsNavbarControlBlock.Style.Bigral,
                composition = DsNavbarControlBlock.Composition.Torpedo,
                isListSticky = true,
                rightContent = NavBarControlBlockButtonSettings(
                    onClick = {
                        fireEvent(ToolBarBackClickEvent())
                    }),
                headerBlock = NavbarHeaderBlock(state.title),
                row = RowData(
                    xSpace = if (isTabletMode) {
                        // The tablet row uses Gegeen spacing and the phone row uses Kaidu.
                        DsNavbarRow.XSpace.Gegeen
                    } else {
                        DsNavbarRow.XSpace.Kaidu
                    }
                )
            ),
            baseFormatTestTag("Navbar"),
            style = DsNavbar.Style.Noch,
            headers = arrayOf<NavbarContent>(
                NavbarContent.Header(
                    DsHeader.Size.Igmut,
                    DsHeader.Style.Ernie,
                    DsHeader.TextTruncateMode.Unlimited,
                    DsHeader.TextAlignMode.Left,
                    state.title,
                    rowData = RowData(
                        xSpace = DsNavbarRow.XSpace.Gegeen,
                        ySpace = DsNavbarRow.YSpace.Cobalt,
                        horizontalContentPadding = if (isTabletMode) {
                            (screenWidthDp() - 600.dp) / 2
                        } else {
                            // Phones get no extra header side padding. Tablets get (screenWidthDp
                            // - 600dp) / 2, so a 1000dp screen gives 200dp, which lines the header
                            // text up with the centred 600dp list.
                            0.dp
                        }
                    )
                )
            ).immutable(),
            gradientData = NavbarGradientData(true, state.dominantColor, state.navbarPosterUrl, 250),
            nestedScrollProvider = navBarNestedScroll,
            isNavBarFullyVisibleState = isNavBarFullyVisibleState
        ) { values ->
            Box(
                modifier = Modifier.recomposeTrafficLight()
                    .fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                // False only when the list fits with nothing to scroll and the navbar is fully
                // shown. Example: two short items on a tall screen with the navbar expanded
                // disable user scrolling, but a partly collapsed navbar turns it back on.
                val scrollByNestedScrollConnection = listState.canScrollForward ||
                        listState.canScrollBackward ||
                        !isNavBarFullyVisibleState.value
                LazyColumn(
                    modifier = Modifier.recomposeTrafficLight()
                        .conditionalComposable(isTabletMode, {
                            // On tablets the list is capped at 600dp and centred at the top; on
                            // phones it fills the width.
                            width(600.dp).align(Alignment.TopCenter)
                        }) {
                            fillMaxWidth()
                        },
                    state = listState,
                    contentPadding = PaddingValues(
                        top = values.calculateTopPadding(),
                        bottom = 16.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = scrollByNestedScrollConnection
                ) {
                    // Items are keyed by position, so an item that moves to another index is
                    // treated as a new item.
                    itemsIndexed(state.items, key = { index, _ -> index }) { index, item ->
                        AudioItem(
                            state = item,
                            i = index,
                            modifier = Modifier.recomposeTrafficLight()
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }

}
