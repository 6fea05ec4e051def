/*
 * Holds the state of a RESET_PASSWORD chat item: a title string resource, a numeric style id, a
 * Type that chooses between password reset and a forgotten PIN code, and a tag. copy carries all
 * four fields over to the parent's copy.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.processor.Value

class ChatResetPasswordState : ChatItemState {

    @Value
    @JvmField var titleId = R.string.chat_reset_password_state_title
    /**
     * The same literal default appears both here and in the full constructor, so the two must
     * change together.
     */
    @Value
    @JvmField var styleId = 2132018665
    @Value
    var type = Type.RESET_PASSWORD
        /**
         * Type can only be set inside this class, by the constructor and by copy on the new
         * instance.
         */
        private set
    @Value
    @JvmField var uniqueTag = ""

    @Suppress("unused")
    constructor() : super(ChatRecyclerViewType.RESET_PASSWORD)

    constructor(
        titleId: Int = R.string.chat_reset_password_state_title,
        styleId: Int = 2132018665,
        type: Type = Type.RESET_PASSWORD,
        uniqueTag: String,
    ) : this() {
        this.titleId = titleId
        this.styleId = styleId
        this.type = type
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any = (super.copy() as ChatResetPasswordState).apply {
        titleId = this@ChatResetPasswordState.titleId
        styleId = this@ChatResetPasswordState.styleId
        type = this@ChatResetPasswordState.type
        uniqueTag = this@ChatResetPasswordState.uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag

    enum class Type { RESET_PASSWORD, FORGET_PINCODE }
}
