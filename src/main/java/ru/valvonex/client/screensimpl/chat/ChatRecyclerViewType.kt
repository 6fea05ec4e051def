/*
 * Enumerates every chat row kind the list can show and ties each one to the layout resource
 * inflated for it. RecyclerView gets viewType, which is the constant's ordinal, and layoutId is
 * read for that type to choose what to inflate. Many constants point at the same shared compose
 * layout, so the layout id alone cannot tell rows apart; the ordinal is the only distinct key.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.R

import androidx.annotation.LayoutRes
import ru.valvonex.utils.Assert

/**
 * mLayoutId is read only through layoutId, which checks it before returning it, so a constant
 * declared with 0 still compiles and reaches that check on first use.
 */
enum class ChatRecyclerViewType(@field:LayoutRes private val mLayoutId: Int) {
    // start CERTIFICATE_FLOW
    CERTIFICATE_AGREEMENTS(R.layout.chat_certificate_agreements_layout),
    CERTIFICATE_CHANGE_PAYMENT_METHOD(R.layout.chat_certificate_change_payment_method_layout),
    CERTIFICATE_INPUT(R.layout.chat_certificate_input_layout),

    // start SECRET_FLOW
    SECRET_ACTIVATION_AGREEMENTS(R.layout.chat_secret_activation_agreements_layout),

    // start LINK_BANK_CARD_FLOW
    LINK_BANK_CARD_AGREEMENTS(R.layout.chat_link_bank_card_agreements_layout),

    // start BIND_BANK_CARD_FLOW
    BIND_BANK_CARD_DESCRIPTION(R.layout.chat_bind_bank_card_description_layout),

    // start PAYMENT_FLOW
    CHOOSE_PAYMENT_METHOD(R.layout.chat_choose_payment_method_layout),
    PAYMENT_AGREEMENTS(R.layout.chat_payment_agreements_layout),
    PAYMENT_AMOUNT_EXCEED_ERROR(R.layout.chat_payment_amount_exceed_error_layout),
    PAYMENT_PROCESSING(R.layout.chat_payment_processing_layout),

    SUBSCRIPTION_OPTIONS(R.layout.chat_subscription_options_layout),
    PROFILE_INPUT_NAME(R.layout.chat_name_input_layout),
    ACTION_BUTTON(R.layout.chat_action_button_layout),
    ASK_CVV_CODE(R.layout.chat_ask_cvv_layout),
    ASK_PHONE_NUMBER_BUTTON(R.layout.chat_ask_phone_number_button_layout),
    AUTH(R.layout.chat_auth_layout),
    BUTTON(R.layout.chat_button_layout),
    CHANGE_AUTH_DATA(R.layout.chat_change_data_input_layout),
    CHECKBOX(R.layout.chat_check_box_layout),
    CODE_INPUT(R.layout.chat_code_input_layout),
    EMAIL_REGISTER(R.layout.chat_register_email_layout),
    ENABLE_PINCODE_PLANK(R.layout.chat_enable_pincode_plank_layout),
    HACKY_DIVIDER(R.layout.chat_hacky_divider_layout),
    LEFT_MESSAGE(R.layout.chat_left_message_layout),
    LOGIN_EMAIL(R.layout.chat_login_email_layout),
    REGISTER_CALL_RESULT(R.layout.chat_register_call_result_layout),
    REGISTER_RESULT(R.layout.chat_register_result_layout),
    RESET_PASSWORD(R.layout.chat_reset_password_layout),
    RESULT(R.layout.chat_result_layout),
    RIGHT_MESSAGE(R.layout.chat_right_message_layout),
    SELECT_AGE(R.layout.chat_select_age_layout),
    SELECT_AVATAR(R.layout.chat_select_avatar_layout),
    SIMPLE_ERROR(R.layout.chat_simple_error_layout),
    SIMPLE_MESSAGE(R.layout.chat_simple_message_layout),
    SIMPLE_RESULT(R.layout.chat_simple_result_layout),
    SWITCH_TO_SMS(R.layout.chat_switch_to_sms_layout),

    // start ACCEPT_SUBSCRIPTION_INVITATION
    ACCEPT_SUBSCRIPTION_INVITATION_AGREEMENTS(R.layout.chat_accept_subscription_invitation_agreements_layout),
    ACCEPT_SUBSCRIPTION_INVITATION_CHANGE_PAYMENT_METHOD(R.layout.chat_accept_subscription_invitation_change_payment_method_layout),

