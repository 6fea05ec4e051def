/*
 * Decides the billing state of a piece of content and turns that state into button text, icon
 * visibility and price labels. The getContentBillingState overloads narrow helper, content or
 * video inputs down to one twelve-argument method that checks owned, in-progress, paid, free and
 * subscription cases in a fixed order. getButtonWatchText, isIviPlusIconVisible and
 * isButtonWatchEnabled then read the resulting ContentBillingState. Price texts come from
 * getDiscountedSpannable, which can strike through a full price shown next to a lower user price.
 * getPurchase separately asks the billing helper's inventory for an owned purchase of one item.
 */
package ru.valvonex.client.billing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.PaymentAwaiter;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.billing.IabException;
import ru.valvonex.billing.Inventory;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.ProductQuality;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.Purchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.user.SubscriptionProvider;
import ru.valvonex.utils.ArrayUtils;

public final class BillingUtils {

    /**
     * Payment methods passed to hasPaymentOptions and hasSubscriptionPaymentOptions when the
     * billing helper does not report in-app billing as enabled.
     */
    public final static PsMethod[] AVAILABLE_PS_METHODS = new PsMethod[]{
            PsMethod.CARD,
            PsMethod.IVI,
            PsMethod.SMS,
    };
    /**
     * Same list with ANDROID added, chosen by the state check only when the billing helper reports
     * in-app billing as enabled.
     */
    public final static PsMethod[] AVAILABLE_PS_METHODS_WITH_GOOGLE_PLAY = new PsMethod[]{
            PsMethod.ANDROID,
            PsMethod.CARD,
            PsMethod.IVI,
            PsMethod.SMS,
    };

    /**
     * One shared span instance is attached to the struck full price in every discounted text built
     * by getDiscountedSpannable.
     */
    private static final StrikethroughSpan DISCOUNTED_STRIKETHROUGH_SPAN = new StrikethroughSpan();
    /**
     * Bold style that is added to the struck full price only in the material variant.
     */
    private static final StyleSpan MATERIAL_DISCOUNTED_CUSTOM_FONT_SPAN = new StyleSpan(Typeface.BOLD);

    /**
     * A null billingHelper counts as no in-app support and no purchase in progress. Null content
     * is UNSUPPORTED before any other check.
     */
    public static ContentBillingState getContentBillingState(BillingHelper billingHelper, IContent content, boolean isMainLoaded,
                                                             boolean isProductOptionsLoaded, SubscriptionProvider userSettingsController,
                                                             PaymentAwaiter paymentAwaiter,
                                                             boolean isFincitechPaywall, boolean tvodEstPreferred) {
        final boolean isGoogleInAppSupported = billingHelper != null && billingHelper.isInAppEnable;
        final boolean isPurchaseInProgress = billingHelper != null && billingHelper.mGooglePlayPurchaseInProgress;

        final ContentBillingState contentBillingState;
        if (content == null) {
            contentBillingState = ContentBillingState.UNSUPPORTED;
        } else if ((!isMainLoaded) || ((!isProductOptionsLoaded) && (content.hasPaid())) || ServerRequesterBilling.isWait()) {
            contentBillingState = ContentBillingState.WAIT_DATA;
        } else {
            contentBillingState = getContentBillingState(content, isGoogleInAppSupported, isPurchaseInProgress,
                    userSettingsController, paymentAwaiter, isFincitechPaywall, tvodEstPreferred);
        }
        return contentBillingState;
    }

