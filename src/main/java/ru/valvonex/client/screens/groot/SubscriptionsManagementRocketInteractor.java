/*
 * Reports clicks and section impressions on the subscriptions management screen through the
 * injected Rocket. Each handler builds a fresh UI element from its arguments and sends it with
 * page() as parent. page() is a profile page element keyed by the subscriptions UI id. The class
 * keeps no state besides the Rocket, so its handlers can be called in any order, and init does
 * nothing.
 */
package ru.valvonex.client.screens.groot;

import javax.inject.Inject;

import ru.valvonex.client.appcore.RocketUiIds;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public class SubscriptionsManagementRocketInteractor {

    public final Rocket mRocket;

    @Inject
    public SubscriptionsManagementRocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    /**
     * Static and rebuilt on each call, so every event shares the same parent without the instance
     * holding it.
     */
    public static RocketUIElement page() {
        return RocketUiFactory.profilePage(RocketUiIds.SUBSCRIPTIONS_UI_ID.token);
    }

    public void init() {

    }

    public void handleActiveSubscriptionClickEvent(int subscriptionId, String uuid, int vertimelId) {
        final RocketUIElement activeSubscriptionUiElement = RocketUiFactory.activeSubscription(uuid, ObjectType.SUBSCRIPTION.getToken(), subscriptionId, vertimelId);
        mRocket.click(activeSubscriptionUiElement, page());
    }


    public void handleSubscriptionButtonClickEvent(int subscriptionId, String uuid, int vertimeId) {
        final RocketUIElement subscriptionButtonUiElement = RocketUiFactory.subscriptionButton(uuid, ObjectType.SUBSCRIPTION.getToken(), subscriptionId, vertimeId);
        mRocket.click(subscriptionButtonUiElement, page());
    }

    public void handleSubscriptionButtonSectionImpression(int subscriptionId, String uuid, int vertimeId) {
        final RocketUIElement subscriptionButtonUiElement = RocketUiFactory.subscriptionButton(uuid, ObjectType.SUBSCRIPTION.getToken(), subscriptionId, vertimeId);
        mRocket.sectionImpression(subscriptionButtonUiElement, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, page());
    }

    /**
     * Unlike the other handlers, this element carries no subscription id and no object type token,
     * only the two strings passed in.
     */
    public void handleOtherButtonClick(String id, String uuid) {
        final RocketUIElement otherButton = RocketUiFactory.otherButton(id, uuid);
        mRocket.click(otherButton, page());
    }
}
