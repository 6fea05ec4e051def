/*
 * Shows an unsubscribe poll as one scrolling list inside a navbar that switches style, with a row
 * of two buttons after the poll content. ScreenContent collects two state flows and passes them to
 * Screen, which builds the layout and sets up three effects on shared Compose state. When the
 * keyboard appears, the list scrolls back to the top. When the list leaves the top, the navbar
 * switches to its secondary style. When the other answer is checked, the list scrolls to its last
 * item. The navbar close icon and both buttons report clicks through fireEvent, each with its own
 * event type.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.client.screensimpl.screenunsubscribepoll.event.NavbarCloseClickEvent
import ru.valvonex.client.screensimpl.screenunsubscribepoll.event.UnsubscribePollContinueButtonClickEvent
import ru.valvonex.client.screensimpl.screenunsubscribepoll.event.UnsubscribePollStayOnButtonClickEvent
import ru.valvonex.models.screen.state.UnsubscribePollState
import ru.valvonex.models.screen.state.UnsubscribeSvpkPollButtonsState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.animateFloat
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.SwitchableNavbarSettings
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The base screen gets the presenter class for this screen; BaseComposeScreen interprets the other
 * two constructor arguments.
 */
class UnsubscribeSvpkPollScreen : BaseComposeScreen(
    UnsubscribeSvpkPollScreenPresenter::class.java,
    false,
    2131102424,
) {

    companion object {

        /**
         * Screen width threshold in dp for the button row: below it the row takes the width of two
         * grid columns, otherwise three.
         */
        private const val WIDTH_FOR_THREE_COLUMNS = 880
    }

    /**
     * Reading the state holders' values here makes the layout and the effect keys recompose
     * whenever either flow emits.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Screen(
        stateHolder: State<UnsubscribePollState>,
        stateHolderButtons: State<UnsubscribeSvpkPollButtonsState>,
    ) {
        val density = LocalDensity.current
        val gridConfig = GridConfig.LocalEven.current
        val context = LocalContext.current
        val screenWidth = screenWidthDp()
        // The comparison is strict, so a 600dp screen gives 2 columns and a screen of exactly
        // 880dp gives 3.
        val columnsCount = if (screenWidth < WIDTH_FOR_THREE_COLUMNS.dp) 2 else 3
        // Only the button row uses this width; the list itself fills the screen minus the grid's
        // side padding.
        val viewWidthDp = gridConfig.getViewWidthDp(columnsCount, context)
        val lazyListState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        val wideScreen = isWideScreen()
        // Holds the top spacer's measured height in pixels. It starts at 0, so the bottom spacer
        // has no height until the first measure.
        val navbarOffset = remember { mutableStateOf(0f) }
        // Written only by the snapshotFlow collector below; the navbar reads it as its switch
        // state to pick the secondary style.
        val isNavbarVisible = remember { mutableStateOf(false) }
        // The navbar's alpha follows its visibility: 1 while shown, 0 while hidden.
        val navbarAlpha = remember { mutableStateOf(0f) }
        // This is reassigned on every recomposition; animateFloat then moves the info block's
        // alpha to the target over 400 ms.
        navbarAlpha.value = if (isNavbarVisible.value) 1f else 0f
        // This file only passes this state on to ScreenLazyListContent.
        val buttonHeightDp = remember { mutableStateOf(0.dp) }
        val isKeyboardVisible = remember { mutableStateOf(false) }
        // Mirrors the keyboard visibility on each recomposition so it can serve as the effect key
        // below, which restarts on every change.
        isKeyboardVisible.value = WindowInsets.isImeVisible
        // The scroll runs in the remembered coroutine scope instead of the effect's own scope, so
        // restarting this effect does not cancel a scroll already running.
        LaunchedEffect(isKeyboardVisible.value, block = {
            if (isKeyboardVisible.value) {
                coroutineScope.launch {
                    // Only the item index is checked, so a list that is partly scrolled within its
                    // first item is left as it is.
                    if (lazyListState.firstVisibleItemIndex > 0) {
                        lazyListState.animateScrollToItem(0)
                    }
                }
            }
        })
        // The key is a remembered list state, so this collector starts once and keeps running
        // while the screen stays in composition.
        LaunchedEffect(lazyListState) {
            // The navbar switches to its visible style whenever the list is scrolled away from
            // the very top. snapshotFlow emits only when the boolean changes.
            snapshotFlow {
                // Becomes true after a scroll of even one pixel, because the offset within the
                // first item counts too.
                lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0
            }
                .collect { isNavbarVisible.value = it }
        }
        // Reacts only when the flag turns true; unchecking the other answer does not scroll.
        LaunchedEffect(stateHolder.value.isOtherAnswerChecked, block = {
            if (stateHolder.value.isOtherAnswerChecked) {
                coroutineScope.launch {
                    // layoutInfo describes the last layout pass, so the count can be 0 before the
                    // first measure; the guard skips the scroll then. With 12 items the target is
                    // index 11, which is the bottom spacer, so the buttons come fully into view.
                    val totalItems = lazyListState.layoutInfo.totalItemsCount
                    if (totalItems > 0) {
                        lazyListState.animateScrollToItem(totalItems - 1)
                    }
                }
            }
        })
        // imePadding shrinks the box by the keyboard height, so the list ends above the keyboard
        // instead of under it.
        Box(
            Modifier
                .fillMaxSize()
                .imePadding()
                .background(
                    DsColor.ibiza.color,
                    RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The list is drawn as the navbar's block content, so the top spacer keeps the first
            // poll item out from under the bar.
            DsKitNavbar(
                controlBlockData = ControlBlockData(
                    style = DsNavbarControlBlock.Style.Bigral,
                    composition = DsNavbarControlBlock.Composition.Madblast,
                    rightButtonSettings = NavBarControlBlockButtonSettings(
                        onClick = {
                            fireEvent(NavbarCloseClickEvent())
                        },
                        icon = SoleaItem(SoleaTypedItem.close_20),
                    ),
                ),
                controlBlockTestTag = LocalScreen.current.format("Navbar"),
                style = DsNavbar.Style.Vafe,
                settings = SwitchableNavbarSettings(
                    secondaryStyleIn = DsNavbar.Style.Blut,
                    switchState = isNavbarVisible,
                    switchAnimationDuration = 400,
                    infoBlockAlphaAnimation = animateFloat(
                        state = navbarAlpha,
                        durationSelector = { 400 },
                        targetSelector = { it },
                    ),
                ),
                blocksContent = {
                    LazyColumn(
                        state = lazyListState,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = gridConfig.paddingStartAndEnd,
                            end = gridConfig.paddingStartAndEnd,
                        )
                    ) {
                        // onSizeChanged reports pixels. At a density of 2.75, for example, the
                        // 56dp spacer reports 154.
                        item {
                            // Room for the navbar drawn above the list
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(56.dp)
                                    .onSizeChanged {
                                        navbarOffset.value = it.height.toFloat()
                                    }
                            )
                        }
                        // The poll: its header, the answers and the other-answer field.
                        ScreenLazyListContent(
                            pollState = stateHolder,
                            grid = gridConfig,
                            isWideScreen = wideScreen,
                            screenWidth = screenWidth.value,
                            ctx = context,
                            screen = this@UnsubscribeSvpkPollScreen,
                            buttonHeightDp = buttonHeightDp,
                        ).invoke(this)
                        // Leaves a 24dp gap between the poll content and the button row.
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(24.dp)
                            )
                        }
                        // Both buttons have weight 1, so they share the row equally after the 16dp
                        // gap. A 328dp row gives each button (328 − 16) / 2 = 156dp.
                        item {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                modifier = Modifier
                                    .width(viewWidthDp)
                                    .height(56.dp)
                            ) {
                                // When a button state is null its caption falls back to an empty
                                // string. The other button is enabled only while the other answer
                                // is checked; the primary button is always enabled.
                                Buttons(
                                    otherButtonCaption = stateHolderButtons.value.otherButtonState?.caption ?: "",
                                    primaryButtonCaption = stateHolderButtons.value.primaryButtonState?.caption ?: "",
                                    isOtherButtonEnabled = stateHolder.value.isOtherAnswerChecked,
                                    primaryButtonModifier = Modifier.weight(1f),
                                    otherButtonModifier = Modifier.weight(1f),
                                )
                            }
                        }
                        // Converts the stored pixels back to dp, so 154 px at density 2.75 gives
                        // 56dp again and the bottom space matches the top spacer.
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(with(density) { navbarOffset.value.toDp() })
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Until each flow emits, the default-constructed state passed to collectAsState is shown.
     */
    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        Screen(
            flowProvider.ofType(UnsubscribePollState::class.java)
                .collectAsState(UnsubscribePollState()),
            flowProvider.ofType(UnsubscribeSvpkPollButtonsState::class.java)
                .collectAsState(UnsubscribeSvpkPollButtonsState())
        )
    }

    /**
     * Emits the primary button first and the other button second; the caller's Row sets their
     * order and spacing.
     */
    @Composable
    internal fun Buttons(
        otherButtonCaption: String,
        primaryButtonCaption: String,
        isOtherButtonEnabled: Boolean,
        primaryButtonModifier: Modifier = Modifier,
        otherButtonModifier: Modifier = Modifier,
    ) {
        // The click lambda is remembered with the screen as key, so recompositions reuse it. A
        // click fires the stay-on event.
        DsKitButton(
            size = DsButton.Size.Pest,
            style = DsButton.Style.Kioshi,
            text = AnnotatedString(primaryButtonCaption),
            testTag = formatTestTag("PrimaryButton"),
            modifier = primaryButtonModifier,
            onClick = remember(this) {
                {
                    fireEvent(UnsubscribePollStayOnButtonClickEvent())
                }
            }
        )
        // When enabled, a click fires the continue event. This button sets no style argument.
        DsKitButton(
            size = DsButton.Size.Sybre,
            text = AnnotatedString(otherButtonCaption),
            testTag = formatTestTag("OtherButton"),
            modifier = otherButtonModifier,
            onClick = remember(this) {
                {
                    fireEvent(UnsubscribePollContinueButtonClickEvent())
                }
            },
            enabled = isOtherButtonEnabled,
        )
    }
}
