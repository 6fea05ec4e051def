/*
 * Reports popup notification events to Rocket. init() stores the notification, and section()
 * builds a UI element from its identifier, title, message type, delivery type, campaign id and
 * notify id. The cancel and click methods send that section together with a main-page element, so
 * init() must run before any of them or they fail with a NullPointerException.
 */
package ru.valvonex.client.screensimpl.screenvpkpopup.interactor;

import javax.inject.Inject;

import ru.valvonex.constants.VpkType;
import ru.valvonex.models.Control;
import ru.valvonex.models.popupnotification.PopupNotification;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.utils.ArrayUtils;

public class VpkPopupRocketInteractor {
    public final Rocket mRocket;
    /**
     * Stays null until init() is called. Every method except page() dereferences it.
     */
    public PopupNotification mNotification;

    @Inject
    public VpkPopupRocketInteractor(final Rocket rocket) {
        this.mRocket = rocket;
    }

    /**
     * Static and stateless. It creates a fresh main-page element on each call and needs no
     * notification.
     */
    public static RocketUIElement page() {
        return RocketUiFactory.create(UIType.main_page);
    }

    public final void cancel() {
        // Here the section is the first argument and the page goes in the array, while the click
        // reports below use the page and then the section inside the array.
        mRocket.cancel(
                section(),
                new RocketUIElement[]{
                        page()
                });
    }

    public final void init(final PopupNotification notification) {
        mNotification = notification;
    }

    public final void handlePrimaryButtonClick() {
        // A popup without a primary button sends no click report.
        final Control control = mNotification.getPrimaryButton();
        if (control != null) {
            mRocket.click(
                    RocketUiFactory.primaryButton(control.groot_identifier, control.caption),
                    new RocketUIElement[]{
                            page(),
                            section()
                    });
        }
    }

    public final void handleOtherButtonClick() {
        // the second button of the notification is the "other" one
        final Control control = ArrayUtils.get(1, mNotification.buttons);
        // Fetches the button at index 1, the second one. A null result from ArrayUtils.get skips
        // the report.
        if (control != null) {
            mRocket.click(
                    RocketUiFactory.otherButton(control.groot_identifier, control.caption),
                    new RocketUIElement[]{
                            page(),
                            section()
                    });
        }
    }

    /**
     * Builds a new element from the notification's current fields on each call, so changes made to
     * the stored notification after init() show up in later reports.
     */
    public final RocketUIElement section() {
        return RocketUiFactory.vpk(
                VpkType.POPUP,
                mNotification.grootIdentificator,
                mNotification.title,
                mNotification.messageType,
                mNotification.deliveryType,
                mNotification.campaignId,
                mNotification.notifyId
        );
    }
}
