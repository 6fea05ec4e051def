/*
 * Groups one product's purchase options, the user's purchases and pending purchases, all mapped
 * from JSON keys. Most lookups scan an array linearly, return the first match, and return null or
 * false when the array is empty. The cheapest and dearest non-trial option for each payment method
 * is computed on first request and cached in a SparseArray keyed by the method's ordinal. Nothing
 * shown clears that cache, so replacing purchase_options after a first query for a method does not
 * refresh the result.
 */
package ru.valvonex.framework.billing;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.util.SparseArray;

import ru.valvonex.framework.model.IPurchaseItem;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.PriceRanges;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class ProductOptions extends BaseValue {
    private static final String PRICE_RANGES = "price_ranges";
    private static final String PURCHASE_OPTIONS = "purchase_options";
    private static final String PURCHASES = "purchases";
    private static final String PENDING_PURCHASES = "pending_purchases";

    @Value(jsonKey = PRICE_RANGES)
    public PriceRanges price_ranges;

    @Value(jsonKey = PURCHASE_OPTIONS)
    public PurchaseOption[] purchase_options;

    /**
     * Все покупки данного товара пользователя.
     */
    @Value(jsonKey = PURCHASES)
    public IviPurchase[] purchases;

    @Value(jsonKey = PENDING_PURCHASES)
    public IviPurchase[] pending_purchases;


    /**
     * Each entry is the (lowest, highest) pair for one PsMethod, stored under its ordinal; only
     * getMinMaxOptionsForPsMethod writes to it.
     */
    private final SparseArray<Pair<PurchaseOption, PurchaseOption>> mMinMaxOptionsForPsMethod = new SparseArray<>();


    public IPurchaseItem optProductByType(ContentPaidType type) {
        if (!ArrayUtils.isEmpty(purchase_options)) {
            // Returns the first option whose paid type matches, so with duplicates the earlier one
            // wins.
            for (IPurchaseItem purchaseItem : purchase_options) {
                if (purchaseItem.getPaidType() == type) {
                    return purchaseItem;
                }
            }
        }
        return null;
    }

    public boolean isContainProduct(ContentPaidType type) {
        return optProductByType(type) != null;
    }

    public boolean hasAndroidPsOption() {
        if (!ArrayUtils.isEmpty(purchase_options)) {
            for (PurchaseOption product : purchase_options) {
                if (product != null && product.hasAndroidPaymentOption()) {
                    return true;
                }
            }
        }
        return false;
    }

    public IviPurchase getFirstNotExpiredPurchase() {
        if (!ArrayUtils.isEmpty(purchases)) {
            for (IviPurchase purchase : purchases) {
                // isExpired already requires a temporal purchase, so this returns the first
                // purchase that is not expired; permanent purchases always qualify.
                if (!purchase.isTemporal() || !purchase.isExpired()) {
                    return purchase;
                }
            }
        }
        return null;
    }

    public PurchaseOption getCheapestProduct() {
        PurchaseOption purchaseOption = null;
        if (!ArrayUtils.isEmpty(purchase_options)) {
            // Starts from index 0 and replaces it only on a strictly lower price, so ties keep the
            // earlier option. For example, prices 5, 3, 3 select index 1.
            purchaseOption = purchase_options[0];
            for (int i = 1; i < purchase_options.length; i++) {
                if (purchase_options[i].getPrice() < purchaseOption.getPrice()) {
                    purchaseOption = purchase_options[i];
                }
            }
        }
        return purchaseOption;
    }

    public boolean isPurchased() {
        return getFirstNotExpiredPurchase() != null;
    }

    public IviPurchase getPurchase() {
        return getFirstNotExpiredPurchase();
    }

    public ObjectType[] getPurchasedTypes() {
        final ObjectType[] purchasedTypes;
        if (isPurchased()) {
            // Once any purchase is live, the result lists the object_type of every purchase in
            // array order, expired ones included.
            purchasedTypes = new ObjectType[purchases.length];
            for (int i = 0; i < purchasedTypes.length; i++) {
                purchasedTypes[i] = purchases[i].object_type;
            }
        } else {
            purchasedTypes = new ObjectType[0];
        }
        return purchasedTypes;
    }

    public boolean hasPaymentOptions(PsMethod[] filters) {
        if (!ArrayUtils.isEmpty(purchase_options)) {
            for (PurchaseOption option : purchase_options) {
                if (option.hasPaymentOptions(filters)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasPendingPurchases() {
        return !ArrayUtils.isEmpty(pending_purchases);
    }

    public boolean isExpired() {
        // Only purchases[0] is checked. isPurchased being true guarantees the array is non-empty.
        // With purchases [expired, live], isPurchased is true yet this returns true because the
        // first entry has expired.
        return !isPurchased() || purchases[0].isExpired();
    }

    @Nullable
    public IviPurchase getPurchaseByType(@NonNull ObjectType objectType) {
        if (!ArrayUtils.isEmpty(purchases)) {
            for (IviPurchase purchase : purchases) {
                if (purchase.object_type == objectType) {
                    return purchase;
                }
            }
        }
        return null;
    }

    @Nullable
    public PurchaseOption getTrialPurchaseOption() {
        if (!ArrayUtils.isEmpty(purchase_options)) {
            for (PurchaseOption option : purchase_options) {
                if (option.isTrial()) {
                    return option;
                }
            }
        }
        return null;
    }

    @Nullable
    public PurchaseOption getNotTrialPurchaseOption() {
        if (!ArrayUtils.isEmpty(purchase_options)) {
            for (PurchaseOption option : purchase_options) {
                if (!option.isTrial()) {
                    return option;
                }
            }
        }
        return null;
    }

    public boolean isSubscription() {
        if (!ArrayUtils.isEmpty(purchase_options)) {
            for (PurchaseOption option : purchase_options) {
                // Every option must be a subscription: one non-subscription option, or an empty
                // array, gives false.
                if (!option.isSubscription()) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Получаем самое дешевое предложение (или null, если его нет)  без учета trail предолжений
     *
     * @param psMethod
     * @return самое дешевое предложение из всех (null, если не найдено ни одного)
     */
    public PurchaseOption getLowestNonTrialPurchaseOption(PsMethod psMethod) {
        final Pair<PurchaseOption, PurchaseOption> minMaxOptions = getMinMaxOptionsForPsMethod(psMethod);
        return minMaxOptions.first;
    }

    /**
     * Получаем самое дорогое предложение (или null, если его нет) без учета trail предолжений
     *
     * @param psMethod
     * @return самое дорогое предложение из всех (null, если не найдено ни одного)
     */
    public PurchaseOption getHighestNonTrialPurchaseOption(PsMethod psMethod) {
        final Pair<PurchaseOption, PurchaseOption> minMaxOptions = getMinMaxOptionsForPsMethod(psMethod);
        return minMaxOptions.second;
    }

    /**
     * Получаем пару PurchaseOption, в которой first - самое дешевое предложение, а second - самое дорогое без учета trail предолжений
     * При том что все элементы могут быть null, пара гарантированно не будет null
     *
     * @param psMethod
     * @return пара PurchaseOption, в которой first - самое дешевое предложение,
     * а second - самое дорогое без учета trail предолжений
     */
    @NonNull
    public Pair<PurchaseOption, PurchaseOption> getMinMaxOptionsForPsMethod(PsMethod psMethod) {
        // psMethod must be non-null, since its ordinal is the cache key, and a cached pair is
        // returned without rescanning.
        Pair<PurchaseOption, PurchaseOption> minMaxOptions = mMinMaxOptionsForPsMethod.get(psMethod.ordinal());
        if (minMaxOptions == null) {
            PurchaseOption lowestPurchaseOption = null;
            PurchaseOption highestPurchaseOption = null;
            // Because of these start values, the first non-trial option priced below
            // Integer.MAX_VALUE becomes both lowest and highest.
            int lowestPrice = Integer.MAX_VALUE;
            int highestPrice = Integer.MIN_VALUE;
            if (!ArrayUtils.isEmpty(purchase_options)) {
                for (PurchaseOption option : purchase_options) {
                    if (!option.isTrial()) {
                        final int price = option.getPriceForPsMethod(psMethod);
                        // Both comparisons are strict, so among equal prices the earliest option
                        // is kept at each end.
                        if (price < lowestPrice) {
                            lowestPrice = price;
                            lowestPurchaseOption = option;
                        }
                        if (price > highestPrice) {
                            highestPrice = price;
                            highestPurchaseOption = option;
                        }
                    }
                }
            }
            // If the lowest and highest are the same object, the pair becomes (option, null).
            // Prices 200 and 200 give (first, null), prices 100 and 300 give (first, second), and
            // no non-trial options give (null, null).
            if (lowestPurchaseOption == highestPurchaseOption) {
                highestPurchaseOption = null;
            }
            minMaxOptions = new Pair<>(lowestPurchaseOption, highestPurchaseOption);
            // The pair is cached even when both sides are null, so a method with no options is not
            // rescanned later.
            mMinMaxOptionsForPsMethod.put(psMethod.ordinal(), minMaxOptions);
        }
        return minMaxOptions;
    }

    public static ProductOptions createTestSubscription() {
        ProductOptions result = new ProductOptions();
        // The test product holds one subscription purchase and no purchase options, so it counts
        // as purchased while option lookups return null or false.
        result.purchases = new IviPurchase[]{IviPurchase.createTestSubscription()};
        return result;
    }
}
