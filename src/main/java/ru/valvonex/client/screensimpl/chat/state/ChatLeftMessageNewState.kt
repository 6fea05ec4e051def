/*
 * Chat row state for the newer left-side message, built on design-system types: style, origin,
 * truncation mode, texts, extra lines, icon, iconed texts, type, badge parameters and tags. Most
 * properties have private setters, so outside code can set them only through the full constructor,
 * which first runs the no-argument constructor to fix the view type. copy() starts from the base
 * copy and then writes every field declared here. It can do this because private setters are
 * reachable from inside the class.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.processor.Value
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.chatmessage.ChatMessageIconedTextParams
import ru.valvonex.uikit.compose.ds.chatmessage.ChatMessageTextBadgeParams
import ru.valvonex.uikit.utils.SoleaItem

class ChatLeftMessageNewState : ChatItemState {
    @Value
    var style: DsChatMessage.Style.BaseStyle = DsChatMessage.Style.Light
        private set

    @Value
    var origin: DsChatMessage.Origin.BaseOrigin = DsChatMessage.Origin.System
        private set

    @Value
    var truncateTextBlocks: DsChatMessage.TruncateTextBlocks.BaseTruncateTextBlocks = DsChatMessage.TruncateTextBlocks.No
        private set

    @Value
    var title: String? = null
        private set

    @Value
    var subtitleStrikeout: String? = null
        private set

    @Value
    var subtitle: String? = null
        private set

    @Value
    var extras: ImmutableArray<String> = ImmutableArray(emptyArray())
        private set

    @JvmField
    var rightIcon: SoleaItem? = null

    @Value
    var iconedTexts: ImmutableArray<ChatMessageIconedTextParams> = ImmutableArray(emptyArray())
        private set

    @Value
    var type: Type = Type.DEFAULT
        private set

    @Value
    var badgeParams: ChatMessageTextBadgeParams? = null
        private set

    /**
     * Private with no getter, so outside code reads it only through provideUniqueTag.
     */
    @Value
    private var uniqueTag: String = ""

    @Value
    var testTag: String = ""
        private set

    constructor() : super(ChatRecyclerViewType.LEFT_MESSAGE_NEW)

    /**
     * Every parameter has a default, so a call with no arguments gives the same state as the
     * no-argument constructor: Light style, System origin, no truncation, empty arrays and empty
     * tags.
     */
    constructor(
        style: DsChatMessage.Style.BaseStyle = DsChatMessage.Style.Light,
        origin: DsChatMessage.Origin.BaseOrigin = DsChatMessage.Origin.System,
        truncateTextBlocks: DsChatMessage.TruncateTextBlocks.BaseTruncateTextBlocks = DsChatMessage.TruncateTextBlocks.No,
        title: String? = null,
        subtitleStrikeout: String? = null,
        subtitle: String? = null,
        extras: ImmutableArray<String> = ImmutableArray(emptyArray()),
        rightIcon: SoleaItem? = null,
        iconedTexts: ImmutableArray<ChatMessageIconedTextParams> = ImmutableArray(emptyArray()),
        type: Type = Type.DEFAULT,
        badgeParams: ChatMessageTextBadgeParams? = null,
        uniqueTag: String = "",
        testTag: String = ""
    ) : this() {
        this.style = style
        this.origin = origin
        this.truncateTextBlocks = truncateTextBlocks
        this.title = title
        this.subtitleStrikeout = subtitleStrikeout
        this.subtitle = subtitle
        this.extras = extras
        this.rightIcon = rightIcon
        this.iconedTexts = iconedTexts
        this.type = type
        this.badgeParams = badgeParams
        this.uniqueTag = uniqueTag
        this.testTag = testTag
    }

    /**
     * The ImmutableArray wrappers and the other objects are assigned by reference, so the copy
     * shares them with the original instead of duplicating them.
     */
    override fun copy(): Any = (super.copy() as ChatLeftMessageNewState).also {
        it.style = style
        it.origin = origin
        it.truncateTextBlocks = truncateTextBlocks
        it.title = title
        it.subtitleStrikeout = subtitleStrikeout
        it.subtitle = subtitle
        it.extras = extras
        it.rightIcon = rightIcon
        it.iconedTexts = iconedTexts
        it.type = type
        it.badgeParams = badgeParams
        it.uniqueTag = uniqueTag
        it.testTag = testTag
    }

    override fun provideUniqueTag(): String = uniqueTag

    /**
     * Holds the same three names as ChatLeftMessageState.Type, but it is a separate enum, so
     * values of one cannot be used where the other is expected.
     */
    enum class Type {
        DEFAULT,
        CERTIFICATE_RULES,
        ABOUT_SUBSCRIPTION
    }
}
