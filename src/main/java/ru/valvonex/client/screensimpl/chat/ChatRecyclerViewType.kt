package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.R

import androidx.annotation.LayoutRes
import ru.valvonex.utils.Assert

/**
 * viewType is the ordinal, so inserting or reordering entries changes the type numbers of every
 * later entry.
 */
enum class ChatRecyclerViewType(@field:LayoutRes private val mLayoutId: Int) {
    // start CERTIFICATE_FLOW
    CERTIFICATE_AGREEMENTS(R.layout.rec_v_chat_certificate_agreements),
    CERTIFICATE_CHANGE_PAYMENT_METHOD(R.layout.rec_v_chat_certificate_change_payment_method),
    CERTIFICATE_INPUT(R.layout.rec_v_chat_certificate_input),

    // start SECRET_FLOW
    SECRET_ACTIVATION_AGREEMENTS(R.layout.rec_v_chat_secret_activation_agreements),

    // start LINK_BANK_CARD_FLOW
    LINK_BANK_CARD_AGREEMENTS(R.layout.rec_v_chat_link_bank_card_agreements),

    // start BIND_BANK_CARD_FLOW
    BIND_BANK_CARD_DESCRIPTION(R.layout.rec_v_chat_bind_bank_card_description),

    // start PAYMENT_FLOW
    CHOOSE_PAYMENT_METHOD(R.layout.rec_v_chat_choose_payment_method),
    PAYMENT_AGREEMENTS(R.layout.rec_v_chat_payment_agreements),
    PAYMENT_AMOUNT_EXCEED_ERROR(R.layout.rec_v_chat_payment_amount_exceed_error),
    PAYMENT_PROCESSING(R.layout.rec_v_chat_payment_processing),

    SUBSCRIPTION_OPTIONS(R.layout.rec_v_chat_subscription_options),
    PROFILE_INPUT_NAME(R.layout.rec_v_chat_profile_input_name),
    ACTION_BUTTON(R.layout.rec_v_chat_action_button),
    ASK_CVV_CODE(R.layout.rec_v_chat_ask_cvv_code),
    ASK_PHONE_NUMBER_BUTTON(R.layout.rec_v_chat_ask_phone_number_button),
    AUTH(R.layout.rec_v_chat_auth),
    BUTTON(R.layout.rec_v_chat_button),
    CHANGE_AUTH_DATA(R.layout.rec_v_chat_change_auth_data),
    CHECKBOX(R.layout.rec_v_chat_checkbox),
    CODE_INPUT(R.layout.rec_v_chat_code_input),
    EMAIL_REGISTER(R.layout.rec_v_chat_email_register),
    ENABLE_PINCODE_PLANK(R.layout.rec_v_chat_enable_pincode_plank),
    HACKY_DIVIDER(R.layout.rec_v_chat_hacky_divider),
    LEFT_MESSAGE(R.layout.rec_v_chat_left_message),
    LOGIN_EMAIL(R.layout.rec_v_chat_login_email),
    REGISTER_CALL_RESULT(R.layout.rec_v_chat_register_call_result),
    REGISTER_RESULT(R.layout.rec_v_chat_register_result),
    RESET_PASSWORD(R.layout.rec_v_chat_reset_password),
    RESULT(R.layout.rec_v_chat_result),
    RIGHT_MESSAGE(R.layout.rec_v_chat_right_message),
    SELECT_AGE(R.layout.rec_v_chat_select_age),
    SELECT_AVATAR(R.layout.rec_v_chat_select_avatar),
    SIMPLE_ERROR(R.layout.rec_v_chat_simple_error),
    SIMPLE_MESSAGE(R.layout.rec_v_chat_simple_message),
    SIMPLE_RESULT(R.layout.rec_v_chat_simple_result),
    SWITCH_TO_SMS(R.layout.rec_v_chat_switch_to_sms),

