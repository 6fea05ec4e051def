/*
 * Draws a TV screen with a title and subtitle block on the left, a thin vertical divider, and a
 * menu column of payment options on the right. Every width and offset comes from the set-top-box
 * grid metrics. ScreenContent collects the screen state and the start/stop state from the
 * presenter's flow provider and passes both to Screen. ScreenItemsBuilder fills the menu column
 * and receives this screen and a shared list of focus requesters. Each row composable sends its
 * focus to the requester it is given and reports clicks through fireEvent with the row's index.
 * Focus moves to the first menu item each time the start counter changes.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyColumn
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.dskt.DsUtils
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.AmountExceedNewState
import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.GridHelperV2
import ru.valvonex.uikit.compose.GridTypeV2
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Screen that the presenter drives through typed state flows. Its row composables below differ
 * only in test tag and in the graphic or bank data they pass to the same account plank.
 */
class AmountExceedNewScreen
@Inject
constructor() : BaseComposeScreen(
    AmountExceedNewScreenPresenter::class.java
) {
    // Every grid measurement in Screen is read for this one grid type, so changing it moves the
    // text block, the divider and the menu column together.
    private val gridType = GridTypeV2.STB_GRID_ALT

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Until the provider emits, the screen renders a default AmountExceedNewState, so the
        // title, the subtitle and the menu come from that default on the first frame.
        val state = provider.ofType(AmountExceedNewState::class.java).collectAsState(
            AmountExceedNewState()
        )
        // The initial (0, 0) value sets the first countStart key for the focus effect at the end
        // of Screen.
        val onStartsStopState = provider.ofType(OnStartStopScreenState::class.java).collectAsState(
            OnStartStopScreenState(0, 0)
        )
        Screen(
            state = state,
            startSettings = onStartsStopState
        )
    }

    // Lays out the text block, divider and menu column inside one full-size box. It then starts
    // the first-item focus effect, keyed on the start count.
    @Composable
    internal fun Screen(
        state: State<AmountExceedNewState>,
        startSettings: State<OnStartStopScreenState>,
    ) {
        val context = LocalContext.current

        // The three grid values are used as plain numbers and turned into dp only when they are
        // applied, so all the arithmetic below happens before unit conversion.
        val sideOffset = GridHelperV2.getSideOffset(context, gridType)
        val columnWidth = GridHelperV2.getColumnWidth(context, gridType)
        val colGap = GridHelperV2.getColGap(context, gridType)

        val startPadding = sideOffset
        // The text block spans four columns and the three gaps between them. For example, with
        // columnWidth 100 and colGap 20 this gives 460, and subtracting the 24 below gives 436.
        val textBlockWidth = colGap * 3 + columnWidth * 4
        val gapForTextBlockWidth = 24
        val textBlockWidthGapFixed = textBlockWidth - gapForTextBlockWidth

        // The divider sits in the middle of the gap after the fourth column
        val divider1LeftPadding = colGap * 4 + columnWidth * 4 + startPadding
        val divider1LeftPaddingGap = colGap / 2

        val columnWidthTriple = columnWidth * 3
        val colGapDouble = colGap * 2
        // The menu column spans three columns and the two gaps between them. With columnWidth 100
        // and colGap 20 this is 340, or 316 after subtracting 24.
        val columnWidthTripleColGapDouble = colGapDouble + columnWidthTriple
        val gapForColumnWidthTripleColGapDouble = 24
        val columnWidthTripleColGapDoubleGapFixed =
            columnWidthTripleColGapDouble - gapForColumnWidthTripleColGapDouble

        // The same list instance survives recompositions and is handed both to the menu rows and
        // to the first-item focus effect, so the requesters the rows record there the effect sees.
        val itemsKey = remember { mutableListOf<DpadFocusRequester>() }

        // Children are aligned to the top start, so the info block and divider are placed only by
        // their start padding. The menu column overrides this with its own TopEnd alignment.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The text block starts at the grid side offset, 128 dp from the top, and takes the
            // four-column width computed above.
            DsKitInfoBlock(
                testTag = formatTestTag("TitleSubtitle"),
                modifier = Modifier
                    .padding(
                        start = startPadding.dp,
                        top = 128.dp,
                    )
                    .width(width = textBlockWidthGapFixed.dp),
                title = state.value.title,
                subtitle = state.value.subtitle,
                iconContainerStyle = DsIconContainer.Style.Ardel,
                size = DsInfoBlock.Size.Grim,
                align = DsInfoBlock.Align.Twin
            )
            // A one-dp-wide bar with 16% opacity. It fills the height except for 40 dp at the top
            // and bottom.
            Box(
                modifier = Modifier
                    .testTag(formatTestTag("Divider"))
                    .padding(
                        start = (divider1LeftPadding - divider1LeftPaddingGap).dp,
                        top = 40.dp,
                        bottom = 40.dp
                    )
                    .width(width = 1.dp)
                    .fillMaxHeight(fraction = 1F)
                    .background(
                        color = DsColor.axum.color.alpha(0.16F),
                        shape = RectangleShape
                    )
            )

            // The column is pinned to the top-right corner and inset by the same side offset as
            // the text block. User scrolling is on only when there are more than four menu items.
            // With four or fewer, the list cannot be scrolled.
            TvLazyColumn(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = sideOffset.dp)
                    .width(width = columnWidthTripleColGapDoubleGapFixed.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                userScrollEnabled = state.value.menuItems.size > 4
            ) {
                // The builder is invoked with the column's list scope, so the items it adds become
                // the column's rows. It receives the same remembered requester list that the focus
                // effect reads.
                ScreenItemsBuilder(
                    screenState = state,
                    menuItemFocusRequesters = itemsKey,
                    screen = this@AmountExceedNewScreen,
                ).invoke(this)
            }
        }

        // The effect restarts whenever countStart changes, so each new value returns focus to the
        // first menu item. It also runs once on the first composition with the initial value 0.
        LaunchedEffect(key1 = startSettings.value.countStart) {
            focusFirstMenuItem(menuItemFocusRequesters = itemsKey)
        }
    }

    // Row for a saved bank card. The bank is resolved from bankKey, the card system comes from
    // psTypeKey, and the test tag includes psAccountId, so several saved cards get distinct tags.
    @Composable
    internal fun ExistingBankCard(
        index: Int,
        state: AmountExceedPsMenuItemState,
        requester: DpadFocusRequester,
    ) {
        // The index sent with the click event is the row's position as given by the caller, so the
        // presenter identifies the chosen option by index, not by account id.
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("ExistingBankCard_" + state.psAccountId),
            bank = DsUtils.getBank(state.bankKey),
            bankCardCardSystem = state.psTypeKey,
            title = state.title,
            extra = state.extra,
            onFocus = { requester.requestFocus() },
            onClick = { fireEvent(AmountExceedPsItemClickEvent(index)) }
        )
    }

    // Same plank as the saved bank card, with bank, card system, title and extra text. Only the
    // test tag prefix differs.
    @Composable
    internal fun ExistingSberPay(
        index: Int,
        state: AmountExceedPsMenuItemState,
        requester: DpadFocusRequester,
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("ExistingSberPay_" + state.psAccountId),
            bank = DsUtils.getBank(state.bankKey),
            bankCardCardSystem = state.psTypeKey,
            title = state.title,
            extra = state.extra,
            onFocus = { requester.requestFocus() },
            onClick = { fireEvent(AmountExceedPsItemClickEvent(index)) }
        )
    }

    // Saved SBP row. It shows the SBP graphic plate in place of bank data, and shows only the
    // title without extra text. The test tag still carries psAccountId.
    @Composable
    internal fun ExistingSbp(
        index: Int,
        state: AmountExceedPsMenuItemState,
        requester: DpadFocusRequester,
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("ExistingSbp_" + state.psAccountId),
            graphicComposition = DsGraphicPlate.Composition.Sbp,
            graphicSize = DsGraphicPlate.Size.Oplia,
            graphicStyle = DsGraphicPlate.Style.Kairat,
            title = state.title,
            onFocus = { requester.requestFocus() },
            onClick = { fireEvent(AmountExceedPsItemClickEvent(index)) }
        )
    }

    // Google Play row with a fixed test tag and the colored Google Play logo on a Glo plate.
    @Composable
    internal fun GooglePlay(
        index: Int,
        state: AmountExceedPsMenuItemState,
        requester: DpadFocusRequester,
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("GooglePlay"),
            graphicComposition = DsGraphicPlate.Composition.Glo,
            graphicSize = DsGraphicPlate.Size.Pafros,
            graphicStyle = DsGraphicPlate.Style.Kairat,
            graphicIcon = SoleaItem(SoleaTypedItem.googleplayLogoColored),
            title = state.title,
            onFocus = { requester.requestFocus() },
            onClick = { fireEvent(AmountExceedPsItemClickEvent(index)) }
        )
    }

    // Row with a fixed test tag and the payment icon on a Glo plate. Only the title comes from the
    // item state.
    @Composable
    internal fun IviAccount(
        index: Int,
        state: AmountExceedPsMenuItemState,
        requester: DpadFocusRequester,
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("IviAccount"),
            graphicComposition = DsGraphicPlate.Composition.Glo,
            graphicSize = DsGraphicPlate.Size.Pafros,
            graphicStyle = DsGraphicPlate.Style.Kairat,
            graphicIcon = SoleaItem(SoleaTypedItem.payment_20),
            title = state.title,
            onFocus = { requester.requestFocus() },
            onClick = { fireEvent(AmountExceedPsItemClickEvent(index)) }
        )
    }

    // Row for adding a new card. It uses the card icon on a Glo plate and a fixed test tag.
    @Composable
    internal fun NewBankCard(
        index: Int,
        state: AmountExceedPsMenuItemState,
        requester: DpadFocusRequester,
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("NewBankCard"),
            graphicComposition = DsGraphicPlate.Composition.Glo,
            graphicSize = DsGraphicPlate.Size.Pafros,
            graphicStyle = DsGraphicPlate.Style.Kairat,
            graphicIcon = SoleaItem(SoleaTypedItem.card_20),
            title = state.title,
            onFocus = { requester.requestFocus() },
            onClick = { fireEvent(AmountExceedPsItemClickEvent(index)) }
        )
    }

    // Row for a new SberPay option. It uses the SberPay plate composition, which differs from the
    // SBP rows in plate size and style.
    @Composable
    internal fun NewSberPay(
        index: Int,
        state: AmountExceedPsMenuItemState,
        requester: DpadFocusRequester,
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("NewSberPay"),
            graphicComposition = DsGraphicPlate.Composition.SberPay,
            graphicSize = DsGraphicPlate.Size.Ubrya,
            graphicStyle = DsGraphicPlate.Style.Burul,
            title = state.title,
            onFocus = { requester.requestFocus() },
            onClick = { fireEvent(AmountExceedPsItemClickEvent(index)) }
        )
    }

    // Row for a new SBP option. It has the same graphic plate as the saved SBP row, but a fixed
    // test tag without an account id.
    @Composable
    internal fun NewSbp(
        index: Int,
        state: AmountExceedPsMenuItemState,
        requester: DpadFocusRequester,
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("NewSbp"),
            graphicComposition = DsGraphicPlate.Composition.Sbp,
            graphicSize = DsGraphicPlate.Size.Oplia,
            graphicStyle = DsGraphicPlate.Style.Kairat,
            title = state.title,
            onFocus = { requester.requestFocus() },
            onClick = { fireEvent(AmountExceedPsItemClickEvent(index)) }
        )
    }

    // Row showing the refresh icon on a Glo plate, with its title taken from the item state. Its
    // test tag is the same string that the IviAccount row uses.
    @Composable
    internal fun Repeat(
        index: Int,
        state: AmountExceedPsMenuItemState,
        requester: DpadFocusRequester,
    ) {
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("IviAccount"),
            graphicComposition = DsGraphicPlate.Composition.Glo,
            graphicSize = DsGraphicPlate.Size.Pafros,
            graphicStyle = DsGraphicPlate.Style.Kairat,
            graphicIcon = SoleaItem(SoleaTypedItem.refresh_20),
            title = state.title,
            onFocus = { requester.requestFocus() },
            onClick = { fireEvent(AmountExceedPsItemClickEvent(index)) }
        )
    }

}