    /**
     * A video whose compilation id is anything other than -1 always stays WAIT_DATA; otherwise its
     * own options and flags are checked with tvodEstPreferred fixed to false.
     */
    public static ContentBillingState getContentBillingState(Video video, boolean isGoogleInAppSupported,
                                                             boolean isPurchaseInProgress,
                                                             SubscriptionProvider userSettingsController,
                                                             PaymentAwaiter paymentAwaiter, boolean isFincitechPaywall) {
        final ContentBillingState contentBillingState;
        final boolean isPartialVideo = (video.getCompilationId() != -1);

        if (isPartialVideo) {
            contentBillingState = ContentBillingState.WAIT_DATA;
        } else {
            contentBillingState = getContentBillingState(
                    video.productOptions,
                    isGoogleInAppSupported,
                    isPurchaseInProgress,
                    video.hasSvod(),
                    video.hasFree(),
                    video.hasFree() || video.isPurchased(),
                    video.getId(),
                    userSettingsController,
                    paymentAwaiter,
                    isFincitechPaywall,
                    false,
                    video.isFake());
        }
        return contentBillingState;
    }

    /**
     * isFree is passed as hasFree or isPurchased, so whenever hasFree holds, the free branch of
     * the core check depends only on the paywall flag.
     */
    public static ContentBillingState getContentBillingState(IContent content, boolean isGoogleInAppSupported,
                                                             boolean isPurchaseInProgress,
                                                             SubscriptionProvider userSettingsController,
                                                             PaymentAwaiter paymentAwaiter, boolean isFincitechPaywall, boolean tvodEstPreferred) {
        return getContentBillingState(
                content.getProductOptions(),
                isGoogleInAppSupported,
                isPurchaseInProgress,
                content.hasSvod(),
                content.hasFree(),
                content.hasFree() || content.isPurchased(),
                content.getId(),
                userSettingsController,
                paymentAwaiter,
                isFincitechPaywall,
                tvodEstPreferred,
                content.isFake());
    }

    /**
     * Core decision, checked in this order: owned, then a Google Play purchase in progress, then
     * buyable options, then free content, then subscription offers, and finally WAIT_DATA or
     * UNSUPPORTED. userSettingsController and paymentAwaiter must not be null; productOptions may
     * be. Example: not purchased, no subscription, nothing in progress, non-subscription options
     * payable by CARD, no awaited token and not fake gives PAID.
     */
    public static ContentBillingState getContentBillingState(ProductOptions productOptions, boolean isGoogleInAppSupported,
                                                             boolean isPurchaseInProgress,
                                                             boolean hasSvod,
                                                             boolean hasFree,
                                                             boolean isFree,
                                                             int contentId,
                                                             SubscriptionProvider userSettingsController,
                                                             PaymentAwaiter paymentAwaiter,
                                                             boolean isFincitechPaywall, boolean tvodEstPreferred, boolean isFake) {
        final ContentBillingState contentBillingState;
        final boolean isPurchased = (productOptions != null && productOptions.isPurchased());
        final boolean hasSubscription = userSettingsController.hasActiveSubscription();
        // Ownership is checked before the in-progress flag, so an owned item reads PURCHASED even
        // while a Google Play purchase runs.
        if (isPurchased || (hasSvod && hasSubscription) || (hasFree && isFincitechPaywall && hasSubscription)) {
            contentBillingState = ContentBillingState.PURCHASED;
        } else if (isPurchaseInProgress) {
            contentBillingState = ContentBillingState.AWAIT_PAYMENT;
        } else {
            final PsMethod[] availablePsMethods = (isGoogleInAppSupported ? AVAILABLE_PS_METHODS_WITH_GOOGLE_PLAY : AVAILABLE_PS_METHODS);
            final boolean isSubscription = (productOptions != null && productOptions.isSubscription());
            // Subscription-type options only lead to the paid branch when tvodEstPreferred is set;
            // otherwise they fall through to the checks below.
            if (productOptions != null && (!isSubscription || tvodEstPreferred) && productOptions.hasPaymentOptions(availablePsMethods)) {
                // The awaited-payment token is keyed on both the content id and the subscription
                // flag of the options.
                final int paymentToken = PaymentAwaiter.getPaymentToken(contentId, isSubscription);
                if (paymentAwaiter.isContentAwaitPayment(paymentToken)) {
                    contentBillingState = ContentBillingState.AWAIT_PAYMENT;
                } else if (isFake) {
                    contentBillingState = ContentBillingState.FAKE_DETECTED;
                } else {
                    contentBillingState = ContentBillingState.PAID;
                }
            } else if (hasFree && isFree && !isFincitechPaywall) {
                if (isFake) {
                    contentBillingState = ContentBillingState.FAKE_DETECTED;
                } else {
                    contentBillingState = ContentBillingState.FREE;
                }
            } else if ((hasSvod && userSettingsController.hasSubscriptionPaymentOptions(availablePsMethods))
                    || (hasFree && isFincitechPaywall)) {
                // Subscription purchases are looked up under the fixed token -1 rather than a
                // per-content token.
                if (paymentAwaiter.isContentAwaitPayment(-1)) {
                    contentBillingState = ContentBillingState.AWAIT_PAYMENT;
                } else if (isFake) {
                    contentBillingState = ContentBillingState.FAKE_DETECTED;
                } else {
                    contentBillingState = ContentBillingState.SVOD;
                }
            } else if (userSettingsController.getSubscriptionOptions() == null) {
                contentBillingState = ContentBillingState.WAIT_DATA;
            } else {
                contentBillingState = ContentBillingState.UNSUPPORTED;
            }
        }
        return contentBillingState;
    }

