/*
 * Draws one row of the payment-methods list from a PaymentMethodsPsMethodState. PsMethodsListItem
 * branches on isNew, then NewPsMethod or ExistingPsMethod branches on psKey, so each row reaches
 * one of six plank builders. All six builders call DsKitAccountPlank with the same size (Erica)
 * and style (Anii), and differ in graphics, badge, test tag and the click event they send. Saved
 * rows report the account id, key and in-use flag, while new rows report only the key. Nothing is
 * stored here apart from the remembered click lambdas, and every click goes to the caller's
 * fireEvent.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpaymentmethods.events.PaymentMethodsExistingPsMethodClickEvent
import ru.valvonex.client.screensimpl.screenpaymentmethods.events.PaymentMethodsNewPsMethodClickEvent
import ru.valvonex.dskt.DsUtils
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsPsMethodState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Row for a saved card. DsUtils.getBank receives bankKey, the card system comes from psTypeKey,
 * and title plus extra supply the text. In this file its only caller is the CARDS branch of
 * ExistingPsMethod, so the psKey it reports is CARDS.
 */
@Composable
internal fun ExistingBankCard(
    state: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    // badge and badgeText test the same inUse flag, so they appear together or are both null. A
    // card that is not in use gets no badge, even if inUseText is set.
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        testTag = "PsMethod-ExistingBankCard",
        modifier = modifier,
        bankProvider = DsUtils.getBank(
            key = state.bankKey,
        ),
        bankCardCardSystem = state.psTypeKey,
        title = state.title,
        extra = state.extra,
        badge = if (state.inUse) DsTextBadge.Style.Alli else null,
        badgeText = if (state.inUse) state.inUseText else null,
        focusRequesterProvider = focusRequesterProvider,
        onClick = remember(fireEvent, state) {
            {
                // remember is keyed on fireEvent and state, so a new lambda is built whenever
                // either one changes. The event therefore carries psAccountId, psKey and inUse
                // from the latest state, never stale values.
                fireEvent.invoke(
                    PaymentMethodsExistingPsMethodClickEvent(
                        psAccountId = state.psAccountId,
                        psKey = state.psKey,
                        isInUse = state.inUse,
                    )
                )
            }
        },
    )
}

/**
 * Picks the builder for a saved method, passing state, fireEvent, focusRequesterProvider and
 * modifier through unchanged. For example, psKey SBP with inUse true goes to ExistingSbp, which
 * shows the Alli badge with inUseText, and a click sends (psAccountId, SBP, isInUse = true).
 */
@Composable
internal fun ExistingPsMethod(
    state: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    // Only CARDS, SBP and SBERPAY have a row; any other key renders nothing and takes no space
    // in the list.
    when (state.psKey) {
        PsKey.CARDS ->
            ExistingBankCard(
                state = state,
                fireEvent = fireEvent,
                focusRequesterProvider = focusRequesterProvider,
                modifier = modifier,
            )

        PsKey.SBP ->
            ExistingSbp(
                state = state,
                fireEvent = fireEvent,
                focusRequesterProvider = focusRequesterProvider,
                modifier = modifier,
            )

        PsKey.SBERPAY ->
            ExistingSberPay(
                state = state,
                fireEvent = fireEvent,
                focusRequesterProvider = focusRequesterProvider,
                modifier = modifier,
            )

        else -> Unit
    }
}

/**
 * Sets the same parameters as ExistingBankCard, bank from bankKey, card system, extra and badge,
 * and sends the same event type. Only the testTag is different, so a change to one of these two
 * builders is usually needed in the other as well.
 */
@Composable
internal fun ExistingSberPay(
    state: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        testTag = "PsMethod-ExistingSberPay",
        modifier = modifier,
        bankProvider = DsUtils.getBank(
            key = state.bankKey,
        ),
        bankCardCardSystem = state.psTypeKey,
        title = state.title,
        extra = state.extra,
        badge = if (state.inUse) DsTextBadge.Style.Alli else null,
        badgeText = if (state.inUse) state.inUseText else null,
        focusRequesterProvider = focusRequesterProvider,
        onClick = remember(fireEvent, state) {
            {
                fireEvent.invoke(
                    PaymentMethodsExistingPsMethodClickEvent(
                        psAccountId = state.psAccountId,
                        psKey = state.psKey,
                        isInUse = state.inUse,
                    )
                )
            }
        },
    )
}

/**
 * Unlike the other saved rows, this one passes no bankProvider, card system or extra. It draws a
 * fixed Sbp composition (Oplia, Kairat) with a title and the in-use badge. Because the click still
 * sends psAccountId, the saved account is identified even though the row shows no bank.
 */
