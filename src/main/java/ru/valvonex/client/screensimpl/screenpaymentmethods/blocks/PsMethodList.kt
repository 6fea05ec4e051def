/*
 * Renders a titled list of payment-system methods and picks one of six plank composables for each
 * state entry, based on whether the entry is new and on its psKey. PsMethodList draws a GroupTitle
 * and then walks the items in array order. NewPsMethod and ExistingPsMethod dispatch on psKey to
 * the SberPay, SBP or bank card variant, and any other key renders nothing. Every plank reports
 * clicks through the shared fireEvent callback: existing entries send the account id, key and
 * in-use flag, while new entries send only the key. Vertical spacing comes from constants on
 * PaymentMethodsScreen.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreen
import ru.valvonex.client.screensimpl.screenpaymentmethods.events.PaymentMethodsExistingPsMethodClickEvent
import ru.valvonex.client.screensimpl.screenpaymentmethods.events.PaymentMethodsNewPsMethodClickEvent
import ru.valvonex.dskt.DsUtils
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsPsMethodState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The caller sets the title's top padding per group, and the bottom padding is fixed by
 * PaymentMethodsScreen.groupTitlePaddingBottom. An empty items array still renders the title on
 * its own. Rows appear in the same order as items.array.
 */
@Composable
internal fun PsMethodList(
    groupTitle: String,
    groupTitlePaddingTop: Dp,
    items: ImmutableArray<PaymentMethodsPsMethodState>,
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GroupTitle(
            title = groupTitle,
            paddingTop = groupTitlePaddingTop
        )

        for (item in items.array) {
            // Picks the branch from isNew before psKey is looked at. For example, an item with
            // isNew = false and psKey = SBP ends up in ExistingSbp, and the same item with isNew =
            // true ends up in NewSbp.
            if (item.isNew)
                NewPsMethod(item, fireEvent)
            else
                ExistingPsMethod(item, fireEvent)
        }
    }
}

@Composable
internal fun ExistingPsMethod(
    psMethod: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // Only SBERPAY, SBP and CARDS produce a row. Any other key hits the else branch and emits
    // nothing, so that entry leaves no visible trace in the column.
    when (psMethod.psKey) {
        PsKey.SBERPAY -> ExistingSberPay(psMethod, fireEvent)
        PsKey.SBP -> ExistingSbp(psMethod, fireEvent)
        PsKey.CARDS -> ExistingBankCard(psMethod, fireEvent)
        else -> Unit
    }
}

/**
 * Builds the leading graphic from DsUtils.getBank(bankKey) and uses psTypeKey as its initials,
 * with extra shown as the subtitle. Badge style and text are both null unless inUse is true, so
 * the in-use badge appears only on the active method. The click event passes psAccountId, psKey
 * and inUse so the handler can tell which account was tapped and whether it is current.
 */
@Composable
internal fun ExistingBankCard(
    psMethod: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
) {
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        modifier = Modifier.padding(vertical = PaymentMethodsScreen.psMethodVerticalPadding),
        leadingGraphicPlateImage = DsUtils.getBank(psMethod.bankKey),
        leadingGraphicPlateInitials = psMethod.psTypeKey,
        trailingTitle = psMethod.title,
        trailingSubtitle = psMethod.extra,
        trailingBadgeStyle = if (psMethod.inUse) DsTextBadge.Style.Alli else null,
        trailingBadgeText = if (psMethod.inUse) psMethod.inUseText else null,
        refName = "PsMethod-ExistingBankCard",
        onClick = { fireEvent(PaymentMethodsExistingPsMethodClickEvent(psMethod.psAccountId, psMethod.psKey, psMethod.inUse)) }
    )
}

/**
 * Uses the same plank setup, badge rule and click event as ExistingBankCard. The only difference
 * is the refName tag, which keeps the two kinds of row apart in tests.
 */
@Composable
fun ExistingSberPay(
    psMethod: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
) {
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        modifier = Modifier.padding(vertical = PaymentMethodsScreen.psMethodVerticalPadding),
        leadingGraphicPlateImage = DsUtils.getBank(psMethod.bankKey),
        leadingGraphicPlateInitials = psMethod.psTypeKey,
        trailingTitle = psMethod.title,
        trailingSubtitle = psMethod.extra,
        trailingBadgeStyle = if (psMethod.inUse) DsTextBadge.Style.Alli else null,
        trailingBadgeText = if (psMethod.inUse) psMethod.inUseText else null,
        refName = "PsMethod-ExistingSberPay",
        onClick = { fireEvent(PaymentMethodsExistingPsMethodClickEvent(psMethod.psAccountId, psMethod.psKey, psMethod.inUse)) }
    )
}

