/*
 * Renders the payment-method part of a subscription screen: a caption, then one plate chosen by
 * the renewal payment method of the current purchase. SubscriptionPsMethodBlock reads the state
 * snapshot and stops when there is no title. Otherwise it dispatches to JustPsMethod for store
 * methods, PsMethodBankCard for CARD or SBERPAY, PsMethodIviAccount, PsMethodSbp, or NewPsMethod
 * when no renewal method is known. Plates that take focus from the shared DpadFocusController all
 * pass the same arguments (0, 4). Taps are reported through fireEvent as ChangePaymentMethodEvent
 * or BindCardEvent, and test tags are built by passing a fixed suffix through formatTestTag.
 */
package ru.valvonex.client.screensimpl.screensubscription.block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.valvonex.client.R
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screensubscription.event.BindCardEvent
import ru.valvonex.client.screensimpl.screensubscription.event.ChangePaymentMethodEvent

@Composable
fun SubscriptionPsMethodBlock(
    subscriptionState: State<SubscriptionState>,
    dpadController: DpadFocusController,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    // Reading value during composition subscribes this composable to the State, so a new
    // SubscriptionState recomposes the block and re-runs the branch choice below.
    val state = subscriptionState.value
    val psMethodTitle = state.psMethodTitle

    // With no title the whole block is skipped, caption included, so the Column is never emitted.
    if (psMethodTitle == null) return

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        DsKitTextView(
            modifier = Modifier.padding(bottom = 12.dp),
            typo = DsTypo.crephusa,
            color = DsColor.sofia.color,
            text = stringResource(R.string.subscription_purchase_item_paymentsystems_desc),
            tag = formatTestTag("PsMethodTitle")
        )

        // The safe call folds two cases into the null branch: no purchase at all, and a purchase
        // whose renewal method is null. Both lead to NewPsMethod.
        when (state.purchase?.renewalPsMethod) {
            PsMethod.ANDROID -> {
                // Store methods are display-only here: this branch passes no focus requester and
                // no click handler, only the title, a tag and a logo.
                JustPsMethod(
                    text = psMethodTitle,
                    tag = formatTestTag("PsMethodGooglePay"),
                    icon = SoleaItem(SoleaTypedItem.googleplayLogoColored)
                )
            }

            PsMethod.IOS -> {
                JustPsMethod(
                    text = psMethodTitle,
                    tag = formatTestTag("PsMethodAppleStore"),
                    icon = SoleaItem(SoleaTypedItem.appleLogo)
                )
            }

            PsMethod.CARD,
            PsMethod.SBERPAY -> {
                // CARD and SBERPAY share one plate. The State object itself is passed on, not the
                // snapshot, so the child reads the card data on its own.
                PsMethodBankCard(
                    subscriptionState = subscriptionState,
                    dpadController = dpadController,
                    fireEvent = fireEvent,
                    formatTestTag = formatTestTag
                )
            }

            PsMethod.IVI -> {
                // Whether the account plate can be selected depends on
                // isNeedShowSubscriptionOptionsBlock, computed here and passed in as a plain flag.
                PsMethodIviAccount(
                    title = psMethodTitle,
                    isHaveOptions = state.isNeedShowSubscriptionOptionsBlock(),
                    dpadController = dpadController,
                    fireEvent = fireEvent,
                    formatTestTag = formatTestTag
                )
            }

            PsMethod.SBP -> {
                PsMethodSbp(
                    subscriptionState = subscriptionState,
                    dpadController = dpadController,
                    fireEvent = fireEvent,
                    formatTestTag = formatTestTag
                )
            }

            null -> {
                NewPsMethod(
                    subscriptionState = subscriptionState,
                    dpadController = dpadController,
                    fireEvent = fireEvent,
                    formatTestTag = formatTestTag
                )
            }

            else -> {
                // Any PsMethod value not matched above falls back to the title alone, with no
                // icon.
                JustPsMethod(
                    text = psMethodTitle,
                    tag = formatTestTag("JustPsMethod")
                )
            }
        }
    }
}

/**
 * Draws the saved-card plate from bankCardState. Its bank artwork and payment-system token come
 * from the card data, and its label and extra line come from the screen state. Tapping it fires
 * ChangePaymentMethodEvent.
 */
