/*
 * A purchasable offer mapped from JSON. It records what it buys (object_type, object_id), on what
 * terms (ownership, quality, trial, introductory offer, renewal periods) and the payment options
 * through which it can be paid. ProductOptions builds on its derived answers: getPaidType sorts it
 * into SVOD, EST or TVOD, and getPriceValue gives the number that price comparisons use. The
 * payment-option lookups split options by method and by whether they carry a saved
 * payment_system_account. Equality prefers option_hash and falls back to type, ownership, quality
 * and trial.
 */
package ru.valvonex.models.billing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Checker;
import ru.valvonex.utils.ParseUtils;

@SuppressWarnings("unused")
public final class PurchaseOption extends BaseValue implements Comparable, IPurchaseItem {
    @Value
    public String product_title;

	@Value(jsonKey = "product_identifier")
	public String product_identifier;

	@Value(jsonKey = "option_hash")
	public String option_hash;

	@Value(jsonKey = "object_id")
	public int object_id;

	@Value(jsonKey = "object_title")
	public String object_title;

	@Value(jsonKey = "object_type")
	public ObjectType object_type;

	@Value(jsonKey = "ownership_type")
	public OwnershipType ownership_type;

	@Value(jsonKey = "quality")
	public Quality quality;

	@Value(jsonKey = "payment_options")
	public PaymentOption[] payment_options;

	@Value(jsonKey = "downloadable")
	public boolean downloadable;

	/** The option buys a package (bundle) that holds the content, rather than the content itself. */
	@Value(jsonKey = "package_option")
	public boolean packageOption;

	/** The id of that package, whose own product options are asked for when it is bought. */
	@Value(jsonKey = "package_object_id")
	public int packageOptionObjectId;

	@Value(jsonKey = "duration")
	public int duration;

	@Value(jsonKey = "introductory_offer")
	public boolean introductory_offer;

	@Value(jsonKey = "preorder")
	public boolean preorder;

	@Value(jsonKey = "trial")
	public boolean trial;

	@Value(jsonKey = "trial_validation_price")
	public int trial_validation_price;

	@Value(jsonKey = "price")
	public String price;

	@Value(jsonKey = "renewal_price")
	public String renewal_price;

	@Value(jsonKey = "currency")
	public String currency;

	@Value(jsonKey = "currency_symbol")
	public String currency_symbol;

	@Value(jsonKey = "object_child_ids")
	public int[] objectChildIds;

	@Value(jsonKey = "renew_period_seconds")
	public int renew_period_seconds;

	@Value(jsonKey = "renewal_initial_period")
	public int renewal_initial_period;

	@Value(jsonKey = "affiliate_subscription")
	public Boolean affiliate_subscription;

	@Value(jsonKey = "change_card")
	public boolean isChangeCard;

	@Value(jsonKey = "long_subscription")
	public boolean isLongSubscription;

	@Value(jsonKey = "bundle_subscription")
	public Boolean bundle_subscription;

	@Value(jsonKey = "bonus_info")
	public String bonus_info;

	@Value(jsonKey = "price_ranges")
	public PriceRanges price_ranges;

	@Value(jsonKey = "upsale_from_purchases")
	public UpsalePurchase[] upsale_purchases;

	@Value
	public BillingPurchase billing_purchase;

	public int getDurationInMonth() {
		// Integer division by 2592000 (30 × 86400): 7776000 gives 3, and anything below 2592000
		// gives 0.
		return duration / 2592000;
	}

	@Override
	public boolean isSubscription() {
		return object_type == ObjectType.SUBSCRIPTION;
	}

	@Override
	public ContentPaidType getPaidType() {
		// A subscription wins over ownership; otherwise any ownership other than TEMPORAL, null
		// included, counts as EST, and only TEMPORAL gives TVOD.
		if (object_type == ObjectType.SUBSCRIPTION) {
			return ContentPaidType.SVOD;
		} else if (ownership_type != OwnershipType.TEMPORAL) {
			return ContentPaidType.EST;
		} else {
			return ContentPaidType.TVOD;
		}
	}

	/**
	 * Paid type and quality of this option, which an action's likeVodAction is compared with.
	 */
	public List<Object> getVodAction() {
		return Arrays.asList(getPaidType(), quality);
	}

	@Override
	public Map getCustomParams() {
		// The params of the first ANDROID payment option, or null when ANDROID is not offered.
		PaymentOption paymentOption = getPaymentOption(PsMethod.ANDROID);
		return paymentOption != null
				? paymentOption.purchase_params
				: null;
	}

	@Override
	public int getRenewalInitialPeriodInDay() {
		// Whole days of renewal_initial_period, at least 1: 259200 gives 3, while 3600 or 0 both
		// give 1.
		return Math.max(renewal_initial_period / 86400, 1);
	}