    // Типы, использующие общий layout
    LEFT_MESSAGE_NEW(R.layout.chat_compose_view_layout),
    /**
     * Like the constant above it, this type shares the compose layout, so only viewType separates
     * its rows from the others in this group; any lookup keyed by layoutId instead would map all
     * of them to one row kind.
     */
    RIGHT_MESSAGE_NEW(R.layout.chat_compose_view_layout),
    INPUT(R.layout.chat_compose_view_layout),
    DIVIDER_WITH_TEXT(R.layout.chat_compose_view_layout),
    BUTTON_NEW(R.layout.chat_compose_view_layout),
    ACTION_BUTTON_NEW(R.layout.chat_compose_view_layout),
    DELETE_ACCOUNT_BUTTONS(R.layout.chat_compose_view_layout),
    DELETE_ACCOUNT_CLICKABLE_TEXT(R.layout.chat_compose_view_layout),
    AUTH_NEW(R.layout.chat_compose_view_layout),
    TEXT_WITH_ICON(R.layout.chat_compose_view_layout),
    PICTURE_PLATE(R.layout.chat_compose_view_layout),
    ENABLE_NOTIFICATIONS_CHOICE(R.layout.chat_compose_view_layout),
    FOUND_TV_PLANK(R.layout.chat_compose_view_layout),
    TRIAL_IZI_TO_IVI_LANDING_MESSAGE(R.layout.chat_compose_view_layout),
    /**
     * Although it sits in the shared-layout group, this constant and the ones after it up to
     * PROMOCODE_INPUT each name their own layout, so the group comment does not decide the
     * resource.
     */
    CERTIFICATE_CHOOSE_AMOUNT_EXCEED_ACTION(R.layout.chat_certificate_choose_amount_exceed_action_layout),
    CERTIFICATE_CHOOSE_PAYMENT_METHOD(R.layout.chat_certificate_choose_payment_method_layout),
    CERTIFICATE_ACTIVATION_INPUT_AGREEMENTS(R.layout.chat_certificate_input_agreements_layout),
    CERTIFICATE_ACTIVATION_LINK_PAYMENT_METHOD_AGREEMENTS(R.layout.chat_certificate_link_payment_method_agreements_layout),
    LINK_PAYMENT_METHOD_AGREEMENTS(R.layout.chat_link_payment_method_agreements_layout),
    PAYMENT_CHOOSE_AMOUNT_EXCEED_ACTION(R.layout.chat_payment_choose_amount_exceed_action_layout),
    PROMOCODE_INPUT(R.layout.chat_promocode_input_layout),
    ACCEPT_SUBSCRIPTION_INVITATION_NEW_AGREEMENTS(R.layout.chat_compose_view_layout),
    CERTIFICATE_LINK_PAYMENT_METHOD_MESSAGE(R.layout.chat_compose_view_layout),

    // Rows of the layout-bound holders (their states name these types)
    ASK_SMS_BUTTON(R.layout.chat_ask_sms_button_layout),
    SELECT_GENDER(R.layout.chat_select_gender_layout),
    SELECT_INTERESTS(R.layout.chat_select_interests_layout),
    SERVICE_AGREEMENTS_ICONED_TEXTS(R.layout.chat_service_agreements_iconed_texts_layout),
    /**
     * The semicolon ends the constant list. A type added after this one leaves every existing
     * ordinal, and so every existing viewType, unchanged; inserting one earlier shifts all later
     * values by one.
     */
    CHOOSE_PAYMENT(R.layout.chat_choose_payment_layout);

    @get:LayoutRes
    val layoutId: Int
        get() {
            // The check runs on every read, not once at construction, and mLayoutId is returned
            // right after it, so any handling of a zero id is left to Assert.
            Assert.assertFalse("RecyclerViewType without layoutId is used!", mLayoutId == 0)

            return mLayoutId
        }

    /**
     * ordinal is the 0-based declaration index: for example, CERTIFICATE_AGREEMENTS gives 0 and
     * CERTIFICATE_CHANGE_PAYMENT_METHOD gives 1, and values()[viewType] maps back to the constant.
     * The values hold within one build but change whenever constants are reordered.
     */
    val viewType: Int
        get() = ordinal
}
