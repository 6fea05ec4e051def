/*
 * Maps each UI identifier constant to a fixed string kept in the public token field, so callers
 * can pass or compare that string instead of the enum. The constructor only stores its argument,
 * and no lookup from a string back to a constant exists here, so any reverse mapping must scan
 * values().
 */
package ru.valvonex.client.appcore;

public enum RocketUiIds {
    /**
     * Token strings do not always echo the constant name, for example USER_DEVICES_UI_ID maps to
     * "devices" and SHARING_SUBSCRIPTIONS_UI_ID to "sharing_infoblock", so search by the string
     * rather than the name.
     */
    EMPTY_UI_ID (""),
    PROFILE_PAGE_UI_ID("main_profile"),
    ACCOUNTS_UI_ID("accounts"),
    EDIT_ACCOUNT_UI_ID("edit_account"),
    MANAGE_ACCOUNTS_UI_ID("manage_accounts"),
    ADD_PHONE_UI_ID("add_phone"),
    ADD_EMAIL_UI_ID("add_email"),
    CONFIRM_EMAIL_UI_ID("confirm_email"),
    SIGNOUT_UI_ID("signout_button"),
    NOTIFICATIONS_UI_ID("notifications"),
    CERTIFICATE_UI_ID("certificate"),
    PURCHASES_UI_ID("purchases"),
    RECEIPTS_UI_ID ("receipts"),
    FAVOURITES_UI_ID("favourites"),
    HISTORY_UI_ID("history"),
    PAYMENT_METHODS_UI_ID("payment_methods"),
    LOGIN_CODE_UI_ID ("login_code"),
    USER_DEVICES_UI_ID ("devices"),
    SETTINGS_UI_ID("settings"),
    SHARE_CONTENT_UI_ID("share_content"),
    HELP_UI_ID("help"),
    ABOUT_UI_ID("about"),
    DOWNLOADS_UI_ID("downloads"),
    SUBSCRIPTION_INFOBLOCK_UI_ID("subscription_info"),
    GUP_BUTTON_UI_ID("gup_button"),
    NOTIFICATION_COUNT_UI_ID("notifications_count"),
    UNREAD_NOTIFICATION_COUNT_UI_ID("unread_notifications_count"),
    SWITCH_ACCOUNT_UI_ID("switch_account"),
    ADD_CHILD_UI_ID("add_child"),
    EDIT_PROFILE_UI_ID ("edit_profile"),
    CREATE_PROFILE_UI_ID ("create_profile"),
    CREATE_KID_PROFILE_UI_ID("create_kid_profile"),
    GUP_UI_ID("gup"),
    FUND_UI_ID("fund"),
    GO_TO_SUBSCRIPTIONS_UI_ID("go_to_subscriptions"),
    SUBSCRIPTIONS_UI_ID("subscriptions"),
    SHARING_SUBSCRIPTIONS_UI_ID("sharing_infoblock"),
    REFERRAL_PROGRAM_UI_ID("referral_program"),
    /**
     * Unlike every other token here, this one is hyphen-separated rather than
     * underscore-separated.
     */
    SUBSCRIPTION_ONBOARDING_UI_ID("trial-onboarding"),
    REFERRAL_PROGRAM_NOT_READY_UI_ID("referral_program_not_ready"),
    DISCOUNTS_UI_ID("discounts"),
    CLEAR_LIST_UI_ID("clear_list"),
    CLEAR_LIST_CONFIRM_UI_ID("clear_list_confirm"),
    ABOUT_DEVICE_UI_ID("about_device");

    /**
     * Set once in the constructor and never changed; being public and final it is read directly,
     * with no getter.
     */
    public final String token;

    RocketUiIds(String captain) {
        this.token = captain;
    }
}