	/**
	 * The day the first payment falls due when bought now: the end of the initial (trial) period,
	 * as the renewal date counts it from the purchase.
	 */
	public java.util.Date getNextPayDay() {
		// The 1000L makes the product long, so a period above 2147483 seconds does not overflow
		// int.
		return new java.util.Date(System.currentTimeMillis() + renewal_initial_period * 1000L);
	}

	@Override
	public int getRenewalInitialPeriodInMonth() {
		// The same floor of 1, in steps of 2592000: 5184000 gives 2, 86400 gives 1.
		return Math.max(renewal_initial_period / 2592000, 1);
	}

	public PaymentOption getNewPaymentOption(final PsMethod paymentSystem) {
		return ArrayUtils.find(payment_options, new Checker<PaymentOption>() {
			@Override
			public boolean accept(PaymentOption paymentOption) {
				// Only payment options without a saved payment_system_account match, the opposite
				// split from getActivePaymentOptions, which keeps those with one.
				return paymentOption != null
						&& paymentOption.ps_method == paymentSystem
						&& paymentOption.payment_system_account == null;
			}
		}::accept);
	}

	@Override
	public PaymentOption getPaymentOption(final PsMethod paymentSystem) {
		return ArrayUtils.find(payment_options, new Checker<PaymentOption>() {
			@Override
			public boolean accept(PaymentOption paymentOption) {
				// Any payment option of this method matches, saved account or not.
				return paymentOption != null && paymentOption.ps_method == paymentSystem;
			}
		}::accept);
	}

	/**
	 * Whether the payment options offer more than one payment system (ps_method).
	 */
	public boolean hasDifferentPsMethods() {
		// The first non-null option's method is the reference; the first later option with another
		// method returns true, so one option alone gives false.
		PsMethod first = null;
		if (payment_options != null) {
			for (PaymentOption paymentOption : payment_options) {
				if (paymentOption == null) {
					continue;
				}
				if (first == null) {
					first = paymentOption.ps_method;
				} else if (paymentOption.ps_method != first) {
					return true;
				}
			}
		}
		return false;
	}

	public PaymentOption getCheapestPaymentOption() {
		// Seeded with the first payment option; a later one replaces it only when strictly cheaper
		// by getUserPriceForComparison, so ties keep the earlier.
		PaymentOption result = null;
		if (ArrayUtils.notEmpty(payment_options)) {
			result = ArrayUtils.first(payment_options);
			for (PaymentOption paymentOption : payment_options) {
				if (paymentOption.getUserPriceForComparison() < result.getUserPriceForComparison()) {
					result = paymentOption;
				}
			}
		}
		return result;
	}

