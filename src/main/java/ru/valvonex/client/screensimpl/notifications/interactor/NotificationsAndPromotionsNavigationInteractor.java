/*
 * Routes notification-screen inputs to navigation: a picked Notification is handed to the app
 * states graph by its id and action, and a promotions-tab click opens its promo action and then
 * closes the current screen.
 */
package ru.valvonex.client.screensimpl.notifications.interactor;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.notifications.event.PromotionsTabItemClickEvent;
import ru.valvonex.models.notifications.Notification;

@BasePresenterScope
public final class NotificationsAndPromotionsNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public NotificationsAndPromotionsNavigationInteractor(Navigator navigator, final AppStatesGraph appStatesGraph) {
        super(navigator);

        // Both handlers are registered in the constructor, keyed by input class, and capture
        // appStatesGraph directly, so it is not kept as a field.
        registerInputHandler(Notification.class, notification -> appStatesGraph.notificationItemPick(notification.id, notification.action));
        registerInputHandler(PromotionsTabItemClickEvent.class, promotionsTabItemClickEvent -> {
            // The promo transition is requested first and the screen is finished second, with null
            // and false for the remaining arguments.
            appStatesGraph.gotoPromoAction(promotionsTabItemClickEvent.action, null, false);
            navigator.finishScreen();
        });

    }
}
