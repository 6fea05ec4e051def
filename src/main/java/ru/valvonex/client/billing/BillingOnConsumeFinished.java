/*
 * Handles the end of consuming a one-off in-app purchase. A null purchase is reported to
 * OnPurchased as failure code 1000. Otherwise, when the result succeeded and a logged-in user
 * exists, the purchase JSON and signature go to the server on a ServerRequesterBilling thread and
 * a payment event is tracked. An analytics transaction is sent for every non-null purchase,
 * whether or not the consume succeeded, using the item's name and price.
 */
package ru.valvonex.client.billing;

import com.google.android.gms.analytics.HitBuilders;

import ru.valvonex.client.billingUtils.IabHelper;
import ru.valvonex.client.billingUtils.IabResult;
import ru.valvonex.client.billingUtils.Purchase;
import ru.valvonex.client.model.groot.GRootHelper;
import ru.valvonex.client.model.groot.GrootGPlayPaymentSuccessfulData;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class BillingOnConsumeFinished implements IabHelper.OnConsumeFinishedListener {

    private final ru.valvonex.client.billingtype.IPurchaseItem purchaseItem;
    private final OnPurchased onPurchased;

    public BillingOnConsumeFinished(final ru.valvonex.client.billingtype.IPurchaseItem purchaseItem, final OnPurchased onPurchased) {
        this.purchaseItem = purchaseItem;
        this.onPurchased = onPurchased;
    }

    @Override
    public void onConsumeFinished(final Purchase purchase, final IabResult result) {

        if (purchase == null) {
            onPurchased.onPurchaseFailed(purchaseItem, new PurchaseError(1000, null));
        } else {
            L.billing("onConsumeFinished() ", "Purchase:", purchase.toString(), ", IabResult:", result.toString());

            // Server verification needs a session; with no logged-in user the purchase is only
            // logged and sent to analytics.
            final User user = UserController.getInstance().getExistUser();

            if (result.isSuccess() && user != null) {
                L.billing("onConsumeFinished() ", "result.isSuccess()");
                ServerRequesterBilling billing = new ServerRequesterBilling(user.session, purchase.getOriginalJson(), purchase.getSignature(), onPurchased, purchaseItem);
                billing.start();
                sendGrootEvent();
            }
            sendGATransaction(purchase);

        }
    }

    private void sendGrootEvent() {
        GRootHelper.trackGroot(new GrootGPlayPaymentSuccessfulData("inapp"));
    }

    private void sendGATransaction(Purchase purchase) {
        final String iviProductName = purchaseItem.getName();
        purchaseItem.getType().toString();
        final int itemPrice = purchaseItem.getPrice();

        // The store order id serves as the analytics transaction id.
        final String transactionId = purchase.getOrderId();
        HitBuilders.TransactionBuilder transactionBuilder = new HitBuilders.TransactionBuilder();
        transactionBuilder.setAffiliation("ivi+");
        // Revenue is the item price times one million, e.g. price 299 gives 299000000.
        transactionBuilder.setRevenue(itemPrice * 1000000);
        transactionBuilder.setShipping(0);
        transactionBuilder.setTax(1000000);
        transactionBuilder.setTransactionId(transactionId);

        // The built hit is sent together with the transaction id, product name and price as a
        // decimal string.
        GAHelper.sendTransaction(
                transactionBuilder.build(),
                transactionId,
                iviProductName,
                String.valueOf(itemPrice)
        );
    }
}
