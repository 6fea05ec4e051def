/*
 * Holds the editable state of one email-registration chat row: two password entries, a message,
 * two visibility flags, optional password rules and the tag that identifies the row. The full
 * constructor first runs the no-argument constructor, which fixes the view type, and then fills
 * the fields. copy() builds on the base-class copy and then carries over every field declared
 * here.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.models.PasswordRules
import ru.valvonex.processor.Value

class ChatEmailRegisterState : ChatItemState {
    @JvmField
    @Value
    var password = ""

    @JvmField
    @Value
    var passwordRepeated = ""

    @JvmField
    @Value
    var message = ""

    @JvmField
    @Value
    var isPasswordShows: Boolean = false

    @JvmField
    @Value
    var isConfirmPasswordHidden = true

    @JvmField
    @Value
    var uniqueTag = ""

    @JvmField
    @Value
    var passwordRules: PasswordRules? = null

    /**
     * This constructor sets only the view type, so every field keeps its default and passwordRules
     * stays null until it is assigned.
     */
    constructor() : super(ChatRecyclerViewType.EMAIL_REGISTER)

    /**
     * isPasswordShows is not a parameter, so a row built here always starts with it false.
     * uniqueTag has no default and must be given.
     */
    constructor(
        passwordRules: PasswordRules,
        password: String = "",
        passwordRepeated: String = "",
        message: String = "",
        isConfirmPasswordHidden: Boolean = true,
        uniqueTag: String
    ) : this() {
        this.passwordRules = passwordRules
        this.password = password
        this.passwordRepeated = passwordRepeated
        this.message = message
        this.isConfirmPasswordHidden = isConfirmPasswordHidden
        this.uniqueTag = uniqueTag
    }

    /**
     * super.copy() is cast to this class, so it must return a ChatEmailRegisterState. The same
     * PasswordRules object is then shared by the original and the copy.
     */
    override fun copy(): Any = (super.copy() as ChatEmailRegisterState).apply {
        passwordRules = this@ChatEmailRegisterState.passwordRules
        uniqueTag = this@ChatEmailRegisterState.uniqueTag
        message = this@ChatEmailRegisterState.message
        passwordRepeated = this@ChatEmailRegisterState.passwordRepeated
        isConfirmPasswordHidden = this@ChatEmailRegisterState.isConfirmPasswordHidden
        isPasswordShows = this@ChatEmailRegisterState.isPasswordShows
        password = this@ChatEmailRegisterState.password
    }

    override fun provideUniqueTag(): String = uniqueTag
}
