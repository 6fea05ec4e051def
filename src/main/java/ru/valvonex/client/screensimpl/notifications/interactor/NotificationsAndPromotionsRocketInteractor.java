/*
 * Builds analytics elements for notifications and reports clicks, list-section impressions and tab
 * page impressions through Rocket. The two page titles are stored by init and read each time a
 * page element is built, so if init has not run yet the page elements carry null titles.
 */
package ru.valvonex.client.screensimpl.notifications.interactor;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.models.Action;
import ru.valvonex.models.notifications.Notification;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;

public class NotificationsAndPromotionsRocketInteractor {
    public final Rocket mRocket;

    public String mNotificationsTitle;
    public String mPromotionsTitle;

    @Inject
    public NotificationsAndPromotionsRocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    /**
     * Converts the zero-based list position to a one-based one, so position 0 is reported as 1; a
     * null action is reported as the literal ACTION_IS_NULL instead of throwing.
     */
    public static RocketUIElement createNotificationElement(Notification notification, int position) {
        Action action = notification.action;
        return RocketUiFactory.notification(
                notification.id, position + 1, notification.title, (action != null ? action.name() : "ACTION_IS_NULL"),
                notification.delivery_type, notification.message_type, notification.notifyId
        );
    }

    public void init(String notificationsTitle, String promotionsTitle) {
        mNotificationsTitle = notificationsTitle;
        mPromotionsTitle = promotionsTitle;
    }

    public void handleNotificationClickEvent(Notification notification, int position) {
        mRocket.click(createNotificationElement(notification, position), notificationsPage(), RocketUiFactory.justType(UIType.notifications_list));
    }

    /**
     * startPosition is the index of the first notification in the whole list, so with
     * startPosition 5 and three items the elements carry positions 6, 7 and 8; an empty list sends
     * an empty element array.
     */
    public void handleSectionImpressionEvent(int startPosition, List<Notification> notifications) {
        RocketUIElement[] elements = new RocketUIElement[notifications.size()];

        for (int i = 0; i < notifications.size(); i++) {
            elements[i] = createNotificationElement(notifications.get(i), startPosition + i);
        }

        mRocket.sectionImpression(RocketUiFactory.justType(UIType.notifications_list), elements, RocketBaseEvent.Details.EMPTY, notificationsPage());
    }

    /**
     * Tab index 0 maps to the notifications page; any other index, negative ones included, maps to
     * the promotions page.
     */
    public void handleTabSectionImpressionEvent(int currentItem) {
        mRocket.pageImpression(currentItem == 0 ? notificationsPage() : promotionsPage());
    }

    /**
     * A new element is built on each call, so it reflects the title most recently set by init.
     */
    public RocketUIElement notificationsPage() {
        return RocketUiFactory.profilePage("notifications", mNotificationsTitle);
    }

    public RocketUIElement promotionsPage() {
        return RocketUiFactory.profilePage("discounts", mPromotionsTitle);
    }
}
