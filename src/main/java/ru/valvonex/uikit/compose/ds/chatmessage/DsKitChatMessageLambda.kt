/*
 * Holds every argument of one DsKitChatMessage call so the whole message can later be emitted as
 * parameterless composable content. Nothing is computed when the object is built. On invocation,
 * the fields are forwarded positionally in their declared order, with one exception: extras and
 * linkTexts are the only nullable fields not forwarded as is.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The constructor order mirrors DsKitChatMessage's positional parameters, so adding or reordering
 * a field means updating the call in invoke to match.
 */
private class DsKitChatMessageLambda(private val styleIn: DsChatMessage.Style.BaseStyle,
  private val originIn: DsChatMessage.Origin.BaseOrigin,
  private val truncateTextBlockIn: DsChatMessage.TruncateTextBlocks.BaseTruncateTextBlocks,
  private val testTag: String,
  private val modifier: Modifier,
  private val customFillColor: Color,
  private val leftIcon: SoleaItem?,
  private val withLeftIcon: Boolean,
  private val title: String?,
  private val titleTail: String?,
  private val subtitleStrikeout: String?,
  private val subtitleMain: String?,
  private val bankCardParams: ChatMessageBankCardParams?,
  private val noticeParams: ChatMessageNoticeParams?,
  private val extras: ImmutableArray<String>?,
  private val linkTexts: ImmutableArray<ChatMessageIconedTextParams>?,
  private val badgeParams: ChatMessageTextBadgeParams?,
  private val avatarParams: ChatMessageAvatarBlockParams?,
  private val securitySystemBlockParams: SecuritySystemBlockParams?,
  private val rightIcon: SoleaItem?,
  private val withCounter: Boolean,
  private val switcherParams: ChatMessageSwitcherParams?) : @Composable () -> Unit {
  /**
   * A null extras or linkTexts becomes an empty ImmutableArray, so DsKitChatMessage always
   * receives a non-null array for these two. Every other argument, null or not, passes through
   * unchanged.
   */
  @Composable
  override fun invoke() : Unit = DsKitChatMessage(styleIn, originIn, truncateTextBlockIn,
        testTag, modifier, customFillColor, leftIcon, withLeftIcon, title, titleTail,
        subtitleStrikeout, subtitleMain, bankCardParams, noticeParams, extras ?: ImmutableArray(), linkTexts ?: ImmutableArray(),
        badgeParams, avatarParams, securitySystemBlockParams, rightIcon, withCounter,
        switcherParams)
}
