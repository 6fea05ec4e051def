/*
 * Builds RocketUIElement page and button descriptors for the billing flow through RocketUiFactory.
 * Each page is tagged with the content id given at construction and with a price-button id that
 * BillingRocketHelper derives from the purchase option. The instance methods pick texts from
 * mStrings and call the matching factory method. The two static helpers map a payment method to a
 * selection id and a finish-screen button type to a button element.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.rocket;

import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket.BillingRocketHelper;
import ru.valvonex.client.R;
import ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.billing.FinishPurchaseState;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

public class BillingRocket {

    public final Rocket mRocket;
    public final StringResourceWrapper mStrings;
    /**
     * Content id passed unchanged into every page element built here.
     */
    public final int mContentId;

    public BillingRocket(Rocket rocket, StringResourceWrapper strings, int contentId) {
        mRocket = rocket;
        mStrings = strings;
        mContentId = contentId;
    }

    public final RocketUIElement getPaymentFormPage(PaymentOption paymentOption, PurchaseOption purchaseOption) {
        String pageText;
        final ObjectType objectType = purchaseOption.object_type;
        final boolean isContent = ObjectType.CONTENT == objectType;
        final boolean isSeason = ObjectType.SEASON == objectType;
        final boolean isCollection = ObjectType.COLLECTION == objectType;
        // Types other than CONTENT, SEASON and COLLECTION get the generic text formatted with the
        // purchased object's title. Those three types get a fixed text chosen by payment method
        // instead.
        if (!isContent && !isSeason && !isCollection) {
            pageText = mStrings.getString(R.string.billing_page_text, purchaseOption.object_title);
        } else {
            // A null paymentOption yields a null method, which falls to the else branch and gets
            // the third text.
            final PsMethod psMethod = paymentOption != null ? paymentOption.ps_method : null;
            if (PsMethod.SBERPAY == psMethod) {
                pageText = mStrings.getString(R.string.billing_page_text_2);
            } else {
                pageText = mStrings.getString(R.string.billing_page_text_3);
            }
        }
        final String priceButtonUiId = BillingRocketHelper.getPriceButtonUiId(purchaseOption);
        return RocketUiFactory.paymentFormPage(priceButtonUiId, pageText, mContentId, objectType);
    }

    public final RocketUIElement getPaymentSelectionPage(PurchaseOption purchaseOption) {
        final String priceButtonUiId = BillingRocketHelper.getPriceButtonUiId(purchaseOption);
        return RocketUiFactory.paymentSelectionPage(priceButtonUiId, mStrings.getString(R.string.billing_payment_selection_page), mContentId, purchaseOption.object_type);
    }

    public final RocketUIElement getPaymentConfirmedPage(String message, PurchaseOption purchaseOption) {
        final String priceButtonUiId = BillingRocketHelper.getPriceButtonUiId(purchaseOption);
        // Unlike the form and selection pages, the confirmed and error pages receive the object
        // type's token string rather than the ObjectType itself, so purchaseOption.object_type
        // must be non-null here.
        return RocketUiFactory.paymentConfirmedPage(priceButtonUiId, message, mContentId, purchaseOption.object_type.getToken());
    }

    public final RocketUIElement getPaymentErrorPage(String message, PurchaseOption purchaseOption) {
        final String priceButtonUiId = BillingRocketHelper.getPriceButtonUiId(purchaseOption);
        // The factory takes the content id first here, ahead of the price-button id.
        return RocketUiFactory.paymentErrorPage(mContentId, priceButtonUiId, message, purchaseOption.object_type.getToken());
    }

    /**
     * psMethod must be non-null, since switching on a null enum throws NullPointerException;
     * methods without a case return null. For CARD and SBERPAY the id depends on hasSavedCard:
     * CARD with a saved card gives "card", and without one gives "new_card".
     */
    public static String getPaymentSelectionUiId(PsMethod psMethod, boolean hasSavedCard) {
        switch (psMethod) {
            case IVI: return "ivi";
            case CARD: return hasSavedCard ? "card" : "new_card";
            case SBERPAY: return hasSavedCard ? "existing_sberpay" : "new_sberpay";
            case ANDROID: return "google_play";
            case DOMRU: return "dom_ru";
            default: return null;
        }
    }

    public static RocketUIElement getPaymentButton(FinishPurchaseState.ButtonType buttonType, String text, boolean isPrimary) {
        // GO_TO_PLAYER always gets the dedicated player button and ignores isPrimary. Every other
        // type is built as a primary or other button, with its getUiId() as the element id.
        if (buttonType == FinishPurchaseState.ButtonType.GO_TO_PLAYER) {
            return RocketUiFactory.goToPlayerButton(text);
        }
        return isPrimary ? RocketUiFactory.primaryButton(buttonType.getUiId(), text)
                : RocketUiFactory.otherButton(buttonType.getUiId(), text);
    }
}
