/*
 * Holds one purchasable offer read from JSON: each annotated field is filled from the key named in
 * its @Value, and the accessors expose it as a purchase item. Payment options are grouped per
 * payment method on demand. getPaymentOptions filters payment_options once for each method and
 * caches the result in psMethodOptionsMap. The first-option, active/inactive, custom-params and
 * per-method price lookups all go through that cache. An option counts as active when its
 * payment_system_account is set. Prices are parsed from strings, falling back from the option's
 * user_price to the user price range minimum and then to 0.
 */
package ru.valvonex.framework.billing;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.IPurchaseItem;
import ru.valvonex.logging.L;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.CustomParams;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PriceRanges;
import ru.valvonex.models.billing.ProductQuality;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ParseUtils;

/**
 * Natural ordering is by getPrice, highest first, so sorting a list puts the most expensive offer
 * at the front.
 */
public class PurchaseOption extends BaseValue implements IPurchaseItem, Comparable<PurchaseOption> {

    private static final String PAYMENT_OPTIONS = "payment_options";
    private static final String RENEW_PERIOD_SECONDS = "renew_period_seconds";
    private static final String RENEWAL_INITIAL_PERIOD = "renewal_initial_period";
    private static final String RENEWAL_PRICE = "renewal_price";
    private static final String OBJECT_TYPE = "object_type";
    private static final String OBJECT_ID = "object_id";
    private static final String OWNERSHIP_TYPE = "ownership_type";
    private static final String DURATION = "duration";
    private static final String PRICE = "price";
    private static final String PRICE_RANGES = "price_ranges";
    private static final String PRODUCT_IDENTIFIER = "product_identifier";
    private static final String PRODUCT_TITLE = "product_title";
    private static final String QUALITY = "quality";
    private static final String PREORDER = "preorder";
    private static final String TRIAL = "trial";

    @Value(jsonKey = PAYMENT_OPTIONS)
    public PaymentOption[] payment_options;

    @Value(jsonKey = RENEW_PERIOD_SECONDS)
    public int renew_period_seconds;

    @Value(jsonKey = RENEWAL_INITIAL_PERIOD)
    public int renewal_initial_period;

    @Value(jsonKey = RENEWAL_PRICE)
    public String renewal_price;

    @Value(jsonKey = OBJECT_TYPE)
    public ObjectType object_type;

    @Value(jsonKey = OBJECT_ID)
    public int object_id;

    @Value(jsonKey = OWNERSHIP_TYPE)
    public OwnershipType ownership_type;

    @Value(jsonKey = DURATION)
    public int duration;

    @Value(jsonKey = PRICE)
    public String price;

    @Value(jsonKey = PRICE_RANGES)
    public PriceRanges price_ranges;

    @Value(jsonKey = PRODUCT_IDENTIFIER)
    public String product_identifier;

    @Value(jsonKey = PRODUCT_TITLE)
    public String product_title;

    @Value(jsonKey = QUALITY)
    public ProductQuality quality;

    @Value(jsonKey = PREORDER)
    public boolean preorder;

    @Value(jsonKey = TRIAL)
    public boolean trial;

    @Value
    private BillingPurchase billing_purchase;

    /**
     * Per-method cache filled by getPaymentOptions. A missing key means the method has not been
     * scanned yet. An empty list means it was scanned and nothing matched. Entries are never
     * rebuilt, so they reflect payment_options as it was at the first lookup for that method.
     */
    private final EnumMap<PsMethod, List<PaymentOption>> psMethodOptionsMap = new EnumMap<PsMethod, List<PaymentOption>>(PsMethod.class);

    public boolean hasAndroidPaymentOption() {
        return getPaymentOption(PsMethod.ANDROID) != null;
    }

    public PaymentOption getIviPaymentOption() {
        return getPaymentOption(PsMethod.IVI);
    }