    /**
     * SVOD items are queried as subscriptions and every other item as an in-app product, each in a
     * one-element list. Returns null when the inventory is null or holds no purchase under the
     * item's product id; IabException from the query propagates to the caller.
     */
    public static Purchase getPurchase(BillingHelper billingHelper, IPurchaseItem purchaseItem) throws IabException {
        final List<String> iAbProductIds = new ArrayList<>();
        final List<String> iAbSubIds = new ArrayList<>();

        final String skuId = purchaseItem.getProductId();

        if (purchaseItem.getPaidType() == ContentPaidType.SVOD) {
            iAbSubIds.add(skuId);
        } else {
            iAbProductIds.add(skuId);
        }

        final Inventory inventory = billingHelper.queryInventory(iAbProductIds, iAbSubIds);
        return (inventory != null) ? inventory.mPurchaseMap.get(skuId) : null;
    }

    public static void showDialogBuyingNotSupported(Activity activity, VersionInfo version, boolean isContentCinema) {
        showDialogBuyingNotSupported(activity, version, isContentCinema, null);
    }

    /**
     * Does nothing for a finishing activity. The message prefers the cinema text, then the paywall
     * text when version.paywall is set, and otherwise the generic text; listener, which may be
     * null, is attached to the positive button.
     */
    public static void showDialogBuyingNotSupported(Activity activity, VersionInfo version, boolean isContentCinema, DialogInterface.OnClickListener listener) {
        if (!activity.isFinishing()) {
            Dialogs.newDialogBuilder(activity)
                    .setMessage((isContentCinema)
                            ? R.string.buying_kino_not_supported
                            : ((version.paywall)
                            ? R.string.ivi_plus_not_supported
                            : R.string.buying_not_supported))
                    .setPositiveButton(R.string.text_yes, listener)
                    .create()
                    .show();
        }
    }

