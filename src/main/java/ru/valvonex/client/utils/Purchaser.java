/*
 * Coordinates the purchase flows started from a main activity. It decides for a content item, a
 * collection or a subscription whether to play, download, sell or subscribe, then chains the
 * dialogs that sell it. purchaseOrPlay, purchaseOrDownload, purchaseCollection and buySubscription
 * read a billing state or load subscription options. They then open the purchase dialog, the
 * subscription landing, a certificate-activation dialog or the payment chooser, and each dialog's
 * callbacks either reopen another dialog or hand off to the billing helper. Most flows wrap the
 * caller's listener so results also reach mMainOnPurchasedListener, which broadcasts them and
 * feeds statistics. One reference per dialog kind is kept in fields, replaced when a newer dialog
 * opens and cleared on dismiss.
 */
package ru.valvonex.client.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.billing.IPurchaseStatistics;
import ru.valvonex.client.billing.IviPurchaser;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.model.PaymentAwaiter;
import ru.valvonex.client.model.runnables.LoaderProductOptions;
import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.client.view.ActivateCertificateController;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.client.view.ChoosePaymentController;
import ru.valvonex.client.view.PurchaseDialog;
import ru.valvonex.client.view.PurchaseDialogBuilder;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.client.view.landing.AdvCampaignLandingController;
import ru.valvonex.client.view.landing.BaseIviPlusLandingController;
import ru.valvonex.client.view.landing.BaseLoginLandingController;
import ru.valvonex.client.view.landing.multipagelanding.MultiPageLandingClickListener;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.AdvBannerProvider;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.framework.model.cpa.Action;
import ru.valvonex.framework.model.cpa.CpaData;
import ru.valvonex.framework.model.cpa.CpaHelper;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.Copier;
import ru.valvonex.models.Control;
import ru.valvonex.models.Trinity;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.AdvBanner;
import ru.valvonex.models.adv.AdvCampaign;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.certificate.IviCertificate;
import ru.valvonex.models.content.CollectionExtraInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.GrootContent;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.groot.GrootActivateCodeClick;
import ru.valvonex.models.groot.GrootWatchContentClickData;
import ru.valvonex.models.groot.payment.BuyClickGrootData;
import ru.valvonex.models.groot.payment.BuyForLoadGrootData;
import ru.valvonex.models.groot.payment.PriceClickGrootData;
import ru.valvonex.models.groot.payment.PriceSelectionGrootData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

/**
 * Holds at most one live reference per dialog kind (purchase dialog, subscription landing,
 * certificate controller, payment chooser, ad landing), so opening a new one of a kind first
 * closes the old one. Several callbacks assume these fields and mActivity are still set, so
 * onDestroy should only be called once no dialog callbacks remain pending.
 */
public final class Purchaser {
    /**
     * Host activity, used for strings, the fragment manager, connection checks and page
     * navigation. onDestroy sets it to null, which is why many deferred callbacks test it before
     * use.
     */
    public BaseMainActivity mActivity;
    /**
     * Performs Google Play and account-balance purchases and reports whether in-app billing is
     * supported and whether a Google Play purchase is already in progress; both of those feed
     * every billing-state computation. onDestroy sets it to null.
     */
    public BillingHelper mBillingHelper;

    /**
     * Passed unchanged to every landing, certificate and payment dialog built here; it may be
     * null, since the constructor does not check it.
     */
    private final ViewUtils.OnLinkClickListener mOnLinkClickListener;

    /**
     * Kept so that a successful campaign certificate activation, started from this landing, can
     * close it; dismissDialogs and onDestroy leave it untouched.
     */
    private AdvCampaignLandingController mAdvCampaignLandingController;
    /**
     * Current certificate controller. The private show methods close any previous one silently
     * before replacing it, while the public overload refuses to open a second one while one is
     * showing.
     */
    public BaseDialogController mActivateCertificateController;
    /**
     * Current subscription landing; showIviPlusPromo opens a new one only when this is null or not
     * showing, and its dismiss listener resets it to null.
     */
    public BaseDialogController mIviPlusLandingController;
    /**
     * Current payment chooser; replaced silently by each showPaymentChooser call and cleared by
     * its dismiss listener or by a successful purchase in mMainOnPurchasedListener.
     */
    public BaseDialogController mChoosePaymentController;

    /**
     * Receives basket-view and successful-purchase events; final and asserted non-null, so calls
     * on it need no null checks.
     */
    private final IPurchaseStatistics mPurchaseStatistics;

    /**
     * The activity, billing helper and statistics sink are asserted to be non-null, while the link
     * listener may be null. Nothing is shown or loaded until one of the public methods is called.
     */
    public Purchaser(@NonNull BaseMainActivity activity,
                     BillingHelper billingHelper,
                     ViewUtils.OnLinkClickListener onLinkClickListener,
                     IPurchaseStatistics purchaseStatistics) {
        Assert.assertNotNull("activity == null : 4028818A559275C601559275C6ED0000", activity);
        Assert.assertNotNull("billingHelper == null : 4028818A559275C6015592771E680001", billingHelper);
        Assert.assertNotNull("purchaseStatistics == null", purchaseStatistics);

        mActivity = activity;
        mBillingHelper = billingHelper;
        mOnLinkClickListener = onLinkClickListener;

        mPurchaseStatistics = purchaseStatistics;
    }

    /**
     * Returns true when the campaign has a valid banner, loading and caching it on the campaign on
     * first use. A null campaign yields false, so a true result guarantees a non-null campaign
     * whose advBanner is valid. Because loadSync is called directly, the calling thread performs
     * the load.
     */
    public static boolean hasAdvCampaignBanner(AdvCampaign advCampaign, Context context) {
        boolean hasAdvBanner = false;
        if (advCampaign != null) {
            if (advCampaign.advBanner == null) {
                // The URL depends on the current orientation via BaseUtils.isLand; an empty or
                // null URL skips loading, and the method then returns false unless a banner was
                // cached earlier.
                final String bannerUrl = advCampaign.getBannerUrl(context, BaseUtils.isLand(context));
                if (!TextUtils.isEmpty(bannerUrl)) {
                    final AdvBanner advBanner = AdvBannerProvider.loadSync(context, bannerUrl);
                    // Only a valid banner is stored, so after an invalid load advBanner stays null
                    // and the next call tries to load again.
                    if (advBanner.hasValidBanner()) {
                        advCampaign.advBanner = advBanner;
                    }
                }
            }
            // Also covers a banner cached by an earlier call, whose validity is re-checked rather
            // than assumed.
            if (advCampaign.advBanner != null && advCampaign.advBanner.hasValidBanner()) {
                hasAdvBanner = true;
            }
        }
        return hasAdvBanner;
    }

    /**
     * Called once content may be played: directly when it is free or purchased, or after options
     * are reloaded following a purchase. The usePlaybackTime argument receives purchaseOrPlay's
     * forceContinueWatch, which the reload paths pass as true.
     */
    public interface OnReadyToPlayListener {
        void onReadyToPlay(int appVersion,
                           @NonNull VersionInfo versionInfo,
                           ContentData contentData,
                           Video video,
                           GrootContentContext contentContext,
                           boolean usePlaybackTime);
    }

    /**
     * Called with the video once it may be downloaded: directly when free or purchased, or only
     * after a purchase result reports success.
     */
    public interface OnReadyToDownloadListener {
        void onReadyToDownload(Video video);
    }

    /**
     * Short form used to reopen the purchase dialog after a landing or certificate dialog closes.
     * It fixes auto purchase from the account to true, with no preselected option and no login
     * landing after purchase.
     */
    private void showPurchaseDialog(final int appVersion,
                                    final VersionInfo versionInfo,
                                    final ContentData contentData,
                                    final Video video,
                                    final ProductOptions productOptions,
                                    GrootContentContext contentContext,
                                    OnReadyToPlayListener onReadyToPlayListener,
                                    Map<String, Object> grootTrackParams,
                                    final boolean tvodEstPreferred) {

        showPurchaseDialog(appVersion, versionInfo, contentData, video, productOptions, contentContext,
                onReadyToPlayListener, true, null, false, grootTrackParams, tvodEstPreferred);
    }

    /**
     * Adds a null download listener, so purchases made from this dialog never trigger the
     * background refresh or download step.
     */
    private void showPurchaseDialog(final int appVersion,
                                    final VersionInfo versionInfo,
                                    final ContentData contentData,
                                    final Video video,
                                    final ProductOptions productOptions,
                                    GrootContentContext contentContext,
                                    OnReadyToPlayListener onReadyToPlayListener,
                                    boolean autoPurchaseIviAccount,
                                    @Nullable PurchaseOption alreadyChoosePurchaseOption,
                                    boolean showLoginLandingIfPurchased,
                                    Map<String, Object> grootTrackParams,
                                    final boolean tvodEstPreferred) {
        showPurchaseDialog(appVersion, versionInfo, contentData, video, productOptions, contentContext,
                onReadyToPlayListener, autoPurchaseIviAccount, alreadyChoosePurchaseOption,
                showLoginLandingIfPurchased, grootTrackParams, tvodEstPreferred, null);
    }