/**
 * Uses the fixed SBP graphic composition instead of a bank image lookup, and sets no subtitle, so
 * only the title and the optional in-use badge appear on the trailing side.
 */
@Composable
internal fun ExistingSbp(
    psMethod: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
) {
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        modifier = Modifier.padding(vertical = PaymentMethodsScreen.psMethodVerticalPadding),
        leadingGraphicPlateComposition = DsGraphicPlate.Composition.Sbp,
        leadingGraphicPlateSize = DsGraphicPlate.Size.Oplia,
        leadingGraphicPlateStyle = DsGraphicPlate.Style.Kairat,
        trailingTitle = psMethod.title,
        trailingBadgeStyle = if (psMethod.inUse) DsTextBadge.Style.Alli else null,
        trailingBadgeText = if (psMethod.inUse) psMethod.inUseText else null,
        refName = "PsMethod-ExistingSbp",
        onClick = { fireEvent(PaymentMethodsExistingPsMethodClickEvent(psMethod.psAccountId, psMethod.psKey, psMethod.inUse)) }
    )
}

/**
 * The top padding is whatever the caller passed in, while the bottom padding comes from the screen
 * constant, which keeps the gap between the title and the first row the same for every group.
 */
@Composable
internal fun GroupTitle(
    title: String,
    paddingTop: Dp,
) {
    DsKitTextView(
        text = title,
        typo = DsTypo.clymenti,
        color = DsColor.axum.color,
        testTag = "PsMethod-GroupTitle",
        modifier = Modifier.padding(top = paddingTop, bottom = PaymentMethodsScreen.groupTitlePaddingBottom),
    )
}

/**
 * Follows the same psKey dispatch as ExistingPsMethod. Keys other than the three handled ones
 * render nothing here too.
 */
@Composable
internal fun NewPsMethod(
    psMethod: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit
) {
    when (psMethod.psKey) {
        PsKey.SBERPAY -> NewSberPay(psMethod, fireEvent)
        PsKey.SBP -> NewSbp(psMethod, fireEvent)
        PsKey.CARDS -> NewBankCard(psMethod, fireEvent)
        else -> Unit
    }
}

/**
 * Shows a card-add glyph on a Glo plate rather than any bank data. It has no subtitle or badge,
 * and the click event carries only psKey, with no account id or in-use flag.
 */
@Composable
internal fun NewBankCard(
    psMethod: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
) {
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        modifier = Modifier.padding(vertical = PaymentMethodsScreen.psMethodVerticalPadding),
        leadingGraphicPlateComposition = DsGraphicPlate.Composition.Glo,
        leadingGraphicPlateSize = DsGraphicPlate.Size.Pafros,
        leadingGraphicPlateStyle = DsGraphicPlate.Style.Kairat,
        leadingGraphicPlateGlyph = SoleaItem(SoleaTypedItem.cardAdd_20),
        trailingTitle = psMethod.title,
        refName = "PsMethod-NewBankCard",
        onClick = { fireEvent(PaymentMethodsNewPsMethodClickEvent(psMethod.psKey)) }
    )
}

/**
 * Differs from NewSbp in its SberPay composition and in the Ubrya size and Burul style of its
 * graphic plate.
 */
@Composable
internal fun NewSberPay(
    psMethod: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
) {
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        modifier = Modifier.padding(vertical = PaymentMethodsScreen.psMethodVerticalPadding),
        leadingGraphicPlateComposition = DsGraphicPlate.Composition.SberPay,
        leadingGraphicPlateSize = DsGraphicPlate.Size.Ubrya,
        leadingGraphicPlateStyle = DsGraphicPlate.Style.Burul,
        trailingTitle = psMethod.title,
        refName = "PsMethod-NewSberPay",
        onClick = { fireEvent(PaymentMethodsNewPsMethodClickEvent(psMethod.psKey)) }
    )
}

/**
 * Uses the same SBP graphic plate as ExistingSbp, but drops the badge and sends the new-method
 * event that carries only psKey.
 */
@Composable
internal fun NewSbp(
    psMethod: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
) {
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        modifier = Modifier.padding(vertical = PaymentMethodsScreen.psMethodVerticalPadding),
        leadingGraphicPlateComposition = DsGraphicPlate.Composition.Sbp,
        leadingGraphicPlateSize = DsGraphicPlate.Size.Oplia,
        leadingGraphicPlateStyle = DsGraphicPlate.Style.Kairat,
        trailingTitle = psMethod.title,
        refName = "PsMethod-NewSbp",
        onClick = { fireEvent(PaymentMethodsNewPsMethodClickEvent(psMethod.psKey)) }
    )
}
