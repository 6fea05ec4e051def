/*
 * Renders a context menu for one content item from the InfinityContextMenuState values that
 * ScreenContent collects, falling back to a default state until one arrives. On wide screens the
 * menu is a centred card over a transparent full-screen backdrop. Otherwise it is a modal bottom
 * sheet that is shown 150 ms after first composition and closes the screen when it is dismissed.
 * Both layouts reuse ContextMenuHeader (poster, caption, rating, meta text) and TextBlock (the
 * action list), and each action reports through fireEvent. The sheet state, scroll state and
 * isRequestedOpening flag are remembered in Screen, so they survive recomposition and are shared
 * by the layouts and the effects.
 */
package ru.valvonex.client.screensimpl.infinitycontextmenu

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreenEvents.ContextMenuDislikeEvent
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreenEvents.ContextMenuRateEvent
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreenEvents.ContextMenuShareEvent
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreenEvents.ContextMenuSimilarEvent
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreenEvents.ContextMenuWatchLaterEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.infinity.InfinityContextMenuState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.shadowIfSupported
import ru.valvonex.uikit.compose.ds.DsKitIconedText
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Ties this screen to InfinityContextMenuScreenPresenter through BaseComposeScreen; the other
 * constructor arguments are passed through unchanged.
 */
class InfinityContextMenuScreen :
    BaseComposeScreen(
        InfinityContextMenuScreenPresenter::class.java,
        false,
        2131102432,
        0,
    ) {
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Keeps only InfinityContextMenuState emissions from the provider; before the first one,
        // the default-constructed state is drawn, so null fields fall back to the empty or hidden
        // cases handled below.
        val state = flowProvider
            .ofType(InfinityContextMenuState::class.java)
            .collectAsState(InfinityContextMenuState())
        Screen(state)
    }

    @Composable
    fun Screen(state: State<InfinityContextMenuState>) {
        // With skipHalfExpanded set, show() goes straight to Expanded, so HalfExpanded is not
        // expected in normal use; the spring stiffness of 300 sets how fast the sheet moves.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(stiffness = 300f, visibilityThreshold = 150f),
            skipHalfExpanded = true,
        )

        // One scroll state is shared by whichever layout is composed, so the list position is not
        // reset when recomposition switches layouts.
        val listState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Remembered flag that lets the first Hidden value pass without closing the screen.
        val isRequestedOpening = remember {
            mutableStateOf(false)
        }

        // Closes the screen once the sheet is hidden again after it has been shown
        LaunchedEffect(modalBottomSheetState.currentValue) {
            // Trace: on the first run, currentValue is Hidden and the flag is false, so only the
            // flag is set. The effect re-runs only when currentValue changes: Hidden to Expanded
            // sets the flag again, and a later return to Hidden (or HalfExpanded) with the flag
            // already true takes the else branch.
            if ((modalBottomSheetState.currentValue != ModalBottomSheetValue.Hidden &&
                        modalBottomSheetState.currentValue != ModalBottomSheetValue.HalfExpanded
                        ) || isRequestedOpening.value.not()
            ) {
                isRequestedOpening.value = true
            } else {
                // This is the same event that the backdrop and the close button send, so every
                // dismissal path is reported the same way.
                fireEvent(ToolBarBackClickEvent())
            }
        }

        // Checked again on each recomposition, so a change in screen width swaps the card and
        // sheet layouts.
        if (isWideScreen()) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent, RectangleShape)
            ) {
                // Transparent full-size layer behind the card; a click anywhere on it outside the
                // card dismisses the menu.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent, RectangleShape)
                        .clickable {
                            fireEvent(
                                ToolBarBackClickEvent()
                            )
                        }
                )

                // Card is 512 dp wide and at most screen height / 1.1 tall. zIndex 2f draws it
                // above the backdrop box, and the empty detectTapGestures gives it its own tap
                // handler that does nothing.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .width(512.dp)
                        .heightIn(0.dp, screenHeightDp() / 1.1f)
                        .shadowIfSupported(5.dp, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .background(DsColor.metz.color, RectangleShape)
                        .pointerInput(Unit) { detectTapGestures() }
                        .align(Alignment.Center)
                        .zIndex(2f)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f),
                    ) {
                        // Aligned to the top end of a full-width box, so the close button sits in
                        // the card's top-right corner above the scrolling content.
                        DsKitSimpleControlButton(
                            icon = SoleaItem(SoleaTypedItem.closeCircle_28, SoleaColors.whiteIbizaBana),
                            styleIn = DsSimpleControlButton.Style.Flir,
                            sizeIn = DsSimpleControlButton.Size.Floret,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(end = 6.dp)
                                .zIndex(2f),
                            onClick = {
                                fireEvent(
                                    ToolBarBackClickEvent()
                                )
                            },
                            testTag = formatTestTag("close_button")
                        )
                    }

                    // The scroll area is capped lower than the card (1.3 against 1.1). For
                    // example, on an 800 dp screen the card may reach about 727 dp and the list
                    // about 615 dp, which leaves room for the close-button row.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .heightIn(0.dp, screenHeightDp() / 1.3f)
                            .verticalScroll(listState)
                    ) {
                        ContextMenuHeader(state = state)
                        TextBlock(state)
                    }
                }
            }
        } else {
            // On narrow screens the sheet background is transparent. The visible surface is the
            // rounded column inside the sheet, and the small 32 by 4 dp bar above it is drawn as a
            // drag handle. The layout's main content slot is empty, so it only hosts the sheet.
            ModalBottomSheetLayout(
                sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                sheetState = modalBottomSheetState,
                sheetBackgroundColor = Color.Transparent,
                sheetContent = {
                    Box(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .width(32.dp)
                            .height(4.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(alpha(0.48f, DsColor.sofia.color), RectangleShape)
                            .align(Alignment.CenterHorizontally)
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                            .background(DsColor.metz.color, RectangleShape)
                    ) {
                        // Capped at screen height / 1.35, for example about 593 dp on an 800 dp
                        // screen; longer content scrolls instead of pushing the sheet taller.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .heightIn(0.dp, screenHeightDp() / 1.35f)
                                .verticalScroll(listState)
                        ) {
                            ContextMenuHeader(state = state)
                            TextBlock(state)
                        }
                        // Fixed bottom gap below the scrolling list inside the opaque surface.
                        Spacer(Modifier.height(24.dp))
                    }
                },
                modifier = Modifier
                    .padding(top = 24.dp)
            ) {}
        }

        // Sits outside the width branch, so it runs once per composition in both layouts. After
        // 150 ms, show() animates the sheet, and the resulting change of currentValue re-triggers
        // the closing effect above.
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                delay(150L)
                modalBottomSheetState.show()
            }
        }
    }

    /**
     * Lays out the poster beside a column with the caption and an optional rating and meta row.
     * Sizes, typography and line limits depend on isWideScreen.
     */
    @Composable
    fun ContextMenuHeader(state: State<InfinityContextMenuState>) {

        val resources = LocalScreen.current

        Row(
            modifier = Modifier.padding(
                horizontal = if (isWideScreen()) 24.dp else 16.dp,
                vertical = 16.dp
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null posterUrl is passed as an empty string, and the poster is 120 dp wide on wide
            // screens or 86 dp otherwise.
            DsKitPoster(
                imageUrl = state.value.posterUrl.orEmpty(),
                title = resources.format("poster"),
                modifier = Modifier.width(if (isWideScreen()) 120.dp else 86.dp),
                type = DsPoster.Type.HorizontalPoster.Narrow,
                mode = DsPoster.ExtrasMode.Nichoku
            )
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = 8.dp)
            ) {
                // Wide screens allow two caption lines; narrow screens force a single ellipsized
                // line.
                DsKitTextView(
                    typo = if (isWideScreen()) DsTypo.ida else DsTypo.eralato,
                    color = DsColor.sofia.color,
                    "",
                    text = state.value.caption.orEmpty(),
                    maxLines = if (isWideScreen()) 2 else 1,
                    singleLine = isWideScreen().not(),
                    ellipsize = true
                )

                // The row is drawn only when the rating is above zero or metaText is non-empty; a
                // null rating counts as zero here.
                if ((state.value.rating ?: 0f) > 0f || !state.value.metaText.isNullOrEmpty()) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.padding(top = 4.dp)
                    ) {
                        // The rating is truncated, not rounded, to one decimal. For example, 7.96
                        // becomes 79.6, then 79, then 7.9, and it is shown as "7.9". The colour
                        // check uses the untruncated value against 7, and the format follows the
                        // default locale's decimal separator.
                        state.value.rating?.let {
                            DsKitTextView(
                                typo = if (isWideScreen()) DsTypo.amphiris else DsTypo.marynae,
                                color = if (it >= 7f) DsColor.beirut.color else DsColor.axum.color,
                                "",
                                text = "%.1f".format((it * 10).toInt() / 10f),
                                modifier = Modifier.padding(end = 8.dp)
                            )
                        }

                        // An empty metaText is turned into null, so no empty text view is added.
                        state.value.metaText?.ifEmpty { null }?.let {
                            DsKitTextView(
                                typo = if (isWideScreen()) DsTypo.metioche else DsTypo.kleodora,
                                color = alpha(0.72f, DsColor.sofia.color),
                                "",
                                text = it,
                                singleLine = true,
                                ellipsize = true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the action list, where each entry has a label and icon chosen from the current state
     * flags. Every click reads state.value at click time, not at composition time, before firing
     * its event.
     */
    @Composable
    fun TextBlock(state: State<InfinityContextMenuState>) {

        val resources = LocalScreen.current

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                horizontal = if (isWideScreen()) 24.dp else 16.dp
            ),
        ) {
            // The label and icon swap on isShowLater, and the event carries the isShowLater value
            // current when the entry is clicked.
            DsKitIconedText(
                title = stringResource(if (state.value.isShowLater) 2131952604 else 2131952609),
                soleaItem = SoleaItem(
                    if (state.value.isShowLater) SoleaTypedItem.favoriteRemove_16 else SoleaTypedItem.favorite_16,
                    SoleaColors.white
                ),
                typo = DsTypo.amphiris,
                color = DsColor.sofia.color,
                modifier = Modifier.padding(vertical = 14.dp),
                testTag = resources.format("iconedText_favourite"),
                onClick = {
                    fireEvent(
                        ContextMenuWatchLaterEvent(state.value.isShowLater)
                    )
                }
            )
            // Share has a fixed label and icon, and its event carries no data.
            DsKitIconedText(
                title = stringResource(2131952607),
                soleaItem = SoleaItem(SoleaTypedItem.share_16, SoleaColors.white),
                typo = DsTypo.amphiris,
                color = DsColor.sofia.color,
                modifier = Modifier.padding(vertical = 14.dp),
                testTag = resources.format("iconedText_share"),
                onClick = {
                    fireEvent(ContextMenuShareEvent())
                }
            )
            // Similar has a fixed label and icon, and its event carries no data.
            DsKitIconedText(
                title = stringResource(2131952610),
                soleaItem = SoleaItem(SoleaTypedItem.similar_16, SoleaColors.white),
                typo = DsTypo.amphiris,
                color = DsColor.sofia.color,
                modifier = Modifier.padding(vertical = 14.dp),
                testTag = resources.format("iconedText_similar"),
                onClick = {
                    fireEvent(ContextMenuSimilarEvent())
                }
            )
            // Only the icon depends on isStarred (solid when starred), and the fired event carries
            // no flag.
            DsKitIconedText(
                title = stringResource(2131952606),
                soleaItem = SoleaItem(
                    if (state.value.isStarred) SoleaTypedItem.ratingSolid_16 else SoleaTypedItem.rating_16,
                    SoleaColors.white
                ),
                typo = DsTypo.amphiris,
                color = DsColor.sofia.color,
                modifier = Modifier.padding(vertical = 14.dp),
                testTag = resources.format("iconedText_starred"),
                onClick = {
                    fireEvent(ContextMenuRateEvent())
                }
            )
            // The label and icon both swap on isDisliked, and the event carries the isDisliked
            // value current when the entry is clicked.
            DsKitIconedText(
                title = stringResource(if (state.value.isDisliked) 2131952608 else 2131952605),
                soleaItem = SoleaItem(
                    if (state.value.isDisliked) SoleaTypedItem.show_16 else SoleaTypedItem.hide_16,
                    SoleaColors.white
                ),
                typo = DsTypo.amphiris,
                color = DsColor.sofia.color,
                modifier = Modifier.padding(vertical = 14.dp),
                testTag = resources.format("iconedText_like"),
                onClick = {
                    fireEvent(ContextMenuDislikeEvent(state.value.isDisliked))
                }
            )
        }
    }
}
