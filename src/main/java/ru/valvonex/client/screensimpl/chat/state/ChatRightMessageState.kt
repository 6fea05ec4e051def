/*
 * Holds the display data for one right-side chat message of view type RIGHT_MESSAGE, using Android
 * drawable ids and an Int style, plus fields for a bank card, a payment system type and an avatar.
 * Most properties are public @JvmField fields that any code may change after construction.
 * isTypePassword alone has a private setter, and Java reaches it through its getter. The secondary
 * constructor first runs the empty one and then sets each field from its arguments, whose defaults
 * match the field initializers. copy() carries all 22 fields over to the instance that
 * super.copy() returns.
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.annotation.DrawableRes
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.billing.PsType
import ru.valvonex.models.uikit.IconedTextInitData
import ru.valvonex.processor.Value

class ChatRightMessageState() : ChatItemState(viewType = ChatRecyclerViewType.RIGHT_MESSAGE) {
    companion object {
        @JvmField
        val PASSWORD_STUB = "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7" // Символы, а не точки
    }

    /**
     * Has the same constants as ChatRightMessageNewState.BackType but is a separate type, so
     * values can't pass between the two without mapping.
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

    /**
     * Has a single constant, and type is non-null, so type is always DEFAULT.
     */
    enum class Type {
        DEFAULT
    }

    @JvmField
    @Value
    var title = ""

    @JvmField
    @Value
    var titleTail = ""

    @JvmField
    @Value
    var backType = BackType.TO_AUTH

    @DrawableRes
    @JvmField
    @Value
    var backIcon = -1

    @DrawableRes
    @JvmField
    @Value
    var leftIcon = -1

    /**
     * A plain Array, so its elements can be replaced in place. copy() hands the same array to the
     * new instance, so a change made through either one shows in both.
     */
    @JvmField
    @Value
    var iconedTexts = emptyArray<IconedTextInitData>()

    @JvmField
    @Value
    var type = Type.DEFAULT

    /**
     * The field initializer and the constructor default use the same number, so change both
     * together.
     */
    @JvmField
    @Value
    var style = 2132018859

    @JvmField
    @Value
    var uniqueTag: String = ""

    @JvmField
    @Value
    var bank: String = ""

    /**
     * expiryDate and extra are typed as CharSequence, so styled text can be passed as well as
     * plain strings.
     */
    @JvmField
    @Value
    var expiryDate: CharSequence? = ""

    @JvmField
    @Value
    var cardNumber: String = ""

    @JvmField
    @Value
    var extra: CharSequence? = null

    @JvmField
    @Value
    var withBackBtn = false

    @Value
    var isTypePassword = false
        private set

    @JvmField
    @Value
    var isLast = false

    @JvmField
    @Value
    var customFillColor = 0

    @JvmField
    @Value
    var psType: PsType? = null

    @JvmField
    @Value
    var avatar: ProfileAvatar? = null

    /**
     * A saved payment method's message: whether it spans the chat's width, and its second line
     * (text, or a drawable id shown in its place).
     */
    @JvmField
    @Value
    var isFullWidth = false

    @JvmField
    @Value
    var secondText: String? = null

    @JvmField
    @Value
    var hackySecondText = -1

    /**
     * Every parameter has a default, so callers choose fields by name. A call with no arguments
     * resolves to the empty constructor instead.
     */
    constructor(
        title: String = "",
        titleTail: String = "",
        extra: CharSequence? = null,
        withBackBtn: Boolean = false,
        backType: BackType = BackType.TO_AUTH,
        backIcon: Int = -1,
        isTypePassword: Boolean = false,
        leftIcon: Int = -1,
        isLast: Boolean = false,
        iconedTexts: Array<IconedTextInitData> = emptyArray(),
        type: Type = Type.DEFAULT,
        style: Int = 2132018859,
        customFillColor: Int = 0,
        uniqueTag: String = "",
        bank: String = "",
        psType: PsType? = null,
        expiryDate: CharSequence? = "",
        cardNumber: String = "",
        avatar: ProfileAvatar? = null,
        isFullWidth: Boolean = false,
        secondText: String? = null,
        hackySecondText: Int = -1,
    ) : this() {
        this.title = title
        this.titleTail = titleTail
        this.extra = extra
        this.withBackBtn = withBackBtn
        this.backType = backType
        this.backIcon = backIcon
        this.isTypePassword = isTypePassword
        this.leftIcon = leftIcon
        this.isLast = isLast
        this.iconedTexts = iconedTexts
        this.type = type
        this.style = style
        this.customFillColor = customFillColor
        this.uniqueTag = uniqueTag
        this.bank = bank
        this.psType = psType
        this.expiryDate = expiryDate
        this.cardNumber = cardNumber
        this.avatar = avatar
        this.isFullWidth = isFullWidth
        this.secondText = secondText
        this.hackySecondText = hackySecondText
    }

    override fun provideUniqueTag(): String = uniqueTag

    /**
     * The cast throws ClassCastException if super.copy() returns another type. Object fields such
     * as avatar and psType are copied by reference.
     */
    override fun copy(): Any {
        val copy: ChatRightMessageState = super.copy() as ChatRightMessageState
        copy.title = this.title
        copy.titleTail = this.titleTail
        copy.extra = this.extra
        copy.withBackBtn = this.withBackBtn
        copy.backType = this.backType
        copy.backIcon = this.backIcon
        copy.isTypePassword = this.isTypePassword
        copy.leftIcon = this.leftIcon
        copy.isLast = this.isLast
        copy.iconedTexts = this.iconedTexts
        copy.type = this.type
        copy.style = this.style
        copy.customFillColor = this.customFillColor
        copy.bank = this.bank
        copy.psType = this.psType
        copy.expiryDate = this.expiryDate
        copy.cardNumber = this.cardNumber
        copy.avatar = this.avatar
        copy.isFullWidth = this.isFullWidth
        copy.secondText = this.secondText
        copy.hackySecondText = this.hackySecondText
        copy.uniqueTag = this.uniqueTag
        return copy
    }
}
