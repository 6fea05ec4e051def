/*
 * Runs the steps of a Play subscription renewal as one raw RxJava Function, where id picks the
 * step and each step chains the next by flatMapping a new instance with the same interactor and
 * purchase. Step 0 loads subscription product options and goes to 2, which buys the option
 * matching the purchase's SKUs through PlayPurchaser.purchase. Step 1 calls getUserTransactions
 * with the order id and goes to 3, which loads options for 4, which pays for the matching option.
 * Failures come back as EXCEPTION-status PurchaseResult values rather than stream errors.
 */
package ru.valvonex.billing.interactors;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.billing.BillingManager;
import ru.valvonex.billing.entities.PurchaseParams;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.modelrepository.exception.PurchaseException;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.utils.ArrayUtils;

// Steps of the subscription renewal chain; id selects the step
public final class RenewSubscriptionFunction implements Function {
    /**
     * Selects the step in apply: 0 to 3 as listed, and any other value runs the pay step that step
     * 3 chains as 4.
     */
    public final int id;
    public final PlayRenewSubscriptionInteractor interactor;
    /**
     * The existing Play purchase being renewed. Its SKUs pick the purchase option, and its order
     * id feeds step 1.
     */
    public final Purchase purchase;

    public RenewSubscriptionFunction(PlayRenewSubscriptionInteractor interactor, Purchase purchase, int id) {
        this.id = id;
        this.interactor = interactor;
        this.purchase = purchase;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            // Fetches subscription product options with the flags false, true, true, the same call
            // step 3 makes, and hands them to step 2.
            case 0:
                VersionData version = (VersionData) obj;
                PlayRenewSubscriptionInteractor interactor = this.interactor;
                return interactor.mBillingRepository.getSubscriptionProductOptions(false, true, true)
                        .flatMap(new RenewSubscriptionFunction(interactor, this.purchase, 2));
            case 1:
                VersionData version2 = (VersionData) obj;
                PlayRenewSubscriptionInteractor interactor2 = this.interactor;
                interactor2.getClass();
                int version1 = version2.first;
                String orderId = this.purchase.getOrderId();
                // A null or "" order id becomes {null}, so the repository gets a one-element array
                // either way. An id "X" becomes {"X"}.
                String[] stringArray = new String[]{TextUtils.isEmpty(orderId) ? null : orderId};
                return interactor2.mBillingRepository.getUserTransactions(version1, stringArray)
                        .flatMap(new RenewSubscriptionFunction(interactor2, this.purchase, 3));
            case 2:
                ProductOptions productOptions = (ProductOptions) obj;
                PlayRenewSubscriptionInteractor interactor3 = this.interactor;
                interactor3.getClass();
                PurchaseOption[] purchaseOptionArr = productOptions.purchase_options;
                PurchaseOption option = null;
                // Linear search for the first non-null option whose product_identifier
                // hasTargetSku matches against the purchase's SKUs. A null or empty array, or no
                // match, leaves option null. For example, [null, A, B] with only B matching stops
                // at index 2.
                if (purchaseOptionArr != null && purchaseOptionArr.length != 0) {
                    PurchaseOption[] purchaseOptionArr2 = purchaseOptionArr;
                    int length = purchaseOptionArr2.length;
                    int i = 0;
                    while (true) {
                        if (i < length) {
                            PurchaseOption purchaseOption = purchaseOptionArr2[i];
                            if (purchaseOption == null || !BillingManager.Companion.hasTargetSku(purchaseOption.product_identifier, this.purchase.getSkus())) {
                                i++;
                            } else {
                                option = purchaseOptionArr2[i];
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // error text comes from string resources
                return option != null ? interactor3.mPlayPurchaser.purchase(option.product_identifier, option, this.purchase) : Observable.just(new PurchaseResult(PurchaseResult.Status.EXCEPTION, new PurchaseException(PurchaseException.Type.MAPI, interactor3.mStrings.getString(2131951832))));
            case 3:
                // obj is the String[] emitted by getUserTransactions in step 1. An empty result
                // ends the chain with a PLAY-type exception before any options are fetched.
                boolean isEmpty = ArrayUtils.isEmpty((String[]) obj);
                PlayRenewSubscriptionInteractor interactor4 = this.interactor;
                if (isEmpty) {
                    interactor4.getClass();
                    return Observable.just(new PurchaseResult(PurchaseResult.Status.EXCEPTION, new PurchaseException(PurchaseException.Type.PLAY, interactor4.mStrings.getString(2131951830))));
                }
                return interactor4.mBillingRepository.getSubscriptionProductOptions(false, true, true)
                        .flatMap(new RenewSubscriptionFunction(interactor4, this.purchase, 4));
            // Reached for id 4 and for any id outside 0 to 3. It repeats step 2's SKU search but
            // pays through PurchaseParams.
            default:
                ProductOptions productOptions2 = (ProductOptions) obj;
                PlayRenewSubscriptionInteractor interactor5 = this.interactor;
                interactor5.getClass();
                PurchaseOption[] purchaseOptionArr3 = productOptions2.purchase_options;
                PurchaseOption option2 = null;
                if (purchaseOptionArr3 != null && purchaseOptionArr3.length != 0) {
                    PurchaseOption[] purchaseOptionArr4 = purchaseOptionArr3;
                    int length2 = purchaseOptionArr4.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 < length2) {
                            PurchaseOption purchaseOption2 = purchaseOptionArr4[i2];
                            if (purchaseOption2 == null || !BillingManager.Companion.hasTargetSku(purchaseOption2.product_identifier, this.purchase.getSkus())) {
                                i2++;
                            } else {
                                option2 = purchaseOptionArr4[i2];
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (option2 != null) {
                    // Only purchaseOption is set, so this path does not pass the old purchase
                    // along.
                    PurchaseParams params = new PurchaseParams();
                    params.purchaseOption = option2;
                    return interactor5.mPlayPurchaser.pay(params);
                }
                return Observable.just(new PurchaseResult(PurchaseResult.Status.EXCEPTION, new PurchaseException(PurchaseException.Type.MAPI, interactor5.mStrings.getString(2131951832))));
        }
    }
}
