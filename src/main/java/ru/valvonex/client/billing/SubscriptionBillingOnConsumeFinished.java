/*
 * Completes a subscription purchase. With a successful result and a logged-in user, the purchase
 * JSON and signature go to the server through ServerRequesterBilling with no purchase item. Unless
 * the build is flagged for test billing, an analytics transaction is also sent with the fixed name
 * Subscription and price 299, whatever the result.
 */
package ru.valvonex.client.billing;

import com.google.android.gms.analytics.HitBuilders;

import ru.valvonex.client.billingUtils.IabHelper;
import ru.valvonex.client.billingUtils.IabResult;
import ru.valvonex.client.billingUtils.Purchase;
import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class SubscriptionBillingOnConsumeFinished implements IabHelper.OnConsumeFinishedListener {

    private final OnPurchased onPurchased;

    public SubscriptionBillingOnConsumeFinished(final OnPurchased onPurchased) {
        this.onPurchased = onPurchased;
    }

    @Override
    public void onConsumeFinished(final Purchase purchase, final IabResult result) {
        final User user = UserController.getInstance().getExistUser();

        if (result.isSuccess() && user != null) {
            // No purchase item is passed here, unlike the one-off purchase path.
            ServerRequesterBilling billing = new ServerRequesterBilling(user.session, purchase.getOriginalJson(), purchase.getSignature(), onPurchased, null);
            billing.start();
        }

        if(!BaseBuildConfiguration.isTestBilling) {
            String iviProductName = "product name";
            int itemPrice = 0;

            try {
                iviProductName = "Subscription";
                itemPrice = 299;
            } catch (Exception e) {
                L.e(e);
            }

            // Reads the order id, so purchase must be non-null here even when the result failed.
            final String transactionId = purchase.getOrderId();
            HitBuilders.TransactionBuilder transactionBuilder = new HitBuilders.TransactionBuilder();
            transactionBuilder.setAffiliation("ivi+");
            // 299 times one million gives a revenue of 299000000.
            transactionBuilder.setRevenue(itemPrice * 1000000);
            transactionBuilder.setShipping(0);
            transactionBuilder.setTax(1000000);
            transactionBuilder.setTransactionId(transactionId);

            GAHelper.sendTransaction(
                    transactionBuilder.build(),
                    transactionId,
                    iviProductName,
                    String.valueOf(itemPrice)
            );
        }
    }
}
