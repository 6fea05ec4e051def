/*
 * Builds the watch-later screen in Compose as one lazy column: a header, a grid of poster cards, a
 * spacer and, for long lists, a go-up button. WatchLaterGrid measures its own width once it is
 * laid out and derives each card's width from that width, the column count, the side padding and
 * the 16dp gap. Each card gets a focus requester addressed by row and column in the shared
 * DpadFocusController, so D-pad moves follow the grid. RowItem picks a blank poster or a filled
 * WatchLaterItem for each cell. Header shows the title and an optional registration prompt, and
 * ButtonGoUp sends focus back to the first item.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.group.DsBlankBroadPosterBlock
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.dpad
import ru.valvonex.uikit.compose.gridItems
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitBlankBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Lays out the whole scrolling screen; columnsCount must be above zero because both the card width
 * and the focus coordinates divide by it, and isGoUpButtonShown is written here on every
 * composition of the list content.
 */
@Composable
internal fun WatchLaterGrid(
    header: @Composable () -> Unit,
    columnsCount: Int,
    watchLaterItems: ImmutableArray<WatchLaterItemState>,
    paddingStartEnd: Dp,
    onClick: (Int) -> Unit,
    dpad: DpadFocusController,
    isLastElementStub: Boolean,
    isGoUpButtonShown: MutableState<Boolean>,
    goUpButtonVisibilityThreshold: Int,
    goUpButtonFocus: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    val density = LocalDensity.current
    // Starts as the screen width in pixels until the first layout pass reports the real width,
    // e.g. density 2.0 and 960dp give 1920 px.
    var gridWidth by remember { mutableStateOf((density.density * screenWidth.value).roundToInt()) }
    val spacingDp = 16

    // Card width is an equal share of the grid minus each card's share of the side padding and of
    // the gaps, e.g. 1920 px at density 2 with 4 columns and 48dp padding gives 240dp - 24dp -
    // 12dp = 204dp, and 4 × 204 + 3 × 16 + 2 × 48 = 960dp; the gap share uses integer division, so
    // 3 columns give 10dp, not 10.67dp.
    val itemWidthDp by remember {
        derivedStateOf {
            with(density) {
                (gridWidth / columnsCount).toDp() -
                    paddingStartEnd * 2 / columnsCount -
                    (
                        (columnsCount - 1) * spacingDp / columnsCount
                        ).dp
            }
        }
    }

    // The column is driven by the D-pad controller, and spacedBy puts the same 16dp gap between
    // rows that the width formula assumes.
    LazyColumn(
        modifier = modifier
            .testTag("LazyColumn")
            .dpad(dpad)
            .onGloballyPositioned {
                // Width arrives in pixels; writing it here makes the derived card width recompute.
                gridWidth = it.size.width
            }
            .fillMaxSize(),
        state = dpad.lazyStateY ?: LazyListState(),
        verticalArrangement = Arrangement.spacedBy(spacingDp.dp),
    ) {
        // A fixed key keeps the header as the first item across list updates.
        item(key = "header") {
            header()
        }
        // Items are keyed by their id as a Long. The focus lambda turns a flat position into grid
        // coordinates, e.g. with 4 columns position 9 becomes row y = 2, column x = 1. It is
        // remembered per dpad and column count.
        gridItems(
            spacingDp.dp,
            paddingStartEnd,
            columnsCount,
            watchLaterItems,
            key = { it.id.toLong() },
        ) { it, _, _, _ ->
            RowItem(
                watchLaterItems = watchLaterItems,
                pos = it,
                itemWidthDp = itemWidthDp,
                onClick = onClick,
                screenWidth = screenWidth,
                focusRequesterProvider = remember(dpad, columnsCount) {
                    { pos ->
                        dpad.focusRequester(
                            y = pos / columnsCount,
                            x = pos % columnsCount,
                        )
                    }
                },
            )
        }
        // Adds one more spacing step between the last grid row and the go-up button.
        item(key = "spacer") {
            Spacer(modifier = Modifier.height(spacingDp.dp))
        }
        // The button appears only when there are more items than the threshold, and either the
        // last item is not a stub or the button was already showing, e.g. with threshold 8 and 10
        // items ending in a stub it stays hidden unless it was shown before.
        if ((!isLastElementStub || isGoUpButtonShown.value) && watchLaterItems.size > goUpButtonVisibilityThreshold) {
            isGoUpButtonShown.value = true
            item(key = "go_up_button") {
                ButtonGoUp(
                    dpad = dpad,
                    paddingStartEnd = paddingStartEnd,
                    goUpButtonFocus = goUpButtonFocus,
                )
            }
        } else {
            isGoUpButtonShown.value = false
        }
    }
}

/**
 * Renders the cell at pos, which must be a valid index into watchLaterItems.
 */
