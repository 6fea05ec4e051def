/*
 * Holds the bank and optional card system for a bank card on the chat message's left side.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsBankCard

@Immutable
class ChatMessageLeftBankCardParams(
    val bankCardCommon: DsBankCard.Bank.BaseBank,
    val bankCardCardSystem: String? = null,
)
