package ru.valvonex.client.screensimpl.history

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.valvonex.client.R
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.group.DsBlankBroadPosterBlock
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.HistoryItemState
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
 * Shows the title and, when isRegistrationVisible is true, a registration prompt with its button.
 * The modifier applies to the inner Column, not the outer Box.
 */
@Composable
private fun Header(
    paddingStartEnd: Dp,
    isRegistrationVisible: Boolean,
    onShowEvent: () -> Unit,
    onRegistrationButtonClick:() -> Unit,
    registrationButtonFocus: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth(1f)
                .padding(
                    start = paddingStartEnd,
                    top = dimenResource(R.dimen.ds_spacingXXl),
                    end = paddingStartEnd,
                )
        ) {
            DsKitTextView(
                typo = DsTypo.menippe,
                color = DsColor.sofia.color,
                LocalScreen.current.format("Title"),
                modifier = Modifier.padding(bottom = dimenResource(R.dimen.ds_spacingM)),
                text = stringResource(R.string.history_colletion_title)
            )

            if (isRegistrationVisible) {
                Column(
                    modifier = Modifier
                        .testTag("Column")
                        .fillMaxWidth(1f)
                        .padding(bottom = dimenResource(R.dimen.ds_spacing2Xl)),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    DsKitTextView(
                        typo = DsTypo.clymenti,
                        color = DsColor.sofala.color,
                        LocalScreen.current.format("RegisterMotivationText"),
                        modifier = Modifier,
                        text = stringResource(R.string.history_registration_motivation_message)
                    )

                    // Runs after every successful recomposition of this block while registration
                    // is visible, so onShowEvent may fire more than once.
                    SideEffect {
                        onShowEvent()
                    }

                    DsKitButton(
                        modifier = Modifier,
                        size = DsButton.Size.Shinnok,
                        style = DsButton.Style.Makoto,
                        onClick = onRegistrationButtonClick,
                        focusRequester = registrationButtonFocus,
                        text = buildAnnotatedString { append(stringResource(R.string.history_registration_button)) },
                        testTag = "History-RegistrationButton"
                    )
                }
            }
        }
    }
}

/**
 * The list holds, in order: the header, the history cells in columnsCount columns, a 16 dp spacer,
 * and optionally the go-up button. All of them scroll together under dpad control.
 */
@Composable
private fun HistoryGrid(
    columnsCount: Int,
    historyItems: ImmutableArray<HistoryItemState>,
    paddingStartEnd: Dp,
    goUpButtonFocus: () -> DpadFocusRequester,
    dpad: DpadFocusController,
    isGoUpButtonShown: MutableState<Boolean>,
    isLastElementStub: Boolean,
    header: @Composable () -> Unit,
    onClick: (Int) -> Unit,
    goUpButtonVisibilityThreshold: Int,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    val density = LocalDensity.current
    // Starts from the screen width in pixels, for example 960 dp at density 2 gives 1920.
    // onGloballyPositioned replaces it with the measured width, which recomputes itemWidthDp.
    var gridWidth by remember {
        mutableStateOf((density.density * screenWidth.value).roundToInt())
    }
    val spacing: Dp = 16.dp
    // Cell width: the measured grid width split into columns, minus the side paddings and the gaps between cells
    val itemWidthDp by remember {
        // Recomputed whenever gridWidth changes. Example: gridWidth 1920 px at density 2, 4
        // columns, 48 dp side padding, 16 dp spacing gives 240 − 24 − 12 = 204 dp. The spacing
        // term uses integer division, so 5 columns subtract 12 dp rather than 12.8 dp.
        // columnsCount must be positive, since gridWidth / 0 throws ArithmeticException.
        derivedStateOf {
            (density.run { (gridWidth / columnsCount).toDp().value } -
                    paddingStartEnd.value * 2 / columnsCount -
                    (columnsCount - 1) * spacing.value.toInt() / columnsCount).dp
        }
    }

    LazyColumn(
        modifier = modifier
            .testTag("LazyColumn")
            .dpad(dpad)
            .onGloballyPositioned { coordinates ->
                gridWidth = coordinates.size.width
            }
            .fillMaxSize(),
        state = dpad.lazyStateY ?: LazyListState(),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ){
        // The header is a list item so that it scrolls away with the grid.
        item(key = "header") { header() }

        gridItems(
            columnsCount = columnsCount,
            items = historyItems,
            key = { topic -> topic.uniqueId.toLong() },
            paddingLeft = paddingStartEnd,
            horizontalSpacing = spacing
        ) { itemIndex, _, _, _ ->

            RowItem(
                historyItems = historyItems,
                position = itemIndex,
                itemWidthDp = itemWidthDp,
                onClick = onClick,
                screenWidth = screenWidth,
                focusRequesterProvider = { position ->
                    val rowIndex = position / columnsCount
                    val columnIndex = position % columnsCount
                    dpad.focusRequester(rowIndex, columnIndex)
                }
            )
        }

        item(key = "spacer") { Spacer(Modifier.height(16.dp)) }

        // The go-up button is shown only for long enough lists; a trailing stub keeps it hidden unless it is already shown
        if (!isLastElementStub || isGoUpButtonShown.value) {
            // The comparison is strict, so a list exactly at the threshold shows no button.
            if (historyItems.size > goUpButtonVisibilityThreshold) {
                // The flag is written alongside the item, so callers can read whether the go-up
                // button is in the list.
                isGoUpButtonShown.value = true

                item(key = "go_up_button") {
                    ButtonGoUp(dpad, paddingStartEnd, goUpButtonFocus)
                }
            } else
                isGoUpButtonShown.value = false
        } else
            isGoUpButtonShown.value = false
    }
}

