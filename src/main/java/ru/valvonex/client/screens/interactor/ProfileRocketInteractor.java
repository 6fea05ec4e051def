/*
 * Reports profile-screen interactions to the Rocket analytics client as clicks, alerts and section
 * impressions, each attached to a page element derived from a ProfileTileType. Menu and button
 * titles are resolved once from string resources in the constructor and reused for every event.
 * Four boolean flags make alerts and impressions one-shot: sending clears a flag, and clearFlags
 * or a matching "not visible" call re-arms it. Static helpers build the page, panel, infoblock and
 * notification-detail elements that the instance methods share.
 */
package ru.valvonex.client.screens.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.RocketUiIds;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.models.ProfileTileType;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.notifications.NotificationsCount;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screen.R;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Scoped, so one instance and its one-shot flags are shared by everything injected within that
 * scope.
 */
@BasePresenterScope
public class ProfileRocketInteractor {

    public final Rocket mRocket;

    public final String mSignoutTitle;
    public final String mEditProfileTitle;
    public final String mNotificationsTitle;
    public final String mReferralProgramTitle;
    public final String mSubscriptionOnboardingTitle;
    public final String mCertificateTitle;
    public final String mLoginButtonText;
    public final String mAddEmailTitle;
    public final String mAddPhoneTitle;

    /**
     * A true flag means the next event of that kind will be sent; each starts armed so the first
     * event after construction goes out.
     */
    public boolean mSendNotificationsAlert = true;
    public boolean mSendRegistrationSectionImpression = true;
    public boolean mSendSubscriptionInfoblockSectionImpression = true;
    public boolean mSendProfilesSectionImpression = true;

    @Inject
    public ProfileRocketInteractor(final Rocket rocket,
            final StringResourceWrapper stringResourceWrapper) {
        mRocket = rocket;

        mLoginButtonText = stringResourceWrapper.getString(R.string.profile_login_text);
        mAddEmailTitle = stringResourceWrapper.getString(R.string.profile_add_mail);
        mAddPhoneTitle = stringResourceWrapper.getString(R.string.profile_add_phone);
        mNotificationsTitle = stringResourceWrapper.getString(R.string.profile_notifications);
        mCertificateTitle = stringResourceWrapper.getString(R.string.profile_certificate_activation);

        mReferralProgramTitle = stringResourceWrapper.getString(R.string.profile_referral_program);
        mSubscriptionOnboardingTitle = stringResourceWrapper.getString(R.string.profile_onboarding);
        mSignoutTitle = stringResourceWrapper.getString(R.string.profile_logout);
        mEditProfileTitle = stringResourceWrapper.getString(R.string.profile_edit);
    }

    /**
     * Sends only while the flag is armed and disarms it first, so repeated calls send one alert
     * until clearFlags runs.
     */
    public void alertNotifications(final NotificationsCount notificationsCount) {
        if (mSendNotificationsAlert) {
            mSendNotificationsAlert = false;
            mRocket.alert(RocketUiFactory.menuSection(RocketUiIds.NOTIFICATIONS_UI_ID.token, mNotificationsTitle), RocketUIElement.EMPTY_ARRAY, getNotificationsDetails(notificationsCount), getPage());
        }
    }

    /**
     * Re-arms all four one-shot events, including the profiles block impression, which nothing
     * else re-arms.
     */
    public void clearFlags() {
        mSendNotificationsAlert = true;
        mSendRegistrationSectionImpression = true;
        mSendSubscriptionInfoblockSectionImpression = true;
        mSendProfilesSectionImpression = true;
    }

    public void clickAddEmail() {
        mRocket.click(RocketUiFactory.primaryButton(RocketUiIds.ADD_EMAIL_UI_ID.token, mAddEmailTitle), getPage());
    }

    public void clickAddPhone() {
        mRocket.click(RocketUiFactory.primaryButton(RocketUiIds.ADD_PHONE_UI_ID.token, mAddPhoneTitle), getPage());
    }

    public void clickCertificate() {
        mRocket.click(RocketUiFactory.menuSection(RocketUiIds.CERTIFICATE_UI_ID.token, mCertificateTitle), getPage());
    }

