/*
 * Carries everything a chat message preview needs as one value: three required design-system
 * variants for style, origin and text truncation, plus optional content blocks, icons and flags.
 * Their defaults are null, transparent, empty arrays or fixed booleans, so callers set only what
 * they use.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.utils.SoleaItem

@Immutable
public data class ChatMessagePreviewItem(
    val style: DsChatMessage.Style.BaseStyle,
    val origin: DsChatMessage.Origin.BaseOrigin,
    val truncateTextBlock: DsChatMessage.TruncateTextBlocks.BaseTruncateTextBlocks,
    val customFillColor: Color = Color.Transparent,
    val leftIcon: SoleaItem? = null,
    val withLeftIcon: Boolean = true,
    val title: String? = null,
    val titleTail: String? = null,
    val subtitleStrikeout: String? = null,
    val subtitleMain: String? = null,
    val bankCardParams: ChatMessageBankCardParams? = null,
    val noticeParams: ChatMessageNoticeParams? = null,
    val extras: ImmutableArray<String> = ImmutableArray(emptyArray()),
    val linkTexts: ImmutableArray<ChatMessageIconedTextParams> = ImmutableArray(emptyArray()),
    val badgeParams: ChatMessageTextBadgeParams? = null,
    val avatarParams: ChatMessageAvatarBlockParams? = null,
    val securitySystemBlockParams: SecuritySystemBlockParams? = null,
    val rightIcon: SoleaItem? = null,
    val withCounter: Boolean = false,
    val switcherParams: ChatMessageSwitcherParams? = null,
)