    /**
     * Walks PsMethod in declaration order and returns the first active option of the first method
     * that has one. Returns null when no method has an option with an account.
     */
    public PaymentOption getActivePaymentOption() {
        PaymentOption result = null;
        for (PsMethod psMethod : PsMethod.values()) {
            final PaymentOption activePaymentOption = getActivePaymentOption(psMethod);
            if (activePaymentOption != null) {
                result = activePaymentOption;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the first cached option of this method whose payment_system_account is non-null, or
     * null if there is none; an empty list also gives null.
     */
    public PaymentOption getActivePaymentOption(PsMethod psMethod) {
        final List<PaymentOption> options = getPaymentOptions(psMethod);
        PaymentOption result = null;
        for (PaymentOption option : options) {
            if (option.payment_system_account != null) {
                result = option;
                break;
            }
        }
        return result;
    }

    /**
     * Takes the first option of the method in payment_options order, or null;
     * hasAndroidPaymentOption and getIviPaymentOption are built on this.
     */
    public PaymentOption getPaymentOption(PsMethod psMethod) {
        final List<PaymentOption> options = getPaymentOptions(psMethod);
        return options.isEmpty() ? null : options.get(0);
    }

    /**
     * Keeps options of this method whose ps_key is known (an unknown key reads as null). A null payment_options caches an
     * empty list. The cached list itself is returned, so changes made by a caller show up in later
     * calls.
     */
    public List<PaymentOption> getPaymentOptions(PsMethod psMethod) {
        List<PaymentOption> options = psMethodOptionsMap.get(psMethod);

        if (options == null) {
            options = new ArrayList<>();

            final PaymentOption[] paymentOptions = payment_options;
            if (paymentOptions != null) {
                for (PaymentOption option : paymentOptions) {
                    if (option.ps_method == psMethod && option.ps_key != null) {
                        options.add(option);
                    }
                }
            }
            // The list is stored even when empty, so later calls skip the scan.
            psMethodOptionsMap.put(psMethod, options);
        }
        return options;
    }

    /**
     * Copies into a fresh list, so callers may change the result without touching the cache;
     * together with getActivePaymentOptions it splits the cached list by payment_system_account.
     */
    public List<PaymentOption> getNotActivePaymentOptions(PsMethod psMethod) {
        final List<PaymentOption> paymentOptions = getPaymentOptions(psMethod);
        final List<PaymentOption> options = new ArrayList<>();
        for (PaymentOption paymentOption : paymentOptions) {
            if (paymentOption.payment_system_account == null) {
                options.add(paymentOption);
            }
        }
        return options;
    }

    public List<PaymentOption> getActivePaymentOptions(PsMethod psMethod) {
        final List<PaymentOption> paymentOptions = getPaymentOptions(psMethod);
        final List<PaymentOption> options = new ArrayList<>();
        for (PaymentOption paymentOption : paymentOptions) {
            if (paymentOption.payment_system_account != null) {
                options.add(paymentOption);
            }
        }
        return options;
    }

    @Override
    public CustomParams getCustomParams() {
        return getCustomParams(PsMethod.ANDROID);
    }

    /**
     * Without an option the shared CustomParams.EMPTY instance comes back. Otherwise a new object
     * is built from the first option of the method, and it stays empty when purchase_params is
     * null.
     */
    public CustomParams getCustomParams(PsMethod psMethod) {
        final PaymentOption option = getPaymentOption(psMethod);
        if (option == null) {
            return CustomParams.EMPTY;
        }
        // The option holds its purchase params as a plain map.
        final CustomParams params = new CustomParams();
        if (option.purchase_params != null) {
            params.Params.putAll(option.purchase_params);
        }
        return params;
    }

    @Override
    public int getContentId() {
        return object_id;
    }

    @Override
    public String getProductId() {
        return product_identifier;
    }

    @Override
    public int getPrice() {
        // price_ranges and its userPrice must be non-null here. An unparsable min gives 0.
        final Integer price = ParseUtils.tryParseInt(price_ranges.userPrice.min);
        return price != null ? price : 0;
    }

    /**
     * Example: an option with user_price "149" gives 149. If the method has no option or
     * user_price does not parse, the result is getPrice(), the parsed userPrice.min.
     */
    @Override
    public int getPriceForPsMethod(PsMethod psMethod) {
        final PaymentOption option = getPaymentOption(psMethod);
        final Integer price = option != null ? ParseUtils.tryParseInt(option.user_price) : null;
        return price != null ? price : getPrice();
    }

    /**
     * If a put throws, the error is logged and the keys added before it are still returned in the
     * string.
     */
    @Override
    public String generatePayload(int versionCode, int userId) {
        final JSONObject payload = new JSONObject();

        try {
            payload.put("app_version", versionCode);
            payload.put("user_id", userId);
            // Subscriptions carry no content_id; other objects add object_id under that key.
            if (object_type != ObjectType.SUBSCRIPTION) payload.put("content_id", getContentId());
            payload.put("product_identifier", product_identifier);
        } catch (JSONException e) {
            L.e(e);
        }

        return payload.toString();
    }

    /**
     * Subscription wins over ownership: any subscription is SVOD. Otherwise TEMPORAL ownership
     * gives TVOD and every other value, null included, gives EST.
     */
    @Override
    public ContentPaidType getPaidType() {
        if (object_type == ObjectType.SUBSCRIPTION) return ContentPaidType.SVOD;
        return ownership_type == OwnershipType.TEMPORAL ? ContentPaidType.TVOD : ContentPaidType.EST;
    }

    @Override
    public String getName() {
        return product_title;
    }

    public boolean isTemporal() {
        return ownership_type == OwnershipType.TEMPORAL;
    }

    public boolean isSubscription() {
        return object_type == ObjectType.SUBSCRIPTION;
    }

    @Override
    public ProductQuality getQuality() {
        return quality;
    }

    @Override
    public boolean isPreorder() {
        return preorder;
    }

    @Override
    public boolean isTrial() {
        return trial;
    }

    @Override
    public ObjectType getObjectType() {
        return object_type;
    }

    @Override
    public void setPurchase(BillingPurchase purchase) {
        billing_purchase = purchase;
    }

    /**
     * True as soon as any listed method has at least one option; an empty array gives false.
     */
    public boolean hasPaymentOptions(PsMethod[] psMethodNames) {
        boolean result = false;
        if (!ArrayUtils.isEmpty(psMethodNames)) {
            for (PsMethod psMethod : psMethodNames) {
                if (getPaymentOption(psMethod) != null) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    // renewal_initial_period задан в секундах
    public int getTrialNumDays() {
        // Integer division by 86400 seconds per day drops partial days, e.g. 604800 gives 7 and
        // 129600 gives 1.
        return renewal_initial_period / 86400;
    }

    @Override
    public int compareTo(PurchaseOption purchaseOption) {
        // Returns other price minus own price, e.g. this 100 and other 50 gives -50, so this sorts
        // first. The same instance gives 0, and null gives 1.
        return -(purchaseOption == null ? -1 : purchaseOption == this ? 0 : getPrice() - purchaseOption.getPrice());
    }
}
