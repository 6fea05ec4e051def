/*
 * Holds a DsChatMessage.Narrow and a modifier, and calls Counter with them when it is invoked as
 * composable content.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsChatMessage

private class DsKitChatMessageCounterLambda(private val common: DsChatMessage.Narrow,
  private val modifier: Modifier) : @Composable () -> Unit {
  @Composable
  override fun invoke() : Unit = Counter(common, modifier)
}
