/*
 * Holds the inputs for a bank card shown inside a chat message.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import ru.valvonex.constants.bankcard.CardState
import ru.valvonex.dskt.generated.organism.DsBankCard

/**
 * Only the bank is required. The card system, number and expiry default to null, and the state
 * defaults to AVAILABLE.
 */
@Immutable
data class ChatMessageBankCardParams(
    val bankCardCommon: DsBankCard.Bank.BaseBank,
    val bankCardCardSystem: String? = null,
    val bankCardNumber: String? = null,
    val bankCardExpiryDate: String? = null,
    val bankCardState: CardState = CardState.AVAILABLE,
    val isHeightFirst: Boolean = true
)
