/*
 * Reports subscription-management screen interactions to Rocket. Each handler builds a UI element
 * with RocketUiFactory and hands it, together with the page element, to mRocket. page is static
 * and rebuilt on every call, so every event is attributed to the profile page identified by
 * SUBSCRIPTIONS_UI_ID.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactors;

import javax.inject.Inject;

import ru.valvonex.client.screens.RocketUiIds;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public class SubscriptionsManagementRocketInteractor {
    private final Rocket mRocket;

    @Inject
    public SubscriptionsManagementRocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    public void init() {
    }

    public static RocketUIElement page() {
        return RocketUiFactory.profilePage(RocketUiIds.SUBSCRIPTIONS_UI_ID.token);
    }

    public void handleActiveSubscriptionClickEvent(int subscriptionId, String title, int position) {
        // Mind the argument order: the handler takes id, title, position, but activeSubscription
        // receives id, position, title.
        mRocket.click(RocketUiFactory.activeSubscription(subscriptionId, position, title, ObjectType.SUBSCRIPTION.getToken()),
                page());
    }

    /**
     * Shared by the impression and click handlers, so both report an identical element for the
     * same id, text and position.
     */
    private static RocketUIElement getSubscriptionButton(int id, String subscriptionButtonText, int position) {
        return RocketUiFactory.subscriptionButton(id, position, subscriptionButtonText, ObjectType.SUBSCRIPTION.getToken());
    }

    public void handleSubscriptionButtonSectionImpression(int id, String subscriptionButtonText, int position) {
        // Impressions carry no child elements and no details, only the button and the page.
        mRocket.sectionImpression(getSubscriptionButton(id, subscriptionButtonText, position),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page());
    }

    public void handleSubscriptionButtonClickEvent(int id, String subscriptionButtonText, int position) {
        mRocket.click(getSubscriptionButton(id, subscriptionButtonText, position), page());
    }

    public void handleOtherButtonClick(String title, String text) {
        mRocket.click(RocketUiFactory.otherButton(title, text), page());
    }
}
