/*
 * Chat row state for the older left-side message. It uses plain strings, a drawable resource id
 * and an Int style in place of design-system types. Every field is a public JVM field, so callers
 * may change any of them after construction. copy() takes the base copy first and then writes
 * every field declared here.
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.annotation.DrawableRes
import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.models.uikit.IconedTextInitData
import ru.valvonex.processor.Value

class ChatLeftMessageState : ChatItemState {
    @JvmField
    @Value
    var title = ""

    @JvmField
    @Value
    var subtitleStrikeout = ""

    @JvmField
    @Value
    var subtitle = ""

    /**
     * extras and extra are separate fields. The constructor and copy() set each one on its own and
     * never derive one from the other.
     */
    @JvmField
    @Value
    var extras: Array<CharSequence>? = null

    @JvmField
    @Value
    var extra: CharSequence? = null

    /**
     * Defaults to -1, both here and in the full constructor.
     */
    @JvmField
    @DrawableRes
    @Value
    var rightIcon = -1

    @JvmField
    @Value
    var iconedTexts: Array<IconedTextInitData> = emptyArray()

    @JvmField
    @Value
    var type = Type.DEFAULT

    /**
     * The no-argument constructor leaves this at -1, while the full constructor has no default and
     * needs a value.
     */
    @JvmField
    @Value
    var style = -1

    @JvmField
    @Value
    var isProfileExtra = false
    @JvmField
    @Value
    var numberEntered: String? = null
    @JvmField
    @Value
    var numberRemaining: String? = null
    @JvmField
    @Value
    var hasDotProgressBar = false
    @JvmField
    @Value
    var uniqueTag = ""

    constructor() : super(ChatRecyclerViewType.LEFT_MESSAGE)

    /**
     * style and uniqueTag have no defaults. When earlier parameters are left at their defaults,
     * these two must be passed by name.
     */
    constructor(
        title: String = "",
        extra: CharSequence? = null,
        extras: Array<CharSequence>? = null,
        subtitle: String = "",
        subtitleStrikeout: String = "",
        @DrawableRes rightIcon: Int = -1,
        iconedTexts: Array<IconedTextInitData> = emptyArray(),
        type: Type = Type.DEFAULT,
        style: Int,
        uniqueTag: String,
        isProfileExtra: Boolean = false,
        hasDotProgressBar: Boolean = false,
        numberEntered: String? = null,
        numberRemaining: String? = null
    ) : this() {
        this.title = title
        this.subtitle = subtitle
        this.subtitleStrikeout = subtitleStrikeout
        this.extras = extras
        this.extra = extra
        this.rightIcon = rightIcon
        this.iconedTexts = iconedTexts
        this.type = type
        this.style = style
        this.uniqueTag = uniqueTag
        this.isProfileExtra = isProfileExtra
        this.hasDotProgressBar = hasDotProgressBar
        this.numberEntered = numberEntered
        this.numberRemaining = numberRemaining
    }

    /**
     * extras and iconedTexts are arrays assigned by reference, so the copy and the original share
     * them. Changing an element through one shows up in the other.
     */
    override fun copy(): Any = (super.copy() as ChatLeftMessageState).also {
        it.title = title
        it.subtitleStrikeout = subtitleStrikeout
        it.subtitle = subtitle
        it.extras = extras
        it.extra = extra
        it.rightIcon = rightIcon
        it.iconedTexts = iconedTexts
        it.type = type
        it.style = style
        it.isProfileExtra = isProfileExtra
        it.numberEntered = numberEntered
        it.numberRemaining = numberRemaining
        it.hasDotProgressBar = hasDotProgressBar
        it.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag

    enum class Type {
        DEFAULT,
        CERTIFICATE_RULES,
        ABOUT_SUBSCRIPTION
    }
}