@Composable
fun PsMethodBankCard(
    subscriptionState: State<SubscriptionState>,
    dpadController: DpadFocusController,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    val subscriptionStateValue = subscriptionState.value
    val bankCardState = subscriptionStateValue.bankCardState

    // Without card data nothing is drawn, so a CARD or SBERPAY purchase with no bankCardState
    // shows only the caption.
    if (bankCardState == null) return

    // remember has no keys, so the requester is created once for this call site and a different
    // dpadController passed later is not picked up.
    val focusRequester = remember { dpadController.focusRequester(0, 4) }

    // The bank name is lowercased before the lookup in DsBankCard.Bank.all, so "Sber" and "sber"
    // reach the same key. The onClick lambda is remembered per fireEvent, so it keeps the same
    // reference across recompositions.
    DsKitAccountPlank(
        modifier = modifier,
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        isSelectable = subscriptionStateValue.isNeedShowSubscriptionOptionsBlock(),
        tag = formatTestTag("PsMethodBankCard"),
        bank = DsBankCard.Bank.all[bankCardState.bank.lowercase()],
        psToken = bankCardState.psType?.token,
        label = subscriptionStateValue.psMethodTitle,
        extra = subscriptionStateValue.paymentMethodExtraTitle,
        trailingIcon = SoleaItem(SoleaTypedItem.edit_16),
        focusRequester = focusRequester,
        onClick = remember(fireEvent) { { fireEvent(ChangePaymentMethodEvent()) } },
    )
}

@Composable
fun PsMethodIviAccount(
    title: String,
    isHaveOptions: Boolean,
    dpadController: DpadFocusController,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    // The requester source depends on the flag. With options it comes from the controller at (0,
    // 4); without them it comes from rememberFocusRequesterLambda.
    val focusRequester = if (isHaveOptions) {
        remember { dpadController.focusRequester(0, 4) }
    } else {
        rememberFocusRequesterLambda()
    }

    DsKitAccountPlank(
        modifier = modifier,
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        isSelectable = isHaveOptions,
        tag = formatTestTag("PsMethodPersonalAccount"),
        composition = DsGraphicPlate.Composition.Glo,
        graphicSize = DsGraphicPlate.Size.Oplia,
        graphicStyle = DsGraphicPlate.Style.Kairat,
        graphicIcon = SoleaItem(SoleaTypedItem.payment_20),
        label = title,
        trailingIcon = SoleaItem(SoleaTypedItem.edit_16),
        focusRequester = focusRequester,
        onClick = remember(fireEvent) { { fireEvent(ChangePaymentMethodEvent()) } },
    )
}

@Composable
fun NewPsMethod(
    subscriptionState: State<SubscriptionState>,
    dpadController: DpadFocusController,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    // Because || short-circuits, needShowBindCard is evaluated only when the change-card check is
    // false.
    val needShowChangeCard = subscriptionState.value.needShowChangeCardWhenCurrentCardHasProblem()

    // When neither check holds, nothing is drawn, so a purchase with no renewal method shows only
    // the caption.
    if (needShowChangeCard || subscriptionState.value.needShowBindCard()) {
        // The requester is remembered inside the branch, so it exists only while the add-card
        // plate is shown.
        val focusRequester = remember { dpadController.focusRequester(0, 4) }

        DsKitAccountPlank(
            modifier = modifier,
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            tag = formatTestTag("PsMethodNew"),
            label = stringResource(R.string.screen_subscription_change_payment_method_add_new_card_title),
            composition = DsGraphicPlate.Composition.Glo,
            graphicSize = DsGraphicPlate.Size.Oplia,
            graphicStyle = DsGraphicPlate.Style.Kairat,
            graphicIcon = SoleaItem(SoleaTypedItem.add_20),
            focusRequester = focusRequester,
            onClick = remember(fireEvent) { { fireEvent(BindCardEvent()) } }
        )
    }
}

@Composable
fun PsMethodSbp(
    subscriptionState: State<SubscriptionState>,
    dpadController: DpadFocusController,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    val state = subscriptionState.value
    val bankCardState = state.bankCardState
    // SBP still needs bankCardState: without it this composable returns and only the caption
    // remains.
    if (bankCardState == null) return
    // All three graphic arguments follow the same psType test. With psType null they are Sbp,
    // Oplia and Kairat; with any psType all three are null.
    val focusRequester = remember { dpadController.focusRequester(0, 4) }

    // The SBP plate is shown only when no payment system is known
    DsKitAccountPlank(
        modifier = modifier,
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        isSelectable = state.isNeedShowSubscriptionOptionsBlock(),
        tag = formatTestTag("PsMethodSbp"),
        composition = if (bankCardState.psType == null) DsGraphicPlate.Composition.Sbp else null,
        graphicSize = if (bankCardState.psType == null) DsGraphicPlate.Size.Oplia else null,
        graphicStyle = if (bankCardState.psType == null) DsGraphicPlate.Style.Kairat else null,
        label = state.psMethodTitle,
        trailingIcon = SoleaItem(SoleaTypedItem.edit_16),
        focusRequester = focusRequester,
        onClick = remember(fireEvent) { { fireEvent(ChangePaymentMethodEvent()) } }
    )
}
