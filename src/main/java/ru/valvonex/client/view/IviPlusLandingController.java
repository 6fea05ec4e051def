/*
 * Shows a fullscreen subscription landing built from a ProductOptions, taking its non-trial and
 * trial purchase options and wiring a pay button, a free-trial button, a promo button and an HTML
 * agreement text. The nested Builder gathers optional listeners and the base-class flags, and
 * build() passes them to the private constructor. bindLayout fills the inflated layout, and both
 * purchase buttons swap the content for a progress view before handing the click on. onViewShow
 * and message 1128 run updateSubscriptionInfo, which dismisses the landing once the user has an
 * active subscription and otherwise redraws the pay button price.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.UserController;

public class IviPlusLandingController extends BasePromoLandingController {
    /**
     * Non-trial option from ProductOptions; when null the pay button is hidden and
     * updateSubscriptionInfo skips the price refresh.
     */
    private final PurchaseOption mPurchaseOption;
    /**
     * Trial option; when non-null the free-trial button is shown and takes the selected state away
     * from the pay button.
     */
    private final PurchaseOption mTrialPurchaseOption;
    private final View.OnClickListener mBuyClickListener;
    private final View.OnClickListener mFreeTrialClickListener;
    private final ViewUtils.OnLinkClickListener mLinkClickListener;

    private IviPlusLandingController(@NonNull ProductOptions productOptions, boolean isFullscreen, boolean isCloseButtonVisible,
                                     @Nullable View.OnClickListener buyClickListener,
                                     @Nullable View.OnClickListener promoClickListener,
                                     @Nullable View.OnClickListener freeTrialClickListener,
                                     @Nullable ViewUtils.OnLinkClickListener linkClickListener,
                                     @Nullable OnDismissListener onDismissListener) {
        super(isFullscreen, isCloseButtonVisible, promoClickListener, onDismissListener);
        // junit's assertNotNull throws AssertionFailedError here, before either option is read
        // from productOptions.
        Assert.assertNotNull(productOptions);
        mPurchaseOption = productOptions.getNotTrialPurchaseOption();
        mTrialPurchaseOption = productOptions.getTrialPurchaseOption();
        mBuyClickListener = buyClickListener;
        mFreeTrialClickListener = freeTrialClickListener;
        mLinkClickListener = linkClickListener;
    }

    @Override
    protected void bindLayout(@NonNull final View layoutView, final Context context, LayoutInflater inflater) {
        super.bindLayout(layoutView, context, inflater);
        final Button promoButton = ViewUtils.findView(layoutView, R.id.ivi_plus_landing_button_promo);
        Assert.assertNotNull(promoButton);
        final Button payButton = findPayButton(layoutView);
        Assert.assertNotNull(payButton);
        final Button freeTrialButton = ViewUtils.findView(layoutView, R.id.ivi_plus_landing_button_free_trial);
        Assert.assertNotNull(freeTrialButton);
        final View progressBar = ViewUtils.findView(layoutView, R.id.fullscreen_ivi_plus_progress);
        Assert.assertNotNull(progressBar);
        final View content = ViewUtils.findView(layoutView, R.id.fullscreen_ivi_plus_content);
        Assert.assertNotNull(content);

        // The promo button gets the base listener as is, without the progress/content swap the
        // purchase buttons do.
        promoButton.setOnClickListener(mPromoClickListener);

        if (mPurchaseOption != null) {
            // The button text is set even though the button is shown only after the listener is
            // attached.
            applyPayButtonPrice(context, payButton, mPurchaseOption);
            payButton.setSelected(true);
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.showView(progressBar);
                    ViewUtils.hideView(content);
                    if (mBuyClickListener != null) {
                        mBuyClickListener.onClick(v);
                    }
                }
            });
            ViewUtils.showView(payButton);
        } else {
            ViewUtils.hideView(payButton);
        }
        if (mTrialPurchaseOption != null) {
            // Runs after the pay branch, so with both options present the trial button ends up
            // selected and the pay button not; with only a non-trial option the pay button stays
            // selected.
            payButton.setSelected(false);
            freeTrialButton.setSelected(true);
            freeTrialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.showView(progressBar);
                    ViewUtils.hideView(content);
                    if (mFreeTrialClickListener != null) {
                        mFreeTrialClickListener.onClick(v);
                    }
                }
            });
            ViewUtils.showView(freeTrialButton);
        } else {
            ViewUtils.hideView(freeTrialButton);
        }

        final TextView agreement = ViewUtils.findView(layoutView, R.id.ivi_plus_landing_license);
        // The agreement string goes to ViewUtils.setTextViewHtml together with mLinkClickListener,
        // which may be null.
        ViewUtils.setTextViewHtml(agreement, context.getString(R.string.ivi_plus_landing_agreement_text), mLinkClickListener);
    }

    /**
     * Fullscreen, close-button, promo and dismiss settings come from BaseBuilder; only the product
     * options are required, and the three listeners default to null.
     */
    public static class Builder extends BasePromoLandingController.BaseBuilder<Builder, IviPlusLandingController> {
        private final ProductOptions mProductOptions;
        private View.OnClickListener mBuyClickListener;
        private View.OnClickListener mFreeTrialClickListener;
        private ViewUtils.OnLinkClickListener mLinkClickListener;

        public Builder(ProductOptions productOptions) {
            Assert.assertNotNull(productOptions);
            mProductOptions = productOptions;
        }

        public Builder setBuyClickListener(@Nullable View.OnClickListener listener) {
            mBuyClickListener = listener;
            return this;
        }

        public Builder setFreeTrialClickListener(@Nullable View.OnClickListener listener) {
            mFreeTrialClickListener = listener;
            return this;
        }

        public Builder setLinkClickListener(ViewUtils.OnLinkClickListener linkClickListener) {
            mLinkClickListener = linkClickListener;
            return this;
        }

        @Override
        public IviPlusLandingController build() {
            // Argument order must match the private constructor, where the buy listener precedes
            // the promo listener.
            return new IviPlusLandingController(mProductOptions, mIsFullscreen, mIsCloseButtonVisible, mBuyClickListener,
                    mPromoClickListener, mFreeTrialClickListener, mLinkClickListener, mOnDismissListener);
        }
    }

    private static Button findPayButton(View layoutView) {
        // Uses the nullable lookup so updateSubscriptionInfo can pass a missing button on, which
        // applyPayButtonPrice then ignores.
        return ViewUtils.findViewNullable(layoutView, R.id.ivi_plus_landing_button_pay);
    }

    public static void applyPayButtonPrice(Context context, Button buttonPay, PurchaseOption purchaseOption) {
        applyPayButtonPrice(context, buttonPay, purchaseOption, false);
    }

    /**
     * Trial wins over price: a trial option gets the free-trial text whatever its price, a
     * non-trial option with price 0 gets the free text, and any other price builds the discounted
     * spannable from both long templates, passing hideFullPrice through (false from the
     * three-argument overload).
     */
    public static void applyPayButtonPrice(Context context, Button buttonPay, PurchaseOption purchaseOption, boolean hideFullPrice) {
        if (buttonPay != null) {
            final int userPrice = purchaseOption.getPrice();
            CharSequence buttonText;
            if (purchaseOption.isTrial()) {
                buttonText = context.getString(R.string.buy_svod_free_trial_text);
            } else if (userPrice == 0) {
                buttonText = context.getString(R.string.buy_subscription_free_text);
            } else {
                buttonText = BillingUtils.getDiscountedSpannable(context,
                        R.string.button_buy_svod_discounted_long_template, R.string.button_buy_svod_long_template,
                        purchaseOption, false, hideFullPrice);
            }
            buttonPay.setText(buttonText);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fullscreen_ivi_plus_landing_layout;
    }

    @Override
    protected int getCloseButtonId() {
        return R.id.ivi_plus_close_button;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what == 1128 is acted on, and only while the landing is showing; every message,
        // handled or not, returns false.
        switch (msg.what) {
            case 1128:
                if (isShowing()) {
                    updateSubscriptionInfo();
                }
                break;
        }
        return false;
    }

    @Override
    public void onViewShow() {
        super.onViewShow();
        // Refreshing right after the base show lets an already active subscription dismiss the
        // landing at once.
        updateSubscriptionInfo();
    }

    private void updateSubscriptionInfo() {
        // Checks isShowing itself, so both callers may invoke it freely; an active subscription
        // takes precedence over redrawing the price.
        if (isShowing()) {
            if (UserController.getInstance().hasActiveSubscription()) {
                dismiss();
            } else if (mPurchaseOption != null) {
                // No context is kept by this class, so the application context from Presenter is
                // used to load the strings.
                applyPayButtonPrice(Presenter.getInst().getApplicationContext(), findPayButton(getLayoutView()), mPurchaseOption);
            }
        }
    }
}
