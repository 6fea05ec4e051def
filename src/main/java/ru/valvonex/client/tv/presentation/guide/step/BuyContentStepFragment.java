/*
 * Builds a guided purchase step for one piece of content. create stores the content in the
 * fragment arguments, and onCreate reads it back. Each time the step starts, product options load
 * asynchronously, and the loaded options become price rows grouped under buy and rent headers.
 * Clicking a price opens payment choice. A user failing the isCurrentUserIvi check is sent to
 * authorization instead, and the product is remembered so the next options load can resume that
 * purchase. The options subscription lives only between onStartInner and onStopInner.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.tv.presentation.guide.binder.BuyContentBinder;
import ru.valvonex.client.tv.presentation.guide.binder.CustomHeaderBinder;
import ru.valvonex.client.tv.presentation.guide.guidance.ContentGuidanceViewModel;
import ru.valvonex.client.tv.presentation.guide.stylist.AsyncGuidanceStylist;
import ru.valvonex.client.tv.presentation.model.ContentGuidance;
import ru.valvonex.client.tv.presentation.ui.view.base.GuidanceViewModel;
import ru.valvonex.client.tv.redesign.ui.fragment.moviedetail.MovieDetailFragment;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.client.utils.RepositoryUtils;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;

public final class BuyContentStepFragment extends BaseCustomizedStepFragment {

    /**
     * Payment methods this step accepts. When hasPaymentOptions rejects the loaded options for
     * these methods, no price rows are built.
     */
    private static final PsMethod[] ENABLED_PS_METHODS = {
            PsMethod.ANDROID, //Оплата через google-сервис
            PsMethod.SMS, //Оплата с телефона
            PsMethod.CARD //Оплата с банковской карты
    };

    private static final String KEY_CONTENT_CLASS = "content_class";
    private static final String KEY_CONTENT_INFO = "content_info";

    IContent mContent;

    /**
     * Null until the first successful load. While null, onCreateActions adds no product rows.
     */
    private ProductOptions mProductOptions = null;
    /**
     * Product identifier remembered when an unauthorized user picked a price; the next
     * onProductOptionsLoaded consumes it.
     */
    private String mLastSelectedProductID = null;

    Disposable mProductOptionsDisposable;

    /**
     * Stores the content's runtime class name next to the serialized content, so onCreate can
     * rebuild the same concrete type.
     */
    public static BuyContentStepFragment create(IContent content) {
        final Bundle args = new Bundle();
        args.putString(KEY_CONTENT_CLASS, content.getClass().getName());
        PersistCache.writeToArgs(content, args, content.getClass(), KEY_CONTENT_INFO);

        BuyContentStepFragment fragment = new BuyContentStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        Class contentClass;
        // Any failure resolving the class name, including a missing name, falls back to Content so
        // the content can still be read.
        try {
            contentClass = Class.forName(args.getString(KEY_CONTENT_CLASS));
        } catch (Exception e) {
            contentClass = Content.class;
        }
        mContent = (IContent) PersistCache.readFromArgs(args, KEY_CONTENT_INFO, contentClass);

        // mContent is restored before super.onCreate, so creation steps run by the superclass
        // already see it.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStartInner() {
        showProgressBar();
        mRunner.withVersion((appVersion, versionInfo) -> {
            // A previous subscription is disposed before the new request starts, so a restart does
            // not leave two loads delivering results.
            RxUtils.disposeSubscription(mProductOptionsDisposable);

            mProductOptionsDisposable = RepositoryUtils.getProductOptions(appVersion, mContent, AppComponentHolder.getInstance().mMainComponent.cacheManager())
                    .map(RequestResult::get)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onProductOptionsLoaded, throwable -> hideProgressBar());
        });
        super.onStartInner();
    }

    @Override
    public void onStopInner() {
        // Disposing here keeps a late result from reaching a stopped fragment.
        RxUtils.disposeSubscription(mProductOptionsDisposable);

        super.onStopInner();
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        final IContent content = mContent;

        final Context context = requireContext();
        final String subtitle = ContentUtils.createTitleString(context.getResources(), content);

        return new ContentGuidance(
                content.getTitle(),
                subtitle,
                (mContent.getPosterUrl(ContentUtils.POSTER_SUFFIX_TV)));
    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        return new AsyncGuidanceStylist() {
            @Override
            public GuidanceViewModel provideViewModel() {
                return new ContentGuidanceViewModel();
            }
        };
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();

        final ProductOptions productOptions = mProductOptions;
        // Before options arrive, only the actions added by super.onCreateActions exist.
        if (productOptions != null) {
            final List<PurchaseOption> temporal = new ArrayList<>(productOptions.purchase_options.length);
            final List<PurchaseOption> permanent = new ArrayList<>(productOptions.purchase_options.length);

            final boolean isAvailable = productOptions.hasPaymentOptions(ENABLED_PS_METHODS);
            if (isAvailable) {
                for (final PurchaseOption purchaseOption : productOptions.purchase_options) {
                    // Collections and subscriptions are left out, and the rest split by
                    // isTemporal. Example: a rent SD option, a buy HD option and a subscription
                    // give temporal [rent SD] and permanent [buy HD].
                    if (!purchaseOption.isCollection() &&
                            !purchaseOption.isSubscription()) {
                        if (purchaseOption.isTemporal()) {
                            temporal.add(purchaseOption);
                        } else {
                            permanent.add(purchaseOption);
                        }
                    }
                }
            }

            if (!permanent.isEmpty()) {
                // Headers use fixed ids 0 and 1 and cannot take focus. The resulting order is
                // permanent header, permanent rows, temporal header, temporal rows; the example
                // above yields four actions.
                final ActionBuilder headerBuilder = addAction(0);
                headerBuilder.mLayoutId = R.layout.tv_actions_binder_header_content;
                headerBuilder.mIsFocusable = false;
                headerBuilder.mActionBinder = new CustomHeaderBinder(
                        R.drawable.ui_kit_payment_32_white,
                        R.string.tv_guidedstep_header_1,
                        R.string.tv_guidedstep_desc_1);
                addOptions(permanent);
            }

            if (!temporal.isEmpty()) {
                final ActionBuilder headerBuilder = addAction(1);
                headerBuilder.mLayoutId = R.layout.tv_actions_binder_header_content;
                headerBuilder.mIsFocusable = false;
                headerBuilder.mActionBinder = new CustomHeaderBinder(
                        R.drawable.ui_kit_rent_16_white,
                        R.string.tv_guidedstep_header_2,
                        R.string.tv_guidedstep_desc_2);
                addOptions(temporal);
            }
        }
    }

    private void addOptions(List<PurchaseOption> options) {
        // Sorts the passed list in place by PurchaseOption's natural order before its rows are
        // added.
        Collections.sort(options);
        for (PurchaseOption option : options) {
            int price = R.string.tv_guidedstep_price;
            Resources resources = requireContext().getResources();
            // The same price string resource is passed for both string arguments of the discounted
            // spannable.
            final CharSequence priceText = BillingUtils.getDiscountedSpannable(resources, price, price, option, true);

            // The row id is the product identifier's hash, which onGuidedActionClicked matches
            // back to an option.
            final ActionBuilder actionBuilder = addAction(option.product_identifier.hashCode());
            actionBuilder.mLayoutId = R.layout.tv_actions_binder_buy_content;
            // HD options show the icon through BuyContentBinder, and mHasNext marks the row as
            // leading on to another step.
            actionBuilder.mActionBinder = new BuyContentBinder(priceText, option.quality == Quality.HD);
            actionBuilder.mHasNext = true;
        }
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        // Row ids were built from int hash codes, so narrowing back to int keeps the value.
        final int clickedProductId = (int) action.getId();

        if (!isActionAvailable()) return;

        // The first option whose identifier hash equals the id is used. An id that matches no
        // option does nothing.
        for (final PurchaseOption option : mProductOptions.purchase_options) {
            if (option.product_identifier.hashCode() == clickedProductId) {
                // Users passing isCurrentUserIvi, or anyone when the develop flag allows
                // unauthorized purchases, go straight to payment choice. Everyone else goes to
                // authorization, with the product remembered.
                if (mUserController.isCurrentUserIvi() || GeneralConstants.DevelopOptions.sAllowUnauthorizedPurchases) {
                    mBillingGroot.trackPriceClick(mContent, option, GrootConstants.From.CONTENT);
                    mNavigator.showChoosePaymentFragment(mContent, option);
                } else {
                    mLastSelectedProductID = option.product_identifier;
                    mNavigator.showAuthFragment();
                }
                return;
            }
        }
    }

    void onProductOptionsLoaded(final ProductOptions result) throws Exception {
        hideProgressBar();
        // Content that is already purchased needs no buy step, so the fragment closes.
        if (result.isPurchased()) {
            mNavigator.closeCurrentFragment();
        } else {
            // Stored before updateActionsButtons runs, so anything it builds, and later clicks,
            // see the new options.
            mProductOptions = result;

            updateActionsButtons();

            // Resume the purchase of the option chosen before authorization
            if (mLastSelectedProductID != null) {
                // Only a user who now passes isCurrentUserIvi resumes the purchase. The match is
                // by exact identifier, not hash, and MovieDetailFragment is set as the return
                // point before payment choice opens.
                if (mUserController.isCurrentUserIvi()) {
                    for (final PurchaseOption option : mProductOptions.purchase_options) {
                        if (mLastSelectedProductID.equals(option.product_identifier)) {
                            mBillingGroot.trackPriceClick(mContent, option, GrootConstants.From.CONTENT);
                            mNavigator.setCurrentReturnFragment(MovieDetailFragment.class);
                            mNavigator.showChoosePaymentFragment(mContent, option);
                            break;
                        }
                    }

                }
                // Cleared whether or not a match or login happened, so a remembered product is
                // retried at most once.
                mLastSelectedProductID = null;
            }
        }
    }

}
