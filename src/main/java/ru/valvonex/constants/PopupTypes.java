package ru.valvonex.constants;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * Which popup the popup constructor screen builds (PopupConstructorInitData.popupType); the token
 * is the constant's name in lower case.
 */
public enum PopupTypes implements TokenizedEnum<PopupTypes> {
    ASK_18_PLUS_POPUP,
    AUTO_LOGIN_ERROR_POPUP,
    AUTO_LOGIN_SESSION_DIED_POPUP,
    CHANGE_PLAY_SUBSCRIPTION_STATUS_POPUP,
    CONFIRM_PREORDER_CANCELLATION,
    DELETE_PROFILE_FAILED_POPUP,
    DELETE_PROFILE_POPUP,
    DOWNSALE_SUCCESS_POPUP,
    DOWNSALE_UNSUCCESS_POPUP,
    FADED_CONTENT_POPUP,
    GOOGLE_ACCOUNT_NEEDED_POPUP,
    MOTIVATION_TO_PUSH_POPUP,
    PINCODE_CHILD_POPUP,
    PINCODE_POPUP,
    PLAY_SERVICES_NEEDED_POPUP,
    RENEW_AUTO_RENEWAL_STATUS_POPUP,
    SIMPLE_ERROR,
    SOMETHING_WENT_WRONG_POPUP,
    SPECIAL_OFFER_SUCCESS_POPUP,
    SPECIAL_OFFER_UNSUCCESS_POPUP,
    TIMER_WAS_SET_POPUP,
    TRANSACTIONS_ALREADY_IN_QUEUE_POPUP,
    TRANSACTIONS_SUCCESS_POPUP,
    UNSUBSCRIBE_POLL_SUCCESS_POPUP,
    UNSUBSCRIBE_POPUP,
    UNSUBSCRIBE_SPECIAL_OFFER_POPUP;

    @Override
    public String getToken() {
        return name().toLowerCase();
    }
}
