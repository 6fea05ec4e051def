/*
 * Holds a landing message for a chat item: a title, an extra text and a description that are
 * public to read and private to write, plus a private unique tag and test tag. Each text starts
 * empty in the no-argument constructor, and the secondary constructor replaces the texts with the
 * values it is given. copy moves all five fields onto the object returned by the superclass.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

class ChatTrialIziToIviLandingMessageState() :
    ChatItemState(ChatRecyclerViewType.TRIAL_IZI_TO_IVI_LANDING_MESSAGE) {

    @Value
    var title: String = ""
        private set

    @Value
    var extra: String = ""
        private set

    @Value
    var description: String = ""
        private set

    @Value
    private var uniqueTag: String = ""

    @Value
    private var testTag: String = ""

    /**
     * Accepts nullable texts and turns each null into an empty string with the elvis operator, so
     * the stored fields are never null. For example, passing title = null stores "". Because it
     * calls this() first, the field defaults are set before these assignments.
     */
    constructor(
        title: String?,
        extra: String?,
        description: String?,
        uniqueTag: String = "",
        testTag: String = "",
    ) : this() {
        this.title = title ?: ""
        this.extra = extra ?: ""
        this.description = description ?: ""
        this.uniqueTag = uniqueTag
        this.testTag = testTag
    }

    override fun provideUniqueTag(): String = uniqueTag
    /**
     * Requires super.copy() to return an instance of this class, otherwise the cast throws.
     */
    override fun copy(): Any =
        (super.copy() as ChatTrialIziToIviLandingMessageState).apply {
            title = this@ChatTrialIziToIviLandingMessageState.title
            extra = this@ChatTrialIziToIviLandingMessageState.extra
            description = this@ChatTrialIziToIviLandingMessageState.description
            uniqueTag = this@ChatTrialIziToIviLandingMessageState.uniqueTag
            testTag = this@ChatTrialIziToIviLandingMessageState.testTag
        }
}