    /**
     * Returns null for a null state or WAIT_DATA, so no text is shown yet. PAID builds a price
     * label and PURCHASED depends on the svod, free-for-player and fake flags; every other state
     * maps to a fixed string.
     */
    public static CharSequence getButtonWatchText(Context context,
                                                  ContentBillingState contentBillingState,
                                                  ProductOptions productOptions,
                                                  boolean isSvod,
                                                  boolean isVideoForPlayerFree,
                                                  boolean isFincitechPaywall,
                                                  boolean mTvodEstPreferred, boolean isFake) {
        if (contentBillingState == null) {
            return null;
        }

        final boolean isPoSet = (productOptions != null);

        switch (contentBillingState) {
            case WAIT_DATA:
                return null;
            case AWAIT_PAYMENT:
                return context.getString(R.string.await_payment);
            case PAID: {
                final boolean aSeveralPrices;
                final PurchaseOption cheapestItem;
                // With tvodEstPreferred only non-trial, non-subscription options count as prices
                // and the cheapest comes from getCheapestProductExcludeTrialSvod; otherwise every
                // option counts and the plain cheapest is used. Example: options SD 299 and HD 399
                // without the flag give two prices, with the SD option as the cheapest.
                if (mTvodEstPreferred) {
                    aSeveralPrices = isPoSet && countTvodProduct(productOptions) > 1;
                    cheapestItem = isPoSet ? productOptions.getCheapestProductExcludeTrialSvod() : null;
                } else {
                    final PurchaseOption[] purchaseOptions = isPoSet ? productOptions.purchase_options : null;
                    aSeveralPrices = purchaseOptions != null && purchaseOptions.length > 1;
                    cheapestItem = isPoSet ? getCheapestProduct(productOptions) : null;
                }
                final CharSequence text;
                // The private getDiscountedSpannable hides the full price, so both price branches
                // show only the cheapest user price through the non-discounted template.
                if (aSeveralPrices) {
                    text = getDiscountedSpannable(context,
                            R.string.discounted_price_template_buy_prefixed,
                            R.string.price_template_buy_prefixed,
                            cheapestItem);
                } else if (isPoSet && productOptions.isContainProduct(ContentPaidType.SVOD) && !mTvodEstPreferred) {
                    text = context.getString((isFincitechPaywall) ? R.string.subscriptionPaywallButton
                            : R.string.subscriptionButton);
                } else {
                    // A missing cheapest option counts as price 0 and shows the plain watch text.
                    final float price = (cheapestItem != null) ? cheapestItem.getPriceValue() : 0;
                    if (price == 0) {
                        text = context.getString(R.string.button_watch);
                    } else {
                        text = getDiscountedSpannable(context,
                                R.string.discounted_price_template_buy,
                                R.string.price_template_buy,
                                cheapestItem);
                    }
                }
                return text;
            }
            case SVOD:
                return context.getString((isFincitechPaywall) ? R.string.subscriptionPaywallButton
                        : R.string.subscriptionButton);
            case UNSUPPORTED:
                return context.getString(R.string.purchase_unavailable);
            case FREE:
                return context.getString((isFincitechPaywall) ? R.string.subscriptionPaywallButton
                        : R.string.button_watch);
            case PURCHASED:
                // Purchased svod content that the player can play for free shows watch; fake
                // content skips both svod cases and shows play.
                if (isSvod && isVideoForPlayerFree && !isFake) {
                    return context.getString(R.string.button_watch);
                }
                // Svod access without an EST purchase of its own, or with no options at all, shows
                // the subscription text.
                if (isSvod && (!isPoSet || !productOptions.hasEstPurchase()) && !isFake) {
                    return (isFincitechPaywall) ? context.getString(R.string.subscriptionPaywallButton)
                            : context.getString(R.string.subscriptionButton);
                }
                return context.getString(R.string.button_play);
            case FAKE_DETECTED:
                return context.getString(R.string.not_available_on_ivi);
        }

        // Reached only by a state that has no case above.
        return context.getString(R.string.button_play);
    }

    /**
     * True for PAID options containing an SVOD product, for PURCHASED unless the options hold an
     * EST purchase (null options count as none), and always for SVOD; a null state and every other
     * state give false.
     */
    public static boolean isIviPlusIconVisible(ContentBillingState contentBillingState, ProductOptions productOptions) {
        if (contentBillingState == null) return false;
        switch (contentBillingState) {
            case PAID:
                return productOptions != null && productOptions.isContainProduct(ContentPaidType.SVOD);
            case PURCHASED:
                return productOptions == null || !productOptions.hasEstPurchase();
            case SVOD:
                return true;
        }
        return false;
    }

    /**
     * Only these four states enable the button, so FAKE_DETECTED stays disabled even though
     * isReady returns true for it. billingState must not be null, since a switch on a null enum
     * throws NullPointerException.
     */
    public static boolean isButtonWatchEnabled(ContentBillingState billingState) {
        switch (billingState) {
            case PAID:
            case SVOD:
            case PURCHASED:
            case FREE:
                return true;
        }
        return false;
    }

