/*
 * Sends the profile screen's section impressions to Rocket. The constructor resolves the title
 * strings once. The impressions for the subscription button, the subscription infoblock and the
 * registration button are each gated by a one-shot flag. The profiles panel impression is sent on
 * every call. The static helpers build the page element, the infoblock element and the
 * notification-count details used as context.
 */
package ru.valvonex.client.screensimpl.profile.interactor;

import ru.valvonex.client.screens.RocketUiPages;
import ru.valvonex.models.notifications.NotificationsCount;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screenprofile.R;
import ru.valvonex.tools.StringResourceWrapper;

public final class ProfileRocketInteractor {

    public final Rocket mRocket;

    /**
     * The titles are read from resources only in the constructor, so later changes to the
     * resources do not reach these fields.
     */
    public final String mLoginButtonText;
    public final String mAddEmailTitle;
    public final String mAddPhoneTitle;
    public final String mNotificationsTitle;
    public final String mCertificateTitle;
    public final String mSignoutTitle;
    public final String mEditProfileTitle;

    public boolean mSendSubscriptionInfoblockAlert = true;
    public boolean mSendNotificationsAlert = true;

    /**
     * Each of these three flags starts true and gates one impression. A visible call sends the
     * impression and clears the flag; an invisible call sets the flag again. So each element is
     * reported once per appearance, not once per call.
     */
    public boolean mSendRegistrationSectionImpression = true;
    public boolean mSendSubscriptionInfoblockSectionImpression = true;
    public boolean mSendSubscriptionButtonSectionImpression = true;

    public ProfileRocketInteractor(final Rocket rocket,
                                   final StringResourceWrapper resources) {
        mRocket = rocket;

        mLoginButtonText = resources.getString(R.string.profile_login_text);
        mAddEmailTitle = resources.getString(R.string.profile_add_mail);
        mAddPhoneTitle = resources.getString(R.string.profile_add_phone);
        mNotificationsTitle = resources.getString(R.string.profile_notifications);
        mCertificateTitle = resources.getString(R.string.profile_certificate_activation);
        mSignoutTitle = resources.getString(R.string.profile_logout);
        mEditProfileTitle = resources.getString(R.string.profile_edit);
    }

    //imprs
    public void sectionImpressionSubscriptionButton(final String buttonText,
                                                    final String infoblockText,
                                                    final boolean isVisible) {
        // Trace for the calls isVisible true, true, false, true: the first call sends, the second
        // finds the flag cleared and does nothing, the false sets the flag again, and the last
        // sends a second impression.
        if (mSendSubscriptionButtonSectionImpression &&
                isVisible) {
            mSendSubscriptionButtonSectionImpression = false;
            // The infoblock element is passed after the page as extra context. The infoblock's own
            // impression below carries only the page.
            mRocket.sectionImpression(
                    RocketUiFactory.subscriptionButton(buttonText),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    getPage(),
                    getSubscriptionInfoblock(infoblockText));
        } else if (!mSendSubscriptionButtonSectionImpression &&
                !isVisible) {
            mSendSubscriptionButtonSectionImpression = true;
        }
    }

    public void sectionImpressionSubscriptionInfoblock(final String infoblockText,
                                                       final boolean isVisible) {
        // Uses the same one-shot scheme as the button, but with its own flag, so the button and
        // the infoblock are tracked separately.
        if (mSendSubscriptionInfoblockSectionImpression &&
                isVisible) {
            mSendSubscriptionInfoblockSectionImpression = false;
            mRocket.sectionImpression(
                    getSubscriptionInfoblock(infoblockText),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    getPage());
        } else if (!mSendSubscriptionInfoblockSectionImpression &&
                !isVisible) {
            mSendSubscriptionInfoblockSectionImpression = true;
        }
    }

    public void sectionImpressionRegistration(final boolean shown,
                                              final boolean hide) {
        // Showing and hiding come as two separate arguments. A call with both false changes
        // nothing, and hide only re-arms the flag after an impression was sent.
        if (mSendRegistrationSectionImpression &&
                shown) {
            mSendRegistrationSectionImpression = false;
            mRocket.sectionImpression(
                    RocketUiFactory.registrationButton(mLoginButtonText),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    getPage());
        } else if (!mSendRegistrationSectionImpression &&
                hide) {
            mSendRegistrationSectionImpression = true;
        }
    }

    /**
     * profiles must not be null. An empty array gives one element, the create-profile icon.
     */
    public void sendProfilesBlockSectionImpression(final Profile[] profiles) {
        final int maxProfilesCount = 5;
        final int elementsCount;
        // the "create profile" icon is shown only while the limit is not reached
        if (profiles.length == maxProfilesCount) {
            elementsCount = profiles.length;
        } else {
            elementsCount = profiles.length + 1;
        }

        final RocketUIElement[] elements = new RocketUIElement[elementsCount];
        for (int i = 0; i < elements.length; i++) {
            // The index equals profiles.length only when the extra slot exists, so the
            // create-profile icon is always last.
            if (i == profiles.length) {
                elements[i] = RocketUiFactory.profileIcon(RocketUiPages.CREATE_PROFILE.mUiId);
            } else {
                // Each existing profile is identified by its numeric id, turned into a string.
                elements[i] = RocketUiFactory.profileIcon(String.valueOf(profiles[i].id));
            }
        }

        mRocket.sectionImpression(
                RocketUiFactory.justType(UIType.profiles_panel),
                elements,
                RocketBaseEvent.Details.EMPTY,
                getPage());
    }


    /**
     * A new page element is built on each call; every impression in this class uses it as context.
     */
    public static RocketUIElement getPage() {
        return RocketUiFactory.profilePage(RocketUiPages.PROFILE_PAGE_UI_ID.mUiId);
    }

    /**
     * Shared by the button impression and the infoblock impression, so both describe the infoblock
     * the same way.
     */
    public static RocketUIElement getSubscriptionInfoblock(final String infoblockText) {
        // The full form with no object id (-1) or type (null) sets just the uiId and the title
        return RocketUiFactory.subscriptionInfoblock(-1, RocketUiPages.SUBSCRIPTION_INFOBLOCK_UI_ID.mUiId, infoblockText, null);
    }

    /**
     * With a null count the details come back empty. Otherwise the total and unread counts are
     * added under their own detail names, for example 7 total and 2 unread.
     */
    public static RocketBaseEvent.Details getNotificationsDetails(final NotificationsCount count) {
        // A new Details object is made on each call instead of the shared EMPTY, because entries
        // may be added to it.
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        if (count != null) {
            details.put(count.total, RocketUiPages.NOTIFICATION_COUNT_DETAIL_NAME.mUiId);
            details.put(count.unread, RocketUiPages.UNREAD_NOTIFICATION_COUNT_DETAIL_NAME.mUiId);
        }
        return details;
    }
}
