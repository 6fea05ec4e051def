/*
 * Reports clicks in the subscription cancel questionnaire to Rocket. init stores the subscription
 * id and the page and popup titles. Each handler then sends one click made of a button element
 * plus page() and popup(). All three elements are built from those stored fields and tagged with
 * the subscription object type token.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.RocketUiIds;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

public class UnsubscribeSurveyRocketInteractor {

    public final Rocket mRocket;
    public final StringResourceWrapper mStrings;
    public int mSubscriptionId;
    public String mPopupTitle;
    public String pageTitle;

    @Inject
    public UnsubscribeSurveyRocketInteractor(Rocket rocket, StringResourceWrapper stringResourceWrapper) {
        mRocket = rocket;
        mStrings = stringResourceWrapper;
    }

    /**
     * Must be called before any handler. Until then mSubscriptionId is 0 and both titles are null,
     * and page() and popup() would carry those values.
     */
    public final void init(int subscriptionId, String pageTitle, String popupTitle) {
        this.pageTitle = pageTitle;
        mPopupTitle = popupTitle;
        mSubscriptionId = subscriptionId;
    }

    public final void handleCancelButtonClick() {
        // The button title is fetched from mStrings by its numeric id on every click, and the
        // button is named by the literal "cancel".
        final String title = mStrings.getString(2131954798);
        mRocket.click(
                RocketUiFactory.otherButton(
                        mSubscriptionId,
                        "cancel",
                        title,
                        ObjectType.SUBSCRIPTION.getToken()
                ),
                page(),
                popup()
        );
    }

    public final void handleConfirmButtonClick() {
        // Works like the cancel handler but uses the primary confirm button, which takes no name
        // argument.
        final String title = mStrings.getString(2131954800);
        mRocket.click(
                RocketUiFactory.primaryButtonConfirm(
                        mSubscriptionId,
                        title,
                        ObjectType.SUBSCRIPTION.getToken()
                ),
                page(),
                popup()
        );
    }

    public final RocketUIElement page() {
        return RocketUiFactory.profilePage(
                mSubscriptionId,
                RocketUiIds.GUP_UI_ID.token,
                pageTitle,
                ObjectType.SUBSCRIPTION.getToken()
        );
    }

    public final RocketUIElement popup() {
        return RocketUiFactory.subscriptionCancelPopup(
                mSubscriptionId,
                "questionnaire",
                mPopupTitle,
                ObjectType.SUBSCRIPTION.getToken()
        );
    }
}
