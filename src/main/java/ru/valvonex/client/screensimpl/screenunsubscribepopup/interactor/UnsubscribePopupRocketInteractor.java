/*
 * Describes clicks on the unsubscribe popup's two buttons as RocketUIElement objects and passes
 * them to Rocket, together with elements for the surrounding page and for the popup. init stores
 * the page ids, the popup title and the subscription id, and each later call rebuilds the elements
 * from these fields, so init must run before any click handler.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepopup.interactor;

import javax.inject.Inject;

import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.screen.initdata.UnsubscribePopupInitData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.screenunsubscribepopup.R;
import ru.valvonex.tools.StringResourceWrapper;

public class UnsubscribePopupRocketInteractor {
    public final Rocket mRocket;
    public final StringResourceWrapper mStrings;

    /**
     * Set by init; until then page() and popup() receive nulls and a subscription id of 0.
     */
    public String mPageUiId;
    public String mPageUiTitle;
    public String mSectionUiId;
    public String mSectionUiTitle;

    public int mSubscriptionId;


    @Inject
    public UnsubscribePopupRocketInteractor(Rocket rocket, StringResourceWrapper strings) {
        mRocket = rocket;
        mStrings = strings;
    }

    public final void init(UnsubscribePopupInitData initData, String title) {
        mPageUiId = initData.pageUiId;
        mPageUiTitle = initData.pageUiTitle;
        // The popup section id is fixed; only its title comes from the caller.
        mSectionUiId = "confirmation";
        mSectionUiTitle = title;
        mSubscriptionId = initData.subscriptionId;
    }

    /**
     * Accent button: tagged "disable_autorenew" and titled with the log-out string.
     */
    public final void handleAccentButtonClick() {
        String uiTitle = mStrings.getString(R.string.unsubscribe_popup_log_out);
        String objType = ObjectType.SUBSCRIPTION.getToken();
        RocketUIElement uiElement = RocketUiFactory.primaryButton(mSubscriptionId, "disable_autorenew", uiTitle, objType);

        mRocket.click(uiElement, page(), popup());
    }

    /**
     * Default button: tagged "cancel" and titled with the leave-VIP-access string; both buttons
     * are built as primary buttons.
     */
    public final void handleDefaultButtonClick() {
        String uiTitle = mStrings.getString(R.string.unsubscribe_popup_leave_vip_access);
        String objType = ObjectType.SUBSCRIPTION.getToken();
        RocketUIElement uiElement = RocketUiFactory.primaryButton(mSubscriptionId, "cancel", uiTitle, objType);

        mRocket.click(uiElement, page(), popup());
    }

    /**
     * Rebuilt on each call, so it reflects whatever init last stored.
     */
    public final RocketUIElement page() {
        String objType = ObjectType.SUBSCRIPTION.getToken();
        return RocketUiFactory.profilePage(mSubscriptionId, mPageUiId, mPageUiTitle, objType);
    }

    public final RocketUIElement popup() {
        String objType = ObjectType.SUBSCRIPTION.getToken();
        return RocketUiFactory.subscriptionCancelPopup(mSubscriptionId, mSectionUiId, mSectionUiTitle, objType);
    }
}
