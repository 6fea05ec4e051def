/*
 * Holds the mutable state of one LOGIN_EMAIL chat list item: the password rules, the typed text, a
 * flag for showing the password, a message and a tag. The full constructor fills these fields and
 * sets isEnabled. copy builds the clone from the parent's copy, and provideUniqueTag returns the
 * tag.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.models.PasswordRules
import ru.valvonex.processor.Value

class ChatLoginEmailState : ChatItemState {

    @Value
    @JvmField var passwordRules: PasswordRules? = null
    @Value
    @JvmField var inputText = ""
    @Value
    @JvmField var uniqueTag = ""
    @Value
    @JvmField var isPasswordShows = false
    @Value
    @JvmField var message = ""

    @Suppress("unused")
    constructor() : super(ChatRecyclerViewType.LOGIN_EMAIL)

    constructor(
        passwordRules: PasswordRules,
        inputText: String = "",
        message: String = "",
        uniqueTag: String,
    ) : this() {
        this.passwordRules = passwordRules
        this.inputText = inputText
        this.uniqueTag = uniqueTag
        this.message = message
        // This is computed only once, here. Empty input, or isLoading already set, leaves the item
        // disabled. For example, "abc" with isLoading false gives true.
        isEnabled = !isLoading && inputText.isNotEmpty()
    }

    override fun copy(): Any =
        (super.copy() as ChatLoginEmailState).apply {
            passwordRules = this@ChatLoginEmailState.passwordRules
            inputText = this@ChatLoginEmailState.inputText
            uniqueTag = this@ChatLoginEmailState.uniqueTag
            isPasswordShows = this@ChatLoginEmailState.isPasswordShows
        }

    override fun provideUniqueTag(): String = uniqueTag
}
