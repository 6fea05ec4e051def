/*
 * Runs the purchase and promotion flow for one activity: it shows an advertising campaign landing
 * dialog, the in-player purchase dialog and the certificate activation dialog, and sends the
 * user's choices to Navigator screens such as the payment chat and the certificate chat. Results
 * go back through the PlayerPurchaserListener as purchased, failed or closed. Collaborators are
 * injected through setters after construction, and setLifecycleProvider must run before any entry
 * point, because isStarted reads the lifecycle provider. Open dialogs are kept in fields so a
 * later call can dismiss them, and the lifecycle listener clears the activity-bound fields when
 * the activity is destroyed.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import androidx.fragment.app.FragmentManager;
import android.support.v4.util.Pair;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.LegacyTime;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingHelper;
import ru.valvonex.billing.OnPurchasedListener;
import ru.valvonex.billing.BillingUtils;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.billing.BillingDialogs;
import ru.valvonex.client.billing.IPurchaseStatistics;
import ru.valvonex.client.campaign.CampaignUtil;
import ru.valvonex.client.dialog.DialogUtils;
import ru.valvonex.client.dialog.dialogcontroller.ActivateCertificateController;
import ru.valvonex.client.dialog.dialogcontroller.BasePurchaseDialog;
import ru.valvonex.client.dialog.dialogcontroller.PlayerPurchaseDialog;
import ru.valvonex.client.dialog.dialogcontroller.PurchaseDialog;
import ru.valvonex.client.dialog.dialogcontroller.PurchaseDialogBuilder;
import ru.valvonex.client.dialog.dialogcontroller.landing.AdvCampaignLandingController;
import ru.valvonex.framework.model.AdvBannerProvider;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.client.player.VideoPlayerUtils;
import ru.valvonex.client.utils.PaymentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.TargetUtils;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.modelrepository.LoaderUserSubscriptionOptions;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.Control;
import ru.valvonex.models.ScreenDensityUrls;
import ru.valvonex.models.ScreenOrientationUrls;
import ru.valvonex.models.ScreenSizeUrls;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.AdvBanner;
import ru.valvonex.models.adv.AdvCampaign;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.certificate.IviCertificate;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.GrootActivateCodeClick;
import ru.valvonex.models.groot.payment.PriceClickGrootData;
import ru.valvonex.models.groot.payment.PriceSelectionGrootData;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ViewUtils;

public final class PurchaserImpl implements Purchaser {
    private final StringResourceWrapper mStrings;
    /**
     * Used only to refresh subscription options after an SVOD purchase succeeds.
     */
    final Auth mAuth;
    private ActivityCallbacksProvider mLifecycleProvider;
    /**
     * Cleared in onDestroy, so code that runs later, such as dialog callbacks, must not assume it
     * is still set.
     */
    Activity mActivity;
    AppStatesGraph mAppStatesGraph;
    private UserController mUserController;

    private IPurchaseStatistics mPurchaseStatistics;
    private VersionInfoProvider.Runner mVersionProvider;
    Navigator mNavigator;
    DialogsController mDialogsController;

    BillingHelper mBillingHelper;

    /**
     * The dialog fields below hold the currently shown dialogs; they are nulled on dismiss, on
     * close or in onDestroy.
     */
    BaseDialogController mActivateCertificateController;
    BaseDialogController mChoosePaymentController;
    PurchaseDialog mPurchaseDialog;
    PlayerPurchaseDialog mPlayerPurchaseDialog;
    private AdvCampaignLandingController mAdvCampaignLandingController;
    /**
     * Receives processPurchased, processPurchasedFailed and close; it is dereferenced without null
     * checks, so it must be set before any purchase dialog is shown.
     */
    Purchaser.PlayerPurchaserListener mListener;
    private final ViewUtils.OnLinkClickListener mOnLinkClickListener = null;
    /**
     * Captured once at construction and used for every dialog fragment this class shows, including
     * after mActivity is cleared.
     */
    private final FragmentManager mFragmentManager;

    private ConnectionController mConnectionController;

    @Override
    public final void setAppStatesGraph(AppStatesGraph appStatesGraph) {
        mAppStatesGraph = appStatesGraph;
    }

    @Override
    public final void setUserController(UserController userController) {
        mUserController = userController;
    }

    /**
     * The activity must be an AppCompatActivity, since its support FragmentManager is taken by a
     * cast here; any other Activity throws ClassCastException.
     */
    public PurchaserImpl(Activity activity, StringResourceWrapper strings, Auth auth) {
        mAuth = auth;
        Assert.assertNotNull("activity == null : 4028818A559275C601559275C6ED0000", activity);
        mActivity = activity;
        mStrings = strings;
        mFragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
    }

    @Override
    public final void setVersionProvider(VersionInfoProvider.Runner versionProvider) {
        this.mVersionProvider = versionProvider;
    }

    @Override
    public final void setPurchaseStatistics(IPurchaseStatistics stat) {
        mPurchaseStatistics = stat;
    }

    @Override
    public final void setNavigator(Navigator navigator) {
        this.mNavigator = navigator;
    }

    @Override
    public final void setDialogsController(DialogsController dialogsController) {
        this.mDialogsController = dialogsController;
    }

    /**
     * Chooses which certificate key the chat opens with, based on card payment availability:
     * hasCard is true if a not-expired purchase was made by card, or else if any non-null purchase
     * option has an active CARD payment method. Example: options null gives hasCard false, so
     * campaign.cert_key is used.
     */
    final void certForCampaign(ProductOptions options, AdvCampaign campaign) {
        Assert.assertNotNull(campaign);
        boolean hasCard = false;
        if (options != null) {
            hasCard = options.haveNotExpiredPurchaseByCard();
            if (!hasCard) {
                boolean haveCardPurchase = false;
                if (ArrayUtils.notEmpty(options.purchase_options)) {
                    for (PurchaseOption opt : options.purchase_options) {
                        if (null != opt && opt.hasActivePaymentOptions(PsMethod.CARD)) {
                            haveCardPurchase = true;
                            break;
                        }
                    }
                }
                hasCard = haveCardPurchase;
            }
        }
        // A true hasCard selects cert_key_no_card and a false one selects cert_key; the campaign
        // must be non-null, as asserted above.
        final String key = hasCard ?
                campaign.cert_key_no_card :
                campaign.cert_key;

        // The certificate chat is opened with ChatInitData.From.WHATEVER as its source.
        mNavigator.showChatActivateCertificate(key, ChatInitData.From.WHATEVER);
    }


    /**
     * Returns true only when a landing dialog was actually shown; the banner is resolved and
     * loaded lazily the first time and cached on the campaign.
     */
    @Override
    public final boolean tryShowCampaign(final int contentId, final VersionInfo versionInfo, Context context, final PreferencesManager preferencesManager, final AdvCampaign campaign) {
        boolean canShowCampaign = false;
        if (campaign != null) {
            if (campaign.advBanner == null) {
                // Each screen property is looked up only if the previous one was found, so a null
                // at any step leaves screenOrientation null and no banner URL is chosen.
                final boolean land = DeviceUtils.isLand(context);
                final ScreenSizeUrls.ScreenSize screenSizeFromContext = ScreenSizeUrls.ScreenSize.fromContext(context);
                final ScreenDensityUrls.ScreenDensity screenDensity = screenSizeFromContext != null ? ScreenDensityUrls.ScreenDensity.fromContext(context) : null;
                final ScreenOrientationUrls.ScreenOrientation screenOrientation = screenDensity != null ? ScreenOrientationUrls.ScreenOrientation.fromIsLand(land) : null;
                String inner = null;
                if (screenOrientation != null) {
                    // The three ordinals index nested URL tables in order size, density,
                    // orientation; for example j=1, i=2, value=0 reads
                    // banners.Urls[1].Urls[2].Urls[0].
                    final int j = screenSizeFromContext.ordinal();
                    final int i = screenDensity.ordinal();
                    final int value = screenOrientation.ordinal();
                    // These asserts state that each nested table is long enough for the ordinal
                    // used to index it, so the direct lookup below stays within bounds.
                    Assert.assertTrue(campaign.banners == null || campaign.banners.Urls.length > j);
                    Assert.assertTrue(campaign.banners == null || campaign.banners.Urls[j] == null || campaign.banners.Urls[j].Urls.length > i);
                    Assert.assertTrue(campaign.banners == null || campaign.banners.Urls[j] == null || campaign.banners.Urls[j].Urls[i] == null || campaign.banners.Urls[j].Urls[i].Urls.length > value);
                    if (campaign.banners != null) {
                        // A null size row or density row yields no direct URL rather than an
                        // exception.
                        inner = campaign.banners.Urls[j] != null && campaign.banners.Urls[j].Urls[i] != null
                                ? campaign.banners.Urls[j].Urls[i].Urls[value]
                                : null;
                        // An empty or missing direct slot falls back to banners.getUrl with the
                        // same three indices.
                        if (TextUtils.isEmpty(inner)) {
                            inner = campaign.banners.getUrl(j, i, value);
                        }
                    }
                }
                if (!TextUtils.isEmpty(inner)) {
                    // The loaded banner is cached only if it is valid, so an invalid load leaves
                    // advBanner null and a later call tries to load again.
                    final AdvBanner b = AdvBannerProvider.loadSync(context, inner);
                    if (b.hasValidBanner()) {
                        campaign.advBanner = b;
                    }
                }
            }
            // A banner cached earlier is re-checked here, so a campaign whose cached banner
            // stopped being valid is not shown.
            canShowCampaign = campaign.advBanner != null && campaign.advBanner.hasValidBanner();
        }
        if (canShowCampaign) {
            // The bitmap must exist, not be recycled and have positive size before it is handed to
            // the landing dialog.
            final Bitmap banner = campaign.advBanner.mBanner;
            Assert.assertNotNull(banner);
            Assert.assertFalse(banner.isRecycled());
            Assert.assertTrue(banner.getWidth() > 0);
            Assert.assertTrue(banner.getHeight() > 0);

            // A click on the promo closes the landing dialog, resolves the user's subscription
            // options and opens the certificate chat with the matching key.
            final View.OnClickListener promoClickListener = v -> {
                mAdvCampaignLandingController.dismiss();
                final ProductOptions subscriptionOptions = mUserController.getSubscriptionOptions();
                // With no cached options they are force-loaded; if that load fails,
                // certForCampaign gets the null cached value, which selects campaign.cert_key.
                if (subscriptionOptions == null) {
                    LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(true, contentId, versionInfo,
                            new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
                                @Override
                                public void onPurchaseOptionLoaded(ProductOptions options) {
                                    certForCampaign(options, campaign);
                                }

                                @Override
                                public void onPurchaseOptionLoadFailed(RequestRetrier.MapiErrorContainer errorContainer) {
                                    certForCampaign(subscriptionOptions, campaign);
                                }
                            });
                } else {
                    certForCampaign(subscriptionOptions, campaign);
                }
                // The campaign's click_audit value is posted on the event bus as model message
                // 6129, once per promo click.
                EventBus.getInst().sendModelMessage(6129, 0, 0, new Pair<>("click_audit", campaign.click_audit));
            };
            // The close button is hidden when TargetUtils.isTv() is true; the dismiss listener
            // does nothing.
            mAdvCampaignLandingController = new AdvCampaignLandingController.Builder(banner)
                    .setIsCloseButtonVisible(!TargetUtils.isTv())
                    .setPromoClickListener(promoClickListener)
                    .setOnDismissListener(() -> {
                    })
                    .build(versionInfo, 0);
            mAdvCampaignLandingController.showDialogFragment(mFragmentManager);
            final int campaignId = campaign.id;
            // The show counter and last-show time are stored per campaign id; for example, a
            // stored count of 2 becomes 3 after this show.
            final String showCountKey = CampaignUtil.showCountPrefKeyNow(campaignId);
            final int showCount = preferencesManager.get(showCountKey, 0);
            preferencesManager.put(showCountKey, showCount + 1);
            preferencesManager.put(CampaignUtil.showTimePrefKey(campaignId), LegacyTime.currentTimeMillis());
            // The landing dialog is registered with the dialogs controller under the tag
            // "adv_campaign".
            mDialogsController.registerOpened(mAdvCampaignLandingController, "adv_campaign");
            // The px_audit value goes out on the same event bus message code as click_audit, once
            // for each time the dialog is shown.
            EventBus.getInst().sendModelMessage(6129, 0, 0, new Pair<>("px_audit", campaign.px_audit));
            Assert.assertNotNull("versionInfo.AdvCampaign == null:4028818A5240D99E015240D99EC60000", campaign);
        }
        return canShowCampaign;
    }

    @Override
    public final BillingHelper getBillingHelper() {
        return mBillingHelper;
    }

    @Override
    public final void setBillingHelper(BillingHelper billingHelper) {
        // A null billing helper fails the assert; the field may still become null later through
        // onDestroy.
        Assert.assertNotNull("billingHelper == null : 4028818A559275C6015592771E680001", billingHelper);
        mBillingHelper = billingHelper;
    }

    /**
     * The lifecycle listener is registered here, so the onDestroy cleanup happens only after this
     * setter has been called.
     */
    @Override
    public final void setLifecycleProvider(ActivityCallbacksProvider lifecycleProvider) {
        this.mLifecycleProvider = lifecycleProvider;
        lifecycleProvider.register(mLifecycleListener);
    }

    @Override
    public final void setConnectionController(ConnectionController connectionController) {
        mConnectionController = connectionController;
    }

    /**
     * Drops the activity, billing helper and dialog references on destroy; the campaign landing
     * controller and the listeners are kept.
     */
    private final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {
        @Override
        public void onDestroy() {
            super.onDestroy();
            mBillingHelper = null;
            mActivity = null;
            mActivateCertificateController = null;
            mChoosePaymentController = null;
            mPurchaseDialog = null;
            mPlayerPurchaseDialog = null;
        }
    };

    /**
     * Most entry points check this first, so dialogs are neither shown nor acted on while the
     * activity is below STARTED; it throws if no lifecycle provider was set.
     */
    boolean isStarted() {
        return mLifecycleProvider.stateIsAtLeast(ActivityCallbacksProvider.State.STARTED);
    }

    /**
     * Passed to every in-player purchase dialog; a success is always reported to mListener, but a
     * failure is reported only while the activity is at least STARTED.
     */
    private final OnPurchasedListener mOnPurchasedListener = new OnPurchasedListener() {
        @Override
        public void onPurchased(int contentId, VersionInfo versionInfo, IPurchaseItem purchaseItem, boolean isActivated, BillingPurchase billingPurchase) {
            L.d("billing onPurchased");
            // Only an item whose paid type is SVOD counts as a subscription, and only then are the
            // Auth subscription options refreshed; a null item counts as not a subscription.
            final boolean isSubscription = purchaseItem != null && purchaseItem.getPaidType() == ContentPaidType.SVOD;
            mListener.processPurchased(isSubscription);
            if (isSubscription) {
                mAuth.updateSubscriptionOptions();
            }
        }

        @Override
        public void onPurchaseFailed(int contentId, VersionInfo versionInfo, IPurchaseItem purchaseItem, PurchaseError billingError) {
            if (isStarted()) {
                L.d("billing onPurchaseFailed");
                mListener.processPurchasedFailed();
            }
        }
    };

    @Override
    public final void setPlayerPurchaserListener(Purchaser.PlayerPurchaserListener listener) {
        mListener = listener;
    }

    /**
     * Shows the in-player purchase dialog, or reports the purchase at once when options say it is
     * already purchased. Does nothing unless the lifecycle is started. contentData.getContent() must be
     * non-null, and VideoForPlay is read whenever a dialog is built.
     */
    private void showPurchaseDialog(int contentId, VersionInfo versionInfo, ContentData contentData, ProductOptions options, GrootContentContext grootContentContext, Map<String, Object> grootTrackParams, boolean tvodEstPreferred) {
        boolean allow;
        Assert.assertNotNull("content == null : 4028818A52E554850152E597EA890002", contentData.getContent());
        // When not started, the method returns without showing anything and without reporting to
        // the listener.
        if (isStarted()) {
            allow = true;
        } else {
            allow = false;
        }

        if (allow) {
            // Already-purchased options skip the dialog and go straight to processPurchased, with
            // a flag telling whether the purchase was a subscription.
            if (options != null && options.isPurchased()) {
                boolean isSubscription = false;

                // With no purchase options, the flag comes from past purchases (any isSvod);
                // otherwise it comes from any option with isSubscription. Example: empty options
                // and purchases [EST, SVOD] give true.
                if (ArrayUtils.isEmpty(options.purchase_options)) {
                    if (!ArrayUtils.isEmpty(options.purchases)) {
                        for (IviPurchase purchase : options.purchases) {
                            if (purchase.isSvod()) {
                                isSubscription = true;
                                break;
                            }
                        }
                    }
                } else {
                    for (PurchaseOption purchase : options.purchase_options) {
                        if (purchase.isSubscription()) {
                            isSubscription = true;
                            break;
                        }
                    }
                }

                mListener.processPurchased(isSubscription);
            } else {
                // A dialog is offered only when there is at least one purchase option; otherwise
                // the "buying not supported" dialog is shown instead.
                if (options != null && !ArrayUtils.isEmpty(options.purchase_options)) {
                    // Any dialog that is still showing is closed first, so only one purchase
                    // dialog is open at a time.
                    if (mPurchaseDialog != null && mPurchaseDialog.mIsShowing.get()) {
                        dismissPurchaseDialog();
                    }
                    if (mPlayerPurchaseDialog != null && mPlayerPurchaseDialog.mIsShowing.get()) {
                        dismissPurchaseDialog();
                    }

                    String purchaseTitle;
                    // A numbered season title is used only when TVOD/EST is preferred and the
                    // options include a SEASON object type; every other case gets the film title.
                    if (tvodEstPreferred && options.hasObjectType(ObjectType.SEASON)) {
                        purchaseTitle = mStrings.getString(R.string.dialog_purchase_buy_est_text_season_numbered, contentData.getVideoForPlay().season);
                    } else {
                        purchaseTitle = mStrings.getString(R.string.dialog_purchase_buy_est_text_film);
                    }

                    final String contentTitle = VideoPlayerUtils.getContentTitle(mStrings, contentData.getContent(), contentData.getVideoForPlay(), contentData.getContent().isCompilation());
                    final String contentSubtitle = VideoPlayerUtils.getContentSubtitle(mStrings, contentData.getContent());
                    final String contentRestrict = contentData.getContent().getRestrictText();

                    final String contentThumbUrl = PosterUtils.getContentThumbUrl(contentData.getVideoForPlay());
                    final String descriptionTitle = contentData.getContent().isCompilation()
                            ? mStrings.getString(R.string.dialog_purchase_buy_next_episode)
                            : mStrings.getString(R.string.dialog_purchase_buy_next_film);

                    // The same condition picks the description subtitle: a season number when it
                    // holds, otherwise SVOD or EST wording depending on whether the video to play
                    // has SVOD.
                    final boolean showSeasonNumbered = tvodEstPreferred && options.hasObjectType(ObjectType.SEASON);

                    final String descriptionSubtitle;
                    if (showSeasonNumbered) {
                        descriptionSubtitle = mStrings.getString(R.string.dialog_purchase_buy_est_text_season_numbered_player, contentData.getVideoForPlay().season);
                    } else {
                        descriptionSubtitle = contentData.getVideoForPlay().hasSvod()
                                ? mStrings.getString(R.string.dialog_purchase_buy_svod_text_film_player)
                                : mStrings.getString(R.string.dialog_purchase_buy_est_text_film_player);
                    }

                    // On product choice, the dialog is closed, the price click is tracked and the
                    // payment chat is opened; the subtitle names the whole content when the option
                    // is for the content, and the playing video otherwise.
                    final BasePurchaseDialog.OnProductListener onProductListener = item -> {
                        dismissPurchaseDialog();
                        GrootHelper.trackGroot(new PriceClickGrootData(grootContentContext, item, grootTrackParams));
                        // Products from this dialog are assumed to be PurchaseOption instances;
                        // any other IPurchaseItem would throw here.
                        final PurchaseOption option = (PurchaseOption) item;
                        final IContent content = option.isContent()
                                ? contentData.getContent()
                                : contentData.getVideoForPlay();

                        final String subtitle = BillingUtils.getAnyContentTitle(mStrings, content);
                        final String title = getPaymentChatTitle(option, contentData.getContent());

                        final ChatInitData initData = ChatInitData.create(
                                ChatInitData.From.PLAYER,
                                new ChatInitData.PaymentParams(title,
                                        subtitle,
                                        option));
                        initData.contentData = contentData;
                        mNavigator.showPaymentChatScreen(initData);
                    };

                    // Reports the user's own close to mListener; dismissPurchaseDialog removes
                    // this listener before dismissing, so programmatic closes do not report close.
                    final BasePurchaseDialog.OnCloseListener onCloseListener = dialog -> {
                        mPurchaseDialog = null;
                        mListener.close();
                    };
                    // Opens the payment chat for an unauthorized user's choice; unlike a product
                    // choice, it sends no price click tracking and always uses the content title
                    // as the subtitle.
                    BasePurchaseDialog.OnAuthNeededListener onAuthNeededListener = item -> {
                        dismissPurchaseDialog();
                        final ChatInitData initData = ChatInitData.create(
                                ChatInitData.From.PLAYER,
                                new ChatInitData.PaymentParams(getPaymentChatTitle(item, contentData.getContent()),
                                        contentData.getContent().getTitle(),
                                        item));
                        initData.contentData = contentData;
                        mNavigator.showPaymentChatScreen(initData);
                    };


                    // Preorderable content is mapped among serial, cartoon and movie, but
                    // collections are recognized only for non-preorder content. Example: a
                    // preorderable collection that is none of the three maps to DEFAULT_PREORDER.
                    @PaymentUtils.ContentType
                    final int contentType;
                    if (contentData.getContent().isPreorderable()) {
                        if (contentData.getContent().isSerial()) {
                            contentType = PaymentUtils.ContentType.SERIAL_PREORDER;
                        } else if (contentData.getContent().isCartoon()) {
                            contentType = PaymentUtils.ContentType.CARTOON_PREORDER;
                        } else if (contentData.getContent().isMovie()) {
                            contentType = PaymentUtils.ContentType.MOVIE_PREORDER;
                        } else {
                            contentType = PaymentUtils.ContentType.DEFAULT_PREORDER;
                        }
                    } else {
                        if (contentData.getContent().isSerial()) {
                            contentType = PaymentUtils.ContentType.SERIAL;
                        } else if (contentData.getContent().isCollection()) {
                            contentType = PaymentUtils.ContentType.COLLECTION;
                        } else if (contentData.getContent().isCartoon()) {
                            contentType = PaymentUtils.ContentType.CARTOON;
                        } else if (contentData.getContent().isMovie()) {
                            contentType = PaymentUtils.ContentType.MOVIE;
                        } else {
                            contentType = PaymentUtils.ContentType.DEFAULT;
                        }
                    }

                    final PurchaseDialogBuilder builder = new PurchaseDialogBuilder(mActivity, versionInfo)
                            .setConnectionController(mConnectionController)
                            .setPurchaseTitle(purchaseTitle)
                            .setContentTitle(contentTitle)
                            .setContentSubtitle(contentSubtitle)
                            .setContentRestrict(contentRestrict)
                            .setContentThumb(contentThumbUrl)
                            .setDescriptionTitle(descriptionTitle)
                            .setDescriptionSubtitle(descriptionSubtitle)
                            .setProductsOptions(options)
                            .setOnActivateCertificateListener(v -> {
                                // Activating a code tracks the click, closes the purchase dialog
                                // and either opens the certificate chat or shows the activation
                                // dialog.
                                GrootHelper.trackGroot(new GrootActivateCodeClick(options.purchase_options, grootTrackParams, grootContentContext));
                                dismissPurchaseDialog();
                                // Closes any activation dialog and reopens the purchase dialog
                                // with the options it receives, which lets the flow return to
                                // purchasing after activation.
                                final BasePurchaseDialog.OnDialogResultListener onDialogResultListener = newOptions -> {
                                    if (mActivateCertificateController != null) {
                                        mActivateCertificateController.dismissSilent();
                                        mActivateCertificateController = null;
                                    }
                                    showPurchaseDialog(contentId, versionInfo, contentData, newOptions, grootContentContext, grootTrackParams, tvodEstPreferred);
                                };
                                // An earlier activation dialog is dismissed silently, without
                                // running its dismiss callbacks, before a new one replaces it.
                                if (mActivateCertificateController != null) {
                                    mActivateCertificateController.dismissSilent();
                                }
                                // Users for whom isCurrentUserIvi is false get the certificate
                                // chat instead of the in-player activation dialog.
                                if (!mUserController.isCurrentUserIvi()) {
                                    mNavigator.showChatActivateCertificate("", ChatInitData.From.WHATEVER);
                                } else {
                                    final ActivateCertificateController.Builder certificateBuilder =
                                            new ActivateCertificateController.Builder(
                                                    mActivity,
                                                    mDialogsController,
                                                    mConnectionController,
                                                    contentId,
                                                    versionInfo,
                                                    contentData);
                                    certificateBuilder
                                            .setOnActivationListener(new ActivateCertificateController.OnActivationListener() {
                                                @Override
                                                public void onActivationSuccess(IviCertificate ivicertificate, ProductOptions productOptions) {
                                                    // Success is acted on only while started; otherwise
                                                    // the result dialog is not shown.
                                                    if (isStarted()) {
                                                        // A certificate with no main control closes silently
                                                        // back into the purchase flow; otherwise dismissing
                                                        // the result dialog closes the player.
                                                        final boolean isSilentClose = (ivicertificate.controls == null || ivicertificate.controls.main == null);
                                                        // mActivity is cleared in onDestroy
                                                        final Activity activity = mActivity;
                                                        // Forwards the certificate's main control action and
                                                        // its parameters to the app states graph as a MAPI
                                                        // action event.
                                                        final DialogInterface.OnClickListener onClickListener = (dlg, which) -> {
                                                            final Control action = ivicertificate.controls.main;
                                                            mAppStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(action.action, action.action_params)));
                                                        };
                                                        // On a silent close, the purchase dialog is reopened
                                                        // with the options returned by activation, and an
                                                        // unsubscribed purchase is reported via
                                                        // processPurchased(false).
                                                        final DialogInterface.OnDismissListener onDismissListener = dialog -> {
                                                            if (mActivateCertificateController != null) {
                                                                mActivateCertificateController.dismissSilent();
                                                                mActivateCertificateController = null;
                                                            }
                                                            if (isSilentClose) {
                                                                if (onDialogResultListener != null) {
                                                                    onDialogResultListener.onDialogResult(productOptions);
                                                                }
                                                                mListener.processPurchased(false);
                                                            } else {
                                                                mNavigator.closePlayerFragment();
                                                            }
                                                        };
                                                        Assert.assertNotNull(activity);
                                                        Assert.assertNotNull(ivicertificate);
                                                        if (null != ivicertificate) {
                                                            // The success dialog is registered under the tag
                                                            // "certificate_success" so the dialogs controller
                                                            // tracks it with the other open dialogs.
                                                            mDialogsController.registerOpened(
                                                                    DialogUtils.showDialogWithActions(
                                                                            activity.getString(R.string.activate_certificate_success_title),
                                                                            ivicertificate.message,
                                                                            ivicertificate.controls,
                                                                            onClickListener,
                                                                            onDismissListener,
                                                                            activity),
                                                                    "certificate_success"
                                                            );
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onActivationFailed() {
                                                }
                                            })
                                            .setOnDismissListener(() -> {
                                                // When the activation dialog itself is dismissed,
                                                // the purchase dialog is reopened with the original
                                                // options that were in effect before activation.
                                                mActivateCertificateController = null;
                                                if (onDialogResultListener != null) {
                                                    onDialogResultListener.onDialogResult(options);
                                                }
                                            })
                                            .setOnLinkClickListener(mOnLinkClickListener);
                                    // The controller is stored before it is shown so that later
                                    // activation callbacks and reopen paths can find and dismiss
                                    // it.
                                    mActivateCertificateController = certificateBuilder.build();
                                    mActivateCertificateController.showDialogFragment(mFragmentManager);
                                    mDialogsController.registerOpened(mActivateCertificateController, "activate_certificate");
                                }
                            })
                            .setOnProductListener(onProductListener)
                            .setOnCloseListener(onCloseListener)
                            .setBillingHelper(mBillingHelper)
                            .setOnPurchasedListener(mOnPurchasedListener)
                            .setGrootContentContext(grootContentContext)
                            .setGrootTrackParams(grootTrackParams)
                            .setTvodEstPreferred(tvodEstPreferred)
                            .setPurchaseStatistics(mPurchaseStatistics)
                            .setContentType(contentType)
                            .setIsAuthorized(mUserController.isCurrentUserIvi())
                            .setOnAuthNeededListener(onAuthNeededListener);

                    // The player dialog is built, shown and registered under "purchase_player",
                    // and the price selection is tracked after that.
                    mPlayerPurchaseDialog = builder.build();
                    mPlayerPurchaseDialog.showDialogFragment(mFragmentManager);
                    mDialogsController.registerOpened(mPlayerPurchaseDialog, "purchase_player");

                    GrootHelper.trackGroot(new PriceSelectionGrootData(grootContentContext, options.purchase_options, grootTrackParams));
                } else {
                    // The dialog's button callback reports close to mListener, so the player
                    // learns that no purchase will follow.
                    ru.valvonex.client.billing.BillingUtils.showDialogBuyingNotSupported(mActivity, versionInfo, contentData.getContent().hasBlockbuster(), (dialog, which) -> mListener.close());
                }
            }
        }
    }

    /**
     * Subscription, trial and long-subscription options get a toolbar title without the content;
     * any other option is titled with the given content.
     */
    private String getPaymentChatTitle(PurchaseOption item, IContent content) {
        return item.isSubscription()
                || item.trial
                || item.isLongSubscription
                ? BillingUtils.getContentToolbarTitle(mStrings, item, null)
                : BillingUtils.getContentToolbarTitle(mStrings, item, content);
    }

    /**
     * Each close listener is cleared before dismissal so that onCloseListener does not fire and
     * mListener.close is not called for programmatic closes.
     */
    private void dismissPurchaseDialog() {
        if (mPurchaseDialog != null) {
            mPurchaseDialog.setOnCloseListener(null);
            mPurchaseDialog.dismiss();
            mPurchaseDialog = null;
        }
        if (mPlayerPurchaseDialog != null) {
            mPlayerPurchaseDialog.setOnCloseListener(null);
            mPlayerPurchaseDialog.dismiss();
            mPlayerPurchaseDialog = null;
        }
    }

    /**
     * Entry point from the player; it shows nothing while not started or while the choose-payment
     * or activate-certificate dialog is showing.
     */
    @Override
    public final void showPurchaseInitializedContentDialog(int contentId, VersionInfo versionInfo, ContentData data, GrootContentContext grootContentContext, GrootConstants.From grootFrom) {
        ProductOptions options;
        // Whether the playing video comes from a compilation decides both the tracking source and
        // where the product options are read from.
        final boolean fromCompilation = data.getContent().isVideoFromCompilation();

        final boolean allowed = isStarted()
                && !(mChoosePaymentController != null && mChoosePaymentController.mIsShowing.get())
                && !(mActivateCertificateController != null && mActivateCertificateController.mIsShowing.get());

        // Compilation videos are always tracked as NEXT_SERIES_PAID, whatever grootFrom was
        // passed; these params are built even when the dialog is not allowed.
        final Map<String, Object> grootTrackParams = GrootHelper.initGrootTrackParamsMap(contentId, versionInfo.subsite_id, fromCompilation ? GrootConstants.From.NEXT_SERIES_PAID : grootFrom);

        if (allowed) {
            // Compilation videos use the options of the video to play when it exists, and all
            // other cases use the content's options.
            if (fromCompilation && data.getVideoForPlay() != null) {
                options = data.getVideoForPlay().productOptions;
            } else {
                options = data.getContent().getProductOptions();
            }
            Assert.assertNotNull("ProductOptions is null " + data.getContent().getTitle(), options);
            // tvodEstPreferred is always false from this entry point, so season-numbered titles
            // are not used here.
            showPurchaseDialog(contentId, versionInfo, data, options, grootContentContext, grootTrackParams, false);
        }
    }
}
