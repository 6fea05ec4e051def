/*
 * Maps each screen element constant to a fixed string token through the token field.
 */
package ru.valvonex.client.screens;

public enum RocketUiIds {
    EMPTY_UI_ID(""),
    PROFILE_PAGE_UI_ID("main_profile"),
    ADD_PHONE_UI_ID("add_phone"),
    ADD_EMAIL_UI_ID("add_email"),
    SIGNOUT_UI_ID("signout_button"),
    NOTIFICATIONS_UI_ID("notifications"),
    CERTIFICATE_UI_ID("certificate"),
    PURCHASES_UI_ID("purchases"),
    FAVOURITES_UI_ID("favourites"),
    HISTORY_UI_ID("history"),
    PAYMENT_METHODS_UI_ID("payment_methods"),
    LOGIN_CODE_UI_ID("login_code"),
    SETTINGS_UI_ID("settings"),
    HELP_UI_ID("help"),
    ABOUT_UI_ID("about"),
    DOWNLOADS_UI_ID("downloads"),
    SUBSCRIPTION_INFOBLOCK_UI_ID("subscription_info"),
    GUP_BUTTON_UI_ID("gup_button"),
    NOTIFICATION_COUNT_UI_ID("notifications_count"),
    UNREAD_NOTIFICATION_COUNT_UI_ID("unread_notifications_count"),
    EDIT_PROFILE_UI_ID("edit_profile"),
    CREATE_PROFILE_UI_ID("create_profile"),
    GUP_UI_ID("gup"),
    REPORT_ISSUE_CATEGORY_UI_ID("report_issue_category"),
    FUND_UI_ID("fund"),
    GO_TO_SUBSCRIPTIONS_UI_ID("go_to_subscriptions"),
    SUBSCRIPTIONS_UI_ID("subscriptions"),
    REFERRAL_PROGRAM_UI_ID("referral_program"),
    REFERRAL_PROGRAM_NOT_READY_UI_ID("referral_program_not_ready");

    /**
     * Tokens are all distinct, so each token matches exactly one constant; matching must be exact,
     * since for example gup is a prefix of gup_button and notifications is a prefix of
     * notifications_count.
     */
    public final String token;

    /**
     * Enum constructors run once per constant when the class loads, so each token is fixed for the
     * life of the process.
     */
    RocketUiIds(String token) {
        this.token = token;
    }
}