@Composable
private fun RowItem(
    watchLaterItems: ImmutableArray<WatchLaterItemState>,
    pos: Int,
    itemWidthDp: Dp,
    onClick: (Int) -> Unit,
    screenWidth: Dp,
    focusRequesterProvider: (Int) -> () -> DpadFocusRequester,
) {
    // Read again whenever a new state object arrives for this cell, so a refreshed item with the
    // same id shows its current title and poster.
    val state = remember(watchLaterItems.array[pos]) {
        watchLaterItems.array[pos]
    }
    // A null image URL becomes an empty string, which selects the blank poster below.
    val imageUrl = remember(state) {
        state.imageUrl ?: ""
    }
    // An item without an image is shown as a blank poster
    if (imageUrl.isEmpty()) {
        // The blank poster gets the same width, click and focus requester as a filled card, so
        // clicks and D-pad moves treat both kinds of cell alike.
        DsKitBlankBroadPosterBlock(
            DsBlankBroadPosterBlock.Type.PosterEven(),
            DsBlankBroadPosterBlock.Variant.Grax,
            true,
            true,
            true,
            itemWidthDp,
            "",
            Modifier.width(itemWidthDp),
            onClick = remember(onClick, pos) { { onClick(pos) } },
            focusRequester = focusRequesterProvider(pos),
        )
    } else {
        // The test tag carries the position, so each filled cell can be found by its index.
        WatchLaterItem(
            item = state,
            imageUrl = imageUrl,
            testTag = "WatchLaterItem_$pos",
            modifier = Modifier.width(itemWidthDp),
            screenWidth = screenWidth,
            focusRequester = focusRequesterProvider(pos),
            onClick = remember(onClick, pos) { { onClick(pos) } },
        )
    }
}

/**
 * Maps one WatchLaterItemState onto the kit's broad poster block. Null title, subtitle, details
 * and footer title become empty strings. The modifier carries the card width, while widthDp
 * receives the screen width. The click goes through describedInteractionHandler.
 */
@Composable
fun WatchLaterItem(
    item: WatchLaterItemState,
    imageUrl: String,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    DsKitBroadPosterBlock(
        DsBroadPosterBlock.Type.PosterEven(),
        DsBroadPosterBlock.Variant.Grax,
        // Unknown status names fall back to the default status.
        DsBroadPosterBlock.Status.valueOf(item.posterFooter?.statusName.orEmpty()) ?: DsBroadPosterBlock.Status.Default,
        item.title.orEmpty(),
        true,
        item.subtitle.orEmpty(),
        false,
        "",
        false,
        "",
        true,
        item.details.orEmpty(),
        item.posterFooter?.title ?: "",
        imageUrl,
        null,
        null,
        // No badge text is shown, so its style is the kit's default one.
        DsTextBadge.Style.Dor,
        false,
        false,
        testTag,
        modifier,
        true,
        widthDp = screenWidth,
        focusRequesterProvider = focusRequester,
        clickHandler = describedInteractionHandler(action = onClick),
    )
}

/**
 * Draws the screen title and, when isRegistrationVisible is true, a motivation text with a
 * registration button below it.
 */
@Composable
internal fun Header(
    paddingStartEnd: Dp,
    isRegistrationVisible: Boolean,
    onShowEvent: () -> Unit,
    onRegistrationButtonClick: () -> Unit,
    registrationButtonFocus: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
) {
    // The outer Box always fills the width. The caller's modifier is applied to the inner Column,
    // not to the Box.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = modifier.fillMaxWidth().padding(
                start = paddingStartEnd,
                end = paddingStartEnd,
                top = dimenResource(R.dimen.ds_spacing_size_m).dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title's test tag is built by formatting "Title" with the current screen from
            // LocalScreen.
            DsKitTextView(
                text = stringResource(R.string.my_subscription_watchlater_title),
                typo = DsTypo.menippe,
                color = DsColor.sofia.color,
                modifier = Modifier.padding(bottom = dimenResource(R.dimen.ds_spacing_size_2xs).dp),
                testTag = LocalScreen.current.format("Title"),
            )

            if (isRegistrationVisible) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(bottom = dimenResource(R.dimen.ds_spacing_size_s).dp),
                    verticalArrangement = Arrangement.spacedBy(space = 16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    DsKitTextView(
                        text = stringResource(R.string.watch_later_register_motivation),
                        typo = DsTypo.clymenti,
                        color = DsColor.sofala.color,
                        modifier = Modifier,
                        testTag = LocalScreen.current.format("RegisterMotivationText"),
                    )
                    // Runs once when the registration block enters composition, so onShowEvent
                    // fires once per display.
                    LaunchedEffect(Unit) { onShowEvent() }
                    // Passing registrationButtonFocus lets the D-pad controller move focus onto
                    // this button.
                    DsKitButton(
                        onClick = onRegistrationButtonClick,
                        testTag = "WatchLaterPageRegistrationButton",
                        text = buildAnnotatedString { append(stringResource(R.string.watch_later_register_button)) },
                        size = DsButton.Size.Shinnok,
                        style = DsButton.Style.Makoto,
                        modifier = Modifier,
                        focusRequester = registrationButtonFocus,
                    )
                }
            }
        }
    }
}

/**
 * Full-width button that scrolls the screen back by moving D-pad focus to the first item.
 */
@Composable
fun ButtonGoUp(
    dpad: DpadFocusController,
    paddingStartEnd: Dp,
    goUpButtonFocus: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .padding(
                start = paddingStartEnd,
                end = paddingStartEnd,
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The click lambda is remembered per dpad, so it is rebuilt only when the controller
        // changes. The 40dp top and 80dp bottom padding space the button away from the grid and
        // the screen edge.
        DsKitButton(
            onClick = remember(dpad) { { dpad.moveFocusToFirstItem() } },
            testTag = LocalScreen.current.format("GoUpButton"),
            text = buildAnnotatedString { append(stringResource(R.string.ds_action_go_up)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 40.dp,
                    bottom = 80.dp,
                ),
            focusRequester = goUpButtonFocus,
            textAlign = DsButton.TextAlign.Center,
        )
    }
}
