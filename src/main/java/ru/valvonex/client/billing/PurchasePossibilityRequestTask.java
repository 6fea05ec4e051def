/*
 * Asks the server, off the main thread, whether the current user may start paying for a purchase
 * item, and returns one of three result codes. It takes the stored user's session and sends a
 * request with the product id, adding the item id for some products. It then maps the JSON reply
 * to OK, unauthorised or unknown.
 */
package ru.valvonex.client.billing;

import android.os.AsyncTask;

import org.json.JSONObject;

import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

/**
 * AsyncTask for requesting possibility of beginning payment process
 */
public class PurchasePossibilityRequestTask extends AsyncTask<Void, Void, Integer> {

    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR_UNAUTHORISED = 1;
    public static final int RESULT_ERROR_UNKNOWN = 2;

    private IPurchaseItem mPurchaseItem;

    public PurchasePossibilityRequestTask(IPurchaseItem purchaseItem) {
        mPurchaseItem = purchaseItem;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        User user = UserController.getInstance().getExistUser();
        // With no stored user there is no session to send, so the result is unauthorised without
        // any network call.
        if (user == null) {
            return RESULT_ERROR_UNAUTHORISED;
        } else {
        try {
            String productId = mPurchaseItem.getProductIdentifier();
            JSONObject result;
            // Product ids containing "svod" are sent without the item id, and all other product
            // ids include it.
            if (productId.contains("svod")) {
    				result =  Requester.requestPurchasePossibility(user.session, productId);
    			} else {
    				result = Requester.requestPurchasePossibility(user.session, productId, mPurchaseItem.getId());
    			}
            if (result != null) {
                // A missing "ok" counts as false. For example, {"ok":false,"error":"unauthorized"}
                // yields 1 and {"ok":false} yields 2.
                if (result.optBoolean("ok", false)) {
                    return RESULT_OK;
                } else {
                    String error = result.optString("error");
                    if (error != null && error.equals("unauthorized")) {
                        return RESULT_ERROR_UNAUTHORISED;
                    }
                }
            }
        } catch (Exception e) {
            L.e(e);
        }
        // A null reply, any other error text, or a thrown exception all end here as unknown.
        return RESULT_ERROR_UNKNOWN;
        }
    }

}