@Composable
private fun RowItem(
    historyItems: ImmutableArray<HistoryItemState>,
    position: Int,
    itemWidthDp: Dp,
    onClick: (Int) -> Unit,
    screenWidth: Dp,
    focusRequesterProvider: (Int) -> (() -> DpadFocusRequester)
) {
    val historyItem = remember {
        historyItems[position]
    }

    val imageUrl = remember { historyItem.imageUrl ?: "" }

    // A null or empty URL falls back to a blank poster of the same width and click action. No
    // focus requester is passed to it.
    if (imageUrl.isEmpty()) {
        DsKitBlankBroadPosterBlock(
            type = DsBlankBroadPosterBlock.Type.PosterEven(),
            variant = DsBlankBroadPosterBlock.Variant.Grax,
            true,
            true,
            false,
            width = itemWidthDp,
            "",
            modifier = Modifier.width(itemWidthDp),
            onClick = { onClick(position) }
        )
    } else
        HistoryItem(
            state = historyItem,
            imageUrl = imageUrl,
            modifier = Modifier.width(itemWidthDp),
            testTag = "HistoryItem_$position",
            onClick = { onClick(position) },
            screenWidth = screenWidth,
            focusRequester = focusRequesterProvider(position)
        )
}

@Composable
fun ButtonGoUp(
    dpad: DpadFocusController,
    paddingStartEnd: Dp,
    focusRequester: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .padding(
                start = paddingStartEnd,
                end = paddingStartEnd
            )
            .fillMaxWidth(1f)
    ) {
        // Clicking returns focus to the first grid item instead of only scrolling.
        DsKitButton(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 40.dp, bottom = 80.dp),
            size = DsButton.Size.Shinnok,
            style = DsButton.Style.Makoto,
            onClick = {
                dpad.moveFocusToFirstItem()
            },
            focusRequester = focusRequester,
            text = buildAnnotatedString { append(stringResource(R.string.history_collection_button_go_up)) },
            testTag = "History-GoUpButton",
            textAlign = DsButton.TextAlign.Center,
            isLoading = false,
            isFullWidth = true
        )
    }
}

/**
 * Null title, subtitle or details are shown as empty strings.
 */
@Composable
fun HistoryItem(
    state: HistoryItemState,
    imageUrl: String,
    testTag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda()
) {
    DsKitBroadPosterBlock(
        type = DsBroadPosterBlock.Type.PosterEven(),
        variant = DsBroadPosterBlock.Variant.Grax,
        DsBroadPosterBlock.Status.Default,
        title = state.title ?: "",
        true,
        subtitle = state.subtitle ?: "",
        false,
        "",
        false,
        "",
        captionVisibility = true,
        caption = state.details ?: "",
        "",
        imageUrl = imageUrl,
        null,
        null,
        null,
        false,
        false,
        testTag = testTag,
        modifier = modifier,
        true,
        screenWidth = screenWidth,
        focusRequester = focusRequester,
        onClick = onClick
    )
}
