/*
 * Reports clicks on a popup notification's buttons to Rocket. init must run before either click
 * handler or section(), because they read mNotification without a null check and would throw a
 * NullPointerException if it is unset. Each handler picks a button, and if one exists it sends
 * Rocket a click made of the button element, the main-page element from page() and a POPUP section
 * built from the notification's fields.
 */
package ru.valvonex.client.screensimpl.screenpopupcommunications.interactor;

import javax.inject.Inject;

import ru.valvonex.constants.VpkType;
import ru.valvonex.models.Control;
import ru.valvonex.models.popupnotification.PopupNotification;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.utils.ArrayUtils;

public class PopupCommunicationsRocketInteractor {

    public final Rocket mRocket;

    @Inject
    public PopupCommunicationsRocketInteractor(Rocket rocket) {
        this.mRocket = rocket;
    }

    /**
     * Set only through init; it stays null until then and is replaced by each later init call.
     */
    public PopupNotification mNotification;

    public final void init(PopupNotification notification) {
        this.mNotification = notification;
    }

    public final void handlePrimaryButtonClick() {
        final Control buttons = mNotification.getPrimaryButton();
        // A notification without a primary button produces no click event at all.
        if (buttons != null) {
            final RocketUIElement action = RocketUiFactory.primaryButton(buttons.groot_identifier, buttons.caption);
            mRocket.click(action, page(), section());
        }
    }

    public final void handleOtherButtonClick() {
        // Takes the second entry of buttons as the other button; if ArrayUtils.get returns null
        // for it, nothing is sent.
        Control buttons = ArrayUtils.get(1, mNotification.buttons);
        if (buttons != null) {
            final RocketUIElement action = RocketUiFactory.otherButton(buttons.groot_identifier, buttons.caption);
            mRocket.click(action, page(), section());
        }
    }

    /**
     * Static because the page element depends on no notification state; it is always
     * UIType.main_page.
     */
    public static RocketUIElement page() {
        return RocketUiFactory.create(UIType.main_page);
    }

    /**
     * Built fresh on every click from the current mNotification, so it reflects whatever
     * notification the last init call stored.
     */
    public final RocketUIElement section() {
        return RocketUiFactory.vpk(VpkType.POPUP, mNotification.grootIdentificator, mNotification.title,
                mNotification.messageType, mNotification.deliveryType, mNotification.campaignId, mNotification.notifyId);
    }
}
