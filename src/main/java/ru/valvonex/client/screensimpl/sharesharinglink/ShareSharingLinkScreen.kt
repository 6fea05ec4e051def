/*
 * Shows a picker for sharing a link, with a layout chosen by screen width. Wide screens get a
 * centered card over a dimmed backdrop. Narrow screens get a modal bottom sheet. Both layouts show
 * a title, a subtitle and a row of share buttons taken from the collected screen state, and they
 * show placeholder stubs while the button list is null or empty. User actions leave only as
 * events: closing fires CloseButtonClickEvent, and a share button fires
 * ShareSharingLinkPrimaryButtonClickEvent with that button, while only the bottom sheet also
 * watches a separate close state and hides itself when forceClosed becomes true.
 */
package ru.valvonex.client.screensimpl.sharesharinglink

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable as foundationCombinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsKnob
import ru.valvonex.dskt.generated.organism.DsKnobText
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.ShareSharingLinkCloseState
import ru.valvonex.models.screen.state.sharesharinglink.ShareSharingLinkButton
import ru.valvonex.models.screen.state.sharesharinglink.ShareSharingLinkScreenState
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitKnobText
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ResourceUtils

/**
 * The presenter is bound through the base class constructor. The class holds no fields, so
 * everything on screen comes from the two State objects that ScreenContent passes down.
 */