@Composable
internal fun ExistingSbp(
    state: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        testTag = "PsMethod-ExistingSbp",
        modifier = modifier,
        composition = DsGraphicPlate.Composition.Sbp,
        compositionSize = DsGraphicPlate.Size.Oplia,
        compositionStyle = DsGraphicPlate.Style.Kairat,
        title = state.title,
        badge = if (state.inUse) DsTextBadge.Style.Alli else null,
        badgeText = if (state.inUse) state.inUseText else null,
        focusRequesterProvider = focusRequesterProvider,
        onClick = remember(fireEvent, state) {
            {
                fireEvent.invoke(
                    PaymentMethodsExistingPsMethodClickEvent(
                        psAccountId = state.psAccountId,
                        psKey = state.psKey,
                        isInUse = state.inUse,
                    )
                )
            }
        },
    )
}

/**
 * Row for adding a card. It has no badge, because new methods carry no in-use information here.
 * The graphic is the Glo composition (Pafros, Kairat) with a SoleaItem built from card_20, and the
 * only text is the title.
 */
@Composable
internal fun NewBankCard(
    state: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        testTag = "PsMethod-NewBankCard",
        modifier = modifier,
        composition = DsGraphicPlate.Composition.Glo,
        compositionSize = DsGraphicPlate.Size.Pafros,
        compositionStyle = DsGraphicPlate.Style.Kairat,
        compositionProvider = SoleaItem(
            geneticCode = SoleaTypedItem.card_20,
        ),
        title = state.title,
        focusRequesterProvider = focusRequesterProvider,
        onClick = remember(fireEvent, state) {
            {
                // New rows have no account yet, so the event carries only psKey, which tells the
                // handler which kind of method to add.
                fireEvent.invoke(
                    PaymentMethodsNewPsMethodClickEvent(
                        psKey = state.psKey,
                    )
                )
            }
        },
    )
}

/**
 * Mirrors ExistingPsMethod for methods that are not yet saved, with the same three keys. Any other
 * key produces no composable at all, so that entry leaves no visible row.
 */
@Composable
internal fun NewPsMethod(
    state: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    when (state.psKey) {
        PsKey.CARDS ->
            NewBankCard(
                state = state,
                fireEvent = fireEvent,
                focusRequesterProvider = focusRequesterProvider,
                modifier = modifier,
            )

        PsKey.SBP ->
            NewSbp(
                state = state,
                fireEvent = fireEvent,
                focusRequesterProvider = focusRequesterProvider,
                modifier = modifier,
            )

        PsKey.SBERPAY ->
            NewSberPay(
                state = state,
                fireEvent = fireEvent,
                focusRequesterProvider = focusRequesterProvider,
                modifier = modifier,
            )

        else -> Unit
    }
}

/**
 * Uses the SberPay composition with the Ubrya size and the Burul style. It is the only builder
 * here that does not use the Kairat style.
 */
@Composable
internal fun NewSberPay(
    state: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        testTag = "PsMethod-NewSberPay",
        modifier = modifier,
        composition = DsGraphicPlate.Composition.SberPay,
        compositionSize = DsGraphicPlate.Size.Ubrya,
        compositionStyle = DsGraphicPlate.Style.Burul,
        title = state.title,
        focusRequesterProvider = focusRequesterProvider,
        onClick = remember(fireEvent, state) {
            {
                fireEvent.invoke(
                    PaymentMethodsNewPsMethodClickEvent(
                        psKey = state.psKey,
                    )
                )
            }
        },
    )
}

/**
 * Its graphic matches ExistingSbp (Sbp, Oplia, Kairat), but it has no badge and sends
 * PaymentMethodsNewPsMethodClickEvent. The two SBP rows therefore look alike and differ only in
 * badge and in what a click sends.
 */
@Composable
internal fun NewSbp(
    state: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    DsKitAccountPlank(
        size = DsAccountPlank.Size.Erica,
        style = DsAccountPlank.Style.Anii,
        testTag = "PsMethod-NewSbp",
        modifier = modifier,
        composition = DsGraphicPlate.Composition.Sbp,
        compositionSize = DsGraphicPlate.Size.Oplia,
        compositionStyle = DsGraphicPlate.Style.Kairat,
        title = state.title,
        focusRequesterProvider = focusRequesterProvider,
        onClick = remember(fireEvent, state) {
            {
                fireEvent.invoke(
                    PaymentMethodsNewPsMethodClickEvent(
                        psKey = state.psKey,
                    )
                )
            }
        },
    )
}

/**
 * Public entry point for one list item. isNew is a Boolean, so true and false cover every case and
 * the when needs no else. The key check happens only after this split, so an unknown psKey draws
 * nothing in either branch.
 */
@Composable
fun PsMethodsListItem(
    state: PaymentMethodsPsMethodState,
    fireEvent: (ScreenEvent) -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    when (state.isNew) {
        true ->
            NewPsMethod(
                state = state,
                fireEvent = fireEvent,
                focusRequesterProvider = focusRequesterProvider,
                modifier = modifier,
            )

        false ->
            ExistingPsMethod(
                state = state,
                fireEvent = fireEvent,
                focusRequesterProvider = focusRequesterProvider,
                modifier = modifier,
            )
    }
}
