/*
 * Holds the arguments for one AvatarBlock call and replays them when invoked, so that the call can
 * be passed wherever parameterless composable content is expected.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsChatMessage

private class DsKitChatMessageAvatarBlockLambda(private val common: DsChatMessage.Narrow,
  private val avatarParams: ChatMessageAvatarBlockParams,
  private val modifier: Modifier) : @Composable () -> Unit {
  @Composable
  override fun invoke() : Unit = AvatarBlock(common, avatarParams, modifier)
}
