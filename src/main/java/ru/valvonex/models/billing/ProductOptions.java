/*
 * Billing state mapped from JSON: the purchases already made, the purchase options on offer, price
 * ranges and pending purchases, each tagged with its JSON key through @Value. The query methods
 * scan purchases or purchase_options in array order and answer with the first match, a yes/no, or
 * a filtered copy, so the order of the arrays decides ties. Option queries rely on PurchaseOption
 * for paid type, trial flag, price and payment methods. merge appends a second set of options and
 * purchases onto this one. Equality and hashing look only at purchases and purchase_options.
 */
package ru.valvonex.models.billing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Checker;

@SuppressWarnings("unused")
public final class ProductOptions extends BaseValue {

    /**
     * A shared instance whose fields are all null, so its hashCode is 0. Its fields are public, so
     * writing to them, or passing it to merge as target, changes it for every holder.
     */
    public static final ProductOptions EMPTY = new ProductOptions();

    @Value(jsonKey = "purchases")
    public IviPurchase[] purchases;

    @Value(jsonKey = "purchase_options")
    public PurchaseOption[] purchase_options;

    @Value(jsonKey = "price_ranges")
    public PriceRanges price_ranges;

    @Value(jsonKey = "pending_purchases")
    public IviPurchase[] pending_purchases;

    public PurchaseOption findPurchaseOption(Quality quality, OwnershipType ownershipType) {
        if (purchase_options != null) {
            for (PurchaseOption purchaseOption : purchase_options) {
                if (purchaseOption.quality == quality
                        && purchaseOption.ownership_type == ownershipType) {
                    return purchaseOption;
                }
            }
        }
        return null;
    }

    /**
     * Finds the lowest user price among the payment options of every option that is not a
     * subscription. The seed is the first payment option of the first kept option. A later payment
     * option replaces it only when its user_price parses to a strictly smaller float, so with
     * "299", "149.5" and "149.5" the first "149.5" wins.
     */
    public PaymentOption findMinimumUserPrice() {
        final List<PurchaseOption> purchaseOptions =
                ArrayUtils.asModifiableList(
                        filterPurchaseOptions(purchase_options, new Checker<PurchaseOption>() {
                            @Override
                            public boolean accept(PurchaseOption purchaseOption) {
                                // Null entries are dropped here, so the loops below never meet a
                                // null option.
                                return purchaseOption != null && purchaseOption.object_type != ObjectType.SUBSCRIPTION;
                            }
                        }));

        PaymentOption minPaymentOption = null;
        if (!purchaseOptions.isEmpty()) {
            final PurchaseOption purchaseOption = purchaseOptions.get(0);
            if (purchaseOption != null && !ArrayUtils.isEmpty(purchaseOption.payment_options)) {
                minPaymentOption = purchaseOption.payment_options[0];
            }
        }

        if (minPaymentOption != null) {
            for (PurchaseOption purchaseOption : purchaseOptions) {
                for (PaymentOption po : purchaseOption.payment_options) {
                    if (Float.parseFloat(po.user_price) < Float.parseFloat(minPaymentOption.user_price)) {
                        minPaymentOption = po;
                    }
                }
            }
        }

        return minPaymentOption;
    }

    /**
     * Appends other's purchase options and purchases to target's (a season's options merged with
     * the user's subscription options); a null other leaves target as it is.
     */
    public static void merge(final ProductOptions target, final ProductOptions other) {
        if (target != null && other != null) {
            // other's entries follow target's, so first-match queries still prefer target's own
            // entries; target keeps its own price_ranges and pending_purchases.
            target.purchase_options = ArrayUtils.concat(target.purchase_options, other.purchase_options);
            target.purchases = ArrayUtils.concat(target.purchases, other.purchases);
        }
    }

    public IviPurchase getPurchaseById(final long purchaseId) {
        return ArrayUtils.find(purchases, new Checker<IviPurchase>() {
            @Override
            public boolean accept(IviPurchase purchase) {
                // The null test comes before reading id; ids compare as longs.
                return purchase != null && purchase.id == purchaseId;
            }
        }::accept);
    }

    /**
     * The predicate handed to ArrayUtils.find tests isTvod on each purchase; hasTvodPurchase and
     * hasEstOrTvodPurchase build on it.
     */
    public IviPurchase getTvodPurchase() {
        return ArrayUtils.find(purchases, new Checker<IviPurchase>() {
            @Override
            public boolean accept(IviPurchase purchase) {
                return purchase.isTvod();
            }
        }::accept);
    }

