/*
 * Builds Rocket UI elements for the billing flow of one piece of content and reports button clicks
 * through the Rocket held here. Each page element combines the price button id from
 * BillingRocketHelper.getPriceButtonUiId, a title or description, and the content id fixed at
 * construction. The two click methods pair a "confirm" primary button with the confirmed page or
 * the error page built by this class's own getters.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalPaymentType;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

public final class BillingRocket {
    public final Rocket mRocket;
    private final StringResourceWrapper mStrings;
    /**
     * Content id placed into every page element built here.
     */
    public final int mContentId;

    public BillingRocket(Rocket rocket, StringResourceWrapper stringWrapper, int contentId) {
        mRocket = rocket;
        mStrings = stringWrapper;
        mContentId = contentId;
    }

    /**
     * Reports a click on the confirm button of the payment-confirmed page: additionalInfo goes on
     * the button and paymentDescription into the page. A null purchase option sends nothing, which
     * matters because the page builder reads the option's object type and would otherwise throw.
     */
    public final void paymentConfirmedButtonClick(PurchaseOption purchaseOption, String paymentDescription, String additionalInfo) {
        if (purchaseOption != null) {
            mRocket.click(
                    RocketUiFactory.primaryButton(
                            "confirm",
                            additionalInfo),
                    getPaymentConfirmedPage(
                            purchaseOption,
                            paymentDescription)
            );
        }
    }

    /**
     * Mirrors the confirmed-click path for the error page. Here info goes on the button, errorType
     * becomes the page's error code, and a null option is ignored.
     */
    public final void paymentErrorButtonClick(PurchaseOption purchaseOption, String errorType, String info) {
        if (purchaseOption != null) {
            mRocket.click(
                    RocketUiFactory.primaryButton(
                            "confirm",
                            info),
                    getPaymentErrorPage(
                            purchaseOption,
                            errorType)
            );
        }
    }

    /**
     * Unlike the click methods, this does no null check, so a null purchase option throws on the
     * field access. The page id comes from the option's price button id and the title from string
     * resources.
     */
    public final RocketUIElement getPaymentSelectionPage(PurchaseOption purchaseOption) {
        return RocketUiFactory.paymentSelectionPage(
                BillingRocketHelper.getPriceButtonUiId(purchaseOption),
                mStrings.getString(R.string.billing_choose_payment_title),
                mContentId,
                purchaseOption.object_type
        );
    }

    public final RocketUIElement getPaymentSelection(PurchaseOption purchaseOption) {
        return RocketUiFactory.paymentSelection(
                mContentId,
                purchaseOption.object_type
        );
    }

    /**
     * Maps a local payment type to its Rocket id string. Any constant outside the five cases
     * returns null, and a null argument throws when the switch reads it.
     */
    public static String getPaymentSelectionUiId(LocalPaymentType localPaymentType) {
        String paymentUiId = null;
        switch (localPaymentType) {

            case CARD:
                paymentUiId = "card";
                break;
            case ANDROID:
                paymentUiId = "google_play";
                break;
            case MY_IVI:
                paymentUiId = "personal_acc";
                break;
            case SMS:
                paymentUiId = "sms";
                break;
            case NEW_CARD:
                paymentUiId = "new_card";
                break;
        }
        return paymentUiId;
    }

    public final RocketUIElement getPaymentFormPage(PurchaseOption purchaseOption) {

        String title;
        // Content, season and collection purchases get the default title; any other object type,
        // such as a subscription, gets the subscription title.
        boolean isRentOrBuy = purchaseOption.isContent() || purchaseOption.isSeason() || purchaseOption.isCollection();
        if (isRentOrBuy)
            title = mStrings.getString(R.string.billing_default_title);
        else
            title = mStrings.getString(R.string.billing_svod_title);

        return RocketUiFactory.paymentFormPage(
                BillingRocketHelper.getPriceButtonUiId(purchaseOption),
                title,
                mContentId,
                purchaseOption.object_type
        );
    }

    /**
     * Passes the object type's token string, whereas the selection and form pages pass the
     * ObjectType value itself.
     */
    public final RocketUIElement getPaymentConfirmedPage(PurchaseOption purchaseOption, String paymentDescription) {
        return RocketUiFactory.paymentConfirmedPage(
                BillingRocketHelper.getPriceButtonUiId(purchaseOption),
                paymentDescription,
                mContentId,
                purchaseOption.object_type.getToken()
        );
    }

    /**
     * The factory takes the content id first here, ahead of the price button id, unlike the
     * confirmed page.
     */
    public final RocketUIElement getPaymentErrorPage(PurchaseOption purchaseOption, String errorCode) {
        return RocketUiFactory.paymentErrorPage(
                mContentId,
                BillingRocketHelper.getPriceButtonUiId(purchaseOption),
                errorCode,
                purchaseOption.object_type.getToken()
        );
    }

}
