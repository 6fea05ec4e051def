/*
 * Sends Rocket analytics for the account fund screen, covering section impressions and button
 * clicks. Every event is reported against the profile page element that page() builds. Fund
 * sections are named by one of three string ids. Subscription events choose the accumulation or
 * no-cashback id from a boolean, while other-button clicks always use the account id. The injected
 * Rocket is the only state, so the methods can be called in any order.
 */
package ru.valvonex.client.screensimpl.screenaccount.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.RocketUiIds;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

@SuppressWarnings("unused")
public class AccountRocketInteractor {
    /**
     * Section ids handed to RocketUiFactory.fundSection. The subscription methods choose between
     * the first two, and handleOtherButtonClick always uses the third.
     */
    public static final String FUND_SECTION_ACCUMULATION_UI_ID = "accumulation";
    public static final String FUND_SECTION_NO_CASHBACK_UI_ID = "no_cashback";
    public static final String FUND_SECTION_ACCOUNT_UI_ID = "account";

    public final Rocket mRocket;

    @Inject
    public AccountRocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    /**
     * Reports one fund-section impression with no child elements and empty details. Unlike the
     * subscription impression, it passes no enclosing section after page().
     */
    public void handleFundSectionSectionImpression(String sectionId, String sectionTitle) {
        mRocket.sectionImpression(
                RocketUiFactory.fundSection(sectionId, sectionTitle),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page()
        );
    }

    /**
     * Reports an impression for a subscription button inside a fund section, typed with the
     * subscription object token. For example, isAccumulation=true places it under section
     * "accumulation" and false places it under "no_cashback".
     */
    public void handleSubscriptionButtonSectionImpression(boolean isAccumulation,
                                                          String buttonName,
                                                          String sectionTitle) {
        mRocket.sectionImpression(
                RocketUiFactory.subscriptionButton(6, buttonName, ObjectType.SUBSCRIPTION.getToken()),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page(),
                RocketUiFactory.fundSection(
                        isAccumulation ? FUND_SECTION_ACCUMULATION_UI_ID : FUND_SECTION_NO_CASHBACK_UI_ID,
                        sectionTitle
                )
        );
    }

    /**
     * Click counterpart of the subscription impression, with the same button and section.
     * Rocket.click receives no child elements or details here.
     */
    public void handleSubscriptionButtonClick(boolean isAccumulation,
                                              String buttonName,
                                              String sectionTitle) {
        mRocket.click(
                RocketUiFactory.subscriptionButton(6, buttonName, ObjectType.SUBSCRIPTION.getToken()),
                page(),
                RocketUiFactory.fundSection(
                        isAccumulation ? FUND_SECTION_ACCUMULATION_UI_ID : FUND_SECTION_NO_CASHBACK_UI_ID,
                        sectionTitle
                )
        );
    }

    /**
     * Records a click on a non-subscription button, identified by the caller's uiId, and always
     * reports it inside the "account" fund section.
     */
    public void handleOtherButtonClick(String uiId,
                                       String buttonName,
                                       String sectionTitle) {
        mRocket.click(
                RocketUiFactory.otherButton(uiId, buttonName),
                page(),
                RocketUiFactory.fundSection(
                        FUND_SECTION_ACCOUNT_UI_ID,
                        sectionTitle
                )
        );

    }

    /**
     * Static, so it needs no Rocket instance. It calls RocketUiFactory.profilePage with the
     * FUND_UI_ID token on each use.
     */
    public static RocketUIElement page() {
        return RocketUiFactory.profilePage(RocketUiIds.FUND_UI_ID.token);
    }
}
