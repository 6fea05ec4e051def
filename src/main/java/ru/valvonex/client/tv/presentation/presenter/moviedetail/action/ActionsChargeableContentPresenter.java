/*
 * Presenter for the actions on paid content. initialize reads the paywall flag from the version
 * provider and then starts the product-options request. ProductOptionsObserver stores the options
 * on the content and in mProductOptions. On completion it picks a billing state and adds actions
 * to the view: subscribe, watch, or buy low, high and other. onActionClicked turns clicks into
 * navigation or into a direct account purchase whose listener hides loading and refreshes or
 * redirects. dispose must run to cancel the pending request.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.action;

import android.content.Context;

import java.util.HashMap;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.billing.IviPurchaser;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.GetProductOptionsUseCase;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.client.tv.presentation.groot.BillingGroot;
import ru.valvonex.client.tv.presentation.model.action.MovieDetailAction;

import static ru.valvonex.client.tv.presentation.model.action.MovieDetailAction.MovieDetailActionType.*;
import ru.valvonex.client.tv.presentation.navigation.moviedetail.MovieDetailNavigator;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.groot.MovieDetailGroot;
import ru.valvonex.client.utils.CurrencyUtils;
import ru.valvonex.client.utils.Purchaser;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.modelrepository.PaymentAwaiter;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.ProductQuality;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;

public final class ActionsChargeableContentPresenter extends BaseActionsPresenter {

    /**
     * Built here rather than injected, paired with a new UIThread instance; cancelled in
     * dispose().
     */
    final GetProductOptionsUseCase mGetProductOptionsUseCase;
    /**
     * Stays null until ProductOptionsObserver.onNext runs, and ACTION_BUY_LOW and ACTION_BUY_HIGH
     * clicks are ignored while it is null.
     */
    ProductOptions mProductOptions;
    final BillingGroot mBillingGroot;
    /**
     * Set just before purchaseFromIvi and read again by the failure callback, so the pay screen
     * receives the same option the user tried to buy.
     */
    PurchaseOption mSelectedOption;
    private final Purchaser mPurchaser;
    /**
     * Copied from versionInfo.paywall in initialize and passed to getContentBillingState when the
     * options request completes.
     */
    boolean mIsPaywall;

    private final OnPurchasedListener mOnPurchasedListener = new OnPurchasedListener() {
        @Override
        public void onPurchased(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseOption, boolean needReloadData, BillingPurchase purchaseState) {

        }

        @Override
        public void onPurchaseFailed(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseOption, PurchaseError error) {
        }
    };
    /**
     * Receives the outcome of the account purchase. Every callback first checks getMIsBinded, so
     * nothing touches mView once the view is unbound, and each hides the loading shown by the
     * buy-low or buy-high click.
     */
    private final IviPurchaser.OnIviPurchasedListener mOnIviPurchasedListener = new IviPurchaser.OnIviPurchasedListener() {
        @Override
        public void onPurchased(int appVersion, VersionInfo versionInfo, BillingPurchase purchase) {
            if (getMIsBinded()) {
                mView.hideLoading();
                // On success the view reloads its content so the new purchase state can replace
                // the buy actions.
                mView.updateContent();
            }
        }

        @Override
        public void onPurchaseFailed(int appVersion, VersionInfo versionInfo) {
            if (getMIsBinded()) {
                mView.hideLoading();
                // On failure the user is sent to the pay screen with the option they selected, and
                // the payment error is tracked with the content source.
                mMovieDetailNavigator.navigateToPay(mSelectedOption, mIContent);
                mBillingGroot.trackErrorPayment(mIContent, GrootConstants.From.CONTENT);
            }
        }

        @Override
        public void onNetworkError() {
            if (getMIsBinded()) {
                mView.hideLoading();
            }
        }
    };

    /**
     * Takes the purchaser for the account-purchase flow; the other dependencies go to the base
     * constructor in its own order, which differs from this parameter list.
     */
    public ActionsChargeableContentPresenter(
            final MovieDetailsRepository movieDetailsRepository,
            final VersionInfoProvider.Runner appVersionProvider,
            final IContent content,
            final MovieDetailNavigator movieDetailNavigator,
            final MovieDetailGroot movieDetailGroot,
            final Purchaser purchaser,
            final Context context) {
        super(appVersionProvider, content, movieDetailNavigator, movieDetailsRepository, movieDetailGroot, context);

        mGetProductOptionsUseCase = new GetProductOptionsUseCase(movieDetailsRepository, new UIThread());
        mBillingGroot = new BillingGroot(appVersionProvider);
        mPurchaser = purchaser;
    }

    @Override
    public final void initialize(IContent iContent) {
        super.initialize(iContent);

        // The request starts inside the version callback, so mIsPaywall is already set when
        // ProductOptionsObserver.onComplete reads it.
        mAppVersionProvider.withVersion((appVersion, versionInfo) -> {
            mIsPaywall = versionInfo.paywall;
            mGetProductOptionsUseCase.execute(new ProductOptionsObserver(), new GetProductOptionsUseCase.Params(mIContent, appVersion));
        });
    }

    @Override
    public final void dispose() {
        super.dispose();

        // Cancels the product-options request so the observer cannot add actions after disposal.
        mGetProductOptionsUseCase.dispose();
    }

    @Override
    public final void onActionClicked(final int type) {
        super.onActionClicked(type);
        // Indexes the enum by ordinal, so a type outside 0..values().length-1 throws
        // ArrayIndexOutOfBoundsException.
        final int movieDetailActionType = MovieDetailAction.MovieDetailActionType.values()[type];
        switch (movieDetailActionType) {
            // Navigation and price tracking happen only when the current user has a minimal
            // subscription option; otherwise the click does nothing.
            case ACTION_BUY_SVOD: {
                final UserController userController = UserController.getInstance();
                final PurchaseOption purchaseOption = userController.getCurrentUser().getMinSubscriptionOption();

                if (purchaseOption != null) {
                    mMovieDetailNavigator.navigateToByIviPlus(mIContent);
                    mBillingGroot.trackPriceClick(mIContent, purchaseOption, GrootConstants.From.CONTENT);
                }
                break;
            }
            case ACTION_BUY_OTHER: {

                // For content with SVOD and a cheapest non-trial subscription option, the
                // subscription options are attached to the content and the subscription screen
                // opens. The break inside the if then skips the content purchase screen and its
                // tracking.
                if (mIContent.hasSvod()) {
                    final ProductOptions productOptions = UserController.getInstance().getSubscriptionOptions();
                    final PurchaseOption purchaseOption = productOptions != null ? productOptions.getCheapestProductExcludeTrialSvod() : null;

                    if (purchaseOption != null) {
                        mIContent.setProductOptions(productOptions);
                        mMovieDetailNavigator.navigateToByIviPlus(mIContent);
                        break;
                    }
                }

                mMovieDetailNavigator.navigateToByContent(mIContent);
                mBillingGroot.trackPriceClickAnother(mIContent, GrootConstants.From.CONTENT);
                break;
            }
            case ACTION_BUY_LOW: {
                if (mProductOptions != null) {
                    // Loading is shown before the purchase starts and is hidden by one of the
                    // purchase listener callbacks.
                    mView.showLoading();
                    mSelectedOption = mProductOptions.getLowestNonTrialPurchaseOption(PsMethod.CARD);
                    purchaseFromIvi();
                }
                break;
            }
            case ACTION_BUY_HIGH: {
                if (mProductOptions != null) {
                    mView.showLoading();
                    mSelectedOption = mProductOptions.getHighestNonTrialPurchaseOption(PsMethod.CARD);
                    purchaseFromIvi();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Only ProductQuality.HD maps to the HD pattern; every other quality gets the full-HD pattern.
     * The result is a format string that onComplete fills with the price.
     */
    private String getProductQualityFormat(final IPurchaseItem purchaseOption) {
        return purchaseOption.getQuality() == ProductQuality.HD ? getString(R.string.action_format_hd) : getString(R.string.action_format_fullhd);
    }

    private void purchaseFromIvi() {
        // Uses the account purchase path with both listeners, the billing context of this content
        // and an empty extra-parameters map.
        mPurchaser.mBillingHelper.purchaseFromIviAccount(mSelectedOption, mOnPurchasedListener, BillingGroot.getGrootContext(mIContent), mOnIviPurchasedListener, new HashMap<>());
    }

    /**
     * Receives the product options for mIContent and, on completion, builds the action list from
     * the content's billing state.
     */
    final class ProductOptionsObserver extends DefaultObserver {

        @Override
        public final void onNext(Object object) {
            // The cast assumes the use case emits ProductOptions; anything else throws
            // ClassCastException.
            final ProductOptions productOptions = (ProductOptions) object;

            // Stored on the content as well, because the PAID branch reads the options back
            // through content.getProductOptions().
            mIContent.setProductOptions(productOptions);
            mProductOptions = productOptions;
        }

        @Override
        public final void onError(Throwable e) {
            // An error only hides loading, and no purchase actions are added.
            mView.hideLoading();
        }

        @Override
        public final void onComplete() {
            final IContent content = mIContent;
            final ActionsChargeableContentPresenter presenter = ActionsChargeableContentPresenter.this;

            final BillingUtils.ContentBillingState state = BillingUtils.getContentBillingState(content, UserController.getInstance().mSubscriptionProvider,
                    PaymentAwaiter.getInstance(), presenter.mIsPaywall);

            // SVOD without an active subscription adds a subscribe action, but only if a cheapest
            // non-trial subscription option exists. With an active subscription it falls through
            // to PURCHASED and adds the watch action.
            switch (state) {
                case SVOD: {
                    final UserController userController = UserController.getInstance();

                    if (!userController.hasActiveSubscription()) {
                        final ProductOptions productOptions = userController.getSubscriptionOptions();
                        final PurchaseOption purchaseOption = productOptions != null ? productOptions.getCheapestProductExcludeTrialSvod() : null;
                        if (purchaseOption != null) {
                            final String titleSubscribe = presenter.getString(R.string.subscribe);
                            final MovieDetailAction action = new MovieDetailAction(
                                    MovieDetailAction.MovieDetailActionType.ACTION_BUY_SVOD, titleSubscribe);

                            presenter.mView.hideLoading();
                            presenter.mView.addAction(action);
                        }
                        break;
                    }
                    // already subscribed: offer watching like purchased content
                }
                case PURCHASED: {
                    presenter.addActionWatch();
                    break;
                }
                case PAID: {
                    final ProductOptions options = content.getProductOptions();
                    // Either part may be missing: null options or no card option leaves lowest
                    // null, and then no low action is added.
                    final PurchaseOption lowest = options == null ? null : options.getLowestNonTrialPurchaseOption(PsMethod.CARD);

                    if (lowest != null) {
                        // A non-subscription temporal option gets the TVOD title, a
                        // non-subscription permanent option gets the purchase title, and a
                        // subscription gets the subscribe title. For example, a rental option with
                        // isSubscription false and isTemporal true shows video_action_buy_tvod.
                        final String titleLow = presenter.getString(!lowest.isSubscription() ? lowest.isTemporal() ? R.string.video_action_buy_tvod : R.string.purchase : R.string.subscribe);
                        // The subtitle is the quality pattern filled with the currency-formatted
                        // readable price. For example, an HD option takes action_format_hd and its
                        // price.
                        final String subtitleLow = String.format(presenter.getProductQualityFormat(lowest),
                                CurrencyUtils.getCurrencyPrice(presenter.mContext.getResources(), lowest.getReadablePrice(), lowest.currency));
                        final MovieDetailAction action = new MovieDetailAction(MovieDetailAction.MovieDetailActionType.ACTION_BUY_LOW, titleLow, subtitleLow);

                        presenter.mView.addAction(action);
                    }

                    final PurchaseOption highest = options == null ? null : options.getHighestNonTrialPurchaseOption(PsMethod.CARD);
                    if (highest != null) {
                        // Unlike the low option, the title here ignores isSubscription and chooses
                        // only between the TVOD title and the purchase title by isTemporal.
                        final String titleHigh = presenter.getString(highest.isTemporal() ? R.string.video_action_buy_tvod : R.string.purchase);
                        final String subtitleHigh = String.format(presenter.getProductQualityFormat(highest),
                                CurrencyUtils.getCurrencyPrice(presenter.mContext.getResources(), highest.getReadablePrice(), highest.currency));
                        final MovieDetailAction action = new MovieDetailAction(MovieDetailAction.MovieDetailActionType.ACTION_BUY_HIGH, titleHigh, subtitleHigh);
                        presenter.mView.addAction(action);
                    }

                    // The more-options action is added in every PAID case, even when neither the
                    // low nor the high option exists.
                    final String titleOther = presenter.getString(R.string.more_buy_options);
                    final MovieDetailAction action = new MovieDetailAction(MovieDetailAction.MovieDetailActionType.ACTION_BUY_OTHER, titleOther);
                    presenter.mView.addAction(action);

                    // Loading is hidden only after all PAID actions have been added.
                    presenter.mView.hideLoading();

                    break;
                }
                // Other billing states add no actions and leave the loading indicator as it was.
                default:
                    break;
            }
        }
    }
}
