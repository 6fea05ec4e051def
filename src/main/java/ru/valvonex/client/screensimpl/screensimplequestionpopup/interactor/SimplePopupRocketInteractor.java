/*
 * Turns a simple question popup's type into RocketUIElement descriptors and reports user actions
 * on the popup to Rocket. init copies the popup type and page ids from
 * SimpleQuestionPopupInitData. page() and section() then pick descriptors by that type, and the
 * click and cancel methods send a button element to Rocket together with the current page and
 * section. init must run before any other method: each one switches on mPopupType, and a switch on
 * a null enum throws NullPointerException.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor;

import javax.inject.Inject;

import ru.valvonex.constants.PopupTypes;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.screen.SimpleQuestionPopupInitData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screensimplequestionpopup.R;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;

public class SimplePopupRocketInteractor {

    private final Rocket mRocket;
    private final StringResourceWrapper mStrings;

    /**
     * Popup state, set only by init. The section fields and mSubscriptionId stay null or 0 for
     * types that init's switch does not list, and only the section() and page() branches for
     * listed types read them.
     */
    private PopupTypes mPopupType;
    private String mPageUiId;
    private String mPageUiTitle;
    private String mSectionUiId;
    private String mSectionUiTitle;
    private int mSubscriptionId;

    @Inject
    public SimplePopupRocketInteractor(Rocket rocket, StringResourceWrapper strings) {
        mRocket = rocket;
        mStrings = strings;
    }

    public void init(SimpleQuestionPopupInitData initData) {
        mPopupType = initData.popupType;
        mPageUiId = initData.pageUiId;
        mPageUiTitle = initData.pageUiTitle;
        // Only these five types get section ids, and each reuses the page id and title as its
        // section id and title.
        switch (mPopupType) {
            case NOT_STARTED_BROADCAST_POPUP:
            case AUTO_LOGIN_ERROR_POPUP:
            case AUTO_LOGIN_SESSION_DIED_POPUP:
            case ONLY_WIFI_DOWNLOAD_RESTRICTION_POPUP:
                mSectionUiId = initData.pageUiId;
                mSectionUiTitle = initData.pageUiTitle;
                break;
            case UNSUBSCRIBE_POLL_SUCCESS_POPUP:
                // For this type, initData.data must be UnsubscribeSuccessPopupData. Any other
                // class throws ClassCastException, and null data throws NullPointerException when
                // subscriptionId is read.
                mSubscriptionId = ((SimpleQuestionPopupInitData.UnsubscribeSuccessPopupData) initData.data).subscriptionId;
                mSectionUiId = initData.pageUiId;
                mSectionUiTitle = initData.pageUiTitle;
                break;
            default:
                break;
        }
    }

    /**
     * Returns the page element, or null for every unlisted type; a null page makes
     * sendCancelRocketEvent use the one-argument cancel. For UNSUBSCRIBE_POLL_SUCCESS_POPUP, the
     * page element and the section element both carry mSubscriptionId with the subscription token.
     */
    public RocketUIElement page() {
        return switch (mPopupType) {
            case UNSUBSCRIBE_POLL_SUCCESS_POPUP -> RocketUiFactory.profilePage(mSubscriptionId, mPageUiId, mPageUiTitle, ObjectType.SUBSCRIPTION.getToken());
            case DELETE_PROFILE_POPUP,
                    DELETE_PROFILE_FAILED_POPUP -> RocketUiFactory.justType(UIType.edit_profile_page);
            case ONBOARDING_SOMETHING_WENT_WRONG -> RocketUiFactory.onboardingPage(mPageUiId, mPageUiTitle);
            default -> null;
        };
    }

    /**
     * Picks a section element for each popup type. Several branches take their titles from string
     * resources at call time instead of from init's section fields, so those types do not depend
     * on init setting them.
     */
    public RocketUIElement section() {
        return switch (mPopupType) {
            case NOT_STARTED_BROADCAST_POPUP ->
                    RocketUiFactory.notStartedBroadcastPopup(mSectionUiId, mStrings.getString(R.string.broadcast_not_started_title));
            case AUTO_LOGIN_ERROR_POPUP, AUTO_LOGIN_SESSION_DIED_POPUP, ONLY_WIFI_DOWNLOAD_RESTRICTION_POPUP ->
                    RocketUiFactory.generalPopup(mSectionUiId, mSectionUiTitle);
            case UNSUBSCRIBE_POLL_SUCCESS_POPUP ->
                    RocketUiFactory.subscriptionCancelPopup(mSubscriptionId, mSectionUiId, mSectionUiTitle, ObjectType.SUBSCRIPTION.getToken());
            case DELETE_PROFILE_POPUP -> RocketUiFactory.justType(UIType.profile_delete_confirmation);
            case DELETE_PROFILE_FAILED_POPUP -> RocketUiFactory.justType(UIType.profile_delete_error);
            // These types share one generic element with no id or title, so their events cannot be
            // told apart by section.
            case SIMULTANEOUS_VIEWS_RESTRICTION_POPUP, ONBOARDING_SOMETHING_WENT_WRONG, SOMETHING_WENT_WRONG_POPUP, REMOVE_ALL_DOWNLOADS_POPUP, GOOGLE_ACCOUNT_NEEDED_POPUP, PLAY_SERVICES_NEEDED_POPUP, RENEW_AUTO_RENEWAL_STATUS_POPUP, CHANGE_PLAY_SUBSCRIPTION_STATUS_POPUP, LOCATION_CHANGED_POPUP, GO_TO_DOWNLOADS_POPUP, TRANSACTIONS_SUCCESS_POPUP, TRANSACTIONS_ALREADY_IN_QUEUE_POPUP, FADED_CONTENT_POPUP, SESSION_DIED_POPUP, POSITIVE_ASSESSMENT_POPUP, CONFIRM_PREORDER_CANCELLATION -> RocketUiFactory.justType(UIType.general_popup);
            case ASK_18_PLUS_POPUP -> RocketUiFactory.adultPeoplePopup(mStrings.getString(R.string.ask_18_plus_popup_title));
            // Uses a fixed section id instead of one from init data.
            case NO_CONNECTION_POPUP ->
                    RocketUiFactory.generalPopup("badconnection_popup", mStrings.getString(R.string.no_connection_popup_title));
            case MOTIVATION_TO_PUSH_POPUP ->
                    RocketUiFactory.pushMotivationPopup(mStrings.getString(R.string.motivation_to_push_popup_title1));
            case TIMER_WAS_SET_POPUP -> RocketUiFactory.timerPopup("timer_set");
            // An unlisted type reaches Assert.fail, then still yields a general popup element, so
            // callers get a non-null value if Assert.fail returns.
            default -> {
                Assert.fail("Секция пуста, тип попапа: " + mPopupType);
                yield RocketUiFactory.justType(UIType.general_popup);
            }
        };
    }

    /**
     * Builds the accent button for the listed types from an action id and, for some, a resource
     * title, then sends it with page() and section(); unlisted types send nothing. Example:
     * DELETE_PROFILE_POPUP sends a primary button with id delete_profile, the edit profile page
     * element and the profile delete confirmation section.
     */
    public void handleAccentButtonClick() {
        RocketUIElement button = null;
        switch (mPopupType) {
            case ASK_18_PLUS_POPUP:
                button = RocketUiFactory.primaryButton("confirm", mStrings.getString(R.string.ask_18_plus_popup_accent_button_title));
                break;
            case MOTIVATION_TO_PUSH_POPUP:
                button = RocketUiFactory.primaryButton("turn_on_push_notifications", mStrings.getString(R.string.motivation_to_push_popup_accent_button_title));
                break;
            case AUTO_LOGIN_ERROR_POPUP:
                button = RocketUiFactory.primaryButton("one_tap_auth", mStrings.getString(R.string.auto_login_error_popup_access_button_title));
                break;
            case AUTO_LOGIN_SESSION_DIED_POPUP:
                button = RocketUiFactory.primaryButton("other_auth", mStrings.getString(R.string.auto_login_error_popup_default_button_title));
                break;
            case NOT_STARTED_BROADCAST_POPUP:
                button = RocketUiFactory.primaryButton("go_to_channel", mStrings.getString(R.string.broadcast_not_started_accent_button_title));
                break;
            case DELETE_PROFILE_FAILED_POPUP:
                button = RocketUiFactory.primaryButton("back");
                break;
            case DELETE_PROFILE_POPUP:
                button = RocketUiFactory.primaryButton("delete_profile");
                break;
            case ONBOARDING_SOMETHING_WENT_WRONG:
                button = RocketUiFactory.primaryButton("cancel_onboarding");
                break;
            default:
                break;
        }
        // page() may be null here, for example for ASK_18_PLUS_POPUP, and is passed to click as it
        // is.
        if (button != null) mRocket.click(button, page(), section());
    }

    /**
     * Works like the accent handler for the secondary button, and most branches here use
     * otherButton. The set of types differs, so an accent-only type such as
     * ONBOARDING_SOMETHING_WENT_WRONG sends nothing here.
     */
    public void handleDefaultButtonClick() {
        RocketUIElement button = null;
        switch (mPopupType) {
            case AUTO_LOGIN_ERROR_POPUP:
                button = RocketUiFactory.otherButton("other_auth", mStrings.getString(R.string.auto_login_error_popup_default_button_title));
                break;
            case ONLY_WIFI_DOWNLOAD_RESTRICTION_POPUP:
                button = RocketUiFactory.primaryButton("confirm", mStrings.getString(R.string.only_wifi_download_restriction_popup_default_button_title));
                break;
            case MOTIVATION_TO_PUSH_POPUP:
                button = RocketUiFactory.otherButton("cancel", mStrings.getString(R.string.motivation_to_push_popup_default_button_title));
                break;
            case ASK_18_PLUS_POPUP:
                button = RocketUiFactory.otherButton("parent_lock", mStrings.getString(R.string.ask_18_plus_popup_default_button_title));
                break;
            case DELETE_PROFILE_FAILED_POPUP:
                button = RocketUiFactory.otherButton("back");
                break;
            case DELETE_PROFILE_POPUP:
                button = RocketUiFactory.otherButton("delete_profile");
                break;
            case NOT_STARTED_BROADCAST_POPUP:
                button = RocketUiFactory.otherButton("cancel", mStrings.getString(R.string.broadcast_not_started_default_button_title));
                break;
            default:
                break;
        }
        if (button != null) mRocket.click(button, page(), section());
    }

    public void sendButtonsSectionImpression() {
        // No impression event is sent for any popup type
        switch (mPopupType) {
            case AUTO_LOGIN_ERROR_POPUP:
            case ONLY_WIFI_DOWNLOAD_RESTRICTION_POPUP:
            case UNSUBSCRIBE_POLL_SUCCESS_POPUP:
            case SIMULTANEOUS_VIEWS_RESTRICTION_POPUP:
            case SOMETHING_WENT_WRONG_POPUP:
            case REMOVE_ALL_DOWNLOADS_POPUP:
            case GOOGLE_ACCOUNT_NEEDED_POPUP:
            case PLAY_SERVICES_NEEDED_POPUP:
            case RENEW_AUTO_RENEWAL_STATUS_POPUP:
            case CHANGE_PLAY_SUBSCRIPTION_STATUS_POPUP:
            case LOCATION_CHANGED_POPUP:
            case GO_TO_DOWNLOADS_POPUP:
            case TRANSACTIONS_SUCCESS_POPUP:
            case TRANSACTIONS_ALREADY_IN_QUEUE_POPUP:
            case FADED_CONTENT_POPUP:
            case SESSION_DIED_POPUP:
            case AUTO_LOGIN_SESSION_DIED_POPUP:
            case POSITIVE_ASSESSMENT_POPUP:
            case CONFIRM_PREORDER_CANCELLATION:
            case NO_CONNECTION_POPUP:
            case ASK_18_PLUS_POPUP:
            case TIMER_WAS_SET_POPUP:
            case MOTIVATION_TO_PUSH_POPUP:
            case DELETE_PROFILE_FAILED_POPUP:
            case ONBOARDING_SOMETHING_WENT_WRONG:
            case NOT_STARTED_BROADCAST_POPUP:
            case DELETE_PROFILE_POPUP:
                break;
        }
    }

    /**
     * Reports dismissal. When page() is non-null, both page and section are sent; otherwise only
     * the section is sent. cancel takes the section before the page, the reverse of click's order.
     * Example: NO_CONNECTION_POPUP has no page, so cancel receives only the badconnection_popup
     * section.
     */
    public void sendCancelRocketEvent() {
        final RocketUIElement page = page();
        final RocketUIElement section = section();
        if (page != null && section != null) {
            mRocket.cancel(section, page);
        } else if (section != null) {
            mRocket.cancel(section);
        }
    }
}
