/*
 * Holds the app state graph, informer controller, resources and Rocket handles it is injected
 * with. A static helper turns a popup notification into a Rocket UI element of the informer kind.
 */
package ru.valvonex.client.screens.interactor;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.constants.VpkType;
import ru.valvonex.models.popupnotification.PopupNotification;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public class VpkInformerInteractor {

    public final AppStatesGraph mAppStatesGraph;
    public final UiKitInformerController mInformer;
    public final ResourcesWrapper mResources;
    public final Rocket mRocket;

    /**
     * Dagger calls this constructor with the four dependencies, and it only stores them in the
     * public final fields.
     */
    @Inject
    public VpkInformerInteractor(AppStatesGraph appStatesGraph,
            UiKitInformerController informer,
            ResourcesWrapper resources,
            Rocket rocket) {
        mAppStatesGraph = appStatesGraph;
        mInformer = informer;
        mResources = resources;
        mRocket = rocket;

    }

    /**
     * Uses no instance state: it copies six notification fields into RocketUiFactory.vpk with
     * VpkType.INFORMER as the kind, so a null notification fails with a NullPointerException on
     * the first field read.
     */
    public static RocketUIElement section(PopupNotification notification) {
        return RocketUiFactory.vpk(VpkType.INFORMER, notification.grootIdentificator, notification.title,
                notification.messageType,
                notification.deliveryType,
                notification.campaignId,
                notification.notifyId);
    }
}