    public void clickChoseProfile(final long profileId) {
        // The profile id, as a decimal string, serves as the element id, and the profiles panel is
        // passed as the parent context.
        mRocket.click(RocketUiFactory.profileIcon(String.valueOf(profileId)), getPage(), getProfilePanel());
    }

    public void clickCreateProfile() {
        mRocket.click(RocketUiFactory.profileIcon(RocketUiIds.CREATE_PROFILE_UI_ID.token), getPage(), getProfilePanel());
    }

    public void clickEditProfile() {
        mRocket.click(RocketUiFactory.otherButton(RocketUiIds.EDIT_PROFILE_UI_ID.token, mEditProfileTitle), getPage());
    }

    public void clickNotifications(final NotificationsCount notificationsCount) {
        mRocket.click(RocketUiFactory.menuSection(RocketUiIds.NOTIFICATIONS_UI_ID.token, mNotificationsTitle), getNotificationsDetails(notificationsCount), getPage());
    }

    public void clickReferralProgram() {
        mRocket.click(RocketUiFactory.menuSection(RocketUiIds.REFERRAL_PROGRAM_UI_ID.token, mReferralProgramTitle), getPage());
    }

    public void clickRegistration() {
        mRocket.click(getRegistrationButton(), getPage());
    }

    public void clickRegistration(final ProfileTileType profileTileType) {
        mRocket.click(getRegistrationButton(), getPage(profileTileType));
    }

    public void clickSignout() {
        mRocket.click(RocketUiFactory.otherButton(RocketUiIds.SIGNOUT_UI_ID.token, mSignoutTitle), getPage());
    }

    public void clickSubscriptionButton(final String buttonTitle, final String infoblockTitle) {
        // Passes 6 as the infoblock's price argument, whereas the subscriptions button and the
        // infoblock impression pass -1.
        mRocket.click(RocketUiFactory.primaryButton(RocketUiIds.GUP_BUTTON_UI_ID.token, buttonTitle), getPage(), getSubscriptionInfoblock(infoblockTitle, 6));
    }

    public void clickSubscriptionOnboarding() {
        mRocket.click(RocketUiFactory.menuSection(RocketUiIds.SUBSCRIPTION_ONBOARDING_UI_ID.token, mSubscriptionOnboardingTitle), getPage());
    }

    public void clickSubscriptionsButton(final String buttonTitle, final String infoblockTitle) {
        mRocket.click(RocketUiFactory.primaryButton(RocketUiIds.GO_TO_SUBSCRIPTIONS_UI_ID.token, buttonTitle), getPage(), getSubscriptionInfoblock(infoblockTitle, -1));
    }

    public void clickTile(final ProfileTileType profileTileType, final String tileName) {
        // Tile types that getTileUiId maps to null produce no event at all.
        final String uiId = getTileUiId(profileTileType);
        if (uiId != null) {
            mRocket.click(RocketUiFactory.menuSection(uiId, tileName), getPage());
        }
    }

    public final RocketUIElement getRegistrationButton() {
        return RocketUiFactory.registrationButton(mLoginButtonText);
    }

    public void sectionImpressionRegistration(final boolean isVisible) {
        sendSectionImpressionRegistration(isVisible, getPage());
    }

    public void sectionImpressionRegistration(final boolean isVisible, final ProfileTileType constellationEntry) {
        sendSectionImpressionRegistration(isVisible, getPage(constellationEntry));
    }

    /**
     * Works as a toggle: an armed flag plus true sends and disarms; a disarmed flag plus false
     * re-arms. Calls with true, true, false, true send on the first and fourth call only.
     */
    public void sectionImpressionSubscriptionInfoblock(final String subscriptionTitle, final boolean needToSendRocket) {
        boolean needToRocket = mSendSubscriptionInfoblockSectionImpression && needToSendRocket;

        if (needToRocket) {
            mSendSubscriptionInfoblockSectionImpression = false;
            mRocket.sectionImpression(getSubscriptionInfoblock(subscriptionTitle, -1), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, getPage());
        } else if (!mSendSubscriptionInfoblockSectionImpression && !needToSendRocket) {
            mSendSubscriptionInfoblockSectionImpression = true;
        }
    }