    /**
     * True when ArrayUtils.find yields a purchase whose isSvod holds.
     */
    public boolean hasSvodPurchase() {
        return ArrayUtils.find(purchases, new Checker<IviPurchase>() {
            @Override
            public boolean accept(IviPurchase purchase) {
                return purchase.isSvod();
            }
        }::accept) != null;
    }

    /**
     * Non-null options whose object_type is SUBSCRIPTION, in array order. The result is null when
     * there are none or purchase_options is null or empty. getSubscriptionId and
     * getCurrentSubscriptionTitle read the first of these.
     */
    public PurchaseOption[] getSubscriptionPurchaseOptions() {
        return filterPurchaseOptions(purchase_options, new Checker<PurchaseOption>() {
            @Override
            public boolean accept(PurchaseOption purchaseOption) {
                return purchaseOption != null && purchaseOption.isSubscription();
            }
        });
    }

    /**
     * The subscription options alone, under the name the content screens and channel checks read.
     */
    public PurchaseOption[] getOnlySubscriptionPurchaseOptions() {
        return getSubscriptionPurchaseOptions();
    }

    /**
     * Narrows the subscription options to those whose object_id equals objectId, so all offers for
     * one subscription come back together; null when none match.
     */
    public PurchaseOption[] getSubscriptionPurchaseOptions(final int objectId) {
        return filterPurchaseOptions(purchase_options, new Checker<PurchaseOption>() {
            @Override
            public boolean accept(PurchaseOption purchaseOption) {
                return purchaseOption != null
                        && purchaseOption.isSubscription()
                        && purchaseOption.object_id == objectId;
            }
        });
    }

    /**
     * The object_id of the first subscription option, else -1; getCurrentSubscriptionId falls back
     * to this.
     */
    public int getSubscriptionId() {

        PurchaseOption purchaseOption = ArrayUtils.first(getSubscriptionPurchaseOptions());
        if (purchaseOption != null)
            return purchaseOption.object_id;

        return -1;
    }

    /**
     * True if any purchase option buys an object of this type (a season, a collection, a
     * subscription); false without options.
     */
    public boolean hasObjectType(final ObjectType objectType) {
        return ArrayUtils.find(purchase_options, new Checker<PurchaseOption>() {
            @Override
            public boolean accept(PurchaseOption purchaseOption) {
                return purchaseOption != null && purchaseOption.object_type == objectType;
            }
        }::accept) != null;
    }

    /**
     * True when some option offers paymentSystem through a payment option without a
     * payment_system_account, as PurchaseOption.getNewPaymentOption selects.
     */
    public boolean hasLinkPurchaseOption(final PsMethod paymentSystem) {
        return ArrayUtils.find(purchase_options, new Checker<PurchaseOption>() {
            @Override
            public boolean accept(PurchaseOption purchaseOption) {
                return purchaseOption != null && purchaseOption.getNewPaymentOption(paymentSystem) != null;
            }
        }::accept) != null;
    }

    @Override
    public int hashCode() {
        // Built from the same two arrays equals compares, so equal objects hash alike;
        // Arrays.hashCode of a null array is 0.
        return Arrays.hashCode(purchases) + Arrays.hashCode(purchase_options);
    }

    @Override
    public boolean equals(Object obj) {
        // price_ranges and pending_purchases are ignored, so two objects that differ only there
        // are equal; options compare element by element through PurchaseOption.equals, which
        // prefers option_hash.
        if (!(obj instanceof ProductOptions)) return false;
        final ProductOptions options = (ProductOptions) obj;

        return Arrays.equals(purchases, options.purchases)
                && Arrays.equals(purchase_options, options.purchase_options);
    }

    public boolean hasEstOrTvodPurchase() {
        // TVOD is checked first through getTvodPurchase, then a second pass looks for EST; either
        // match gives true.
        if (getTvodPurchase() != null) {
            return true;
        }
        return ArrayUtils.find(purchases, new Checker<IviPurchase>() {
            @Override
            public boolean accept(IviPurchase purchase) {
                return purchase != null && purchase.isEst();
            }
        }::accept) != null;
    }

    /** The first purchase that is permanent or not yet expired, or null. */
    public IviPurchase getFirstNotExpiredPurchase() {
        if (purchases != null) {
            for (IviPurchase purchase : purchases) {
                if (purchase != null && (!purchase.isTemporal() || !purchase.isExpired())) {
                    return purchase;
                }
            }
        }
        return null;
    }

