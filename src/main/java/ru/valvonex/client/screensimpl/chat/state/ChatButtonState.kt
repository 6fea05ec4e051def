/*
 * Holds the data for one BUTTON chat row: which ButtonAction it fires, its tag, a style resource,
 * a left icon value and an optional payload string. The no-arg constructor hands the view type to
 * the base state and replaces the field defaults of style and leftIcon with R.style.ChatButton and
 * -1. The full constructor runs it first and then assigns its arguments, including the inherited
 * isEnabled. copy() starts from the base copy and re-assigns the five fields declared here.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.R

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatButtonState : ChatItemState {
    override fun provideUniqueTag(): String = uniqueTag

    @Value
    @JvmField
    var buttonAction: ButtonAction? = null

    @Value
    @JvmField
    var uniqueTag: String = ""

    /**
     * The initializer 0 never survives construction, because every constructor runs the no-arg
     * one, and that sets R.style.ChatButton.
     */
    @Value
    @JvmField
    var style: Int = 0

    /**
     * Likewise, this 0 is replaced by -1 in the no-arg constructor.
     */
    @Value
    @JvmField
    var leftIcon: Int = 0

    /**
     * Free-form string carried with the action; it stays null unless the full constructor or a
     * later assignment sets it.
     */
    @Value
    @JvmField
    var payload: String? = null

    /**
     * title defaults to 0 and titleText to null, so constants given no arguments, such as MAIL and
     * PHONE, carry neither. Many constants share one resource; CLOSE_CHAT, GO_TO_AUTH, REGISTER
     * and several others all use close_chat. The label therefore never tells which action was
     * pressed, and handling must branch on the constant itself. titleText is a var on a shared
     * enum instance, so a value set on it is seen by every state holding that constant.
     */
    enum class ButtonAction(
        @StringRes val title: Int = 0,
        var titleText: String? = null
    ) {
        CLOSE_CHAT(R.string.close_chat),
        BACK_TO_THE_PROFILE(R.string.back_to_the_profile),
        GO_TO_AUTH(R.string.close_chat),
        BUY_TRIAL_SUBSCRIPTION_FROM_GOOGLE_PLAY(R.string.accept_trial),
        BUY_FROM_ACCOUNT(R.string.chat_button_buy),
        BUY_FROM_NEW_CARD(R.string.chat_button_buy),
        BUY_FROM_EXISTING_SBERPAY(R.string.chat_button_buy),
        BUY_FROM_EXISTING_SBP(R.string.chat_button_buy),
        BUY_FROM_EXISTING_CARD(R.string.chat_button_buy),
        BIND_EXISTING_SBERPAY(R.string.chat_button_bind),
        BIND_EXISTING_SBP(R.string.chat_button_bind),
        BIND_EXISTING_CARD(R.string.chat_button_bind),
        BUY_CONTENT_FROM_GOOGLE_PLAY(R.string.chat_button_buy),
        BUY_SUBSCRIPTION_FROM_GOOGLE_PLAY(R.string.chat_button_buy_subscription),
        CHOOSE_PAYMENT(R.string.chat_button_choose_payment),
        BUY_INACCESSIBLE_QUALITY(R.string.dialog_switch_quality_buy_text),
        CREATE_CHILD_PROFILE(R.string.create_child_profile),
        CREATE_ADULT_PROFILE(R.string.create_adult_profile),
        EDIT_PROFILE_NAME(R.string.confirm_profile_name),
        RETRY_AGAIN(R.string.cmn_try_again),
        REGISTER(R.string.close_chat),
        CONFIRM_PASSWORD(R.string.close_chat),
        REGISTER_RECOMMENDATIONS(R.string.close_chat),
        GO_TO_NOTIFICATIONS_SETTINGS(R.string.go_to_notifications_settings_without_new_line),
        NOT_NOW(R.string.not_now),
        NOT_INTERESTED(R.string.not_interested),
        GO_TO_PROFILE_SETTINGS_RESULT(R.string.close_chat),
        SELECT_AGE(R.string.close_chat),
        GO_TO_AUTH_CREATE_PROFILE(R.string.change_account),
        SAVE_AVATAR(R.string.confirm_profile_name),
        SAVE_SETTINGS(R.string.confirm_profile_name),
        SEND_PINCODE(R.string.sync_send_pincode),
        CANCEL_SEND_PINCODE(R.string.give_up_write_pincode),
        CONFIRM_EMAIL(R.string.enter_to_ivi),
        SET_PINCODE(R.string.setup_pincode),
        LATER(R.string.add_age_later),
        SAVE_PROFILE(R.string.confirm_profile_name),
        ENABLE_GO_TO_PIN(R.string.setup_pincode),
        ENABLE_PINCODE_SAVE_CHANGES(R.string.confirm_profile_name),
        ENABLE_PINCODE_SKIP(R.string.skip),
        CONTINUE_AUTH(R.string.close_chat),
        CONTINUE_DELETE_ACCOUNT(R.string.close_chat),
        CANCEL_DELETE_ACCOUNT(R.string.cancel),
        MAIL,
        PHONE,
        PROLONGATION_SUBSCRIPTION(2131952212),
        PROLONGATION_SUPPORT(R.string.chat_button_write),
        SUCCESS_DELETE_CONTINUE(R.string.continue_use)
        ;
        companion object
    }

    /**
     * Kotlin runs the property initializers before this body, so these two assignments win over
     * the 0 defaults declared above.
     */
    constructor() : super(ChatRecyclerViewType.BUTTON) {
        leftIcon = -1
        style = R.style.ChatButton
    }

    /**
     * isEnabled comes first and has a default. A call that leaves it out must therefore pass
     * buttonAction and the later arguments by name.
     */
    constructor(
            isEnabled: Boolean = true,
            buttonAction: ButtonAction,
            uniqueTag: String,
            style: Int = R.style.ChatButton,
            leftIcon: Int = -1,
            payload: String? = null
    ) : this() {
        this.isEnabled = isEnabled
        this.buttonAction = buttonAction
        this.uniqueTag = uniqueTag
        this.style = style
        this.leftIcon = leftIcon
        this.payload = payload
    }

    /**
     * The cast relies on the base copy returning a ChatButtonState. The five own fields are then
     * taken from this instance.
     */
    override fun copy(): Any {
        val newState = super.copy() as ChatButtonState
        newState.buttonAction = buttonAction
        newState.uniqueTag = uniqueTag
        newState.style = style
        newState.leftIcon = leftIcon
        newState.payload = payload
        return newState
    }
}
