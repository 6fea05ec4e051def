/*
 * Holds a Rocket and two mutable titles; callers set the titles before calling page() or popup(),
 * which pass them along with fixed identifiers to RocketUiFactory.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public final class UnsubscribeSurveyGalleryRocketInteractor {

    public UnsubscribeSurveyGalleryRocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    public final Rocket mRocket;

    /**
     * Null until a caller assigns it, in which case page() passes null as the title.
     */
    public String pageTitle;
    public String mPopupTitle;

    public RocketUIElement page() {
        return RocketUiFactory.profilePage("gup", pageTitle);
    }

    public RocketUIElement popup() {
        return RocketUiFactory.subscriptionCancelPopup("collection_gallery", mPopupTitle);
    }

}