    // start ACCEPT_SUBSCRIPTION_INVITATION
    ACCEPT_SUBSCRIPTION_INVITATION_AGREEMENTS(R.layout.rec_v_chat_accept_subscription_invitation_agreements),
    ACCEPT_SUBSCRIPTION_INVITATION_CHANGE_PAYMENT_METHOD(R.layout.rec_v_chat_accept_subscription_invitation_change_payment_method),

    // Типы, использующие общий layout
    LEFT_MESSAGE_NEW(R.layout.rec_v_chat_compose_item),
    RIGHT_MESSAGE_NEW(R.layout.rec_v_chat_compose_item),
    INPUT(R.layout.rec_v_chat_compose_item),
    DIVIDER_WITH_TEXT(R.layout.rec_v_chat_compose_item),
    BUTTON_NEW(R.layout.rec_v_chat_compose_item),
    ACTION_BUTTON_NEW(R.layout.rec_v_chat_compose_item),
    DELETE_ACCOUNT_BUTTONS(R.layout.rec_v_chat_compose_item),
    DELETE_ACCOUNT_CLICKABLE_TEXT(R.layout.rec_v_chat_compose_item),
    AUTH_NEW(R.layout.rec_v_chat_compose_item),
    TEXT_WITH_ICON(R.layout.rec_v_chat_compose_item),
    PICTURE_PLATE(R.layout.rec_v_chat_compose_item),
    ENABLE_NOTIFICATIONS_CHOICE(R.layout.rec_v_chat_compose_item),
    FOUND_TV_PLANK(R.layout.rec_v_chat_compose_item),
    TRIAL_IZI_TO_IVI_LANDING_MESSAGE(R.layout.rec_v_chat_compose_item),
    CERTIFICATE_CHOOSE_AMOUNT_EXCEED_ACTION(R.layout.rec_v_chat_certificate_choose_amount_exceed_action),
    CERTIFICATE_CHOOSE_PAYMENT_METHOD(R.layout.rec_v_chat_certificate_choose_payment_method),
    CERTIFICATE_ACTIVATION_INPUT_AGREEMENTS(R.layout.rec_v_chat_certificate_activation_input_agreements),
    CERTIFICATE_ACTIVATION_LINK_PAYMENT_METHOD_AGREEMENTS(R.layout.rec_v_chat_certificate_activation_link_payment_method_agreements),
    LINK_PAYMENT_METHOD_AGREEMENTS(R.layout.rec_v_chat_link_payment_method_agreements),
    PAYMENT_CHOOSE_AMOUNT_EXCEED_ACTION(R.layout.rec_v_chat_payment_choose_amount_exceed_action),
    PROMOCODE_INPUT(R.layout.rec_v_chat_promocode_input),
    ACCEPT_SUBSCRIPTION_INVITATION_NEW_AGREEMENTS(R.layout.rec_v_chat_compose_item),
    CERTIFICATE_LINK_PAYMENT_METHOD_MESSAGE(R.layout.rec_v_chat_compose_item),

    // Rows of the layout-bound holders (their states name these types)
    ASK_SMS_BUTTON(R.layout.chat_ask_sms_button_layout),
    SELECT_GENDER(R.layout.chat_select_gender_layout),
    SELECT_INTERESTS(R.layout.chat_select_interests_layout),
    SERVICE_AGREEMENTS_ICONED_TEXTS(R.layout.chat_service_agreements_iconed_texts_layout),
    CHOOSE_PAYMENT(R.layout.chat_choose_payment_layout);

    @get:LayoutRes
    val layoutId: Int
        get() {
            // 0 is never a valid resource id, so it means no layout was given. The value is still
            // returned after the check.
            Assert.assertFalse("RecyclerViewType without layoutId is used!", mLayoutId == 0)

            return mLayoutId
        }

    /**
     * Ordinals run from 0 without gaps, in declaration order.
     */
    val viewType: Int
        get() = ordinal
}