    public void sendProfilesBlockSectionImpression(final Profile[] profiles, final boolean isLoggedIn) {
        // The flag gates only logged-out calls; while isLoggedIn is true the impression is sent on
        // every call.
        if (mSendProfilesSectionImpression || isLoggedIn) {
            // профили плюс кнопка создания профиля, не больше пяти иконок
            final int elements = Math.min(5, profiles.length + 1);
            final RocketUIElement[] profileIds = new RocketUIElement[elements];
            for (int i = 0; i < elements; i++) {
                // Reached only when fewer than five profiles exist, because i stops below
                // elements, which is at most profiles.length plus one.
                if (i == profiles.length) {
                    profileIds[i] = RocketUiFactory.profileIcon(RocketUiIds.CREATE_PROFILE_UI_ID.token);
                } else {
                    profileIds[i] = RocketUiFactory.profileIcon(String.valueOf(profiles[i].id));
                }
            }

            mRocket.sectionImpression(getProfilePanel(), profileIds, RocketBaseEvent.Details.EMPTY, getPage());
            mSendProfilesSectionImpression = false;
        }
    }

    /**
     * Same toggle rule as the infoblock impression, but the page element is supplied by the
     * caller, so both registration overloads share the flag.
     */
    public final void sendSectionImpressionRegistration(final boolean isVisible, final RocketUIElement page) {
        boolean needToRocket = mSendRegistrationSectionImpression && isVisible;

        if (needToRocket) {
            mSendRegistrationSectionImpression = false;
            mRocket.sectionImpression(getRegistrationButton(), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, page);
        } else if (!mSendRegistrationSectionImpression && !isVisible) {
            mSendRegistrationSectionImpression = true;
        }
    }

    /**
     * A null count yields empty details; otherwise total and unread counts are stored under their
     * ids.
     */
    public static RocketBaseEvent.Details getNotificationsDetails(NotificationsCount notificationsCount) {
        RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        if (notificationsCount != null) {
            details.put(notificationsCount.total, RocketUiIds.NOTIFICATION_COUNT_UI_ID.token);
            details.put(notificationsCount.unread, RocketUiIds.UNREAD_NOTIFICATION_COUNT_UI_ID.token);
        }
        return details;
    }

    public static RocketUIElement getPage() {
        return getPage(ProfileTileType.MAIN);
    }

    /**
     * getTileUiId returns null for unmapped tile types, and that null is handed to profilePage as
     * the page id.
     */
    public static RocketUIElement getPage(final ProfileTileType entry) {
        return RocketUiFactory.profilePage(getTileUiId(entry));
    }

    public static RocketUIElement getProfilePanel() {
        return RocketUiFactory.justType(UIType.profiles_panel);
    }

    public static RocketUIElement getSubscriptionInfoblock(final String subscriptionTitle, final int price) {
        return RocketUiFactory.subscriptionInfoblock(price, RocketUiIds.SUBSCRIPTION_INFOBLOCK_UI_ID.token, subscriptionTitle, ObjectType.SUBSCRIPTION.getToken());
    }

    public static String getTileUiId(final ProfileTileType profileTileType) {
        // A null profileTileType makes this switch throw NullPointerException, so callers must
        // pass a value.
        switch (profileTileType) {
            case MAIN:
                return RocketUiIds.PROFILE_PAGE_UI_ID.token;
            case WATCH_LATER:
                return RocketUiIds.FAVOURITES_UI_ID.token;
            case HISTORY:
                return RocketUiIds.HISTORY_UI_ID.token;
            case FUND:
                return RocketUiIds.FUND_UI_ID.token;
            case ABOUT:
                return RocketUiIds.ABOUT_UI_ID.token;
            case HELP:
                return RocketUiIds.HELP_UI_ID.token;
            case RECEIPTS:
                return RocketUiIds.RECEIPTS_UI_ID.token;
            case PURCHASES:
                return RocketUiIds.PURCHASES_UI_ID.token;
            case PAYMENT_METHODS:
                return RocketUiIds.PAYMENT_METHODS_UI_ID.token;
            case LOGIN_BY_CODE:
                return RocketUiIds.LOGIN_CODE_UI_ID.token;
            case SETTINGS:
                return RocketUiIds.SETTINGS_UI_ID.token;
            // Any enum constant not listed above gets no UI id.
            default:
                return null;
        }
    }
}
