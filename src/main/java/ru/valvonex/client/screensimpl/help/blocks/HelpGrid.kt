/*
 * Builds the help screen's troubleshooting block: a title and up to three tappable planks placed
 * on an even-type grid. HelpGrid reads the FAQ, chat and log tile states. The FAQ and chat planks
 * are shown only when their state marks them visible. The log plank is always shown, and is
 * disabled when its state is not enabled. Rows and columns depend on which planks are visible and
 * on whether the screen is at least 880dp wide. Taps are not handled here: each plank passes a new
 * click event to fireEvent.
 */
package ru.valvonex.client.screensimpl.help.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.help.event.ChatClickEvent
import ru.valvonex.client.screensimpl.help.event.FaqClickEvent
import ru.valvonex.client.screensimpl.help.event.SendLogClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FaqState
import ru.valvonex.models.screen.state.LogTileState
import ru.valvonex.models.screen.state.ZenvirenChatState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.DsKitGrid
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.UiKitGridGravity
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun HelpGrid(
    faqState: State<FaqState>,
    zenvirenChatState: State<ZenvirenChatState>,
    logTileState: State<LogTileState>,
    titleStyle: DsTypo,
    fireEvent: (event: ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    val screenDpWidth = screenWidthDp()

    // Reading the three State values here makes this composable recompose whenever any of them
    // changes, so visibility and the row layout below are recomputed together.
    val faq = faqState.value
    val zenvirenChat = zenvirenChatState.value
    val logTile = logTileState.value

    val screenKitGridType = UiKitGridType.EVEN
    // The same grid type is passed to DsKitGrid and to every width call, so column counts and item
    // widths come from one grid definition.
    val columns = GridHelper.getColumnsCount(screenKitGridType.value, context)
    // On wide screens each item takes half the columns; with integer division, 12 columns give a
    // span of 6 and 5 columns give 2. On narrower screens an item takes every column.
    val colSpan = if (screenDpWidth >= 880.dp) (columns / 2) else columns

    DsKitGrid(
        "",
        modifier = modifier,
        type = screenKitGridType,
    ) {

        val title = DsColor.sofia.color

        // On wide screens the title spans only colSpan columns, so it covers the left half, above
        // the FAQ plank.
        DsKitTextView(
            textStyle = titleStyle,
            textColor = title,
            testTag = "",
            modifier = Modifier
                .padding(top = 24.dp, bottom = 16.dp)
                .row(1)
                .column(1)
                .columnSpan(colSpan)
                .gravity(UiKitGridGravity.FILL),
            text = stringResource(R.string.title_troubleshooting)
        )


        if (faq.isVisible) {
            // GridHelper gives a pixel width for colSpan columns. The current density converts it
            // to dp, so the plank's width matches the grid cell it is placed in.
            DsKitPlank(
                widthDp = with(density) { GridHelper.getItemWidth(context, screenKitGridType.value, colSpan).toDp() },
                title = stringResource(R.string.frequently_asked_questions),
                size = DsPlank.Size.Frank,
                style = DsPlank.Style.Sultan,
                testTag = "HelpGrid-FaqButton",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .row(2)
                    .column(1)
                    .columnSpan(colSpan)
                    .gravity(UiKitGridGravity.FILL),
                leftIcon = SoleaItem(SoleaTypedItem.help_16),
                rightVariation = RightVariation.ProceedIcon,
                titleVariation = TextVariation.TitleOnly,
                onClick = remember(fireEvent) { { fireEvent(FaqClickEvent()) } },
            )
        }

        if (zenvirenChat.isVisible) {

            // The chat plank goes to row 3 when the FAQ plank holds row 2. Otherwise it moves up
            // into row 2.
            val rowSpan = if (faq.isVisible) 3 else 2

            DsKitPlank(
                widthDp = with(density) { GridHelper.getItemWidth(context, screenKitGridType.value, colSpan).toDp() },
                title = stringResource(R.string.common_chat_with_technical_support),
                size = DsPlank.Size.Frank,
                style = DsPlank.Style.Sultan,
                testTag = "HelpGrid-ChatWithSupportButton",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .row(rowSpan)
                    .column(1)
                    .columnSpan(colSpan)
                    .gravity(UiKitGridGravity.FILL),
                leftIcon = SoleaItem(SoleaTypedItem.chatSupport_16),
                rightVariation = RightVariation.None,
                titleVariation = TextVariation.TitleOnly,
                onClick = remember(fireEvent) { { fireEvent(ChatClickEvent()) } },
            )
        }

        // Narrow screens stack the log tile below the other planks, wide ones place it in the second half of row 2
        val logRow = if (screenDpWidth < 880.dp) {
            // On narrow screens the log plank takes the first free row after the visible planks:
            // row 4 with both, 3 with one, and 2 with neither.
            when {
                zenvirenChat.isVisible && faq.isVisible -> 4
                zenvirenChat.isVisible || faq.isVisible -> 3
                else -> 2
            }
        } else {
            // On wide screens row 2 is kept for the log plank whatever is visible, because it sits
            // beside the FAQ plank rather than below it.
            2
        }
        // On wide screens the first column after the left half is used; with 12 columns that is
        // column 7, so the log plank fills columns 7 to 12.
        val logColumn = if (screenDpWidth >= 880.dp) columns / 2 + 1 else 1

        DsKitPlank(
            widthDp = with(density) { GridHelper.getItemWidth(context, screenKitGridType.value, colSpan).toDp() },
            title = logTile.title,
            size = DsPlank.Size.Frank,
            style = DsPlank.Style.Sultan,
            testTag = "HelpGrid-SendLogButton",
            modifier = Modifier
                .padding(top = if (screenDpWidth < 880.dp) 24.dp else 2.dp)
                .row(logRow)
                .column(logColumn)
                .columnSpan(colSpan)
                .gravity(UiKitGridGravity.FILL),
            leftIcon = SoleaItem(SoleaTypedItem.share_16),
            rightVariation = RightVariation.None,
            titleVariation = TextVariation.TitleOnly,
            onClick = remember(fireEvent) { { fireEvent(SendLogClickEvent()) } },
            enabled = logTile.isEnable
        )
    }
}
