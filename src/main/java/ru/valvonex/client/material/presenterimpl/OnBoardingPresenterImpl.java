/*
 * Presenter for onboarding that loads the user's subscription product options and derives the
 * screen's description text, button text and visibility flags from them. A listener registered
 * through loadSubscriptionOption hears when the options become available. If no user exists yet,
 * the load is postponed by a flag and retried when message 11055 reaches handleMessage. Until
 * options arrive, every getter returns null or false, except isProgressVisible, which returns
 * true.
 */
package ru.valvonex.client.material.presenterimpl;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.OnBoardingLoadSubscriptionDescListener;
import ru.valvonex.client.material.presenter.OnBoardingPresenter;
import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.client.view.landing.BaseIviPlusLandingController;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.tools.retrier.RequestRetrier;
import ru.valvonex.utils.ArrayUtils;

public class OnBoardingPresenterImpl extends BaseMainActivityPresenter implements OnBoardingPresenter,
        LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener {

    /**
     * Kept so that a postponed load can be restarted from handleMessage and so that later results
     * can be announced.
     */
    private OnBoardingLoadSubscriptionDescListener mOnBoardingLoadSubscriptionDescListener;

    /**
     * Set when a load is requested while there is no current user. Only handleMessage reads it.
     */
    private boolean isNeedToLoadSubscriptionOptions = false;

    /**
     * Null until onPurchaseOptionLoaded stores a result. Every getter below branches on it.
     */
    private ProductOptions mSubscriptionProductOptions;

    @Override
    public void loadSubscriptionOption(OnBoardingLoadSubscriptionDescListener onBoardingLoadSubscriptionDescListener) {
        mOnBoardingLoadSubscriptionDescListener = onBoardingLoadSubscriptionDescListener;
        // With no user there is nothing to load yet. Requests after the options are cached are
        // answered from the cache, with no network call.
        if (UserController.getInstance().getCurrentUser() == null) {
            isNeedToLoadSubscriptionOptions = true;
        } else if (mSubscriptionProductOptions != null) {
            notifySubscriptionDescLoaded();
        } else {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int paramsIviJscVersion, @NonNull VersionInfo versionInfo) {
                    // The result comes back through onPurchaseOptionLoaded on this presenter,
                    // which is passed as the listener.
                    LoaderUserSubscriptionOptions.loadSubscriptionOptions(true,
                            paramsIviJscVersion,
                            versionInfo,
                            null,
                            OnBoardingPresenterImpl.this);
                }
            });
        }
    }

    @Override
    public CharSequence getDescText(Resources resources) {
        CharSequence descText = null;
        if (mSubscriptionProductOptions != null) {
            // The price shown is the lower bound of the non-trial option's user price range,
            // formatted with its currency. With no such option, or no options loaded, the result
            // is null.
            final PurchaseOption purchaseOption = mSubscriptionProductOptions.getNotTrialPurchaseOption();
            if (purchaseOption != null) {
                final String price = purchaseOption.price_ranges.user_price.min;
                final String currency = purchaseOption.currency;
                descText = resources.getString(R.string.onboarding_international_main_desc,
                        CurrencyUtils.getCurrencyPrice(resources, price, currency));
            }
        }
        return descText;
    }

    @Override
    public boolean isDescVisible() {
        // Shown only when a trial option exists and the subscription is not already bought.
        return hasTrialPurchaseOptions() && !isAlreadyPurchased();
    }

    @Override
    public CharSequence getButtonText(Context context) {
        CharSequence buttonText = null;
        if (mSubscriptionProductOptions != null) {
            // Precedence: already purchased wins, then the trial option, then the non-trial
            // option. An empty option list with no purchase yields null.
            if (mSubscriptionProductOptions.isPurchased()) {
                buttonText = context.getString(R.string.fullscreen_landing_international_title_already_purchased);
            } else if (!ArrayUtils.isEmpty(mSubscriptionProductOptions.purchase_options)) {
                final PurchaseOption trialPurchaseOption = mSubscriptionProductOptions.getTrialPurchaseOption();
                if (trialPurchaseOption != null) {
                    buttonText = BaseIviPlusLandingController.getButtonPayText(context, trialPurchaseOption, true);
                } else {
                    final PurchaseOption notTrialPurchaseOptions = mSubscriptionProductOptions.getNotTrialPurchaseOption();
                    if (notTrialPurchaseOptions != null) {
                        buttonText = BaseIviPlusLandingController.getButtonPayText(context, notTrialPurchaseOptions, true);
                    }
                }
            }
        }
        return buttonText;
    }

    @Override
    public boolean isBuyButtonEnable() {
        // This is the exact negation of isProgressVisible. For example, options loaded with an
        // empty list and isPurchased() true enable the button and hide the progress. With no
        // options loaded, the button is disabled and the progress is shown.
        return mSubscriptionProductOptions != null &&
                (!ArrayUtils.isEmpty(mSubscriptionProductOptions.purchase_options) || mSubscriptionProductOptions.isPurchased());

    }

    @Override
    public boolean isProgressVisible() {
        return mSubscriptionProductOptions == null ||
                (ArrayUtils.isEmpty(mSubscriptionProductOptions.purchase_options)
                        && !mSubscriptionProductOptions.isPurchased());
    }

    @Override
    public boolean hasTrialPurchaseOptions() {
        return mSubscriptionProductOptions != null && mSubscriptionProductOptions.getTrialPurchaseOption() != null;
    }

    @Override
    public boolean isAlreadyPurchased() {
        return mSubscriptionProductOptions != null && mSubscriptionProductOptions.isPurchased();
    }

    @Override
    public void onPurchaseOptionLoaded(int paramsIviJscVersion, @NonNull VersionInfo versionInfo,
                                       @NonNull ProductOptions productOptions, @Nullable PurchaseOption purchaseOption, @Nullable IviPurchase purchase) {
        // The passed purchaseOption and purchase are not kept; only the whole product options are
        // cached.
        mSubscriptionProductOptions = productOptions;
        notifySubscriptionDescLoaded();
    }

    @Override
    public void onPurchaseOptionLoadFailed(int paramsIviJscVersion, @NonNull VersionInfo versionInfo,
                                           @NonNull RequestRetrier.MapiErrorContainer errorContainer) {

    }

    private void notifySubscriptionDescLoaded() {
        // The listener is expected to re-query the getters, because nothing is passed to it.
        if (mOnBoardingLoadSubscriptionDescListener != null) {
            mOnBoardingLoadSubscriptionDescListener.onLoadSubscriptionDesc();
        }
    }

    @UiThread
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11055:
                // retry a load that was postponed because no user was available yet
                if (isNeedToLoadSubscriptionOptions && mOnBoardingLoadSubscriptionDescListener != null) {
                    loadSubscriptionOption(mOnBoardingLoadSubscriptionDescListener);
                }
                break;
        }
        // Unlike LoginPresenterImpl, the superclass runs after the local handling, and its result
        // is returned.
        return super.handleMessage(msg);
    }
}