	public PaymentOption getCheapestPaymentOption(PsMethod psMethod) {
		PaymentOption result = null;
		if (ArrayUtils.notEmpty(payment_options)) {
			// The seed already uses psMethod, and only cheaper options of that same method replace
			// it; when psMethod is not offered the result is null.
			result = getPaymentOption(psMethod);
			if (result != null) {
				for (PaymentOption paymentOption : payment_options) {
					if (paymentOption.getUserPriceForComparison() < result.getUserPriceForComparison()
						&& paymentOption.ps_method == psMethod) {
						result = paymentOption;
					}
				}
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// With option_hash set, the hash is its hashCode; otherwise it is the sum of the three
		// field hashes. trial, which equals also compares, is left out, so options that differ
		// only in trial share a hash without being equal.
		if (option_hash != null) {
			return option_hash.hashCode();
		} else {
			final int h1 = object_type == null ? 0 : object_type.hashCode();
			final int h2 = ownership_type == null ? 0 : ownership_type.hashCode();
			final int h3 = quality == null ? 0 : quality.hashCode();
			return h1 + h2 + h3;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof PurchaseOption)) return false;
		final PurchaseOption purchaseOption = (PurchaseOption) obj;

		// option_hash decides only when both sides have one; otherwise the four fields decide.
		if (option_hash != null && purchaseOption.option_hash != null) {
			return option_hash.equals(purchaseOption.option_hash);
		} else {
			return object_type == purchaseOption.object_type
					&& ownership_type == purchaseOption.ownership_type
					&& quality == purchaseOption.quality
					&& trial == purchaseOption.trial;
		}
	}

	@Override
	public int compareTo(Object obj) {
		// Orders by price, dearest first. For prices 100 and 250, (100 − 250) × 100 = −15000,
		// negated to 15000, so the cheaper option sorts after the dearer. The scaled difference is
		// truncated to int, so prices less than 0.01 apart compare as 0. A null argument gives 1.
		PurchaseOption anotherOption = (PurchaseOption) obj;
		if (anotherOption == null) {
			return 1;
		} else if (anotherOption == this) {
			return 0;
		} else {
			return -(int) ((getPriceValue() - anotherOption.getPriceValue()) * 100);
		}
	}

	@Override
	public int getContentId() {
		return object_id;
	}

	@Override
	public ObjectType getObjectType() {
		return object_type;
	}

	@Override
	public Quality getQuality() {
		return quality;
	}

	@Override
	public String getProductId() {
		return product_identifier;
	}

	public String getProductIdentifier() {
		return product_identifier;
	}

	@Override
	public String getCurrency() {
		return currency;
	}

	/** The minimum user price as the API gives it, or null without price ranges. */
	@Override
	public String getReadablePrice() {
		return price_ranges != null && price_ranges.userPrice != null ? price_ranges.userPrice.min : null;
	}

	@Override
	public boolean isTemporal() {
		// getPaidType calls a non-subscription option with this ownership TVOD.
		return ownership_type == OwnershipType.TEMPORAL;
	}

	@Override
	public boolean isTrial() {
		return trial;
	}

	@Override
	public boolean isPreorder() {
		return preorder;
	}

	public boolean isIntroductoryOffer() {
		return introductory_offer;
	}

	public boolean isContent() {
		return object_type == ObjectType.CONTENT;
	}

	public boolean isSeason() {
		return object_type == ObjectType.SEASON;
	}

	public boolean isCollection() {
		return object_type == ObjectType.COLLECTION;
	}

	public boolean isBroadcast() {
		return object_type == ObjectType.BROADCAST;
	}

	@Override
	public List<PaymentOption> getActivePaymentOptions(PsMethod psMethod) {
		// Keeps payment options of psMethod that carry a saved payment_system_account, in array
		// order. The list is never null, and hasActivePaymentOptions tests it for emptiness.
		final List<PaymentOption> options = new ArrayList<>();
		if (payment_options != null) {
			for (PaymentOption option : payment_options) {
				if (option != null && option.ps_method == psMethod && option.payment_system_account != null) {
					options.add(option);
				}
			}
		}
		return options;
	}

	/**
	 * The options that carry a saved payment_system_account, whatever their method, in the order
	 * of payment_options; null when the option has no payment_options at all.
	 */
	public List<PaymentOption> getExistingPaymentOptions() {
		if (payment_options == null) {
			return null;
		}
		final List<PaymentOption> options = new ArrayList<>();
		for (PaymentOption option : payment_options) {
			if (option != null && option.payment_system_account != null) {
				options.add(option);
			}
		}
		return options;
	}

	@Override
	public boolean hasActivePaymentOptions(PsMethod psMethod) {
		return !getActivePaymentOptions(psMethod).isEmpty();
	}

	/** True when any of the methods is offered; a null or empty array gives false. */
	public boolean hasPaymentOptions(PsMethod[] psMethods) {
		if (psMethods != null) {
			// Stops at the first method that getPaymentOption finds.
			for (PsMethod psMethod : psMethods) {
				if (getPaymentOption(psMethod) != null) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean hasAndroidPaymentOption() {
		return getPaymentOption(PsMethod.ANDROID) != null;
	}

	/** True when any payment option's user price is below its price. */
	public boolean hasAnyDiscount() {
		if (payment_options != null) {
			for (PaymentOption option : payment_options) {
				if (option != null && option.isDiscountPresent()) {
					return true;
				}
			}
		}
		return false;
	}

	/** The option's availability list for the details (V2) screen; empty unless set. */
	public List<Object> availableListV2 = new ArrayList<>();

	public List<Object> getAvailableListV2() {
		return availableListV2;
	}

	/** True when the option can be bought: it offers at least one payment option. */
	public boolean isAvailable() {
		return ArrayUtils.notEmpty(payment_options);
	}

	@Override
	public void setPurchase(BillingPurchase purchase) {
		// Writes the same field the JSON mapping fills through billing_purchase.
		billing_purchase = purchase;
	}

	/** Subscriptions are tied to no content, so content_id is left out for them. */
	@Override
	public String generatePayload(int appVersion, long userId) {
		final JSONObject payload = new JSONObject();
		// If a put fails, the exception is printed and the keys added before it still reach the
		// returned string.
		try {
			payload.put("app_version", appVersion);
			payload.put("user_id", userId);
			if (object_type != ObjectType.SUBSCRIPTION) payload.put("content_id", getContentId());
			payload.put("product_identifier", product_identifier);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payload.toString();
	}

	public float getPriceValue() {
		// The minimum user price parsed by ParseUtils.tryParseFloat_2. It is 0 without price
		// ranges or a user price, so in ProductOptions' cheapest searches such an option beats any
		// priced one.
		return price_ranges != null && price_ranges.userPrice != null
				? ParseUtils.tryParseFloat_2(price_ranges.userPrice.min)
				: 0f;
	}
}
