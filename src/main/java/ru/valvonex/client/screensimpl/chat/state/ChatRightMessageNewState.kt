/*
 * Holds the display data for one right-side chat message of view type RIGHT_MESSAGE_NEW, using
 * design-system types for style, origin, truncation, icons, links and a bank card. The empty
 * primary constructor runs the init block, which gives the non-null properties that lack an
 * initializer their starting values. The secondary constructor then overwrites every property from
 * its arguments. Outside code can't set any property except backIcon. Otherwise values change only
 * through construction or through copy(), which sets each of the 17 properties on the instance
 * returned by super.copy().
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.ui.graphics.Color
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.processor.Value
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.chatmessage.ChatMessageBankCardParams
import ru.valvonex.uikit.compose.ds.chatmessage.ChatMessageIconedTextParams
import ru.valvonex.uikit.utils.SoleaItem

/**
 * A call with no arguments picks this empty constructor, because Kotlin prefers the overload that
 * needs no defaults. Such an instance keeps origin at System, while any call to the secondary
 * constructor defaults origin to User.
 */
class ChatRightMessageNewState() : ChatItemState(viewType = ChatRecyclerViewType.RIGHT_MESSAGE_NEW) {
    /**
     * Lists the places a back action can lead to. backType holds one of them and defaults to
     * TO_AUTH in both init and the secondary constructor.
     */
    enum class BackType {
        TO_AUTH,
        TO_CERTIFICATE,
        TO_CHOOSE_PAYMENT,
        TO_CHOOSE_SUBSCRIPTION,
        TO_CODE_LOGIN,
        TO_INPUT_NAME,
        TO_SELECT_AVATAR,
        TO_SELECT_AGE,
        TO_EDIT_PINCODE,
        TO_CHANGE_EMAIL
    }

    @Value
    var style: DsChatMessage.Style.BaseStyle = DsChatMessage.Style.Dark
        private set

    @Value
    var origin: DsChatMessage.Origin.BaseOrigin = DsChatMessage.Origin.System
        private set

    @Value
    var truncateTextBlocks: DsChatMessage.TruncateTextBlocks.BaseTruncateTextBlocks =
        DsChatMessage.TruncateTextBlocks.No
        private set

    @Value
    var title: String? = null
        private set

    @Value
    var titleTail: String? = null
        private set

    @Value
    var extras: ImmutableArray<String>
        private set

    @Value
    var withBackBtn: Boolean = false
        private set

    /**
     * Private, so outside code can neither read nor set it; copy() carries it over to the new
     * instance.
     */
    @Value
    private var backType: BackType

    /**
     * Declared lateinit, yet init always assigns it, so reading it after either constructor never
     * throws. Unlike the other properties, it keeps a public setter.
     */
    lateinit var backIcon: SoleaItem

    @Value
    var isTypePassword: Boolean = false
        private set

    @Value
    var leftIcon: SoleaItem? = null
        private set

    @Value
    var links: ImmutableArray<ChatMessageIconedTextParams>
        private set

    @Value
    var customFillColor: Color
        private set

    @Value
    var bankCardParams: ChatMessageBankCardParams? = null
        private set

    @Value
    var avatar: ProfileAvatar? = null
        private set

    /**
     * Private, and exposed only through provideUniqueTag().
     */
    @Value
    private var uniqueTag: String

    @Value
    var testTag: String
        private set

    /**
     * Delegates to the empty constructor first, so the init defaults are written and then replaced
     * by these arguments. The order of the assignments doesn't matter, because none of them reads
     * another property.
     */
    constructor(
        style: DsChatMessage.Style.BaseStyle = DsChatMessage.Style.Dark,
        origin: DsChatMessage.Origin.BaseOrigin = DsChatMessage.Origin.User,
        truncateTextBlocks: DsChatMessage.TruncateTextBlocks.BaseTruncateTextBlocks = DsChatMessage.TruncateTextBlocks.No,
        title: String? = null,
        titleTail: String? = null,
        extras: ImmutableArray<String> = ImmutableArray(),
        withBackBtn: Boolean = false,
        backType: BackType = BackType.TO_AUTH,
        backIcon: SoleaItem = SoleaItem(SoleaTypedItem.NOTHING),
        isTypePassword: Boolean = false,
        leftIcon: SoleaItem? = null,
        links: ImmutableArray<ChatMessageIconedTextParams> = ImmutableArray(),
        customFillColor: Color = Color.Transparent,
        bankCardParams: ChatMessageBankCardParams? = null,
        avatar: ProfileAvatar? = null,
        uniqueTag: String = "",
        testTag: String = ""
    ) : this() {
        this.style = style
        this.origin = origin
        this.truncateTextBlocks = truncateTextBlocks
        this.title = title
        this.titleTail = titleTail
        this.extras = extras
        this.withBackBtn = withBackBtn
        this.backType = backType
        this.backIcon = backIcon
        this.isTypePassword = isTypePassword
        this.leftIcon = leftIcon
        this.links = links
        this.customFillColor = customFillColor
        this.bankCardParams = bankCardParams
        this.avatar = avatar
        this.uniqueTag = uniqueTag
        this.testTag = testTag
    }

    /**
     * Hands the private uniqueTag to ChatItemState callers.
     */
    override fun provideUniqueTag(): String = uniqueTag

    /**
     * Runs as part of the primary constructor, before any secondary constructor body. It is what
     * satisfies Kotlin's rule that non-null properties without initializers must be set, so
     * removing an assignment here would stop the class from compiling.
     */
    init {
        this.extras = ImmutableArray()
        this.links = ImmutableArray()
        this.customFillColor = Color.Transparent
        this.backType = BackType.TO_AUTH
        this.backIcon = SoleaItem(SoleaTypedItem.NOTHING)
        this.uniqueTag = ""
        this.testTag = ""
    }

    /**
     * The cast throws ClassCastException if super.copy() returns any other type. extras, links,
     * bankCardParams and the other object values are shared by reference with this instance, not
     * cloned.
     */
    override fun copy(): Any {
        val copy: ChatRightMessageNewState = super.copy() as ChatRightMessageNewState
        copy.style = this.style
        copy.origin = this.origin
        copy.truncateTextBlocks = this.truncateTextBlocks
        copy.title = this.title
        copy.titleTail = this.titleTail
        copy.extras = this.extras
        copy.withBackBtn = this.withBackBtn
        copy.backType = this.backType
        copy.backIcon = this.backIcon
        copy.isTypePassword = this.isTypePassword
        copy.leftIcon = this.leftIcon
        copy.links = this.links
        copy.customFillColor = this.customFillColor
        copy.bankCardParams = this.bankCardParams
        copy.avatar = this.avatar
        copy.uniqueTag = this.uniqueTag
        copy.testTag = this.testTag
        return copy
    }
}
