/*
 * Describes a chat message's main bank card: only the bank is required; system, number and expiry
 * are optional strings and the state defaults to AVAILABLE.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import ru.valvonex.constants.bankcard.CardState
import ru.valvonex.dskt.generated.organism.DsBankCard

@Immutable
class ChatMessageMainBankCardParams(
    val bankCardCommon: DsBankCard.Bank.BaseBank,
    val bankCardCardSystem: String? = null,
    val bankCardNumber: String? = null,
    val bankCardExpiryDate: String? = null,
    val bankCardState: CardState = CardState.AVAILABLE
)
