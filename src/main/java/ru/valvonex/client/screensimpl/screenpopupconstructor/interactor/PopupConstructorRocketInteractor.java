/*
 * Reports a popup's button clicks and its cancellation to Rocket, each described as UI elements
 * chosen by the popup's type. init copies the popup type, parent page data and titles from
 * PopupConstructorInitData, and for the subscription popups also a subscription id and a
 * type-specific title. The click handlers then pick a button element for the type and pass it to
 * mRocket.click together with parentPage() and popupSection(), which read the same fields.
 * sendCancelEvent reuses those two builders for mRocket.cancel. init must run before any other
 * method, and the presenter sets the error fields separately before calling error().
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.interactor;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import ru.valvonex.constants.PopupTypes;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screenpopupconstructor.R;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;

public class PopupConstructorRocketInteractor {
    /**
     * Receives every click and cancel event built by this interactor.
     */
    public final Rocket mRocket;
    /**
     * Resolves resource ids to the localized titles attached to buttons and sections.
     */
    public final StringResourceWrapper mStrings;
    /**
     * Drives every switch below; it stays null until init runs, and switching on a null enum (or
     * calling ordinal() on it) throws NullPointerException.
     */
    public PopupTypes mPopupType;
    /**
     * Read only by parentPage, for REMOVE_ALL_DOWNLOADS_POPUP and the three subscription popups,
     * where it is checked for null before use.
     */
    public String mParentPageUiId;
    public String mParentPageUiTitle;
    /**
     * Starts as the init data's title, is replaced for the two special-offer types, and is read
     * only by the subscription-cancel sections in popupSection.
     */
    public String mPopupSectionUiTitle;

    /**
     * Written only by init for the three subscription popups; for other types it stays 0, or keeps
     * the value from an earlier init call on the same instance.
     */
    public int mSubscriptionId;

    /** The error a failed downsale ended with (DOWNSALE_UNSUCCESS_POPUP); the presenter sets it. */
    public int mErrorCode;
    /**
     * Pairs with mErrorCode; both are copied into the event that error() builds and stay at their
     * defaults (0 and null) until the presenter sets them.
     */
    public String mErrorMessage;

    /**
     * Receives only the shared services; all per-popup state arrives later through init.
     */
    @Inject
    public PopupConstructorRocketInteractor(final Rocket rocket,
                                            final StringResourceWrapper strings) {
        mRocket = rocket;
        mStrings = strings;
    }

    /**
     * Copies the common fields first and then applies type-specific overrides, so the override
     * checks must stay after the assignment from data.title or they would be overwritten.
     */
    public void init(final PopupConstructorInitData data) {
        mPopupType = data.popupType;
        mParentPageUiId = data.parentPageUiId;
        mParentPageUiTitle = data.parentPageUiTitle;
        mPopupSectionUiTitle = data.title;

        // Casts data.data to the payload class that matches this type; a payload of any other
        // class makes the cast throw ClassCastException.
        if (mPopupType == PopupTypes.UNSUBSCRIBE_POLL_SUCCESS_POPUP) {
            mSubscriptionId = ((PopupConstructorInitData.UnsubscribeSuccessPopupData) data.data).subscriptionId;
        }

        // Both special-offer types get the fixed id 6, which parentPage and the
        // SPECIAL_OFFER_SUCCESS_POPUP button then carry. This check never overlaps the
        // poll-success one because the types differ.
        if (mPopupType == PopupTypes.UNSUBSCRIBE_SPECIAL_OFFER_POPUP || mPopupType == PopupTypes.SPECIAL_OFFER_SUCCESS_POPUP) {
            mSubscriptionId = 6;
        }

        // Both special-offer types carry the same payload class: the offer popup shows its title
        // field, while the success popup (next check) shows resultTitle.
        if (mPopupType == PopupTypes.UNSUBSCRIBE_SPECIAL_OFFER_POPUP) {
            mPopupSectionUiTitle = ((PopupConstructorInitData.UnsubscribeSpecialOfferPopupData) data.data).title;
        }

        if (mPopupType == PopupTypes.SPECIAL_OFFER_SUCCESS_POPUP) {
            mPopupSectionUiTitle = ((PopupConstructorInitData.UnsubscribeSpecialOfferPopupData) data.data).resultTitle;
        }
    }

    /**
     * Builds the element for the popup's secondary button and reports it with the same page and
     * section that parentPage and popupSection produce. Types without a case here send nothing.
     */
    public void handleDefaultButtonClick() {
        RocketUIElement button = null;
        // cases are PopupTypes ordinals
        switch (mPopupType.ordinal()) {
            case 18:
                button = RocketUiFactory.otherButton("cancel", mStrings.getString(R.string.broadcast_not_started_default_button_title));
                break;
            case 7:
                button = RocketUiFactory.primaryButton("payment_check_will_send", mStrings.getString(R.string.transactions_already_in_queue_popup_default_button_title));
                break;
            case 6:
                button = RocketUiFactory.primaryButton("get_payment_check", mStrings.getString(R.string.transactions_success_popup_default_button_title));
                break;
            case 1:
                button = RocketUiFactory.otherButton("refund_preorder", mStrings.getString(R.string.preorder_cancel_popup_default_button_title));
                break;
            case 15:
                // This overload and the one for label 14 attach no title, while the cancel button
                // under label 3 gets an explicit empty title.
                button = RocketUiFactory.otherButton("back");
                break;
            case 14:
                button = RocketUiFactory.otherButton("delete_profile");
                break;
            case 3:
                button = RocketUiFactory.otherButton("cancel", "");
                break;
            case 0:
                button = RocketUiFactory.otherButton("cancel", mStrings.getString(R.string.ask_18_plus_popup_default_button_title));
                break;
            case 8:
                button = RocketUiFactory.otherButton("cancel", mStrings.getString(R.string.motivation_to_push_popup_default_button_title));
                break;
            case 28:
                button = RocketUiFactory.otherButton("disable_autorenew", mStrings.getString(R.string.unsubscribe_special_offer_popup_default_button_title));
                break;
            case 13:
                button = RocketUiFactory.otherButton("cancel", mStrings.getString(R.string.session_died_popup_default_button_title));
                break;
            case 10:
                button = RocketUiFactory.otherButton("go_to_downloads", mStrings.getString(R.string.no_connection_popup_default_button_title));
                break;
            case 9:
                button = RocketUiFactory.primaryButton("confirm", mStrings.getString(R.string.location_changed_popup_button_title));
                break;
            case 12:
                button = RocketUiFactory.primaryButton("go_to_settings", mStrings.getString(R.string.only_wifi_download_restriction_popup_default_button_title));
                break;
            case 5:
                button = RocketUiFactory.primaryButton("try_again", mStrings.getString(R.string.try_more));
                break;
            case 19:
                button = RocketUiFactory.otherButton("other_auth", mStrings.getString(R.string.auto_login_error_popup_default_button_title));
                break;
            case 21:
                button = RocketUiFactory.otherButton("cancel", mStrings.getString(R.string.google_account_needed_default_button_title));
                break;
            case 24:
                button = RocketUiFactory.otherButton("cancel", mStrings.getString(R.string.play_services_needed_default_button_title));
                break;
            case 27:
                button = RocketUiFactory.otherButton("delete_download", mStrings.getString(R.string.download_absent_delete));
                break;
        }
        // A type with no matching case leaves button null, so no click is reported for it.
        if (button != null) {
            mRocket.click(button, parentPage(), popupSection());
        }
    }

    /**
     * Same flow as handleDefaultButtonClick for the primary button, but matched by constant name;
     * types absent here, such as REMOVE_ALL_DOWNLOADS_POPUP, report nothing.
     */
    public void handleAccentButtonClick() {
        RocketUIElement button = null;
        switch (mPopupType) {
            case DELETE_PROFILE_POPUP:
                button = RocketUiFactory.primaryButton("back");
                break;
            case DELETE_PROFILE_FAILED_POPUP:
                button = RocketUiFactory.primaryButton("delete_profile");
                break;
            case ASK_18_PLUS_POPUP:
                button = RocketUiFactory.primaryButton("confirm", mStrings.getString(R.string.ask_18_plus_popup_accent_button_title));
                break;
            case MOTIVATION_TO_PUSH_POPUP:
                button = RocketUiFactory.primaryButton("turn_on_push_notifications", mStrings.getString(R.string.motivation_to_push_popup_accent_button_title));
                break;
            case UNSUBSCRIBE_SPECIAL_OFFER_POPUP:
                button = RocketUiFactory.primaryButton("confirm", mStrings.getString(R.string.unsubscribe_special_offer_popup_accent_button_title));
                break;
            case SPECIAL_OFFER_SUCCESS_POPUP:
                // The only button that carries a subscription id. For this type init has set
                // mSubscriptionId to 6, so the element is built with 6, "confirm", the localized
                // title and the SUBSCRIPTION token.
                button = RocketUiFactory.svodPeriodButton(mSubscriptionId, "confirm", mStrings.getString(R.string.special_offer_success_popup_accent_button_title), ObjectType.SUBSCRIPTION.getToken());
                break;
            case SESSION_DIED_POPUP:
                button = RocketUiFactory.primaryButton("sign_up", mStrings.getString(R.string.session_died_popup_accent_button_title));
                break;
            case NO_CONNECTION_POPUP:
                button = RocketUiFactory.primaryButton("repeat_page_load", mStrings.getString(R.string.no_connection_popup_accent_button_title));
                break;
            case CONFIRM_PREORDER_CANCELLATION:
                button = RocketUiFactory.primaryButton("cancel", mStrings.getString(R.string.preorder_cancel_popup_accent_button_title));
                break;
            case NOT_STARTED_BROADCAST_POPUP:
                button = RocketUiFactory.primaryButton("go_to_channel", mStrings.getString(R.string.broadcast_not_started_accent_button_title));
                break;
            case ONBOARDING_SOMETHING_WENT_WRONG:
                button = RocketUiFactory.primaryButton("cancel_onboarding", mStrings.getString(R.string.onboarding_something_went_wrong_popup_accent_button_title));
                break;
            case GOOGLE_ACCOUNT_NEEDED_POPUP:
                button = RocketUiFactory.primaryButton("add_google_account", mStrings.getString(R.string.google_account_needed_accent_button_title));
                break;
            case PLAY_SERVICES_NEEDED_POPUP:
                button = RocketUiFactory.primaryButton("fix_play_services", mStrings.getString(R.string.play_services_needed_accent_button_title));
                break;
            case RENEW_AUTO_RENEWAL_STATUS_POPUP:
                button = RocketUiFactory.primaryButton("confirm", mStrings.getString(R.string.renew_auto_renewal_ok));
                break;
            case CHANGE_PLAY_SUBSCRIPTION_STATUS_POPUP:
                button = RocketUiFactory.primaryButton("confirm", mStrings.getString(R.string.change_play_subscription_ok));
                break;
            case UNSUBSCRIBE_POLL_SUCCESS_POPUP:
                // Reported with an empty title, unlike the other confirm buttons, which take a
                // localized one.
                button = RocketUiFactory.primaryButton("confirm", "");
                break;
            case AUTO_LOGIN_ERROR_POPUP:
                button = RocketUiFactory.primaryButton("one_tap_auth", mStrings.getString(R.string.auto_login_error_popup_access_button_title));
                break;
            case AUTO_LOGIN_SESSION_DIED_POPUP:
                button = RocketUiFactory.primaryButton("other_auth", mStrings.getString(R.string.auto_login_error_popup_default_button_title));
                break;
            case DOWNLOAD_FILES_ABSENT:
                button = RocketUiFactory.primaryButton("repeat_download", mStrings.getString(R.string.download_absent_reload));
                break;
        }
        if (button != null) {
            mRocket.click(button, parentPage(), popupSection());
        }
    }

    /** The popup's error event: the code and message the presenter set. */
    public RocketEvent.Error error() {
        // A new event is built on every call from the current field values, so later changes to
        // the error fields do not affect events already returned.
        final RocketEvent.Error error = new RocketEvent.Error();
        error.mCode = mErrorCode;
        error.mMessage = mErrorMessage;
        return error;
    }

    /**
     * Returns RocketUIElement.EMPTY for every type not listed, so callers always receive an
     * element even when the popup has no known parent page.
     */
    public RocketUIElement parentPage() {
        RocketUIElement page = RocketUIElement.EMPTY;
        switch (mPopupType) {
            case REMOVE_ALL_DOWNLOADS_POPUP:
                // The parent page id must have been supplied in the init data for this type; the
                // check runs before the page element is built.
                Assert.assertNotNull(mParentPageUiId);
                page = RocketUiFactory.profilePage(mParentPageUiId, mParentPageUiTitle);
                break;
            case DELETE_PROFILE_POPUP:
            case DELETE_PROFILE_FAILED_POPUP:
                page = RocketUiFactory.justType(UIType.edit_profile_page);
                break;
            case UNSUBSCRIBE_POLL_SUCCESS_POPUP:
            case UNSUBSCRIBE_SPECIAL_OFFER_POPUP:
            case SPECIAL_OFFER_SUCCESS_POPUP:
                Assert.assertNotNull(mParentPageUiId);
                // Example: for SPECIAL_OFFER_SUCCESS_POPUP after init, this builds profilePage(6,
                // the parent id, the parent title, the SUBSCRIPTION token), so the subscription id
                // travels with the page as well as with the section.
                page = RocketUiFactory.profilePage(mSubscriptionId, mParentPageUiId, mParentPageUiTitle, ObjectType.SUBSCRIPTION.getToken());
                break;
        }
        return page;
    }

    @NonNull
    public RocketUIElement popupSection() {
        RocketUIElement section;
        switch (mPopupType) {
            case UNSUBSCRIBE_POLL_SUCCESS_POPUP:
                // Uses the id taken from the poll payload, the "success" state and the title from
                // init.
                section = RocketUiFactory.subscriptionCancelPopup(mSubscriptionId, "success", mPopupSectionUiTitle, ObjectType.SUBSCRIPTION.getToken());
                break;
            case UNSUBSCRIBE_SPECIAL_OFFER_POPUP:
                // Passes the literal 6 rather than mSubscriptionId; for this type and the next one
                // the two match, because init sets the field to 6 for both.
                section = RocketUiFactory.subscriptionCancelPopup(6, "discount_offer", mPopupSectionUiTitle, ObjectType.SUBSCRIPTION.getToken());
                break;
            case SPECIAL_OFFER_SUCCESS_POPUP:
                section = RocketUiFactory.subscriptionCancelPopup(6, "discount_success", mPopupSectionUiTitle, ObjectType.SUBSCRIPTION.getToken());
                break;
            case REMOVE_ALL_DOWNLOADS_POPUP:
                // The generalPopup cases below differ only in the id string and title resource;
                // several ids are not derived from the enum name, for example
                // "badconnection_popup" for NO_CONNECTION_POPUP.
                section = RocketUiFactory.generalPopup("remove_all_downloads_popup", mStrings.getString(R.string.rmv_all_dwnlds_popup_title));
                break;
            case ASK_18_PLUS_POPUP:
                section = RocketUiFactory.generalPopup("adultpeople_popup_18", mStrings.getString(R.string.ask_18_plus_popup_title));
                break;
            case DELETE_PROFILE_POPUP:
                section = RocketUiFactory.profileDeleteConfirmation(mStrings.getString(R.string.delete_profile_popup_title));
                break;
            case DELETE_PROFILE_FAILED_POPUP:
                section = RocketUiFactory.deleteProfileError(mStrings.getString(R.string.delete_profile_failed_popup_title));
                break;
            case MOTIVATION_TO_PUSH_POPUP:
                section = RocketUiFactory.pushMotivationPopup(mStrings.getString(R.string.motivation_to_push_popup_title1));
                break;
            case SESSION_DIED_POPUP:
                section = RocketUiFactory.generalPopup("deadsession_popup", mStrings.getString(R.string.session_died_popup_title));
                break;
            case NO_CONNECTION_POPUP:
                section = RocketUiFactory.generalPopup("badconnection_popup", mStrings.getString(R.string.no_connection_popup_title));
                break;
            case LOCATION_CHANGED_POPUP:
                section = RocketUiFactory.generalPopup("newlocation_popup", mStrings.getString(R.string.location_changed_popup_title));
                break;
            case CONFIRM_PREORDER_CANCELLATION:
                section = RocketUiFactory.generalPopup("cancel_preorder_popup", mStrings.getString(R.string.preorder_cancel_title));
                break;
            case TRANSACTIONS_SUCCESS_POPUP:
                section = RocketUiFactory.generalPopup("set_payment_check_address", mStrings.getString(R.string.transactions_success_popup_title));
                break;
            case TRANSACTIONS_ALREADY_IN_QUEUE_POPUP:
                // Reuses the title resource of TRANSACTIONS_SUCCESS_POPUP, so both transaction
                // popups report the same title under different ids.
                section = RocketUiFactory.generalPopup("payment_check_will_send", mStrings.getString(R.string.transactions_success_popup_title));
                break;
            case ONLY_WIFI_DOWNLOAD_RESTRICTION_POPUP:
                section = RocketUiFactory.generalPopup("disable_wifi_restriction_popup", mStrings.getString(R.string.only_wifi_download_restriction_popup_title));
                break;
            case NOT_STARTED_BROADCAST_POPUP:
                section = RocketUiFactory.generalPopup("tv_broadcast_subscribe_popup", mStrings.getString(R.string.broadcast_not_started_title));
                break;
            case SIMULTANEOUS_VIEWS_RESTRICTION_POPUP:
                section = RocketUiFactory.generalPopup("simultaneous_views_restriction_popup", mStrings.getString(R.string.simultaneous_restriction_title));
                break;
            case ONBOARDING_SOMETHING_WENT_WRONG:
                // Takes its id from the UIType.error constant name instead of a literal string.
                section = RocketUiFactory.generalPopup(UIType.error.name(), mStrings.getString(R.string.onboarding_something_went_wrong_popup_title));
                break;
            case GOOGLE_ACCOUNT_NEEDED_POPUP:
                section = RocketUiFactory.generalPopup("google_account_needed_popup", mStrings.getString(R.string.google_account_needed_title));
                break;
            case PLAY_SERVICES_NEEDED_POPUP:
                section = RocketUiFactory.generalPopup("play_services_needed_popup", mStrings.getString(R.string.play_services_needed_title));
                break;
            case RENEW_AUTO_RENEWAL_STATUS_POPUP:
                section = RocketUiFactory.generalPopup("renew_auto_renewal_status_popup", mStrings.getString(R.string.renew_auto_renewal_title));
                break;
            case CHANGE_PLAY_SUBSCRIPTION_STATUS_POPUP:
                section = RocketUiFactory.generalPopup("change_play_subscription_status_popup", mStrings.getString(R.string.change_play_subscription_title));
                break;
            case AUTO_LOGIN_ERROR_POPUP:
                // This string comes from the ru.valvonex.screen resource package, not from the
                // screenpopupconstructor R imported above.
                section = RocketUiFactory.generalPopup("one_tap_sign_in_error_try", mStrings.getString(ru.valvonex.screen.R.string.autologin_error));
                break;
            case AUTO_LOGIN_SESSION_DIED_POPUP:
                // Shares the autologin_error title with AUTO_LOGIN_ERROR_POPUP; only the id string
                // tells the two apart.
                section = RocketUiFactory.generalPopup("one_tap_sign_in_error", mStrings.getString(ru.valvonex.screen.R.string.autologin_error));
                break;
            case SOMETHING_WENT_WRONG_POPUP:
                section = RocketUiFactory.generalPopup("something_went_wrong_popup", mStrings.getString(R.string.something_went_wrong_popup_title));
                break;
            case GO_TO_DOWNLOADS_POPUP:
                section = RocketUiFactory.generalPopup("go_to_downloads_popup", mStrings.getString(R.string.go_to_downloads_popup_title));
                break;
            case DOWNLOAD_FILES_ABSENT:
                section = RocketUiFactory.generalPopup("deleted_download_popup", mStrings.getString(R.string.download_control_error_dialog_title));
                break;
            case FADED_CONTENT_POPUP:
                // Passes an empty id together with the go-to-downloads title, so this section is
                // told apart from GO_TO_DOWNLOADS_POPUP by its id alone.
                section = RocketUiFactory.generalPopup("", mStrings.getString(R.string.go_to_downloads_popup_title));
                break;
            case TIMER_WAS_SET_POPUP:
                // The only timer section; it takes an id string and no title.
                section = RocketUiFactory.timerPopup("timer_set");
                break;
            default:
                // Popup types with no case of their own, for example
                // UNSUBSCRIBE_POLL_SUCCESS_POPUP is listed but any type added to PopupTypes later
                // is not, end up here with a typed element that has no id or title.
                section = RocketUiFactory.justType(UIType.general_popup);
                break;
        }
        return section;
    }

    /**
     * Builds the page and section exactly as a click would, so the cancel event matches the
     * clicks. When a page exists it goes after the section, the reverse of the argument order used
     * by click.
     */
    public void sendCancelEvent() {
        RocketUIElement page = parentPage();
        RocketUIElement section = popupSection();
        if (page != null && section != null) {
            mRocket.cancel(section, page);
        } else if (section != null) {
            // Reports the section alone when no page is available.
            mRocket.cancel(section);
        }
    }
}