    /**
     * Collection version of the purchase dialog: same guard, dialog replacement and callback
     * wiring as the content version, but with object type COLLECTION and the collection title. Its
     * purchase listener has no play or download continuation; it only optionally shows the login
     * landing and then forwards to mMainOnPurchasedListener. The promo button leads to
     * showActivateCertificateCollectionDialog, whose dismissal returns here.
     */
    private void showPurchaseCollectionDialog(final int appVersion,
                                              final VersionInfo versionInfo,
                                              @Nullable final CollectionInfo collectionInfo,
                                              final Video video,
                                              final ProductOptions productOptions,
                                              GrootContentContext contentContext,
                                              boolean autoPurchaseIviAccount,
                                              @Nullable PurchaseOption alreadyChoosePurchaseOption,
                                              final boolean showLoginLandingIfPurchased,
                                              Map<String, Object> grootTrackParams,
                                              final boolean tvodEstPreferred) {

        // The lambdas below track with this private copy, while child dialogs receive the original
        // map. grootTrackParams must be non-null, because HashMap.putAll throws on a null map.
        final Map<String, Object> trackParams = new HashMap<>();
        trackParams.putAll(grootTrackParams);

        // Nothing is shown unless the activity is alive and there is something to sell: either a
        // non-empty purchase_options array or an option the caller has already chosen.
        if (mActivity != null && !mActivity.isFinishing() && ((productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options))
                || (alreadyChoosePurchaseOption != null))) {

            // The close listener is removed before dismissing; otherwise the old dialog's close
            // callback, which sets mPurchaseDialog to null, could clear the field after it already
            // points to the new dialog.
            if (mPurchaseDialog != null) {
                mPurchaseDialog.setOnCloseListener(null);
                mPurchaseDialog.dismiss();
            }

            // Options that mix paid types count as non-subscription. For example, options offering
            // both SVOD and EST give false, while SVOD-only options give true. The flag later
            // tells the certificate dialog whether to fall back to the landing or to this dialog.
            final boolean isSubscription = productOptions.isSubscription() && !productOptions.hasMultiplePaidTypes();

            CharSequence purchaseTitle = null;
            // The purchase title is set only for options of collection object type; otherwise null
            // is handed to the builder.
            if (productOptions.hasObjectType(ObjectType.COLLECTION)) {
                purchaseTitle = mActivity.getString(R.string.dialog_purchase_buy_est_text_collection);
            }

            final CharSequence videoTitle = collectionInfo.title;


            // Wraps mMainOnPurchasedListener for collection purchases; the login landing is
            // offered only when a purchase result exists and reports success.
            final OnPurchasedListener onPurchasedListener = new OnPurchasedListener() {
                @Override
                public void onPurchased(int appVersion, @NonNull VersionInfo versionInfo, @Nullable IPurchaseItem product,
                                        boolean needToReloadOptions, @Nullable BillingPurchase purchaseResult) {

                    // isBoughtSubscription is true only when a product was reported and its object
                    // type is SUBSCRIPTION; certificate activations report a null product and
                    // therefore give false.
                    if (showLoginLandingIfPurchased && purchaseResult != null && purchaseResult.isSuccessful()) {
                        showLoginLandingIfNeeded(versionInfo.paywall, true,
                                product != null && product.getObjectType() == ObjectType.SUBSCRIPTION,
                                appVersion, versionInfo);
                    }
                    mMainOnPurchasedListener.onPurchased(appVersion, versionInfo, product, needToReloadOptions, purchaseResult);
                }

                @Override
                public void onPurchaseFailed(int appVersion, @Nullable VersionInfo versionInfo,
                                             @Nullable IPurchaseItem product,
                                             @NonNull PurchaseError error) {
                    mMainOnPurchasedListener.onPurchaseFailed(appVersion, versionInfo, product, error);
                }
            };

            // The builder receives the billing helper and the wrapped listener, so purchases
            // started inside the dialog itself report through the same listener as the payment
            // chooser opened from it.
            mPurchaseDialog = new PurchaseDialogBuilder(mActivity, appVersion, versionInfo)
                .setOnCloseListener(dialogInterface -> mPurchaseDialog = null)
                .setObjectType(ObjectType.COLLECTION)
                .setProductsOptions(productOptions)
                .setOnPromoButtonListener(view -> {
                    // The click is tracked with the copied params before the dialog is closed. The
                    // field is nulled explicitly because the collection certificate dialog opened
                    // next reopens this dialog on its own dismissal.
                    GrootHelper.trackGroot(new GrootActivateCodeClick(productOptions.purchase_options, trackParams, contentContext));
                    mPurchaseDialog.dismiss();
                    mPurchaseDialog = null;
                    showActivateCertificateCollectionDialog(appVersion, versionInfo, collectionInfo, productOptions, isSubscription,
                        contentContext, onPurchasedListener, null, false, grootTrackParams, tvodEstPreferred);

                })
                .setOnProductListener(product -> {
                    // The dialog is closed before the chooser opens; SVOD items are not tracked as
                    // price clicks. The cast requires every product offered here to be a
                    // PurchaseOption, otherwise it throws ClassCastException.
                    if (mPurchaseDialog != null) {
                        mPurchaseDialog.dismiss();
                        mPurchaseDialog = null;
                    }
                    if (product.getPaidType() != ContentPaidType.SVOD) {
                        GrootHelper.trackGroot(new PriceClickGrootData(contentContext, product, trackParams));
                    }
                    showPaymentChooser(appVersion, versionInfo, videoTitle, (PurchaseOption) product, video, contentContext, isSubscription,
                        onPurchasedListener, null, grootTrackParams);

                })
                .setOnCloseListener(dialogInterface -> mPurchaseDialog = null)
                .setOnIviPlusPromoListener(product -> {
                    // The landing is opened without a close button. When it closes, its callback
                    // reopens showPurchaseDialog (not the collection variant) with null content
                    // data and no play listener.
                    if (mPurchaseDialog != null) {
                        mPurchaseDialog.dismiss();
                        mPurchaseDialog = null;
                    }
                    showIviPlusPromo(appVersion, versionInfo, video, videoTitle, productOptions, false, true,
                        contentContext, onPurchasedListener,
                        () -> showPurchaseDialog(appVersion, versionInfo, null, video, productOptions, contentContext,
                                null, grootTrackParams, tvodEstPreferred),
                        null, grootTrackParams);

                })
                .setBillingHelper(mBillingHelper)
                .setOnPurchasedListener(onPurchasedListener)
                .setGrootData(contentContext, grootTrackParams)
                .setAutoPurchaseIviAccount(autoPurchaseIviAccount)
                .setAlreadyChoosePurchaseOption(alreadyChoosePurchaseOption)
                .setTvodEstPreferred(tvodEstPreferred)
                .setPurchaseTitle(purchaseTitle)
                .setContentTitle(videoTitle)
                .setPurchaseStatistics(mPurchaseStatistics)
                .build();

            mPurchaseDialog.show();

        }

    }


    /**
     * Currently shown purchase dialog. The dialog's close listener and every click handler reset
     * it to null, and dismissDialogs and onDestroy clear it as well.
     */
    public PurchaseDialog mPurchaseDialog;


    /**
     * Main purchase dialog for a content item. Its listener turns a finished purchase into the
     * next step: with a play listener, options are reloaded (subscription or product, depending on
     * isSubscription) and purchaseOrPlay runs again, which plays if the content is now owned or
     * shows this dialog again if it is not. With a download listener and a successful result, the
     * video's options are refetched on a background thread and the download listener is called.
     */
    private void showPurchaseDialog(final int appVersion,
                                    final VersionInfo versionInfo,
                                    @Nullable final ContentData contentData,
                                    final Video video,
                                    final ProductOptions productOptions,
                                    GrootContentContext contentContext,
                                    OnReadyToPlayListener onReadyToPlayListener,
                                    boolean autoPurchaseIviAccount,
                                    @Nullable PurchaseOption alreadyChoosePurchaseOption,
                                    final boolean showLoginLandingIfPurchased,
                                    Map<String, Object> grootTrackParams,
                                    final boolean tvodEstPreferred,
                                    @Nullable final OnReadyToDownloadListener onReadyToDownloadListener) {

        // Private copy for tracking inside the lambdas; grootTrackParams must be non-null for
        // putAll.
        final Map<String, Object> trackParams = new HashMap<>();
        trackParams.putAll(grootTrackParams);

        // Same guard as the collection dialog: a live activity plus either non-empty purchase
        // options or a preselected option.
        if (mActivity != null && !mActivity.isFinishing() && ((productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options))
                || (alreadyChoosePurchaseOption != null))) {

            // Removing the close listener first keeps the old dialog from nulling mPurchaseDialog
            // after it has been replaced.
            if (mPurchaseDialog != null) {
                mPurchaseDialog.setOnCloseListener(null);
                mPurchaseDialog.dismiss();
            }

            // Decides which reload runs after a purchase. Subscription-only options with a single
            // paid type reload subscription options; anything mixed reloads product options for
            // the content.
            final boolean isSubscription = productOptions.isSubscription() &&
                    !productOptions.hasMultiplePaidTypes();

            @Nullable
            CharSequence purchaseTitle = null;
            // Season purchases get a numbered title built from video.season; other object types
            // leave the title null.
            if (productOptions.hasObjectType(ObjectType.SEASON)) {
                purchaseTitle = mActivity.getString(R.string.dialog_purchase_buy_est_text_season_numbered, video.season);
            }

            final CharSequence videoTitle;
            // A compilation value of -1 selects the video's own title, and any other value selects
            // compilation_title. The same rule appears in purchase().
            if (video.compilation == -1) {
                videoTitle = video.title;
            } else {
                videoTitle = video.compilation_title;
            }

            final OnPurchasedListener onPurchasedListener = new OnPurchasedListener() {
                // Both reload paths end in purchaseOrPlay with auto purchase and
                // forceContinueWatch set to true, and with playAfterPurchase true only when a play
                // listener exists.
                private void continuePurchaseAndPlay() {
                    if (isSubscription) {
                        reloadSubscriptionOptionsAndPlay(appVersion, versionInfo, contentData, video, contentContext,
                                onReadyToPlayListener, trackParams);
                    } else {
                        reloadProductOptionsAndPlay(appVersion, versionInfo, contentData, video, contentContext,
                                onReadyToPlayListener, trackParams, tvodEstPreferred);
                    }
                }

                @Override
                public void onPurchased(int appVersion, @NonNull VersionInfo versionInfo, @Nullable IPurchaseItem product,
                                        boolean needToReloadOptions, @Nullable BillingPurchase purchaseResult) {
                    // On success, playback continues only when a play listener was given, while
                    // onPurchaseFailed below calls continuePurchaseAndPlay unconditionally. Either
                    // way, purchaseOrPlay then re-evaluates the billing state from freshly loaded
                    // options.
                    if (onReadyToPlayListener != null) {
                        continuePurchaseAndPlay();
                    }
                    if (showLoginLandingIfPurchased && purchaseResult != null && purchaseResult.isSuccessful()) {
                        showLoginLandingIfNeeded(versionInfo.paywall, true,
                                product != null && product.getObjectType() == ObjectType.SUBSCRIPTION,
                                appVersion, versionInfo);
                    }
                    // Forwarded after the optional continuation and login landing, so the
                    // broadcast and statistics in mMainOnPurchasedListener run after those steps
                    // start.
                    mMainOnPurchasedListener.onPurchased(appVersion, versionInfo, product, needToReloadOptions, purchaseResult);
                    // The download step runs only for a successful result. A thread named
                    // update_purchases_list refetches the video's options and posts view message
                    // 3009 with the video id and the new options. Any exception is swallowed, and
                    // onReadyToDownload is then called on that background thread, not on the UI
                    // thread.
                    if (onReadyToDownloadListener != null &&
                            purchaseResult != null && purchaseResult.isSuccessful()) {
                        new Thread(() -> {
                            try {
                                // Called off the UI thread because it is a network request; a
                                // failure here skips only the 3009 message, not the download
                                // callback.
                                ProductOptions newProductOptions = Requester.getContentPurchaseOptions(appVersion,
                                        video.id, null, PersistCache.getInstance());
                                EventBus.getInst().sendViewMessage(3009,
                                        video.id, 0, newProductOptions);
                            } catch (Exception ignored) { }


                            onReadyToDownloadListener.onReadyToDownload(video);
                        }, "update_purchases_list").start();
                    }
                }

                @Override
                public void onPurchaseFailed(int appVersion, @Nullable VersionInfo versionInfo,
                                             @Nullable IPurchaseItem product,
                                             @NonNull PurchaseError error) {
                    // Reloading after a failure lets purchaseOrPlay decide again with current
                    // data, which normally reopens this dialog for a still-unpaid item.
                    continuePurchaseAndPlay();
                    mMainOnPurchasedListener.onPurchaseFailed(appVersion, versionInfo, product, error);
                }
            };

            // The builder gets the billing helper and this listener, so in-dialog purchases and
            // chooser purchases share the same continuation.
            mPurchaseDialog = new PurchaseDialogBuilder(mActivity, appVersion, versionInfo)
                .setOnCloseListener(dialogInterface -> mPurchaseDialog = null)
                .setProductsOptions(productOptions)
                .setOnPromoButtonListener(view -> {
                    // Opens the certificate dialog after closing this one; when that dialog is
                    // dismissed, it reopens either the subscription landing or this purchase
                    // dialog, depending on isSubscription.
                    GrootHelper.trackGroot(new GrootActivateCodeClick(productOptions.purchase_options, trackParams, contentContext));
                    mPurchaseDialog.dismiss();
                    mPurchaseDialog = null;
                    showActivateCertificateDialog(appVersion, versionInfo, contentData, video, productOptions, isSubscription,
                            contentContext, onPurchasedListener, onReadyToPlayListener, false, grootTrackParams, tvodEstPreferred);

                })
                .setOnProductListener(product -> {
                    // The null check covers a dialog already cleared by its close listener. SVOD
                    // items skip the price-click event, and the product must be a PurchaseOption
                    // for the cast.
                    if (mPurchaseDialog != null) {
                        mPurchaseDialog.dismiss();
                        mPurchaseDialog = null;
                    }
                    if (product.getPaidType() != ContentPaidType.SVOD) {
                        GrootHelper.trackGroot(new PriceClickGrootData(contentContext, product, trackParams));
                    }
                    showPaymentChooser(appVersion, versionInfo, videoTitle, (PurchaseOption) product, video, contentContext,
                            isSubscription, onPurchasedListener, null, grootTrackParams);

                })
                .setOnIviPlusPromoListener(product -> {
                    if (mPurchaseDialog != null) {
                        mPurchaseDialog.dismiss();
                        mPurchaseDialog = null;
                    }
                    // The landing opens without a close button, and its dismiss callback reopens
                    // this purchase dialog through the short overload with the same content and
                    // play listener.
                    showIviPlusPromo(appVersion, versionInfo, video, videoTitle, productOptions, false, true,
                            contentContext, onPurchasedListener,
                            () -> showPurchaseDialog(appVersion, versionInfo, contentData, video,
                                    productOptions, contentContext, onReadyToPlayListener, grootTrackParams, tvodEstPreferred),
                            onReadyToPlayListener, grootTrackParams);

                })
                .setBillingHelper(mBillingHelper)
                .setOnPurchasedListener(onPurchasedListener)
                .setGrootData(contentContext, grootTrackParams)
                .setAutoPurchaseIviAccount(autoPurchaseIviAccount)
                .setAlreadyChoosePurchaseOption(alreadyChoosePurchaseOption)
                .setTvodEstPreferred(tvodEstPreferred)
                .setPurchaseTitle(purchaseTitle)
                .setContentTitle(videoTitle)
                .setPurchaseStatistics(mPurchaseStatistics)
                .build();

            // Shown before tracking, so the price-selection event is sent only once the dialog is
            // actually displayed.
            mPurchaseDialog.show();


            // Price selection is tracked unless the options are a subscription with a single
            // purchase option. For example, subscription options with two purchase options are
            // tracked, and options with an EST item always are; only EST and TVOD options go into
            // the event.
            if (!isSubscription || productOptions.purchase_options.length > 1) {
                GrootHelper.trackGroot(new PriceSelectionGrootData(contentContext,
                        productOptions.findPurchaseOptions(ContentPaidType.EST, ContentPaidType.TVOD),
                        trackParams));
            }
        }


    }

    /**
     * Builds the subscription landing. The buy button purchases the regular option and the
     * free-trial button the trial option, each through its own IviPlusBuyClickListener. Other
     * buttons lead to login, to certificate activation for the current item, or to the activity's
     * own certificate dialog. Only one landing is shown at a time: if one is already showing, the
     * call does nothing.
     */
    private void showIviPlusPromo(final int appVersion,
                                  final VersionInfo versionInfo,
                                  final Video video,
                                  final CharSequence videoTitle,
                                  final ProductOptions productOptions,
                                  final boolean isCloseButtonVisible,
                                  final boolean showLandingOnDismiss,
                                  final GrootContentContext contentContext,
                                  final OnPurchasedListener onPurchasedListener,
                                  final BaseDialogController.OnDismissListener onLandingDismissListener,
                                  final OnReadyToPlayListener onReadyToPlayListener,
                                  final Map<String, Object> grootTrackParams) {

        // The trial option is offered only when the current user may still start a trial;
        // otherwise the free-trial listener carries a null option.
        final PurchaseOption trialPurchaseOption = UserController.getInstance().isAvailableTrialPeriod(versionInfo) ?
                productOptions.getTrialPurchaseOption() : null;
        final PurchaseOption notTrialPurchaseOption = productOptions.getNotTrialPurchaseOption();
        // Requires a live activity, non-empty purchase options and no landing already showing. For
        // example, a second call while the landing is open returns without building anything.
        if (mActivity != null && !mActivity.isFinishing() && productOptions != null &&
                !ArrayUtils.isEmpty(productOptions.purchase_options) &&
                (mIviPlusLandingController == null || !mIviPlusLandingController.isShowing())) {
            // Both click listeners are built with showLandingOnDismiss false, so closing the
            // payment chooser they may open reloads options but does not reopen the landing.
            mIviPlusLandingController = new BaseIviPlusLandingController.Builder()
                .setBuyClickListener(new IviPlusBuyClickListener(appVersion, versionInfo, video, videoTitle, productOptions,
                        notTrialPurchaseOption, isCloseButtonVisible, false, contentContext,
                        onPurchasedListener, onLandingDismissListener, onReadyToPlayListener, grootTrackParams))
                .setIsCloseButtonVisible(isCloseButtonVisible)
                .setPromoClickListener(v -> {
                    // Opens the certificate dialog in subscription mode with null content data and
                    // tvodEstPreferred false; closing that dialog brings back a landing, because
                    // isSubscription is true.
                    if (mIviPlusLandingController != null) {
                        mIviPlusLandingController.dismiss();
                    }
                    showActivateCertificateDialog(appVersion, versionInfo, null, video, productOptions, true,
                            contentContext, onPurchasedListener, onReadyToPlayListener, isCloseButtonVisible,
                            grootTrackParams, false);
                })
                .setFreeTrialClickListener(new IviPlusBuyClickListener(appVersion, versionInfo, video, videoTitle, productOptions,
                        trialPurchaseOption, isCloseButtonVisible, false, contentContext,
                        onPurchasedListener, onLandingDismissListener, onReadyToPlayListener, grootTrackParams))
                .setOnDismissListener(() -> {
                    // Clearing the field here is what allows the next showIviPlusPromo call to
                    // open a landing; the caller's callback runs afterwards.
                    mIviPlusLandingController = null;
                    if (onLandingDismissListener != null) {
                        onLandingDismissListener.onDismiss();
                    }
                })
                .setLinkClickListener(mOnLinkClickListener)
                .setHasIviClickListener(v -> {
                    // Opens the login page, leaving the landing as it is.
                    if (mActivity != null) {
                        mActivity.showLoginPage(null);
                    }
                })
                .setHasCertificateClickListener(v -> {
                    if (mActivity != null) {
                        // All purchase dialogs are closed first, so the activity's certificate
                        // dialog is not stacked over them.
                        dismissDialogs();
                        mActivity.showActivateCertificateDialog(null, false);
                    }
                }).build(versionInfo, appVersion)
                .showDialogFragment(mActivity.getFragmentManager());

            // A single item is tracked as the price selection: the trial option when one is
            // offered, otherwise the regular option.
            GrootHelper.trackGroot(new PriceSelectionGrootData(contentContext, new IPurchaseItem[]{trialPurchaseOption != null ?
                    trialPurchaseOption : notTrialPurchaseOption}, grootTrackParams));
        }
    }

    /**
     * Certificate activation on behalf of a content purchase. On success it shows a confirmation
     * whose positive button opens the certificate's main control action. When the confirmation
     * closes, a certificate without a main control is reported as a purchase with a null product
     * and needToReloadOptions true, and the controller is closed silently. Dismissing the
     * controller reopens the landing for subscriptions or the purchase dialog otherwise.
     */
    private void showActivateCertificateDialog(final int appVersion,
                                               final VersionInfo versionInfo,
                                               @Nullable final ContentData contentData,
                                               final Video video,
                                               final ProductOptions productOptions,
                                               final boolean isSubscription, GrootContentContext contentContext,
                                               final OnPurchasedListener onPurchasedListener,
                                               final OnReadyToPlayListener onReadyToPlayListener,
                                               final boolean isCloseButtonVisible,
                                               final Map<String, Object> grootTrackParams,
                                               final boolean tvodEstPreferred) {
        if (mActivity != null && !mActivity.isFinishing() && productOptions != null) {
            if (mActivateCertificateController != null) {
                // The previous controller is closed with dismissSilent before the field is
                // overwritten, so only one certificate controller is tracked.
                mActivateCertificateController.dismissSilent();
            }
            mActivateCertificateController = new ActivateCertificateController.Builder(mActivity, appVersion, versionInfo, contentData, isSubscription, null)
                .setOnActivationListener(new ActivateCertificateController.OnActivationListener() {
                    @Override
                    public void onActivationSuccess(@NonNull final IviCertificate iviCertificate,
                                                    @NonNull final ProductOptions productOptions) {
                        if (mActivity != null && !mActivity.isFinishing()) {
                            // Computed when activation succeeds and read when the confirmation
                            // closes; true when the certificate has no controls or no main
                            // control.
                            final boolean wasExpired = iviCertificate.controls == null || iviCertificate.controls.main == null;
                            ActivateCertificateController.showCertificateActivateSuccess(mActivity, iviCertificate,
                                (dialogInterface, i) -> {
                                    final Control control = iviCertificate.controls.main;
                                    mActivity.openPageByAction(control.action, control.action_params,
                                        GrootConstants.From.PURCHASE);
                                }, dialogInterface -> {
                                    if (wasExpired) {
                                        // Reports with a null product and a null result. Through
                                        // the showPurchaseDialog listener this reloads options and
                                        // replays when a play listener exists, skips the login
                                        // landing because there is no result, and skips statistics
                                        // in mMainOnPurchasedListener because the product is null.
                                        onPurchasedListener.onPurchased(appVersion, versionInfo, null, true, null);
                                    }
                                    if (mActivateCertificateController != null) {
                                        mActivateCertificateController.dismissSilent();
                                    }
                                });
                        }
                    }

                    @Override
                    public void onActivationFailed() {
                        // nothing
                    }
                })
                .setOnDismissListener(new BaseDialogController.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The field is cleared before reopening, so the dialog opened next may
                        // replace it freely. Subscriptions return to a landing titled by the
                        // paywall flag; everything else returns to the purchase dialog.
                        mActivateCertificateController = null;
                        if (isSubscription) {
                            showIviPlusPromo(appVersion, versionInfo, video,
                                    getPurchaseSubscriptionTitle(versionInfo.paywall), productOptions,
                                    isCloseButtonVisible, true, contentContext, onPurchasedListener,
                                    null, onReadyToPlayListener, grootTrackParams);
                        } else {
                            showPurchaseDialog(appVersion, versionInfo, contentData, video,
                                    productOptions, contentContext, onReadyToPlayListener, grootTrackParams, tvodEstPreferred);
                        }
                    }
                })
                .setOnLinkClickListener(mOnLinkClickListener)
                .build()
                .showDialogFragment(mActivity.getFragmentManager());
        }
    }

    /**
     * Certificate activation for a collection. It builds content data from the first collection
     * item carrying the collection id, and passes object type COLLECTION. The success handling
     * matches the content variant. Dismissal reopens a landing without a video for subscriptions,
     * or the collection purchase dialog with auto purchase and login landing enabled.
     */
    private void showActivateCertificateCollectionDialog(final int appVersion,
                                                         final VersionInfo versionInfo,
                                                         @Nullable final CollectionInfo collectionInfo,
                                                         final ProductOptions productOptions,
                                                         final boolean isSubscription,
                                                         GrootContentContext contentContext,
                                                         final OnPurchasedListener onPurchasedListener,
                                                         final OnReadyToPlayListener onReadyToPlayListener,
                                                         final boolean isCloseButtonVisible,
                                                         final Map<String, Object> grootTrackParams,
                                                         final boolean tvodEstPreferred) {


        if (mActivity != null && !mActivity.isFinishing() && productOptions != null) {
            if (mActivateCertificateController != null) {
                mActivateCertificateController.dismissSilent();
            }
            // collectionInfo must be non-null with at least one content item, or indexing [0]
            // fails. The id is changed on the object returned by Copier.cloneObject, not on
            // collectionInfo.content[0] itself.
            final Content content = Copier.cloneObject(collectionInfo.content[0], Content.class);
            content.id = collectionInfo.id;
            final ContentData contentData = new ContentData(content, null);
            mActivateCertificateController = new ActivateCertificateController.Builder(mActivity, appVersion, versionInfo, contentData, isSubscription, ObjectType.COLLECTION)
                    .setOnActivationListener(new ActivateCertificateController.OnActivationListener() {
                        @Override
                        public void onActivationSuccess(@NonNull final IviCertificate iviCertificate,
                                                        @NonNull final ProductOptions productOptions) {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                final boolean wasExpired = iviCertificate.controls == null || iviCertificate.controls.main == null;
                                ActivateCertificateController.showCertificateActivateSuccess(mActivity, iviCertificate,
                                        (dialogInterface, i) -> {
                                            final Control control = iviCertificate.controls.main;
                                            mActivity.openPageByAction(control.action, control.action_params,
                                                    GrootConstants.From.PURCHASE);
                                        }, dialogInterface -> {
                                            if (wasExpired) {
                                                // As in the content variant, a certificate without a
                                                // main control is reported as a purchase with a null
                                                // product and result, and needToReloadOptions set to
                                                // true.
                                                onPurchasedListener.onPurchased(appVersion, versionInfo, null, true, null);
                                            }
                                            if (mActivateCertificateController != null) {
                                                mActivateCertificateController.dismissSilent();
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onActivationFailed() {
                            // nothing
                        }
                    })
                    .setOnDismissListener(() -> {
                        // Reopens the collection dialog with the first collection item wrapped as
                        // the video, auto purchase on, no preselected option and the login landing
                        // after purchase enabled.
                        mActivateCertificateController = null;
                        if (isSubscription) {
                            showIviPlusPromo(appVersion, versionInfo, null,
                                    getPurchaseSubscriptionTitle(versionInfo.paywall), productOptions,
                                    isCloseButtonVisible, true, contentContext, onPurchasedListener,
                                    null, onReadyToPlayListener, grootTrackParams);
                        } else {
                            showPurchaseCollectionDialog(appVersion, versionInfo, collectionInfo,
                                    new Video(collectionInfo.content[0]),
                                    productOptions, contentContext, true, null,
                                    true, grootTrackParams, tvodEstPreferred);
                        }
                    })
                    .setOnLinkClickListener(mOnLinkClickListener)
                    .build()
                    .showDialogFragment(mActivity.getFragmentManager());
        }
    }

    /**
     * Public shortcut that auto-activates the given key and treats it as a campaign certificate.
     */
    public void showActivateCertificateDialog(final int appVersion,
                                              final VersionInfo versionInfo,
                                              final CharSequence videoTitle,
                                              final String certKey) {
        showActivateCertificateDialog(appVersion, versionInfo, videoTitle, certKey,
                true, true);
    }

    /**
     * Public certificate dialog, opened from the ad campaign landing and elsewhere, in
     * subscription mode and with no content. Unlike the private variants it never replaces a
     * dialog: when a certificate controller is already showing, the call is ignored. After a
     * successful activation, closing the confirmation may open the main page and closes both the
     * campaign landing and this controller.
     */
    public void showActivateCertificateDialog(final int appVersion,
                                              final VersionInfo versionInfo,
                                              final CharSequence videoTitle,
                                              final String certKey,
                                              final boolean autoActivate,
                                              final boolean isCampaignCertificate) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mActivateCertificateController == null || !mActivateCertificateController.isShowing()) {
                // Auto activation needs both the flag and a non-empty key. For example,
                // autoActivate true with a null or empty key gives false, and the key is then only
                // prefilled, if at all.
                final boolean isAutoActivating = autoActivate && certKey != null && !certKey.isEmpty();

                mActivateCertificateController = new ActivateCertificateController.Builder(mActivity, appVersion, versionInfo, null, true, null)
                    .setTitle(videoTitle)
                    .setCertificateKey(certKey, isAutoActivating)
                    .setOnActivationListener(new ActivateCertificateController.OnActivationListener() {
                        @Override
                        public void onActivationSuccess(@NonNull final IviCertificate iviCertificate,
                                                        @NonNull final ProductOptions productOptions) {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                final boolean wasExpired = iviCertificate.controls == null || iviCertificate.controls.main == null;
                                ActivateCertificateController.showCertificateActivateSuccess(mActivity, iviCertificate,
                                        (dialogInterface, i) -> {
                                            final Control control = iviCertificate.controls.main;
                                            mActivity.openPageByAction(control.action, control.action_params,
                                                    GrootConstants.From.PURCHASE);
                                        }, dialogInterface -> {
                                            // A certificate without a main control taken from a
                                            // campaign sends the user to the main page; a
                                            // certificate with a main control does not.
                                            if (wasExpired && isCampaignCertificate) {
                                                mActivity.showMainPage(true, true);
                                            }
                                            if (mAdvCampaignLandingController != null) {
                                                mAdvCampaignLandingController.dismiss();
                                            }
                                            if (mActivateCertificateController != null) {
                                                // Uses dismiss rather than dismissSilent, so the
                                                // dismiss listener below runs and clears the field.
                                                mActivateCertificateController.dismiss();
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onActivationFailed() {
                            // nothing
                        }
                    })
                    .setOnDismissListener(new BaseDialogController.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mActivateCertificateController = null;
                        }
                    })
                    .setOnLinkClickListener(mOnLinkClickListener)
                    .build()
                    .showDialogFragment(mActivity.getFragmentManager());
            }
        }
    }

    /**
     * Regular chooser for a purchase; isAddCard is false.
     */
    private void showPaymentChooser(int appVersion,
                                    VersionInfo versionInfo,
                                    CharSequence videoTitle,
                                    PurchaseOption purchaseOptions,
                                    IContent contentForPlay,
                                    GrootContentContext contentContext,
                                    boolean isSubscription,
                                    final OnPurchasedListener onPurchasedListener,
                                    BaseDialogController.OnDismissListener onDismissListener,
                                    final Map<String, Object> grootTrackParams) {
        showPaymentChooser(appVersion, versionInfo, videoTitle, purchaseOptions, contentForPlay, contentContext, isSubscription,
                onPurchasedListener, onDismissListener, grootTrackParams, false);
    }

    /**
     * Opens the payment chooser for one purchase option. The payment token comes from
     * PaymentAwaiter for the content and the subscription flag, and the Google Play button hands
     * the same option and listener to mBillingHelper.purchase. Requires a live mActivity
     * reference. Any earlier chooser is closed silently first.
     */
    private void showPaymentChooser(int appVersion,
                                    VersionInfo versionInfo,
                                    CharSequence videoTitle,
                                    PurchaseOption purchaseOptions,
                                    IContent contentForPlay,
                                    GrootContentContext contentContext,
                                    boolean isSubscription,
                                    final OnPurchasedListener onPurchasedListener,
                                    BaseDialogController.OnDismissListener onDismissListener,
                                    final Map<String, Object> grootTrackParams,
                                    final boolean isAddCard) {
        if (!mActivity.isFinishing()) {
            if (mChoosePaymentController != null) {
                mChoosePaymentController.dismissSilent();
            }
            mChoosePaymentController = new ChoosePaymentController.Builder(mActivity, appVersion, versionInfo, mBillingHelper, contentForPlay,
                PaymentAwaiter.getPaymentToken(contentForPlay, isSubscription),
                contentContext, purchaseOptions, grootTrackParams, isAddCard)
                .setVideoTitle(videoTitle)
                .setPayByGooglePlayListener(view -> mBillingHelper.purchase(appVersion, versionInfo, purchaseOptions, onPurchasedListener, grootTrackParams))
                .setOnPurchasedListener(onPurchasedListener)
                .setOnDismissListener(() -> {
                    // Closing the chooser also closes the subscription landing behind it, so the
                    // user returns past both. Both fields are cleared before the caller's dismiss
                    // callback runs, letting that callback open either dialog again.
                    if (mIviPlusLandingController != null) {
                        mIviPlusLandingController.dismissSilent();
                        mIviPlusLandingController = null;
                    }
                    mChoosePaymentController = null;
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                })
                .setOnLinkClickListener(mOnLinkClickListener)
                .build()
                .showDialogFragment(mActivity.getFragmentManager());
        }
    }

    /**
     * Uses the subscription options cached in UserController; without them nothing is shown. The
     * second argument is true when the user has no active subscription.
     */
    public void showFullScreenBanner(final int appVersion,
                                     final VersionInfo versionInfo) {
        final ProductOptions productOptions = UserController.getInstance()
                .getSubscriptionOptions();
        if (productOptions != null) {
            showFullScreenBanner(appVersion, versionInfo, productOptions,
                    !UserController.getInstance().hasActiveSubscription());
        }
    }


    /**
     * Shows at most one full-screen item, and only to users without a subscription. An ad campaign
     * comes first, when its one-shot preference flag is set and a valid banner exists; otherwise
     * the subscription landing is shown, when its own flag is set and the options are not empty.
     * Each flag is removed after its item is shown, so the next call shows nothing until the flag
     * is set again.
     */
    private void showFullScreenBanner(final int appVersion,
                                      final VersionInfo versionInfo,
                                      final ProductOptions productOptions,
                                      final boolean hasNotSubscription) {

        if (hasNotSubscription) {
            if (PreferencesManager.getInst().get("PREF_SHOW_CAMPAIGN", false)
                    && hasAdvCampaignBanner(versionInfo.AdvCampaign,
                    EventBus.getInst().getApplicationContext())) {
                // hasAdvCampaignBanner returned true, which needs a non-null campaign with a valid
                // banner, so showAdvCampaignPromo can read advBanner directly.
                showAdvCampaignPromo(appVersion, versionInfo, versionInfo.AdvCampaign, true, null);
                Assert.assertNotNull("versionInfo.AdvCampaign == null:4028818A5240D99E015240D99EC60000",
                        versionInfo.AdvCampaign);
                // Per-campaign keys count shows and record the last show time. For example, for a
                // campaign with id 42 shown twice before, PREF_CAMPAIGN_SHOWS_COUNT_42 goes from 2
                // to 3.
                final String countKey = "PREF_CAMPAIGN_SHOWS_COUNT_" + versionInfo.AdvCampaign.id;
                final String timeKey = "PREF_CAMPAIGN_LAST_SHOW_TIME_" + versionInfo.AdvCampaign.id;
                PreferencesManager.getInst().put(countKey,
                        PreferencesManager.getInst().get(countKey, 0) + 1);
                PreferencesManager.getInst().put(timeKey, System.currentTimeMillis());
                PreferencesManager.getInst().remove("PREF_SHOW_CAMPAIGN");
            } else if (PreferencesManager.getInst().get("PREF_SHOW_FULLSCREEN_PROMO", false)
                    && productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options)) {
                // Tracking params are created here with FULLSCREEN as the source, since no caller
                // supplies them.
                Map<String, Object> grootTrackParams = GrootHelper.initGrootTrackParamsMap(appVersion,
                        versionInfo.subsite_id,
                        GrootConstants.From.FULLSCREEN);
                // The landing gets a close button, no content or content context, and
                // mMainOnPurchasedListener directly as its purchase listener, so a purchase here
                // only broadcasts and sends statistics.
                showIviPlusPromo(appVersion, versionInfo, null, getPurchaseSubscriptionTitle(versionInfo.paywall), productOptions, true, true,
                        null, mMainOnPurchasedListener, null, null, grootTrackParams);
                PreferencesManager.getInst().put("fullscreen_promo_last_show_time",
                        System.currentTimeMillis());
                PreferencesManager.getInst().remove("PREF_SHOW_FULLSCREEN_PROMO");
            }
        }
    }

    /**
     * Shows the campaign banner as a landing. The activity is marked as showing an ad banner until
     * the banner is clicked or dismissed. The px_audit value is sent with model message 6129 on
     * show and click_audit on click, and a click opens the campaign's certificate dialog.
     */
    private void showAdvCampaignPromo(final int appVersion,
                                      final VersionInfo versionInfo,
                                      final AdvCampaign advCampaign,
                                      final boolean isCloseButtonVisible,
                                      final BaseDialogController.OnDismissListener onDismissListener) {
        // The asserts require a usable bitmap: non-null, not recycled and with positive width and
        // height.
        final Bitmap banner = advCampaign.advBanner.getBanner();
        Assert.assertNotNull(banner);
        Assert.assertFalse(banner.isRecycled());
        Assert.assertTrue(banner.getWidth() > 0);
        Assert.assertTrue(banner.getHeight() > 0);
        mAdvCampaignLandingController = new AdvCampaignLandingController.Builder(banner)
                .setIsCloseButtonVisible(isCloseButtonVisible)
                .setPromoClickListener(v -> {
                    if (mActivity != null) {
                        mActivity.setIsShowingAdvBanner(false);
                    }
                    // Passes the campaign's cert_key through the public shortcut, so a non-empty
                    // key is activated automatically and treated as a campaign certificate.
                    showActivateCertificateDialog(appVersion, versionInfo,
                            getPurchaseSubscriptionTitle(versionInfo.paywall), advCampaign.cert_key);
                    EventBus.getInst().sendModelMessage(6129, 0, 0, advCampaign.click_audit);
                })
                .setOnDismissListener(() -> {
                    if (mActivity != null) {
                        mActivity.setIsShowingAdvBanner(false);
                    }
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                })
                .build();

        // The flag is set just before showing and is reset by both the click and the dismiss
        // handlers.
        mActivity.setIsShowingAdvBanner(true);
        mAdvCampaignLandingController.showDialogFragment(mActivity.getFragmentManager());
        EventBus.getInst().sendModelMessage(6129, 0, 0, advCampaign.px_audit);
    }


    private void purchaseByGooglePlay(final int appVersion,
                                      final VersionInfo versionInfo,
                                      final IContent content,
                                      final IPurchaseItem product,
                                      final GrootContentContext contentContext,
                                      final OnPurchasedListener onPurchasedListener,
                                      final Map<String, Object> grootTrackParams) {


        L.d("billing purchaseProduct");

        if (product == null) {
            if (content.hasSvod()) {
                mBillingHelper.purchaseSubscription(appVersion, versionInfo,
                        onPurchasedListener,
                        purchase -> CpaHelper.sendData(new CpaData(Action.SVOD, content.getId(), purchase.getProductId())),
                        grootTrackParams);
            }
        } else {
            mBillingHelper.purchase(appVersion, versionInfo, product, contentContext, onPurchasedListener, grootTrackParams);
            CpaHelper.sendData(product);
        }
    }

    /**
     * Force-reloads subscription options and replays purchaseOrPlay with them. With null
     * contentData nothing happens after loading, and load failures are ignored. After a successful
     * subscription the billing state becomes PURCHASED and the play listener fires, while a
     * still-unpaid item shows the purchase dialog again.
     */
    private void reloadSubscriptionOptionsAndPlay(final int appVersion,
                                                  @NonNull final VersionInfo versionInfo,
                                                  @Nullable final ContentData contentData,
                                                  final Video video,
                                                  final GrootContentContext contentContext,
                                                  final OnReadyToPlayListener onReadyToPlayListener,
                                                  final Map<String, Object> grootTrackParams) {
        LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(true,
                appVersion, versionInfo,
                new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
                    @Override
                    public void onPurchaseOptionLoaded(int appVersion, @NonNull VersionInfo versionInfo,
                                                       @NonNull ProductOptions productOptions,
                                                       @Nullable PurchaseOption purchaseOption) {
                        // Both the content and its playable video get the new options, because
                        // purchaseOrPlay reads them from the video for compilations and from the
                        // content otherwise.
                        if (contentData != null) {
                            contentData.Content.setProductOptions(productOptions);
                            if (contentData.VideoForPlay != null) {
                                contentData.VideoForPlay.productOptions = productOptions;
                            }
                            // Replays with auto purchase, forceContinueWatch and the same play
                            // listener; tvodEstPreferred is fixed to false on this path and no
                            // login landing follows.
                            purchaseOrPlay(appVersion, versionInfo, contentData,
                                    video, contentContext,
                                    onReadyToPlayListener,
                                    onReadyToPlayListener != null, true,
                                    true, null,
                                    false, grootTrackParams, false);
                        }
                    }

                    @Override
                    public void onPurchaseOptionLoadFailed(@NonNull VersionInfo versionInfo,
                                                           @NonNull RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                        //nothing
                    }
                });
    }

    /**
     * Reloads product options for the content and replays purchaseOrPlay with the caller's
     * tvodEstPreferred. This is the reload used after purchases of non-subscription options.
     */
    private void reloadProductOptionsAndPlay(final int appVersion,
                                             final VersionInfo versionInfo,
                                             final ContentData contentData,
                                             final Video video,
                                             final GrootContentContext contentContext,
                                             final OnReadyToPlayListener onReadyToPlayListener,
                                             final Map<String, Object> grootTrackParams,
                                             final boolean tvodEstPreferred) {
        LoaderProductOptions.loadProductOptions(appVersion, contentData,
                () -> purchaseOrPlay(appVersion, versionInfo, contentData, video, contentContext,
                        onReadyToPlayListener, onReadyToPlayListener != null, true,
                        true, null, false, grootTrackParams, tvodEstPreferred)
        );
    }

    /**
     * Decides how to let a video be downloaded: immediately, after buying an option, after
     * subscribing, or not at all. The computed billing state is overridden below: downloads that
     * need an EST purchase force PAID, and SVOD or AVOD content without an active subscription
     * forces SVOD. Only the PAID path filters options to EST when the video allows downloads only
     * for EST.
     */
    public void purchaseOrDownload(final int appVersion,
                                   @NonNull final VersionInfo versionInfo,
                                   final Video video,
                                   final GrootContentContext contentContext,
                                   final OnReadyToDownloadListener onReadyToDownloadListener,
                                   boolean autoPurchaseIviAccount,
                                   final boolean showLoginLandingIfPurchased,
                                   final Map<String, Object> grootTrackParams,
                                   final boolean estPreferred) {
        Assert.assertNotNull(video);

        final ProductOptions productOptions = video.productOptions;

        // Computed as for playback, with tvodEstPreferred false; the checks below may override the
        // result.
        BillingUtils.ContentBillingState billingState = BillingUtils.getContentBillingState(video,
                mBillingHelper.isInAppSupported(),
                mBillingHelper.isGooglePlayPurchaseInProgress(),
                UserController.getInstance(),
                PaymentAwaiter.getInstance(),
                versionInfo.paywall, false);

        // Worked case: a video allowing downloads only for EST, with options [TVOD, EST] and no
        // EST purchase, fails every clause here and becomes PAID. If EST is already purchased,
        // hasEstPurchase is true and the first branch keeps the computed state, unless the content
        // is SVOD or AVOD and the user has no subscription.
        if ((!video.isOnlyForESTEnableDownload() && !estPreferred) || productOptions == null
                || ArrayUtils.isEmpty(productOptions.findPurchaseOptions(ContentPaidType.EST))
                || productOptions.hasEstPurchase()) {
            // AVOD content is also routed to the subscription flow when there is no active
            // subscription, so downloading it requires subscribing.
            if ((video.hasSvod() || video.hasAvod()) && !UserController.getInstance().hasActiveSubscription()) {
                billingState = BillingUtils.ContentBillingState.SVOD;
            }
        } else {
            billingState = BillingUtils.ContentBillingState.PAID;
        }



        switch (billingState) {
            // Free or purchased video is handed over at once, after tracking a watch click;
            // without a download listener nothing happens.
            case FREE:
            case PURCHASED: {
                if (onReadyToDownloadListener != null) {
                    GrootHelper.trackGroot(new GrootWatchContentClickData(appVersion, versionInfo.subsite_id, contentContext));
                    onReadyToDownloadListener.onReadyToDownload(video);
                }
            }
            break;
            case PAID: {
                Assert.assertNotNull(productOptions);
                if (productOptions != null) {
                    // Filtering works on the object returned by Copier.cloneObject, not on
                    // video.productOptions, so the video keeps its full option list.
                    ProductOptions productOptionsCopied = Copier.cloneObject(productOptions, ProductOptions.class);
                    if (video.isOnlyForESTEnableDownload()) {
                        Collection<PurchaseOption> purchaseOptions = new ArrayList<>();
                        // Keeps only EST options; for example, [TVOD, EST, EST] becomes [EST,
                        // EST].
                        for (int i = 0; i < productOptionsCopied.purchase_options.length; i++) {
                            if (productOptionsCopied.purchase_options[i].getPaidType() == ContentPaidType.EST) {
                                purchaseOptions.add(productOptionsCopied.purchase_options[i]);
                            }
                        }
                        productOptionsCopied.purchase_options = ArrayUtils.toArray(purchaseOptions,
                                PurchaseOption.class);
                    }
                    GrootHelper.trackGroot(new BuyForLoadGrootData(grootTrackParams, contentContext,
                            productOptionsCopied.purchase_options));
                    // Opens the purchase dialog without content data or a play listener but with
                    // the download listener, so a successful purchase refreshes options in the
                    // background and then starts the download. estPreferred goes in as
                    // tvodEstPreferred.
                    showPurchaseDialog(appVersion, versionInfo, null, video, productOptionsCopied,
                            contentContext, null, autoPurchaseIviAccount,
                            null, showLoginLandingIfPurchased, grootTrackParams,
                            estPreferred, onReadyToDownloadListener);
                }
            }
            break;
            case SVOD: {
                // The cached subscription option is tracked even when null, but the subscription
                // flow starts only when an option exists.
                final PurchaseOption purchaseOptions = UserController.getInstance()
                    .getSubscriptionPurchaseOption();
                final OnPurchasedListener purchasedListener = new OnPurchasedListener() {
                    @Override
                    public void onPurchased(int appVersion, @NonNull VersionInfo versionInfo,
                                            @Nullable IPurchaseItem product,
                                            boolean needToReloadOptions, BillingPurchase purchaseResult) {
                        // Only a successful result starts the download; failures are ignored.
                        if (onReadyToDownloadListener != null &&
                                purchaseResult != null && purchaseResult.isSuccessful()) {
                            onReadyToDownloadListener.onReadyToDownload(video);
                        }
                    }

                    @Override
                    public void onPurchaseFailed(int appVersion, @Nullable VersionInfo versionInfo,
                                                 @Nullable IPurchaseItem product,
                                                 @NonNull PurchaseError error) {
                        // ничего не делаем
                    }
                };
                GrootHelper.trackGroot(new BuyForLoadGrootData(grootTrackParams, contentContext,
                        purchaseOptions));
                if (purchaseOptions != null) {
                    // Shows the landing (showBanner true) without a close button and without
                    // content or a play listener; purchasedListener is called from
                    // buySubscription's wrapper after the main listener.
                    buySubscription(appVersion, versionInfo, null, video, contentContext, null, true,
                            false, null,
                            showLoginLandingIfPurchased, false, purchasedListener,
                            false, grootTrackParams);
                }
            }
            break;
            case UNSUPPORTED: {
                // Billing is unavailable; the dialog wording depends on whether the video has a
                // blockbuster mark.
                BillingUtils.showDialogBuyingNotSupported(mActivity, versionInfo, video.hasBlockbuster());
            }
            break;
        }
    }

    /**
     * Buys one option the caller has already chosen, skipping the purchase dialog. The buy click
     * is tracked first. With autoPurchaseIviAccount set, the option is bought from the account
     * balance and the payment chooser opens only if that fails; otherwise the chooser opens at
     * once. After either outcome, product options are reloaded and purchaseOrPlay decides again,
     * on success only when a play listener exists.
     */
    public void purchase(final int appVersion,
                         final @NonNull VersionInfo versionInfo,
                         final @NonNull ContentData contentData,
                         final Video video,
                         final GrootContentContext contentContext,
                         final OnReadyToPlayListener onReadyToPlayListener,
                         final boolean playAfterPurchase,
                         boolean autoPurchaseIviAccount,
                         @Nullable final PurchaseOption purchaseOption,
                         final boolean showLoginLandingIfPurchased,
                         final Map<String, Object> grootTrackParams,
                         final boolean tvodEstPreferred) {
        GrootHelper.trackGroot(new BuyClickGrootData(contentContext, grootTrackParams, purchaseOption));

        final CharSequence videoTitle;
        if (video.compilation == -1) {
            videoTitle = video.title;
        } else {
            videoTitle = video.compilation_title;
        }

        final OnPurchasedListener onPurchasedListener = new OnPurchasedListener() {
            // This path always reloads product options, never subscription options, unlike the
            // listener in showPurchaseDialog.
            private void continuePurchaseAndPlay() {
                reloadProductOptionsAndPlay(appVersion, versionInfo, contentData, video, contentContext,
                        onReadyToPlayListener, grootTrackParams, tvodEstPreferred);
            }

            @Override
            public void onPurchased(int appVersion, @NonNull VersionInfo versionInfo, @Nullable IPurchaseItem product, boolean needToReloadOptions, @Nullable BillingPurchase purchaseResult) {
                if (onReadyToPlayListener != null) {
                    continuePurchaseAndPlay();
                }
                if (showLoginLandingIfPurchased && purchaseResult != null && purchaseResult.isSuccessful()) {
                    showLoginLandingIfNeeded(versionInfo.paywall, true,
                            product != null && product.getObjectType() == ObjectType.SUBSCRIPTION,
                            appVersion, versionInfo);
                }
                mMainOnPurchasedListener.onPurchased(appVersion, versionInfo, product, needToReloadOptions, purchaseResult);
            }

            @Override
            public void onPurchaseFailed(int appVersion, @Nullable VersionInfo versionInfo,
                                         @Nullable IPurchaseItem product,
                                         @NonNull PurchaseError error) {
                // On failure the reload runs even without a play listener, and the failure is then
                // forwarded to the main listener.
                continuePurchaseAndPlay();
                mMainOnPurchasedListener.onPurchaseFailed(appVersion, versionInfo, product, error);
            }
        };
        IviPurchaser.OnIviPurchasedListener onIviPurchasedListener = new IviPurchaser.OnIviPurchasedListener() {
            @Override
            public void onPurchased(int appVersion, @NonNull VersionInfo versionInfo, BillingPurchase purchaseResult) {
                // The account purchase is reported with the preselected option as the product and
                // needToReloadOptions true, so statistics in mMainOnPurchasedListener receive a
                // non-null product.
                onPurchasedListener.onPurchased(appVersion, versionInfo, purchaseOption, true, purchaseResult);
            }

            @Override
            public void onPurchaseFailed(int appVersion, @NonNull VersionInfo versionInfo) {
                // A failed account purchase falls back to the payment chooser for the same option,
                // as a non-subscription purchase.
                showPaymentChooser(appVersion, versionInfo, videoTitle, purchaseOption, video,
                        contentContext, false, onPurchasedListener, null, grootTrackParams);
            }

            @Override
            public void onPurchaseCancelled() {
                //nothing
            }

            @Override
            public void onNetworkError() {
                // A network error only posts view message 1092; no chooser or retry follows.
                EventBus.getInst().sendViewMessage(1092);
            }
        };
        if (autoPurchaseIviAccount) {
            mBillingHelper.purchaseFromIviAccount(purchaseOption, onPurchasedListener, contentContext,
                    onIviPurchasedListener, grootTrackParams);
        } else {
            showPaymentChooser(appVersion, versionInfo, videoTitle, purchaseOption, video,
                    contentContext, false, onPurchasedListener, null, grootTrackParams);
        }
    }

    /**
     * Opens the collection purchase dialog only when the collection's billing state is PAID; every
     * other state is ignored. collectionInfo.content must contain at least one item, because its
     * first item becomes the dialog's video.
     */
    public void purchaseCollection(final int appVersion,
                                   final @NonNull VersionInfo versionInfo,
                                   final @NonNull CollectionInfo collectionInfo,
                                   final CollectionExtraInfo collectionExtraInfo,
                                   final GrootContentContext contentContext,
                                   boolean autoPurchaseIviAccount,
                                   @Nullable PurchaseOption alreadyChoosePurchaseOption,
                                   final boolean showLoginLandingIfPurchased,
                                   final Map<String, Object> grootTrackParams,
                                   final boolean tvodEstPreferred) {
        final BillingUtils.ContentBillingState billingState = BillingUtils.getContentBillingState(collectionExtraInfo.getProductOptions(),
                mBillingHelper.isInAppSupported(),
                mBillingHelper.isGooglePlayPurchaseInProgress(),
                false, false, false,
                collectionExtraInfo.getId(),
                UserController.getInstance(),
                PaymentAwaiter.getInstance(),
                versionInfo.paywall, tvodEstPreferred);

        // A single-case switch: FREE, PURCHASED, SVOD and UNSUPPORTED fall through without action.
        switch (billingState) {
            case PAID:
                showPurchaseCollectionDialog(appVersion, versionInfo, collectionInfo, new Video(collectionInfo.content[0]),
                        collectionExtraInfo.getProductOptions(), contentContext, autoPurchaseIviAccount, alreadyChoosePurchaseOption,
                        showLoginLandingIfPurchased, grootTrackParams, tvodEstPreferred);
                break;
        }
    }

    /**
     * Central entry for playback. It computes the billing state and then plays, shows the purchase
     * dialog, starts the subscription flow or reports billing as unsupported. The purchase and
     * reload callbacks call it again after a purchase, so a now-owned item reaches the play
     * listener and a still-unpaid one reopens the dialog.
     */
    public void purchaseOrPlay(final int appVersion,
                               final @NonNull VersionInfo versionInfo,
                               final @NonNull ContentData contentData,
                               final Video video,
                               final GrootContentContext contentContext,
                               final OnReadyToPlayListener onReadyToPlayListener,
                               final boolean playAfterPurchase,
                               boolean forceContinueWatch,
                               boolean autoPurchaseIviAccount,
                               @Nullable final PurchaseOption alreadyChoosePurchaseOption,
                               final boolean showLoginLandingIfPurchased,
                               final Map<String, Object> grootTrackParams,
                               final boolean tvodEstPreferred) {
        final IContent content = contentData.Content;

        final Video videoForPlay = contentData.VideoForPlay;
        // For a compilation with a selected video, billing is judged on that video; otherwise on
        // the content itself. For example, a series with an episode selected is checked against
        // the episode's options.
        final IContent contentForProductOptions = content.isCompilation() && videoForPlay != null ?
                videoForPlay : content;

        final BillingUtils.ContentBillingState billingState = BillingUtils.getContentBillingState(contentForProductOptions,
                mBillingHelper.isInAppSupported(),
                mBillingHelper.isGooglePlayPurchaseInProgress(),
                UserController.getInstance(),
                PaymentAwaiter.getInstance(),
                versionInfo.paywall, tvodEstPreferred);

        switch (billingState) {
            case FREE:
            case PURCHASED:
                // Free or owned content is played only when a play listener exists;
                // forceContinueWatch is passed on as usePlaybackTime.
                if (onReadyToPlayListener != null) {
                    GrootHelper.trackGroot(new GrootWatchContentClickData(appVersion, versionInfo.subsite_id, contentContext));
                    onReadyToPlayListener.onReadyToPlay(appVersion, versionInfo, contentData, video, contentContext, forceContinueWatch);
                }
                break;
            case PAID: {
                final ProductOptions productOptions = contentForProductOptions.getProductOptions();
                // The buy-click event lists only EST and TVOD options, or null when the item has
                // no options.
                GrootHelper.trackGroot(new BuyClickGrootData(contentContext, grootTrackParams,
                        productOptions != null ?
                                productOptions.findPurchaseOptions(ContentPaidType.EST, ContentPaidType.TVOD) : null));

                // The basket view reports the cheapest product, excluding trial SVOD options.
                if (productOptions != null) {
                    mPurchaseStatistics.sendViewBasket(mActivity.getApplicationContext(),
                            productOptions.getCheapestProductExcludeTrialSvod());
                }
                // When playAfterPurchase is false, the dialog gets no play listener, so a
                // successful purchase does not lead on to playback.
                showPurchaseDialog(appVersion, versionInfo, contentData, video, productOptions,
                        contentContext,
                        playAfterPurchase ? onReadyToPlayListener : null,
                        autoPurchaseIviAccount, alreadyChoosePurchaseOption, showLoginLandingIfPurchased,
                        grootTrackParams, tvodEstPreferred);
            }
            break;
            case SVOD: {
                // The subscription flow starts only when UserController has a cached subscription
                // option; otherwise nothing happens.
                final PurchaseOption subscriptionPurchaseOption = UserController.getInstance()
                        .getSubscriptionPurchaseOption();
                if (subscriptionPurchaseOption != null) {
                    // Shows the landing without a close button, passing the play listener only
                    // when playAfterPurchase is set.
                    buySubscription(appVersion, versionInfo, contentData, video, contentContext,
                            playAfterPurchase ? onReadyToPlayListener : null, true,
                            false, null, showLoginLandingIfPurchased, false,
                            null, false, grootTrackParams);
                }
            }
            break;
            case UNSUPPORTED:
                // Shown when in-app billing cannot be used; the blockbuster flag changes the
                // message.
                BillingUtils.showDialogBuyingNotSupported(mActivity, versionInfo, content.hasBlockbuster());
                break;
        }
    }

    /**
     * Subscription purchase without content, play listener, dismiss listener, login landing or
     * trial; the caller chooses whether to show the landing and its close button.
     */
    public void buySubscription(final int appVersion,
                                final @NonNull VersionInfo versionInfo,
                                boolean showBanner,
                                boolean showCloseButton,
                                final OnPurchasedListener purchasedListener,
                                final Map<String, Object> grootTrackParams) {
        buySubscription(appVersion, versionInfo, null, null, null, null, showBanner, showCloseButton,
                null, false, false, purchasedListener, false, grootTrackParams);
    }

    /**
     * Adds a payment card by opening the chooser in add-card mode for a synthetic subscription
     * option whose only payment option is the given one. There is no content or content context,
     * and purchasedListener is used unwrapped, so mMainOnPurchasedListener is not involved.
     */
    public void addCard(final int appVersion,
                        final @NonNull VersionInfo versionInfo,
                        final PaymentOption paymentOption,
                        final OnPurchasedListener purchasedListener,
                        final Map<String, Object> grootTrackParams) {
        final PurchaseOption addCardOptions = new PurchaseOption();
        addCardOptions.object_type = ObjectType.SUBSCRIPTION;
        addCardOptions.payment_options = new PaymentOption[]{paymentOption};

        showPaymentChooser(appVersion, versionInfo, mActivity.getString(R.string.add_card_title),
                addCardOptions, null, null, false, purchasedListener,
                null, grootTrackParams, true);
    }

    /**
     * Starts a subscription purchase, but only for users without an active subscription and when a
     * connection check passes. It loads subscription options and wraps the caller's listener. With
     * a purchase option it either shows the landing or buys the trial or regular option straight
     * from the account. Without an option, options already marked purchased are reported as a
     * purchase with a null product. A load failure shows the not-supported dialog.
     */
    public void buySubscription(final int appVersion,
                                final @NonNull VersionInfo versionInfo,
                                final @Nullable ContentData contentData,
                                final Video video,
                                final GrootContentContext contentContext,
                                final OnReadyToPlayListener onReadyToPlayListener,
                                final boolean showBanner,
                                final boolean showCloseButton,
                                final BaseDialogController.OnDismissListener onDismissListener,
                                final boolean showLoginLandingIfPurchased,
                                final boolean fromOnBoarding,
                                final OnPurchasedListener purchasedListener,
                                final boolean buyTrial,
                                final Map<String, Object> grootTrackParams) {
        if (!UserController.getInstance().hasActiveSubscription()
                && mActivity.checkConnection(true, false)) {
            LoaderUserSubscriptionOptions.loadSubscriptionOptions(appVersion,
                    versionInfo,
                    new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
                        @Override
                        public void onPurchaseOptionLoaded(int appVersion, @NonNull VersionInfo versionInfo,
                                                           final @NonNull ProductOptions productOptions,
                                                           @Nullable PurchaseOption purchaseOption) {
                            // Success runs, in order: the reload-and-play step when a play
                            // listener exists, model message 1172, mMainOnPurchasedListener, the
                            // optional login landing, and finally the caller's listener.
                            OnPurchasedListener onPurchasedListener =
                                new OnPurchasedListener() {
                                    @Override
                                    public void onPurchased(int appVersion, @NonNull VersionInfo versionInfo,
                                                            @Nullable IPurchaseItem product,
                                                            boolean needToReloadOptions,
                                                            BillingPurchase purchaseResult) {

                                        if (onReadyToPlayListener != null) {
                                            reloadSubscriptionOptionsAndPlay(appVersion, versionInfo, contentData,
                                                video, contentContext, onReadyToPlayListener, grootTrackParams);
                                        }
                                        EventBus.getInst().sendModelMessage(1172,
                                            new IviContext(mActivity, appVersion, versionInfo, null));
                                        mMainOnPurchasedListener.onPurchased(appVersion,
                                            versionInfo, product, needToReloadOptions, purchaseResult);
                                        if (showLoginLandingIfPurchased) {
                                            // fromOnBoarding is passed as isRegistration, and
                                            // isBoughtSubscription is always true here.
                                            showLoginLandingIfNeeded(versionInfo.paywall,
                                                fromOnBoarding, true,
                                                appVersion, versionInfo);
                                        }

                                        if (purchasedListener != null) {
                                            purchasedListener.onPurchased(appVersion, versionInfo,
                                                product, needToReloadOptions, purchaseResult);
                                        }

                                    }

                                    @Override
                                    public void onPurchaseFailed(int appVersion,
                                                                 @Nullable VersionInfo versionInfo,
                                                                 @Nullable IPurchaseItem product,
                                                                 @NonNull PurchaseError error) {

                                        if (purchasedListener != null) {
                                            purchasedListener.onPurchaseFailed(appVersion, versionInfo,
                                                product, error);
                                        }
                                        // Only a failure reported without version info triggers a
                                        // version-info fetch followed by reload and play; with
                                        // version info present, nothing is reloaded. The reload
                                        // does nothing if contentData is null.
                                        if (versionInfo == null) {
                                            VersionInfoProviderFactory.getVersionInfoProvider(appVersion)
                                                .getVersionInfo(new SimpleVersionInfoListener() {
                                                    @Override
                                                    public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                                                        reloadSubscriptionOptionsAndPlay(appVersion, versionInfo, contentData,
                                                            video, contentContext, onReadyToPlayListener, grootTrackParams);
                                                    }
                                                }, false);
                                        }
                                        mMainOnPurchasedListener.onPurchaseFailed(appVersion, versionInfo, product, error);
                                    }
                                };

                            // A loaded purchase option is first reported to CPA tracking and as a
                            // basket view, before any dialog or purchase starts.
                            if (purchaseOption != null) {
                                CpaHelper.sendData(new CpaData(Action.SVOD, purchaseOption.getProductId()));
                                mPurchaseStatistics.sendViewBasket(mActivity.getApplicationContext(), purchaseOption);

                                final CharSequence videoTitle = getPurchaseSubscriptionTitle(versionInfo.paywall);
                                if (showBanner) {
                                    showIviPlusPromo(appVersion, versionInfo, video, videoTitle,
                                            productOptions, showCloseButton, false, contentContext,
                                            onPurchasedListener, onDismissListener,
                                            onReadyToPlayListener, grootTrackParams);
                                } else {
                                    PurchaseOption purchaseOptionTrial = null;
                                    // The trial option is used only when buyTrial is set and the
                                    // user may still start a trial. For example, buyTrial true
                                    // after a trial was already used falls back to the regular
                                    // option.
                                    if (buyTrial && UserController.getInstance().isAvailableTrialPeriod(versionInfo)) {
                                        purchaseOptionTrial = productOptions.getTrialPurchaseOption();
                                    } else {
                                        purchaseOptionTrial = productOptions.getNotTrialPurchaseOption();
                                    }
                                    if (purchaseOptionTrial != null) {
                                        purchaseSubscription(videoTitle, purchaseOptionTrial, contentContext,
                                                onPurchasedListener, null, grootTrackParams);
                                    }
                                    // The buy click is tracked even when no option was found, but
                                    // never for onboarding.
                                    if (!fromOnBoarding) {
                                        GrootHelper.trackGroot(new BuyClickGrootData(contentContext,
                                                purchaseOptionTrial, grootTrackParams));
                                    }
                                }
                            } else if (productOptions.isPurchased()) {
                                // No purchase option but already purchased: reported with a null
                                // product and result, so playback can resume through the reload
                                // while statistics are skipped.
                                onPurchasedListener.onPurchased(appVersion, versionInfo, null, true, null);
                            }
                        }

                        @Override
                        public void onPurchaseOptionLoadFailed(final @NonNull VersionInfo versionInfo,
                                                               @NonNull RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                            // The not-supported dialog is posted with runOnUiThread, so it is
                            // shown on the UI thread whatever thread delivers the failure.
                            if (!mActivity.isFinishing()) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BillingUtils.showDialogBuyingNotSupported(mActivity, versionInfo, false);
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * The paywall flag selects the international subscription title.
     */
    private CharSequence getPurchaseSubscriptionTitle(boolean internationalMessage) {
        return mActivity.getString(internationalMessage ?
                R.string.choose_payment_title_subscription_international : R.string.choose_payment_title_subscription);
    }

    /**
     * Drops the activity, the billing helper, the main listener, the purchase dialog and three
     * controller references; mAdvCampaignLandingController is left as it is. Methods that read
     * mActivity or mBillingHelper without a null check must not run afterwards.
     */
    public void onDestroy() {
        mBillingHelper = null;
        mActivity = null;

        mActivateCertificateController = null;
        mChoosePaymentController = null;
        mIviPlusLandingController = null;

        mMainOnPurchasedListener = null;
        mPurchaseDialog = null;
    }

    /**
     * Closes only dialogs that are currently showing and clears their fields. Controllers close
     * silently, while the purchase dialog uses dismiss, so its close listener also runs. The ad
     * campaign landing is not touched.
     */
    public void dismissDialogs() {
        if (mActivateCertificateController != null && mActivateCertificateController.isShowing()) {
            mActivateCertificateController.dismissSilent();
            mActivateCertificateController = null;
        }
        if (mIviPlusLandingController != null && mIviPlusLandingController.isShowing()) {
            mIviPlusLandingController.dismissSilent();
            mIviPlusLandingController = null;
        }
        if (mChoosePaymentController != null && mChoosePaymentController.isShowing()) {
            mChoosePaymentController.dismissSilent();
            mChoosePaymentController = null;
        }
        if(mPurchaseDialog != null && mPurchaseDialog.isShowing()) {
            mPurchaseDialog.dismiss();
            mPurchaseDialog = null;
        }
    }

    /**
     * Buys a subscription option from the account balance, posted to the UI thread. Success
     * reports the option with needToReloadOptions true and closes the landing. Failure tracks a
     * price click and opens the payment chooser as a subscription purchase, passing
     * onDismissListener on to it. A cancel or network error only closes the landing, and the
     * network error also posts view message 1092.
     */
    private void purchaseSubscription(final CharSequence videoTitle, final PurchaseOption purchaseOption, final GrootContentContext contentContext, final OnPurchasedListener onPurchasedListener, final BaseDialogController.OnDismissListener onDismissListener, final Map<String, Object> grootTrackParams) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBillingHelper.purchaseFromIviAccount(purchaseOption, onPurchasedListener, contentContext, new IviPurchaser.OnIviPurchasedListener() {
                    @Override
                    public void onPurchased(int appVersion, @NonNull VersionInfo versionInfo, BillingPurchase purchaseResult) {
                        // Each callback checks that the activity is not finishing before touching
                        // dialogs, since it may arrive after the user left.
                        if (!mActivity.isFinishing()) {
                            onPurchasedListener.onPurchased(appVersion, versionInfo, purchaseOption, true, purchaseResult);
                            if (mIviPlusLandingController != null) {
                                mIviPlusLandingController.dismissSilent();
                                mIviPlusLandingController = null;
                            }
                        }
                    }

                    @Override
                    public void onPurchaseFailed(int appVersion, @NonNull VersionInfo versionInfo) {
                        if (!mActivity.isFinishing()) {
                            GrootHelper.trackGroot(new PriceClickGrootData(contentContext, purchaseOption, grootTrackParams));
                            // No content is passed to the chooser, so the payment token is looked
                            // up for a null content with the subscription flag set.
                            showPaymentChooser(appVersion, versionInfo, videoTitle, purchaseOption, null,
                                    contentContext, true, onPurchasedListener, onDismissListener, grootTrackParams);
                        }
                    }

                    @Override
                    public void onPurchaseCancelled() {
                        if (!mActivity.isFinishing() && mIviPlusLandingController != null) {
                            mIviPlusLandingController.dismissSilent();
                            mIviPlusLandingController = null;
                        }
                    }

                    @Override
                    public void onNetworkError() {
                        if (!mActivity.isFinishing()) {
                            EventBus.getInst().sendViewMessage(1092);
                            if (mIviPlusLandingController != null) {
                                mIviPlusLandingController.dismissSilent();
                                mIviPlusLandingController = null;
                            }
                        }
                    }
                }, grootTrackParams);
            }
        });
    }

    /**
     * Shows the login or registration landing after a purchase, but only when a connection check
     * passes and the current user is not already signed in as an account user. The activity is
     * captured in a local variable, so the posted runnable keeps working even if onDestroy clears
     * mActivity before it runs; it still checks that the activity is not finishing.
     */
    private void showLoginLandingIfNeeded(final boolean internationalMessage,
                                          final boolean isRegistration,
                                          final boolean isBoughtSubscription,
                                          final int appVersion,
                                          final VersionInfo versionInfo) {
        final Activity activity = mActivity;
        if (mActivity.checkConnection(true, false) && activity != null &&
                !UserController.getInstance().isCurrentUserIvi()) {
            activity.runOnUiThread(() -> {
                if (activity != null && !activity.isFinishing()) {
                    new BaseLoginLandingController.Builder(appVersion, versionInfo)
                            .setIsRegistration(isRegistration)
                            .setIsBoughtSubscription(isBoughtSubscription)
                            .build(internationalMessage)
                            .showDialogFragment(activity.getFragmentManager());
                }
            });
        }
    }

    /**
     * Click handler for the landing's buy and free-trial buttons; each instance is bound to one
     * purchase option, which may be null for the trial button. A click records a basket view and
     * buys the option from the account. Its dismiss listener, given to the payment chooser opened
     * after a failure, reloads subscription options and may reopen the landing.
     */
    public class IviPlusBuyClickListener implements View.OnClickListener, MultiPageLandingClickListener {

        private final int mAppVersion;
        private final VersionInfo mVersionInfo;
        private final ProductOptions mProductOptions;
        private final PurchaseOption mPurchaseOption;
        private final CharSequence mTitle;
        private final GrootContentContext mContentContext;
        private final OnPurchasedListener mOnPurchasedListener;
        private final Map<String, Object> mGrootTrackParams;
        private final BaseDialogController.OnDismissListener mOnDismissListener;

        public IviPlusBuyClickListener(final int appVersion,
                                       final VersionInfo versionInfo,
                                       final Video video,
                                       final CharSequence videoTitle,
                                       final ProductOptions productOptions,
                                       final PurchaseOption purchaseOption,
                                       final boolean isCloseButtonVisible,
                                       final boolean showLandingOnDismiss,
                                       GrootContentContext contentContext,
                                       final OnPurchasedListener onPurchasedListener,
                                       final BaseDialogController.OnDismissListener onLandingDismissListener,
                                       final OnReadyToPlayListener onReadyToPlayListener,
                                       final Map<String, Object> grootTrackParams) {
            mAppVersion = appVersion;
            mVersionInfo = versionInfo;
            mProductOptions = productOptions;
            mPurchaseOption = purchaseOption;
            mTitle = videoTitle;
            mContentContext = contentContext;
            mOnPurchasedListener = onPurchasedListener;
            mGrootTrackParams = grootTrackParams;
            // When the payment chooser closes, subscription options are reloaded. The landing is
            // reopened only if showLandingOnDismiss is set: with fresh options when they are not
            // yet purchased, or with the original options when loading fails. For example, a user
            // who subscribed inside the chooser gets purchased options back and no landing.
            mOnDismissListener = () -> {
                LoaderUserSubscriptionOptions.loadSubscriptionOptions(mAppVersion,
                        mVersionInfo,
                        new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
                            @Override
                            public void onPurchaseOptionLoaded(int appVersion,
                                                               @NonNull VersionInfo versionInfo,
                                                               @NonNull ProductOptions productOptions,
                                                               @Nullable PurchaseOption purchaseOption) {
                                if (!productOptions.isPurchased() && showLandingOnDismiss) {
                                    showIviPlusPromo(appVersion, versionInfo, video, mTitle,
                                            productOptions, isCloseButtonVisible, true,
                                            mContentContext, mOnPurchasedListener,
                                            onLandingDismissListener, onReadyToPlayListener, grootTrackParams);
                                }
                            }

                            @Override
                            public void onPurchaseOptionLoadFailed(@NonNull VersionInfo versionInfo,
                                                                   @NonNull RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                                if (showLandingOnDismiss) {
                                    showIviPlusPromo(appVersion, versionInfo, video, mTitle,
                                            mProductOptions, isCloseButtonVisible, true,
                                            mContentContext, mOnPurchasedListener,
                                            onLandingDismissListener, onReadyToPlayListener, grootTrackParams);
                                }
                            }
                        }
                );
            };
        }

        @Override
        @UiThread
        public void onClick(final View view) {
            final Content content;
            if (mContentContext != null && mContentContext.content != null && mContentContext.content.id != -1) {
                final GrootContent grootContent = mContentContext.content;
                content = new Content();
                content.id = grootContent.getContentId();
                content.kind = grootContent.kind;
                content.content_paid_types = grootContent.contentPaidTypes;
            } else {
                content = null;
            }
            // The basket view uses the application context from EventBus, so it does not depend on
            // mActivity.
            mPurchaseStatistics.sendViewBasket(EventBus.getInst().getApplicationContext(), mPurchaseOption);
            purchaseSubscription(mTitle, mPurchaseOption, mContentContext,
                    mOnPurchasedListener, mOnDismissListener, mGrootTrackParams);
        }

        @Override
        public void setGrootLandingFromClick(final String grootFrom) {
            // Writes into the caller's map itself, not a copy; showIviPlusPromo hands the same map
            // to both button listeners, so the value also appears in tracking sent by the other
            // button and by any other holder of that map.
            mGrootTrackParams.put("landing_from", grootFrom);
        }
    }

    /**
     * Shared end point for most purchase flows. On success it broadcasts view message 1501 with
     * the product, the reload flag and the result, and closes the payment chooser if it is
     * showing. When the activity, the product and the result are all present, it also sends
     * statistics: the purchase, a trial start for trial SVOD, and a TVOD or EST event by paid
     * type. For example, a certificate activation reported with a null product only broadcasts and
     * closes the chooser.
     */
    public OnPurchasedListener mMainOnPurchasedListener = new OnPurchasedListener() {
        @Override
        public void onPurchased(int appVersion, @NonNull VersionInfo versionInfo, @Nullable IPurchaseItem product,
                                boolean needToReloadOptions, BillingPurchase purchaseResult) {
            EventBus.getInst().sendViewMessage(1501, new IviContext(mActivity,
                    appVersion, versionInfo, new Trinity<>(product, needToReloadOptions, purchaseResult)));
            if (mChoosePaymentController != null && mChoosePaymentController.isShowing()) {
                mChoosePaymentController.dismiss();
                mChoosePaymentController = null;
            }

            if (mActivity != null && product != null && purchaseResult != null) {
                mPurchaseStatistics.sendSuccessPurchaseEvent(mActivity.getApplicationContext(),
                        product, purchaseResult);
                if (product.getPaidType() == ContentPaidType.SVOD &&
                        product.isTrial()) {
                    mPurchaseStatistics.sendSuccessStartTrialEvent(mActivity.getApplicationContext(),
                            UserController.getInstance().getCurrentUserId());
                }

                // TVOD and EST each get their own event; SVOD only gets the generic purchase event
                // and, for trials, the trial event.
                if (product.getPaidType() == ContentPaidType.TVOD) {
                    mPurchaseStatistics.sendSuccessPurchaseTVODEvent(mActivity.getApplicationContext(),
                            UserController.getInstance().getCurrentUserId(),
                            product, purchaseResult);
                } else if (product.getPaidType() == ContentPaidType.EST) {
                    mPurchaseStatistics.sendSuccessPurchaseESTEvent(mActivity.getApplicationContext(),
                            UserController.getInstance().getCurrentUserId(),
                            product, purchaseResult);
                }
            }

        }

        @Override
        public void onPurchaseFailed(int appVersion, @Nullable VersionInfo versionInfo,
                                     @Nullable IPurchaseItem product,
                                     @NonNull PurchaseError error) {
            // Failures only broadcast view message 1502 with the product and the error; dialogs
            // stay as they are.
            EventBus.getInst().sendViewMessage(1502, new IviContext(mActivity,
                    appVersion, versionInfo, new Pair<>(product, error)));
        }
    };
}
