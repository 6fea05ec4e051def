/*
 * Holds the arguments for one BankCard call and replays them when invoked; a null bankCardParams
 * is passed to BankCard as it is.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsChatMessage

private class DsKitChatMessageBankCardLambda(private val common: DsChatMessage.Narrow,
  private val bankCardParams: ChatMessageBankCardParams?,
  private val modifier: Modifier) : @Composable () -> Unit {
  @Composable
  override fun invoke() : Unit = BankCard(common, bankCardParams, modifier)
}
