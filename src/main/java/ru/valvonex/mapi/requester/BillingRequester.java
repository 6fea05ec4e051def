/*
 * Holds the billing Retrofit service and two helpers. One loads a content's purchase options as an
 * Observable. The other prunes the ANDROID payment options from a ProductOptions in place, so it
 * returns nothing and callers read the changed arrays afterwards.
 */
package ru.valvonex.mapi.requester;

import io.reactivex.rxjava3.core.Observable;


import java.util.ArrayList;

import retrofit2.Call;

import ru.valvonex.appcore.StreamSideEffects;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.retrofit.service.BillingApi;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.utils.Checker;

public class BillingRequester {

    public final static BillingApi BILLING_API = RetrofitServiceGenerator.createRetrofitService(BillingApi.class);

    public static void filterPaymentOptions(ProductOptions productOptions) {
        // A null purchase_options array leaves the object untouched.
        PurchaseOption[] options = productOptions.purchase_options;
        if (options != null) {
            for (PurchaseOption purchaseOption : options) {
                PaymentOption[] paymentOptions = purchaseOption.payment_options;
                // Google Play billing is off: the ANDROID payment options go.
                Checker<PaymentOption> checker = option -> option.ps_key != PsKey.ANDROID;
                // Stays null unless at least one option passes: keys [ANDROID, X] give [X], while
                // [ANDROID] alone, an empty array or a null array all give null rather than an
                // empty array.
                Object[] filtered = null;
                if (paymentOptions != null && paymentOptions.length != 0) {
                    ArrayList<PaymentOption> accepted = new ArrayList<>();
                    for (PaymentOption paymentOption : paymentOptions) {
                        if (checker.accept(paymentOption)) {
                            accepted.add(paymentOption);
                        }
                    }
                    // nothing accepted leaves the purchase option without payment options
                    if (!accepted.isEmpty()) {
                        // The array is created as PaymentOption[], which is why the cast from
                        // Object[] below succeeds.
                        filtered = accepted.toArray(new PaymentOption[0]);
                    }
                }
                purchaseOption.payment_options = (PaymentOption[]) filtered;
            }
        }
    }

    /**
     * The four constant 1 arguments go out on every call. AppStatesGraph's consumer 13 sees each
     * ProductOptions emission (filtering its payment options when Google Play billing is off)
     * before downstream subscribers do.
     */
    @SuppressWarnings("unchecked")
    public static Observable<RequestResult<ProductOptions>> getContentOptions(int appVersion, int id, boolean isVideoId) {
        DefaultParams params = new DefaultParams(appVersion);
        // Besides the constant arguments, the call carries the isVideoId flag, the content id and
        // the default parameters for the app version.
        Call contentOptionsCall = BILLING_API.getContentOptions(isVideoId, 1, 1, 1, 1, id, params);
        // The raw Observable cast drops the generic type returned by getWithRx so it can be
        // returned as RequestResult<ProductOptions>.
        return (Observable) IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(contentOptionsCall, null, ProductOptions.class, true))
                .doOnNext(new StreamSideEffects(13));
    }
}