    /**
     * Counts options that are neither trial nor subscription; null or empty options give 0.
     * Example: a trial subscription, an SD purchase and an HD purchase give 2.
     */
    private static int countTvodProduct(ProductOptions productOptions) {
        int count = 0;
        final PurchaseOption[] purchaseOptions = productOptions.purchase_options;
        if (!ArrayUtils.isEmpty(productOptions.purchase_options)) {
            for (int i = 0; i < productOptions.purchase_options.length; i++) {
                if (!purchaseOptions[i].trial && !purchaseOptions[i].isSubscription()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Linear scan that keeps the first option with the lowest getPriceValue, so on a tie the
     * earlier one wins; null or empty options give null.
     */
    private static PurchaseOption getCheapestProduct(ProductOptions productOptions) {
        if (ArrayUtils.isEmpty(productOptions.purchase_options)) {
            return null;
        }
        PurchaseOption cheapest = productOptions.purchase_options[0];
        for (int i = 1; i < productOptions.purchase_options.length; i++) {
            if (productOptions.purchase_options[i].getPriceValue() < cheapest.getPriceValue()) {
                cheapest = productOptions.purchase_options[i];
            }
        }
        return cheapest;
    }

    /**
     * Public form that uses the non-material colour for a struck full price.
     */
    public static CharSequence getDiscountedSpannable(Resources resources,
                                                      int aDiscountedTemplateId,
                                                      int aDefaultTemplateId,
                                                      PurchaseOption purchaseOption,
                                                      boolean isHideFullPrice) {
        return getDiscountedSpannable(
                resources,
                aDiscountedTemplateId,
                aDefaultTemplateId,
                purchaseOption,
                isHideFullPrice,
                false);
    }

    /**
     * Button form: the full price is always hidden, so the result always comes from
     * aDefaultTemplateId.
     */
    private static CharSequence getDiscountedSpannable(Context c,
                                                       int aDiscountedTemplateId,
                                                       int aDefaultTemplateId,
                                                       PurchaseOption purchaseOption) {
        return getDiscountedSpannable(
                c.getResources(),
                aDiscountedTemplateId,
                aDefaultTemplateId,
                purchaseOption,
                true,
                true);
    }

    /**
     * Uses the minimum of the option's price range and user-price range. When they differ and the
     * full price is not hidden, both go into a currency-specific comparison template (RUB, EUR,
     * USD, or a generic one that also shows the currency code), which is wrapped in the discounted
     * template. The first occurrence of the full price then gets strikethrough, a colour and, for
     * material, bold. Otherwise only the user price, formatted by CurrencyUtils, fills the default
     * template. A null option gives null.
     */
    private static CharSequence getDiscountedSpannable(Resources resources,
                                                       int aDiscountedTemplateId,
                                                       int aDefaultTemplateId,
                                                       PurchaseOption purchaseOption,
                                                       boolean isHideFullPrice,
                                                       boolean isMaterial) {
        if (purchaseOption == null) {
            return null;
        }
        final String userPrice = purchaseOption.price_ranges.userPrice.min;
        final String price = purchaseOption.price_ranges.price.min;
        final String currency = purchaseOption.currency;
        final CharSequence text;
        if (!price.equals(userPrice) && !isHideFullPrice) {
            final String comparisonPriceTemplate;
            switch (currency) {
                case "RUB":
                    comparisonPriceTemplate = resources.getString(R.string.price_template_rub, price, userPrice);
                    break;
                case "EUR":
                    comparisonPriceTemplate = resources.getString(R.string.price_template_eur, price, userPrice);
                    break;
                case "USD":
                    comparisonPriceTemplate = resources.getString(R.string.price_template_usd, price, userPrice);
                    break;
                default:
                    comparisonPriceTemplate = resources.getString(R.string.price_template, price, userPrice, currency);
                    break;
            }

            final String string = resources.getString(aDiscountedTemplateId, comparisonPriceTemplate);
            final SpannableString spannable = new SpannableString(string);
            text = spannable;
            // полная цена без скидки выделяется и зачёркивается
            final int indexPrice = TextUtils.indexOf(text, price);
            // If the full price text does not appear in the formatted string, the text is returned
            // without any spans.
            if (indexPrice >= 0) {
                final int indexPriceEnd = indexPrice + price.length();
                spannable.setSpan(DISCOUNTED_STRIKETHROUGH_SPAN, indexPrice, indexPriceEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                final ForegroundColorSpan foregroundSpan;
                if (isMaterial) {
                    final int color = resources.getColor(R.color.material_purchase_button_text);
                    foregroundSpan = new ForegroundColorSpan(color);
                } else {
                    final int color = resources.getColor(R.color.text_blue_color);
                    foregroundSpan = new ForegroundColorSpan(color);
                }
                spannable.setSpan(foregroundSpan, indexPrice, indexPriceEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (isMaterial) spannable.setSpan(MATERIAL_DISCOUNTED_CUSTOM_FONT_SPAN, indexPrice, indexPriceEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            text = resources.getString(aDefaultTemplateId, CurrencyUtils.getCurrencyPrice(resources, userPrice, currency));
        }
        return text;
    }

    /** Shows getPriceText of the option in tvPrice. */
    public static void setPriceText(TextView tvPrice, PurchaseOption purchaseOption) {
        tvPrice.setText(getPriceText(tvPrice.getContext().getResources(), purchaseOption));
    }

    /**
     * purchaseOption must not be null. Trial options show their readable price in the trial
     * template with no discount styling; other options pick subscription, HD or SD templates and
     * may show a struck full price in the non-material colour.
     */
    public static CharSequence getPriceText(Resources res, PurchaseOption purchaseOption) {
        final int discountedTemplateId;
        final int defaultTemplateId;
        final CharSequence priceText;

        if (purchaseOption.trial) {
            discountedTemplateId = 0;
            defaultTemplateId = R.string.trial_template;
            priceText = res.getString(defaultTemplateId, CurrencyUtils.getCurrencyPrice(res, purchaseOption.getReadablePrice(), purchaseOption.currency));
        } else {
            if (purchaseOption.isSubscription()) {
                defaultTemplateId = R.string.price_template_non_subscription_buy_prefixed;
                discountedTemplateId = R.string.discounted_price_template_non_subscription_buy_prefixed;
            } else if (purchaseOption.quality == Quality.HD) {
                defaultTemplateId = R.string.string_7f11036d;
                discountedTemplateId = R.string.string_7f11036c;
            } else {
                defaultTemplateId = R.string.price_template_sd_buy;
                discountedTemplateId = R.string.discounted_price_template_sd_buy;
            }
            priceText = BillingUtils.getDiscountedSpannable(res, discountedTemplateId, defaultTemplateId, purchaseOption, false);
        }
        return priceText;
    }

    /**
     * Values produced by getContentBillingState; PURCHASED means access is already covered by a
     * purchase or an active subscription.
     */
    public enum ContentBillingState {
        FREE, // отображается надпись "Смотреть"
        PURCHASED,
        WAIT_DATA, // ждём данных о контенте или об опциях покупки
        PAID, // видеоконент, который можно только купить
        SVOD, // видеоконент по подписке или абонементу Ивиплюс
        FAKE_DETECTED, // видеоконент помечен как fake и недоступен
        UNSUPPORTED, // нет способов оплаты
        AWAIT_PAYMENT; // ожидается завершение оплаты

        /**
         * False for UNSUPPORTED, WAIT_DATA and AWAIT_PAYMENT, true for the other five,
         * FAKE_DETECTED included.
         */
        public final boolean isReady() {
            return !(this == UNSUPPORTED || this == WAIT_DATA || this == AWAIT_PAYMENT);
        }
    }
}