class ShareSharingLinkScreen :
    BaseComposeScreen(
        ShareSharingLinkScreenPresenter::class.java,
    ) {

    /**
     * Narrow-screen layout. The sheet starts hidden and is shown by a delayed effect after it
     * first enters composition. Both user dismissal paths hide the sheet before firing the close
     * event.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun BottomSheet(screenState: State<ShareSharingLinkScreenState>, closeState: State<ShareSharingLinkCloseState>) {
        // The hide-then-close coroutines run in this scope, which is tied to BottomSheet's place
        // in the composition.
        val coroutineScope = rememberCoroutineScope()
        val density = LocalDensity.current
        val context = LocalContext.current
        val navigationBarHeightAsPx = density.run {
            // getAndroidDimensionPixelSize gives pixels and toDp converts them with the current
            // density, so .value below is already in dp. For example, 126 px at density 3 gives 42
            // dp.
            ResourceUtils.getAndroidDimensionPixelSize(context, "navigation_bar_height").toDp()
        }
        // Falls back to the window insets when the system dimension is not available
        val navigationHeightDp =
            if (navigationBarHeightAsPx.value <= 0)
                // If the resource lookup yields 0 or less, the bottom inset of the navigation bars
                // is used instead. The result only sizes the spacer at the bottom of the sheet.
                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding().value
            else
                navigationBarHeightAsPx.value

        // skipPartiallyExpanded = true makes show() go straight to fully expanded, with no
        // half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // The transparent container, rectangle shape and empty drag handle leave all visible
        // styling to the inner Column, which draws its own rounded top and background.
        ModalBottomSheet(
            onDismissRequest = {
                coroutineScope.launchSafe {
                    // hide() suspends until the sheet's hide animation ends, and only then is the
                    // close event fired. Back presses, scrim taps and swipe-downs all arrive here.
                    sheetState.hide()
                    fireEvent(CloseButtonClickEvent())
                }
            },
            modifier = Modifier
                .recomposeTrafficLight()
                .combinedClickable(onClick = {
                    coroutineScope.launchSafe {
                        // A click caught by the sheet's own modifier closes the sheet the same way
                        // as a dismiss request: hide first, then fire the close event.
                        sheetState.hide()
                        fireEvent(CloseButtonClickEvent())
                    }
                }),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = Color.Transparent,
            tonalElevation = 1.dp,
            dragHandle = {},
        ) {
            // Height is capped at the screen height minus 48 dp, so an 800 dp screen allows at
            // most 752 dp. Clipping before the background rounds only the two top corners.
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .heightIn(max = (screenHeightDp() - 48.dp))
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(DsColor.suakin.color)
                    .testTag(baseFormatTestTag("bottom_sheet")),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 16.dp, top = 16.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                    horizontalAlignment = Alignment.Start) {
                    // A null title or subtitle becomes empty text, so the text views are still
                    // composed with the same padding.
                    DsKitTextView(
                        type = DsTypo.melia,
                        color = DsColor.sofia.color,
                        testTag = baseFormatTestTag("who_is_accepting_title"),
                        modifier = Modifier.recomposeTrafficLight().align(Alignment.Start),
                        text = screenState.value.title ?: "",
                    )
                    DsKitTextView(
                        type = DsTypo.kleodora,
                        color = DsColor.sofiaZeton.color,
                        testTag = baseFormatTestTag("who_is_accepting_subtitle"),
                        modifier = Modifier.recomposeTrafficLight().align(Alignment.Start),
                        text = screenState.value.subtitle ?: ""
                    )
                }

                // Null buttons stay null, so ListBlock shows its stubs. A non-null list is wrapped
                // in ImmutableArray first.
                ListBlock(
                    buttons = screenState.value.buttons?.let {
                        ImmutableArray(it)
                    }
                )

                // The spacer is 16 dp plus the navigation bar height, so a 48 dp bar gives 64 dp
                // and the buttons sit above the bar.
                Spacer(Modifier.recomposeTrafficLight().height(16.dp.plus(navigationHeightDp.dp)))
            }
        }
        // Keyed on Unit, this effect runs once when BottomSheet enters composition. After 100 ms
        // it calls show(), which animates the sheet from hidden to expanded.
        LaunchedEffect(Unit) {
            delay(100)
            sheetState.show()
        }

        // This effect restarts whenever forceClosed changes, and only a true value hides the
        // sheet. Unlike the dismiss paths, it fires no close event.
        LaunchedEffect(closeState.value.forceClosed) {
            if (closeState.value.forceClosed) {
                sheetState.hide()
            }
        }
    }

    /**
     * Wide-screen layout: a full-screen dimmed Box whose tap fires the close event, with a card
     * centered on top. There is no show or hide animation, and no close state is read here.
     */
    @Composable
    private fun FloatingSheet(screenState: State<ShareSharingLinkScreenState>) {
        // The backdrop is the ibiza color at 72 percent alpha.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .background(DsColor.ibiza.color.alpha(.72f))
                .foundationCombinedClickable {
                    fireEvent(CloseButtonClickEvent())
                },
            contentAlignment = Alignment.Center,
        ) {
            // The card is at most 512 dp wide and at most the screen height divided by 1.1 tall,
            // so an 880 dp screen allows 800 dp. The shadow is applied before the clip, so it is
            // drawn outside the rounded shape.
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .widthIn(min = 0.dp, max = 512.dp)
                    .heightIn(min = 0.dp, max = (screenHeightDp() / 1.1f))
                    .shadow(elevation = 5.dp, shape = RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .background(DsColor.suakin.color)
                    // Consumes clicks so they don't reach the dimmed background
                    .foundationCombinedClickable { },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This Box stacks the close button at its top-end corner over the full-width text
                // column.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                ) {
                    Column(modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(all = 16.dp)
                        .fillMaxWidth(),
                        horizontalAlignment = Alignment.Start) {
                        DsKitTextView(
                            type = DsTypo.crephusa,
                            color = DsColor.sofia.color,
                            testTag = baseFormatTestTag("share_sharing_link_title"),
                            modifier = Modifier.recomposeTrafficLight().align(Alignment.Start),
                            text = screenState.value.title ?: "",
                        )
                        DsKitTextView(
                            type = DsTypo.metioche,
                            color = DsColor.sofiaZeton.color,
                            testTag = baseFormatTestTag("share_sharing_link_subtitle"),
                            modifier = Modifier.recomposeTrafficLight().align(Alignment.Start).padding(top = 4.dp),
                            text = screenState.value.subtitle ?: ""
                        )
                    }

                    // The close button fires the same CloseButtonClickEvent as a tap on the
                    // backdrop.
                    DsKitSimpleControlButton(
                        testTag = baseFormatTestTag("close_button"),
                        modifier = Modifier.recomposeTrafficLight().padding(6.dp).align(Alignment.TopEnd),
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        styleIn = DsSimpleControlButton.Style.Flir,
                        icon = SoleaItem(
                            icon = SoleaTypedItem.closeCircle_28,
                            color = SoleaColors.whiteIbizaBana,
                        ),
                        onClick = {
                            fireEvent(CloseButtonClickEvent())
                        },
                    )
                }

                ListBlock(
                    buttons = screenState.value.buttons?.let {
                        ImmutableArray(it)
                    }
                )

                Spacer(modifier = Modifier.recomposeTrafficLight().height(24.dp))
            }
        }
    }

    /**
     * Both layouts share this block. With no buttons it draws a fixed row of stub placeholders.
     * Otherwise it draws a horizontally scrolling row with one knob for each button whose style
     * resolves.
     */
    @Composable
    private fun ListBlock(buttons: ImmutableArray<ShareSharingLinkButton>?) {
        // The list state is remembered before the branch, but only the LazyRow uses it.
        val listState = rememberLazyListState()
        if (buttons == null || buttons.size == 0) {
            // Placeholder stubs shown while there are no buttons
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Five stub columns are drawn on wide screens and four otherwise. Each column is
                // 64 dp wide with 12 dp gaps, so four columns take 4 × 64 + 3 × 12 = 292 dp.
                repeat(if (isWideScreen()) 5 else 4) { index ->
                    Column(
                        modifier = Modifier.recomposeTrafficLight().width(64.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The circle stub is a 48 dp box with 9 dp bottom padding inside it,
                        // centered in its 64 dp column. The bar stub below fills the column width
                        // at 13 dp high.
                        DsKitStub(
                            testTag = baseFormatTestTag("share_method_circle_stub_$index"),
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .size(48.dp)
                                .padding(bottom = 9.dp)
                                .align(Alignment.CenterHorizontally),
                            style = DsStub.Style.Rodi,
                            roundingMode = DsStub.RoundingMode.Selm,
                        )
                        DsKitStub(
                            testTag = baseFormatTestTag("share_method_bar_stub_$index"),
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .height(13.dp)
                                .fillMaxWidth()
                            ,
                            style = DsStub.Style.Rodi,
                            roundingMode = DsStub.RoundingMode.Bar,
                        )
                    }
                }
            }
        } else {
            // One gate is shared by every knob in the row. It starts true and is kept only while
            // this branch stays composed.
            val isButtonsEnabled = remember { mutableStateOf(true) }
            // A tap turns the buttons off, so a quick second tap is ignored. A messenger button
            // leaves the screen open, so they come back on after a moment for the next share.
            LaunchedEffect(isButtonsEnabled.value) {
                if (!isButtonsEnabled.value) {
                    // Example: a tap at t = 0 sets the gate to false, this effect restarts on the
                    // changed key and turns the gate back on at about 500 ms. Any tap in between
                    // does nothing.
                    delay(500)
                    isButtonsEnabled.value = true
                }
            }

            Box {
                LazyRow(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(start = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Items are keyed by position, not by button. A button whose lowercased
                    // styleKey is missing from DsKnob.Style.all draws nothing but still uses up
                    // its index, so the test tags can skip numbers, for example knob_0 then
                    // knob_2.
                    itemsIndexed(buttons.array, key = { index, _ -> index }) { index: Int, button: ShareSharingLinkButton ->
                        DsKnob.Style.all[button.styleKey.lowercase()]
                            ?.let { style ->
                                DsKitKnobText(
                                    style = DsKnobText.Style.Keel,
                                    size = DsKnobText.Size.Beli,
                                    knobStyle = style,
                                    testTag = baseFormatTestTag("knob_$index"),
                                    icon = when (button.type) {
                                        // Only MORE and COPY buttons get an icon. Every other type
                                        // passes null as the icon.
                                        ShareSharingLinkButton.Type.MORE -> SoleaItem(SoleaTypedItem.more_20)
                                        ShareSharingLinkButton.Type.COPY -> SoleaItem(SoleaTypedItem.link_20)
                                        else -> null
                                    },
                                    text = button.title,
                                    onClick = {
                                        if (isButtonsEnabled.value) {
                                            // The gate is cleared before the event is fired, so
                                            // within one window only the first tap sends the event
                                            // with its button.
                                            isButtonsEnabled.value = false
                                            fireEvent(ShareSharingLinkPrimaryButtonClickEvent(button))
                                        }
                                    }
                                )
                            }
                    }
                }
            }
        }
    }

    /**
     * The layout is chosen by isWideScreen on each composition. Switching between wide and narrow
     * swaps one layout for the other, and the bottom sheet's remembered state goes with it.
     */
    @Composable
    fun Screen(screenState: State<ShareSharingLinkScreenState>, closeState: State<ShareSharingLinkCloseState>) {
        if (isWideScreen()) {
            FloatingSheet(screenState = screenState)
        } else {
            BottomSheet(screenState = screenState, closeState = closeState)
        }
    }

    /**
     * Each state flow is selected by type from the provider. The default-constructed states are
     * shown until the first value arrives.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        Screen(
            screenState = provider.ofType<ShareSharingLinkScreenState>().collectAsState(ShareSharingLinkScreenState()),
            closeState = provider.ofType<ShareSharingLinkCloseState>().collectAsState(ShareSharingLinkCloseState()),
        )
    }
}
