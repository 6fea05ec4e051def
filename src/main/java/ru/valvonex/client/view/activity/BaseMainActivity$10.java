/*
 * Once version info arrives, builds a subscription purchase option around the payment option
 * captured at construction and opens the activity's payment chooser with it. The constructor
 * stores the activity, the tracking source, the payment option and the purchase callback.
 * onVersionInfo builds tracking parameters from the request, the response's subsite_id and that
 * source, then hands everything to the activity's Purchaser.
 */
package ru.valvonex.client.view.activity;

import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.utils.Purchaser;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.Price;
import ru.valvonex.models.billing.PriceRanges;
import ru.valvonex.models.billing.PurchaseOption;

public final class BaseMainActivity$10 extends SimpleVersionInfoListener {
    final BaseMainActivity activity;
    final GrootConstants.From from;
    final OnPurchasedListener purchasedListener;
    final PaymentOption paymentOption;

    public BaseMainActivity$10(BaseMainActivity baseMainActivity, GrootConstants.From from, PaymentOption paymentOption, OnPurchasedListener onPurchasedListener) {
        this.activity = baseMainActivity;
        this.from = from;
        this.paymentOption = paymentOption;
        this.purchasedListener = onPurchasedListener;
    }

    @Override
    public final void onVersionInfo(int request, VersionInfo response) {
        Map<String, Object> grootTrackParams = GrootHelper.initGrootTrackParamsMap(request, response.subsite_id, this.from);
        Purchaser purchaser = this.activity.mPurchaser;
        PaymentOption paymentOption = this.paymentOption;
        OnPurchasedListener onPurchasedListener = this.purchasedListener;
        Price price = new Price();
        // Both bounds of the user price range are set to "0"; this option carries no other price
        // data.
        price.min = "0";
        price.max = "0";
        PriceRanges priceRanges = new PriceRanges();
        priceRanges.user_price = price;
        PurchaseOption purchaseOption = new PurchaseOption();
        purchaseOption.object_type = ObjectType.SUBSCRIPTION;
        // The captured payment option goes into a one-element array, so the chooser is offered
        // only that option.
        purchaseOption.payment_options = new PaymentOption[]{paymentOption};
        purchaseOption.price_ranges = priceRanges;
        purchaseOption.ownership_type = OwnershipType.TEMPORAL;
        // The title comes from the purchase_subsc_no_content string resource, and the tracking map
        // and purchase listener are forwarded. The null, false and trailing true arguments are
        // passed as they stand.
        purchaser.showPaymentChooser(request, response, purchaser.mActivity.getString(R.string.purchase_subsc_no_content), purchaseOption, null, null, false, onPurchasedListener, null, grootTrackParams, true);
    }
}
