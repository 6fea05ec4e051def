/*
 * Holds the data for a chat item offering a choice about notifications: a title, extra lines, and
 * two button captions. The no-argument constructor sets the `ENABLE_NOTIFICATIONS_CHOICE` view
 * type and fills the non-null properties. The full constructor chains to it and then overwrites
 * them. `copy()` reassigns each property on the superclass copy. Setters are private, so values
 * change only through these paths.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value
import ru.valvonex.uikit.compose.ImmutableArray

class ChatEnableNotificationsChoiceState : ChatItemState {
    @Value
    var messageTitle: String
        private set

    @Value
    var messageExtras: ImmutableArray<String>
        private set

    @Value
    var primaryButtonCaption: String
        private set

    @Value
    var otherButtonCaption: String
        private set

    /**
     * Private, with only `provideUniqueTag` exposing it outside the class.
     */
    @Value
    private var uniqueTag: String = ""

    /**
     * Private, and no accessor in this class exposes it.
     */
    @Value
    private var testTag: String = ""

    /**
     * These properties have no initializers, so they must be set here before the full constructor
     * overwrites them.
     */
    constructor() : super(ChatRecyclerViewType.ENABLE_NOTIFICATIONS_CHOICE) {
        messageTitle = ""
        messageExtras = ImmutableArray(emptyArray<String>())
        primaryButtonCaption = ""
        otherButtonCaption = ""
    }

    /**
     * Both tags are optional; callers must supply the title, the extras and both captions.
     */
    constructor(
        messageTitle: String,
        messageExtras: ImmutableArray<String>,
        primaryButtonCaption: String,
        otherButtonCaption: String,
        uniqueTag: String = "",
        testTag: String = ""
    ) : this() {
        this.messageTitle = messageTitle
        this.messageExtras = messageExtras
        this.primaryButtonCaption = primaryButtonCaption
        this.otherButtonCaption = otherButtonCaption
        this.uniqueTag = uniqueTag
        this.testTag = testTag
    }

    /**
     * The cast requires `super.copy()` to return this class. `messageExtras` is shared by
     * reference with the original.
     */
    override fun copy(): Any {
        val copy = super.copy() as ChatEnableNotificationsChoiceState
        copy.messageTitle = messageTitle
        copy.messageExtras = messageExtras
        copy.primaryButtonCaption = primaryButtonCaption
        copy.otherButtonCaption = otherButtonCaption
        copy.uniqueTag = uniqueTag
        copy.testTag = testTag
        return copy
    }

    override fun provideUniqueTag(): String = uniqueTag
}
