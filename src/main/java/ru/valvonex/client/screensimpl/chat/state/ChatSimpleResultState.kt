/*
 * Holds a chat item that shows a result card with showcase texts and an icon, a message part with
 * its style resource, and up to two button actions. All fields are public mutable fields; the
 * secondary constructor fills every one, and copy() transfers each onto the object from
 * super.copy(), so both must be kept in step when a field is added.
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatSimpleResultState() : ChatItemState(
    viewType = ChatRecyclerViewType.SIMPLE_RESULT,
) {

    @JvmField
    @Value
    var showcaseTitle: String = ""

    @JvmField
    @Value
    var showcaseSubtitle: String = ""

    @JvmField
    @Value
    var showcaseExtra: String? = ""

    @JvmField
    @Value
    var showcaseTitleTile: String? = ""

    @JvmField
    @Value
    var messageTitle: String? = ""

    @JvmField
    @Value
    var messageExtra: String? = ""

    /**
     * A style resource id from R; the field and the secondary constructor both default to
     * R.style.ChatLeftMessage.
     */
    @JvmField
    @Value
    var messageStyle: Int = R.style.ChatLeftMessage

    @JvmField
    @Value
    var uniqueTag: String = ""

    /**
     * Defaults to 0 here but to -1 in the secondary constructor, so an unset icon holds a
     * different value depending on which constructor built the object.
     */
    @JvmField
    @Value
    var showcaseIcon: Int = 0

    @JvmField
    @Value
    var buttonActionPrimary: ChatButtonState.ButtonAction? = null

    @JvmField
    @Value
    var buttonActionSecondary: ChatButtonState.ButtonAction? = null

    /**
     * Requires showcaseTitle, buttonActionPrimary and uniqueTag; it takes showcaseTitleTile,
     * messageTitle and messageExtra as non-null strings even though the fields accept null, while
     * showcaseExtra and buttonActionSecondary may be null.
     */
    constructor(
        showcaseTitle: String,
        showcaseSubtitle: String = "",
        showcaseExtra: String? = "",
        showcaseTitleTile: String = "",
        showcaseIcon: Int = -1,
        buttonActionPrimary: ChatButtonState.ButtonAction,
        buttonActionSecondary: ChatButtonState.ButtonAction? = null,
        messageTitle: String = "",
        messageExtra: String = "",
        messageStyle: Int = R.style.ChatLeftMessage,
        uniqueTag: String,
    ) : this() {
        this.showcaseTitle = showcaseTitle
        this.showcaseSubtitle = showcaseSubtitle
        this.showcaseExtra = showcaseExtra
        this.showcaseTitleTile = showcaseTitleTile
        this.showcaseIcon = showcaseIcon
        this.messageTitle = messageTitle
        this.messageExtra = messageExtra
        this.messageStyle = messageStyle
        this.buttonActionPrimary = buttonActionPrimary
        this.buttonActionSecondary = buttonActionSecondary
        this.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String {
        return uniqueTag
    }

    override fun copy(): Any {
        val copy = super.copy() as ChatSimpleResultState
        copy.showcaseTitle = showcaseTitle
        copy.showcaseSubtitle = showcaseSubtitle
        copy.showcaseExtra = showcaseExtra
        copy.showcaseTitleTile = showcaseTitleTile
        copy.showcaseIcon = showcaseIcon
        copy.messageTitle = messageTitle
        copy.messageExtra = messageExtra
        copy.messageStyle = messageStyle
        copy.buttonActionPrimary = buttonActionPrimary
        copy.buttonActionSecondary = buttonActionSecondary
        copy.uniqueTag = uniqueTag
        return copy
    }
}