    /**
     * An expired temporal purchase does not count, so if it is the only purchase the result is
     * false.
     */
    public boolean isPurchased() {
        return getFirstNotExpiredPurchase() != null;
    }

    /** Some purchase that is permanent or not yet expired was paid with a bank card. */
    public boolean haveNotExpiredPurchaseByCard() {
        if (purchases != null) {
            for (IviPurchase purchase : purchases) {
                if (purchase != null && (!purchase.isTemporal() || !purchase.isExpired()) && purchase.isPaydByCard()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The same purchase isPurchased relies on.
     */
    public IviPurchase getPurchase() {
        return getFirstNotExpiredPurchase();
    }

    public boolean hasPendingPurchases() {
        // An empty array counts as no pending purchases, just like null.
        return pending_purchases != null && pending_purchases.length > 0;
    }

    public boolean hasEstPurchase() {
        if (purchases != null) {
            for (IviPurchase purchase : purchases) {
                if (purchase != null && purchase.isEst()) return true;
            }
        }
        return false;
    }

    public boolean hasTvodPurchase() {
        return getTvodPurchase() != null;
    }

    /** The SVOD purchase's subscription, else the first subscription offered; -1 when neither. */
    public int getCurrentSubscriptionId() {
        // An SVOD purchase wins over what is offered: with purchased subscription 5 and offered
        // subscriptions 7 and 9 the result is 5; with no SVOD purchase it is 7.
        if (purchases != null) {
            for (IviPurchase purchase : purchases) {
                if (purchase != null && purchase.isSvod()) return purchase.object_id;
            }
        }
        return getSubscriptionId();
    }

    /**
     * The title of the subscription getCurrentSubscriptionId names: the SVOD purchase's, else the
     * first subscription offered; null when neither.
     */
    public String getCurrentSubscriptionTitle() {
        // Follows getCurrentSubscriptionId step by step, so the title and the id come from the
        // same purchase or option.
        if (purchases != null) {
            for (IviPurchase purchase : purchases) {
                if (purchase != null && purchase.isSvod()) return purchase.object_title;
            }
        }
        final PurchaseOption purchaseOption = ArrayUtils.first(getSubscriptionPurchaseOptions());
        return purchaseOption != null ? purchaseOption.object_title : null;
    }

    /** The first option of subscription subscriptionId (its object_id) that is an introductory offer, or null. */
    public PurchaseOption getSubscriptionrWithIntroductoryOffer(int subscriptionId) {
        if (purchase_options != null) {
            for (PurchaseOption option : purchase_options) {
                if (option != null && option.isSubscription() && option.object_id == subscriptionId && option.introductory_offer) return option;
            }
        }
        return null;
    }

    /** The first option of subscription subscriptionId (its object_id) that is a trial, or null. */
    public PurchaseOption getSubscriptionrWithTrialOffer(int subscriptionId) {
        if (purchase_options != null) {
            for (PurchaseOption option : purchase_options) {
                if (option != null && option.isSubscription() && option.object_id == subscriptionId && option.trial) return option;
            }
        }
        return null;
    }

    /** The first trial option in array order, or null. */
    public PurchaseOption getTrialPurchaseOption() {
        if (purchase_options != null) {
            for (PurchaseOption option : purchase_options) {
                if (option != null && option.trial) return option;
            }
        }
        return null;
    }

    /** The first option that is no trial, or null. */
    public PurchaseOption getNotTrialPurchaseOption() {
        if (purchase_options != null) {
            for (PurchaseOption option : purchase_options) {
                if (option != null && !option.trial) return option;
            }
        }
        return null;
    }

    /** True only when there is at least one option and every option is a subscription. */
    public boolean isSubscription() {
        // A single null entry or non-subscription option makes the whole result false.
        if (purchase_options == null || purchase_options.length == 0) {
            return false;
        }
        for (PurchaseOption option : purchase_options) {
            if (option == null || !option.isSubscription()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when at least one option offers at least one of psMethods, checked through
     * PurchaseOption.hasPaymentOptions, which gives false for a null array.
     */
    public boolean hasPaymentOptions(PsMethod[] psMethods) {
        if (purchase_options != null) {
            for (PurchaseOption option : purchase_options) {
                if (option != null && option.hasPaymentOptions(psMethods)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches on PurchaseOption.getPaidType: a subscription counts as SVOD, a non-temporal option
     * as EST and a temporal one as TVOD.
     */
    public boolean isContainProduct(final ContentPaidType type) {
        if (purchase_options != null) {
            for (PurchaseOption option : purchase_options) {
                if (option != null && option.getPaidType() == type) return true;
            }
        }
        return false;
    }

    /** The options whose paid type is one of types, or null when none is. */
    public PurchaseOption[] findPurchaseOptions(final ContentPaidType... types) {
        final List<PurchaseOption> result = new ArrayList<>();
        // A null types array, an empty one, or no match all give null rather than an empty array.
        if (purchase_options != null && types != null) {
            for (PurchaseOption option : purchase_options) {
                if (option != null && Arrays.asList(types).contains(option.getPaidType())) {
                    result.add(option);
                }
            }
        }
        return result.isEmpty() ? null : result.toArray(new PurchaseOption[0]);
    }

    /** More than one paid type (EST, TVOD, SVOD) is offered. */
    public boolean hasMultiplePaidTypes() {
        // The first non-null option's paid type is the reference; the first later option of
        // another type returns true. TVOD, TVOD, EST gives true; a single option gives false.
        ContentPaidType first = null;
        if (purchase_options != null) {
            for (PurchaseOption option : purchase_options) {
                if (option == null) continue;
                if (first == null) {
                    first = option.getPaidType();
                } else if (first != option.getPaidType()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The cheapest option that is no subscription; ties keep the earlier one. */
    public PurchaseOption getCheapestProductExcludeSvod() {
        return getCheapest(false);
    }

    /** The cheapest option that is neither a subscription nor a trial. */
    public PurchaseOption getCheapestProductExcludeTrialSvod() {
        return getCheapest(true);
    }

    /**
     * Subscriptions are always skipped, trials only when excludeTrial is set. Prices come from
     * getPriceValue, which is 0 for an option without price ranges, so such an option beats any
     * priced one: TVOD 199, EST with no ranges, SVOD 99 gives the EST option.
     */
    private PurchaseOption getCheapest(boolean excludeTrial) {
        PurchaseOption result = null;
        if (purchase_options != null) {
            for (PurchaseOption option : purchase_options) {
                if (option == null || option.isSubscription() || (excludeTrial && option.trial)) continue;
                if (result == null || option.getPriceValue() < result.getPriceValue()) {
                    result = option;
                }
            }
        }
        return result;
    }

    /** The cheapest option that is no trial and can be paid by psMethod, or null. */
    public PurchaseOption getLowestNonTrialPurchaseOption(PsMethod psMethod) {
        return getNonTrialPurchaseOption(psMethod, true);
    }

    /** The dearest option that is no trial and can be paid by psMethod, or null. */
    public PurchaseOption getHighestNonTrialPurchaseOption(PsMethod psMethod) {
        return getNonTrialPurchaseOption(psMethod, false);
    }

    /**
     * Trials and options with no payment option for psMethod are skipped. lowest keeps a strictly
     * cheaper option, otherwise a strictly dearer one, so ties keep the earlier in both modes.
     * With 199 and 299 both payable by psMethod, lowest gives 199 and highest 299.
     */
    private PurchaseOption getNonTrialPurchaseOption(PsMethod psMethod, boolean lowest) {
        PurchaseOption result = null;
        if (purchase_options != null) {
            for (PurchaseOption option : purchase_options) {
                if (option == null || option.trial || option.getPaymentOption(psMethod) == null) continue;
                if (result == null || (lowest ? option.getPriceValue() < result.getPriceValue()
                        : option.getPriceValue() > result.getPriceValue())) {
                    result = option;
                }
            }
        }
        return result;
    }

    // Returns the options accepted by the checker, or null if there are none
    private static PurchaseOption[] filterPurchaseOptions(PurchaseOption[] options, Checker<PurchaseOption> checker) {
        // Null or empty input returns null at once, before the checker is called.
        if (options == null || options.length == 0) {
            return null;
        }
        final List<PurchaseOption> result = new ArrayList<>();
        for (PurchaseOption option : options) {
            // Entries reach the checker unfiltered, nulls included, so each checker passed in this
            // class tests for null itself.
            if (checker.accept(option)) {
                result.add(option);
            }
        }
        return result.isEmpty() ? null : result.toArray(new PurchaseOption[result.size()]);
    }
}
