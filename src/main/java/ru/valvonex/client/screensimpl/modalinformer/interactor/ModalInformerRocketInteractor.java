/*
 * Sends analytics events for the modal informer popup through the injected Rocket client. init
 * must run before the other methods, because it stores the popup's context in fields that section,
 * page and the subscription button read each time an event is built. Every click and impression is
 * reported with the popup's page and the popup section. init clears the impression flag and the
 * first impression call sets it, so that event goes out at most once per init.
 */
package ru.valvonex.client.screensimpl.modalinformer.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.RocketUiIds;
import ru.valvonex.constants.ModalInformerTypes;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;

public class ModalInformerRocketInteractor {
    public boolean mIsCompilation;
    public int mContentId;
    public int mSubscriptionId;
    public String mParentUiId;
    public String mParentUiTitle;
    public String mPopupUiTitle;
    /**
     * Cleared by init and set by the first impression report after it; volatile makes a write from
     * one thread visible to others.
     */
    public volatile boolean mWasSubscriptionButtonSectionImpressionSent;
    public ModalInformerTypes mModalInformerType;

    public final Rocket mRocket;

    @Inject
    public ModalInformerRocketInteractor(Rocket rocket) {
        mRocket = rocket;

    }

    /**
     * Takes the popup's context: its subscription, the page it opens over, the informer type and
     * title, and the content. The subscription button's impression is sent anew for it.
     */
    public final void init(final int subscriptionId, final String parentUiId, final String parentUiTitle,
                           final ModalInformerTypes type, final String popupUiTitle,
                           final boolean isCompilation, final int contentId) {
        mSubscriptionId = subscriptionId;
        mParentUiId = parentUiId;
        mParentUiTitle = parentUiTitle;
        mModalInformerType = type;
        mPopupUiTitle = popupUiTitle;
        mIsCompilation = isCompilation;
        mContentId = contentId;
        mWasSubscriptionButtonSectionImpressionSent = false;
    }

    /** The popup itself: a general popup named by the informer type, titled as shown. */
    public final RocketUIElement section() {
        // The section name is the enum constant's name in lower case, for example REFERRAL_PROGRAM
        // becomes referral_program.
        return RocketUiFactory.generalPopup(mModalInformerType.name().toLowerCase(), mPopupUiTitle);
    }

    public final void onSubscriptionButtonClick(final String buttonTitle) {
        mRocket.click(subscriptionButton(buttonTitle), page(), section());
    }

    /** The subscription button's impression, once per shown popup. */
    public final void onSubscriptionButtonSectionImpressionSent(final String buttonTitle) {
        // After the first call, later calls with any title send nothing until init runs again.
        if (!mWasSubscriptionButtonSectionImpressionSent) {
            mWasSubscriptionButtonSectionImpressionSent = true;
            mRocket.sectionImpression(subscriptionButton(buttonTitle), RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY, page(), section());
        }
    }

    /**
     * Other buttons are reported by the ui id and title the caller passes, over the same page and
     * section as subscription clicks.
     */
    public final void onOtherButtonClick(final String buttonTitle, final String uiId) {
        mRocket.click(RocketUiFactory.otherButton(uiId, buttonTitle), page(), section());
    }

    public final void onReferralTermsButtonClick(final String buttonTitle, final String uiId) {
        mRocket.click(RocketUiFactory.otherButton(uiId, buttonTitle), page(), section());
    }

    private RocketUIElement subscriptionButton(final String buttonTitle) {
        // Every subscription button element carries the subscription id stored by init and the
        // fixed string subscription as its third argument.
        return RocketUiFactory.subscriptionButton(mSubscriptionId, buttonTitle, "subscription");
    }

    public final RocketUIElement page() {
        // History and watch later go to a profile page, downloads to a content or compilation
        // page, and the referral type to the referral program profile page. Any other type maps to
        // the main page. init must have set the type first, since switching on a null enum throws
        // NullPointerException.
        return switch (mModalInformerType) {
            case ABOUT_PROFILE_HISTORY, ABOUT_PROFILE_WATCH_LATER -> RocketUiFactory.profilePage(mParentUiId, mParentUiTitle);
            // The compilation flag and the content id stored by init choose which page kind is
            // built and which content it names.
            case CONTENT_CARD_DOWNLOADS -> mIsCompilation ?
                    RocketUiFactory.compilationPage(mContentId, mParentUiTitle, mParentUiId) :
                    RocketUiFactory.contentPage(mContentId, mParentUiTitle, mParentUiId);
            case REFERRAL_PROGRAM -> RocketUiFactory.profilePage(RocketUiIds.REFERRAL_PROGRAM_UI_ID.token);
            default -> RocketUiFactory.justType(UIType.main_page);
        };
    }
}
