/*
 * Renders the payment-method section of the subscription screen from a SubscriptionState held in a
 * Compose State. SubscriptionPsMethodBlock reads the state and, when psMethodTitle is set, draws a
 * heading. It then picks exactly one row composable by the purchase's renewalPsMethod. The row
 * composables read the same State themselves. The editable rows do not change anything directly:
 * they report taps through fireEvent as ChangePaymentMethodEvent or BindCardEvent. formatTestTag
 * turns a fixed suffix per row into that row's test tag.
 */
package ru.valvonex.client.screensimpl.screensubscription.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screensubscription.event.BindCardEvent
import ru.valvonex.client.screensimpl.screensubscription.event.ChangePaymentMethodEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun SubscriptionPsMethodBlock(
    subscriptionState: State<SubscriptionState>,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    val value = subscriptionState.value
    val psMethodTitle = value.psMethodTitle
    // A null psMethodTitle makes the whole block emit nothing, not even the heading, so every
    // branch below can rely on a non-null title.
    if (psMethodTitle != null) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DsKitTextView(
                color = DsColor.sofia.color,
                text = stringResource(R.string.subscription_payment),
                style = DsTypo.clymenti,
                modifier = Modifier.padding(bottom = 12.dp),
                testTag = formatTestTag("PsMethodTitle")
            )

            // A missing purchase and a purchase with a null renewalPsMethod both fall into the
            // null branch, which offers binding a new card. CARD and SBERPAY share the bank card
            // row. IOS and ANDROID get a plain row with a store logo, and any other value gets a
            // plain row with no icon.
            when (value.purchase?.renewalPsMethod) {
                null -> NewPsMethod(subscriptionState, fireEvent, formatTestTag)
                // Unlike the other interactive rows, this one receives its title and clickability
                // as arguments instead of reading the State.
                PsMethod.IVI -> PsMethodIviAccount(
                    psMethodTitle,
                    value.hasChangeCardPurchaseOption,
                    fireEvent,
                    formatTestTag,
                )

                PsMethod.CARD, PsMethod.SBERPAY -> PsMethodBankCard(subscriptionState, fireEvent, formatTestTag)

                PsMethod.SBP -> PsMethodSbp(subscriptionState, fireEvent, formatTestTag)

                PsMethod.IOS -> {
                    JustPsMethod(psMethodTitle, formatTestTag("PsMethodAppleStore"), graphicPlateIcon = SoleaItem(SoleaTypedItem.appleLogo))
                }

                PsMethod.ANDROID -> {
                    JustPsMethod(psMethodTitle, formatTestTag("PsMethodGooglePay"), graphicPlateIcon = SoleaItem(SoleaTypedItem.googleplayLogoColored))
                }

                else -> {
                    JustPsMethod(psMethodTitle, formatTestTag("JustPsMethod"))
                }
            }
        }
    }
}

/**
 * Shows the add-card row only while the state asks for it, either because the current card has a
 * problem or because a card should be bound.
 */
@Composable
fun NewPsMethod(
    subscriptionState: State<SubscriptionState>,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    // When both checks are false this emits nothing, so the section can show its heading with no
    // row beneath it.
    if (subscriptionState.value.needShowChangeCardWhenCurrentCardHasProblem() || subscriptionState.value.needShowBindCard()) {

        val title = stringResource(R.string.known_purchases_item_bind_option_title)
        // Clickability comes from hasBindCardPurchaseOption, which is checked apart from the
        // visibility conditions above. The row can therefore be visible yet ignore taps.
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("PsMethodNew"),
            modifier = modifier,
            clickable = subscriptionState.value.hasBindCardPurchaseOption,
            graphicPlateComposition = DsGraphicPlate.Composition.Glo,
            graphicPlateSize = DsGraphicPlate.Size.Oplia,
            graphicPlateStyle = DsGraphicPlate.Style.Kairat,
            soleaItemBefore = SoleaItem(SoleaTypedItem.add_20),
            titleStart = title,
            onClick = {
                fireEvent(
                    BindCardEvent()
                )
            },
        )
    }
}

/**
 * SBP row, editable through ChangePaymentMethodEvent when hasChangeCardPurchaseOption is true.
 */
@Composable
fun PsMethodSbp(
    subscriptionState: State<SubscriptionState>,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    val bankCardState = subscriptionState.value.bankCardState
    // Without bankCardState the SBP row is skipped entirely, even though the parent already chose
    // this branch.
    if (bankCardState != null) {
        val title = subscriptionState.value.psMethodTitle
        // The SBP graphic plate is drawn only when psType is null. Once psType is set, all three
        // plate arguments become null together, so the plank gets no plate.
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("PsMethodSbp"),
            modifier = modifier,
            clickable = subscriptionState.value.hasChangeCardPurchaseOption,
            graphicPlateComposition = if (bankCardState.psType == null) DsGraphicPlate.Composition.Sbp else null,
            graphicPlateSize = if (bankCardState.psType == null) DsGraphicPlate.Size.Oplia else null,
            graphicPlateStyle = if (bankCardState.psType == null) DsGraphicPlate.Style.Kairat else null,
            titleStart = title,
            soleaItemAfter = SoleaItem(SoleaTypedItem.edit_16),
            onClick = {
                fireEvent(
                    ChangePaymentMethodEvent()
                )
            },
        )
    }
}

/**
 * Bank card row, used for both CARD and SBERPAY renewals, with an optional extra title under the
 * main one.
 */
@Composable
fun PsMethodBankCard(
    subscriptionState: State<SubscriptionState>,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    // As in PsMethodSbp, a null bankCardState suppresses the row.
    val bankCardState = subscriptionState.value.bankCardState
    if (bankCardState != null) {
        val title = subscriptionState.value.psMethodTitle
        val extraTitle = subscriptionState.value.paymentMethodExtraTitle

        // The bank name is lowercased before the lookup in DsBankCard.Bank.all. A name stored with
        // capitals still matches a lowercase key, and a name with no entry yields a null bank. The
        // card system is psType's token, or null when psType is absent.
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            testTag = formatTestTag("PsMethodBankCard"),
            modifier = modifier,
            clickable = subscriptionState.value.hasChangeCardPurchaseOption,
            titleStart = title,
            extraTitle = extraTitle,
            soleaItemAfter = SoleaItem(SoleaTypedItem.edit_16),
            onClick = {
                fireEvent(
                    ChangePaymentMethodEvent()
                )
            },
            dsBankCardBank = DsBankCard.Bank.all[bankCardState.bank.lowercase()],
            bankCardCardSystem = bankCardState.psType?.token,
        )
    }
}

/**
 * Personal-account row with a fixed payment icon, whose clickability is decided by the caller.
 */
@Composable
fun PsMethodIviAccount(
    title: String,
    enabled: Boolean,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    // dsBankCardBank is passed as null explicitly, so this plank never shows bank card branding.
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        testTag = formatTestTag("PsMethodPersonalAccount"),
        modifier = modifier,
        clickable = enabled,
        titleStart = title,
        graphicPlateComposition = DsGraphicPlate.Composition.Glo,
        graphicPlateSize = DsGraphicPlate.Size.Oplia,
        graphicPlateStyle = DsGraphicPlate.Style.Kairat,
        soleaItemBefore = SoleaItem(SoleaTypedItem.payment_20),
        dsBankCardBank = null,
        soleaItemAfter = SoleaItem(SoleaTypedItem.edit_16),
        onClick = {
            fireEvent(
                ChangePaymentMethodEvent()
            )
        },
    )
}
