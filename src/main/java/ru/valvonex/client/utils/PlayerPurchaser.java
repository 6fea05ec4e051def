/*
 * Drives the purchase flow shown over the player. It opens the purchase dialog, the subscription
 * promo landing, the certificate activation dialog and the payment chooser, and it reports results
 * to the PlayerPurchaserListener held in the public mListener field. The screens share the
 * controller fields, and each screen's dismiss or result callback can reopen another, so the flow
 * can move between them repeatedly. Purchase results funnel into mOnPurchasedListener. Most
 * callbacks first check isFinishing, which becomes true once mBillingHelper is null. The
 * constructor does not set mListener, so it must be assigned before any flow starts.
 */
package ru.valvonex.client.utils;

import android.app.Activity;
import android.view.View;

import java.util.Map;

import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.billing.IPurchaseStatistics;
import ru.valvonex.client.billing.IviPurchaser;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.model.PaymentAwaiter;
import ru.valvonex.client.view.ActivateCertificateController;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.client.view.BasePurchaseDialog;
import ru.valvonex.client.view.ChoosePaymentControllerBuilder;
import ru.valvonex.client.view.DialogController;
import ru.valvonex.client.view.PurchaseDialogBuilder;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.client.view.dialog.SubscriptionDialogs;
import ru.valvonex.client.view.landing.BaseIviPlusLandingController;
import ru.valvonex.client.view.landing.multipagelanding.MultiPageLandingClickListener;
import ru.valvonex.client.view.subscription.ChooseSubscriptionController;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.cpa.CpaData;
import ru.valvonex.framework.model.cpa.CpaHelper;
import ru.valvonex.logging.L;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.Control;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.certificate.IviCertificate;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.GrootActivateCodeClick;
import ru.valvonex.models.groot.payment.PriceClickGrootData;
import ru.valvonex.models.groot.payment.PriceSelectionGrootData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public final class PlayerPurchaser {
    public final Activity mActivity;
    /**
     * Receiver of every outcome. It is called without null checks, so it has to be set before any
     * dialog can report back.
     */
    public PlayerPurchaserListener mListener;
    /**
     * Taken from Callbacks once, at construction. A null value makes isFinishing return true,
     * which stops the guarded callbacks.
     */
    public BillingHelper mBillingHelper;
    /**
     * The currently open promo landing. showIviPlusPromo will not open a second one while this
     * one's mIsShowing flag is set, and the buy paths and the payment chooser's dismissal reset it
     * to null.
     */
    public BaseIviPlusLandingController mIviPlusLandingController;
    /**
     * The current purchase dialog. dismissPurchaseDialog removes its close listener before
     * dismissing it, so closing it from code does not trigger mListener.close.
     */
    BasePurchaseDialog mPurchaseDialog;
    BaseDialogController mChooseSubscriptionController;
    /**
     * Set by showActivateCertificateDialog and reset to null by its dismiss listener, by a
     * successful activation and by the buy paths.
     */
    public DialogController mActivateCertificateController;
    /**
     * Set by showPaymentChooser and reset to null by its dismiss listener and by the buy paths.
     */
    public DialogController mChoosePaymentController;
    IPurchaseStatistics mPurchaseStatistics;
    final Callbacks mCallbacks;

    public PlayerPurchaser(Activity activity, IPurchaseStatistics purchaseStatistics, Callbacks callbacks) {
        // Checked because the buy paths and PurchaseOptionLoadListener call it without a null
        // check.
        Assert.assertNotNull(purchaseStatistics);
        mActivity = activity;
        mCallbacks = callbacks;
        // mCallbacks is dereferenced here, so a null callbacks argument fails at construction.
        mBillingHelper = mCallbacks.getBillingHelper();
        mPurchaseStatistics = purchaseStatistics;
    }

    /**
     * Shared end point for purchase results. The purchase dialog, the payment chooser and both
     * account purchase paths in BuyClickListener all report here.
     */
    final OnPurchasedListener mOnPurchasedListener = new OnPurchasedListener() {
        @Override
        public void onPurchased(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseOption, boolean forOffline, BillingPurchase billingPurchase) {
            L.d("billing onPurchased");

            // The purchase counts as a subscription only when the item is present and its paid
            // type is SVOD. A null item or any other paid type gives false.
            boolean isSvod = ((purchaseOption != null) && (purchaseOption.getPaidType() == ContentPaidType.SVOD));

            mListener.processPurchased(isSvod);

            // Subscription purchases also refresh the user's subscription options, after the
            // listener has been told.
            if (isSvod) {
                UserController.getInstance().updateCurrentUserSubscriptionOptions(mActivity, appVersion, versionInfo);
            }
        }

        @Override
        public void onPurchaseFailed(int appVersion, VersionInfo versionInfo, IPurchaseItem options, PurchaseError purchaseError) {
            // Ignored once finishing. Otherwise true is passed as needFinishPlayer.
            if (!isFinishing()) {
                L.d("billing onPurchaseFailed");
                mListener.processPurchasedFailed(true);
            }
        }
    };

    /**
     * Click handler for the promo landing's buy and free-trial buttons. With a null preset option,
     * it first opens the subscription period chooser and buys the picked option. With a preset
     * option, it buys directly. Both paths close every tracked purchase screen, buy from the
     * user's account, show a success dialog before reporting success, and on failure fall back to
     * the payment chooser for the same option.
     */
    private final class BuyClickListener implements View.OnClickListener, MultiPageLandingClickListener {

        private final int mAppVersion;
        private final VersionInfo mVersionInfo;
        private final PurchaseOption mPurchaseOption;
        final ContentData mContentData;
        final CharSequence mTitle;
        final ProductOptions mProductOptions;
        final BasePurchaseDialog.OnDialogResultListener mOnDialogResultListener;
        final GrootContentContext mGrootContentContext;
        /**
         * The map object passed in by the caller. setGrootLandingFromClick writes into it, so
         * every holder of the map sees the added key.
         */
        final Map<String, Object> mTrackParams;

        private BuyClickListener(int appVersion, VersionInfo versionInfo, PurchaseOption purchaseOption,
                                 ContentData contentData, CharSequence title, ProductOptions productOptions,
                                 BasePurchaseDialog.OnDialogResultListener onDialogResultListener,
                                 GrootContentContext grootContentContext, Map<String, Object> trackParams) {
            mAppVersion = appVersion;
            mVersionInfo = versionInfo;
            mPurchaseOption = purchaseOption;
            mContentData = contentData;
            mTitle = title;
            mProductOptions = productOptions;
            mOnDialogResultListener = onDialogResultListener;
            mGrootContentContext = grootContentContext;
            mTrackParams = trackParams;
        }

        @Override
        public void onClick(View v) {
            // Null here means a period must be chosen first. For the buy button, showIviPlusPromo
            // passes null when more than one buy subscription option exists.
            if (mPurchaseOption == null) {
                // The first lambda receives the chosen option. It closes the certificate, landing,
                // payment and purchase screens only if they are showing, always dismisses the
                // chooser, and sets each field to null so later checks see the screen gone.
                mChooseSubscriptionController = ChooseSubscriptionController.showChooseSubscription(mActivity.getFragmentManager(), mVersionInfo, (option) -> {
                    if (mActivateCertificateController != null && mActivateCertificateController.isShowing()) {
                        mActivateCertificateController.dismissSilent();
                        mActivateCertificateController = null;
                    }
                    if (mIviPlusLandingController != null && mIviPlusLandingController.mIsShowing.get()) {
                        mIviPlusLandingController.dismissSilent();
                        mIviPlusLandingController = null;
                    }
                    if (mChoosePaymentController != null && mChoosePaymentController.isShowing()) {
                        mChoosePaymentController.dismissSilent();
                        mChoosePaymentController = null;
                    }
                    if (mPurchaseDialog != null && mPurchaseDialog.isShowing()) {
                        mPurchaseDialog.dismiss();
                        mPurchaseDialog = null;
                    }
                    if (mChooseSubscriptionController != null) {
                        mChooseSubscriptionController.dismiss();
                        mChooseSubscriptionController = null;
                    }
                    // Logs which period was picked before the purchase starts.
                    mPurchaseStatistics.sendSvodPeriodClick(mTrackParams, option);

                    // Routes the account purchase outcome. Success goes to mOnPurchasedListener
                    // with forOffline set to true. Failure logs a price click and opens the
                    // payment chooser for the chosen option. A network error posts a view message
                    // and closes the landing. Each path is skipped once finishing, except the
                    // failure log.
                    final IviPurchaser.OnIviPurchasedListener iviPurchasedListener = new IviPurchaser.OnIviPurchasedListener() {
                        @Override
                        public void onPurchased(int appVersion, VersionInfo versionInfo, BillingPurchase billingPurchase) {
                            if (!isFinishing()) {
                                mOnPurchasedListener.onPurchased(appVersion, versionInfo, option, true, billingPurchase);
                            }
                        }

                        @Override
                        public void onPurchaseFailed(int appVersion, VersionInfo versionInfo) {
                            GrootHelper.trackGroot(new PriceClickGrootData(mGrootContentContext, option, mTrackParams));
                            if (!isFinishing()) {
                                showPaymentChooser(appVersion, versionInfo, mContentData,
                                        mTitle, option, mProductOptions, (productOptions) -> {
                                            if (mOnDialogResultListener != null) {
                                                mOnDialogResultListener.onDialogResult(mProductOptions);
                                            }
                                        }, mGrootContentContext, mTrackParams);
                            }
                        }

                        @Override
                        public void onNetworkError() {
                            if (!isFinishing()) {
                                EventBus.getInst().sendViewMessage(1092);
                                if (mIviPlusLandingController != null) {
                                    mIviPlusLandingController.dismissSilent();
                                }
                            }
                        }
                    };
                    // Logs a basket view for the content and the chosen option before billing
                    // starts.
                    mPurchaseStatistics.sendViewBasket(EventBus.getInst().mContext, mContentData.Content, option);
                    // On success, the subscription success dialog is shown first with the purchase
                    // id and bonus status. Only that dialog's callback passes the result on to the
                    // bridge above.
                    mBillingHelper.purchaseFromIviAccount(option, new OnPurchasedListener() {
                        @Override
                        public void onPurchased(final int appVersion, final VersionInfo versionInfo, IPurchaseItem purchaseOption, boolean forOffline, final BillingPurchase billingPurchase) {
                            SubscriptionDialogs.showBuySubscriptionSuccessDialog(mActivity, appVersion, versionInfo, option, billingPurchase.purchase_id,
                                    billingPurchase.bonus_status, null, () -> iviPurchasedListener.onPurchased(appVersion, versionInfo, billingPurchase));
                        }

                        @Override
                        public void onPurchaseFailed(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseOption, PurchaseError purchaseError) {
                            // A failure that carries version info falls back to the payment
                            // chooser. Without version info, the player is told to finish.
                            if (versionInfo != null) {
                                iviPurchasedListener.onPurchaseFailed(appVersion, versionInfo);
                            } else {
                                mListener.processPurchasedFailed(true);
                            }
                        }
                    }, mGrootContentContext, iviPurchasedListener, mTrackParams);
                }, () -> {
                    if (mActivateCertificateController != null && mActivateCertificateController.isShowing()) {
                        mActivateCertificateController.dismissSilent();
                        mActivateCertificateController = null;
                    }
                    if (mIviPlusLandingController != null && mIviPlusLandingController.mIsShowing.get()) {
                        mIviPlusLandingController.dismissSilent();
                        mIviPlusLandingController = null;
                    }
                    if (mChoosePaymentController != null && mChoosePaymentController.isShowing()) {
                        mChoosePaymentController.dismissSilent();
                        mChoosePaymentController = null;
                    }
                    if (mPurchaseDialog != null && mPurchaseDialog.isShowing()) {
                        mPurchaseDialog.dismiss();
                        mPurchaseDialog = null;
                    }
                    if (mChooseSubscriptionController != null) {
                        mChooseSubscriptionController.dismiss();
                        mChooseSubscriptionController = null;
                    }
                });
                // Logged as soon as the chooser is opened, before any period is picked.
                mPurchaseStatistics.sendSvodSelection(mTrackParams);
            } else {
                // Direct purchase of the preset option. The same screen teardown runs first, then
                // the same account purchase, success dialog and fallback as in the chooser branch.
                if (mActivateCertificateController != null && mActivateCertificateController.isShowing()) {
                    mActivateCertificateController.dismissSilent();
                    mActivateCertificateController = null;
                }
                if (mIviPlusLandingController != null && mIviPlusLandingController.mIsShowing.get()) {
                    mIviPlusLandingController.dismissSilent();
                    mIviPlusLandingController = null;
                }
                if (mChoosePaymentController != null && mChoosePaymentController.isShowing()) {
                    mChoosePaymentController.dismissSilent();
                    mChoosePaymentController = null;
                }
                if (mPurchaseDialog != null && mPurchaseDialog.isShowing()) {
                    mPurchaseDialog.dismiss();
                    mPurchaseDialog = null;
                }
                if (mChooseSubscriptionController != null) {
                    mChooseSubscriptionController.dismiss();
                    mChooseSubscriptionController = null;
                }
                final IviPurchaser.OnIviPurchasedListener iviPurchasedListener = new IviPurchaser.OnIviPurchasedListener() {
                    @Override
                    public void onPurchased(int appVersion, VersionInfo versionInfo, BillingPurchase billingPurchase) {
                        if (!isFinishing()) {
                            mOnPurchasedListener.onPurchased(appVersion, versionInfo, mPurchaseOption, true, billingPurchase);
                        }
                    }

                    @Override
                    public void onPurchaseFailed(int appVersion, VersionInfo versionInfo) {
                        GrootHelper.trackGroot(new PriceClickGrootData(mGrootContentContext, mPurchaseOption, mTrackParams));
                        if (!isFinishing()) {
                            showPaymentChooser(appVersion, versionInfo, mContentData, mTitle,
                                    mPurchaseOption, mProductOptions, (productOptions) -> {
                                        if (mOnDialogResultListener != null) {
                                            mOnDialogResultListener.onDialogResult(mProductOptions);
                                        }
                                    }, mGrootContentContext, mTrackParams);
                        }
                    }

                    @Override
                    public void onNetworkError() {
                        if (!isFinishing()) {
                            EventBus.getInst().sendViewMessage(1092);
                            if (mIviPlusLandingController != null) {
                                mIviPlusLandingController.dismissSilent();
                            }
                        }
                    }
                };
                // Logs the basket view for the preset option before billing starts.
                mPurchaseStatistics.sendViewBasket(EventBus.getInst().mContext, mContentData.Content, mPurchaseOption);
                mBillingHelper.purchaseFromIviAccount(mPurchaseOption, new OnPurchasedListener() {
                    @Override
                    public void onPurchased(final int appVersion, final VersionInfo versionInfo, IPurchaseItem purchaseOption, boolean forOffline, final BillingPurchase billingPurchase) {
                        SubscriptionDialogs.showBuySubscriptionSuccessDialog(mActivity, appVersion, versionInfo, mPurchaseOption, billingPurchase.purchase_id,
                                billingPurchase.bonus_status, null, () -> iviPurchasedListener.onPurchased(appVersion, versionInfo, billingPurchase));
                    }

                    @Override
                    public void onPurchaseFailed(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseOption, PurchaseError purchaseError) {
                        // With version info, the failure falls back to the payment chooser.
                        // Without it, processPurchasedFailed(true) is called.
                        if (versionInfo != null) {
                            iviPurchasedListener.onPurchaseFailed(appVersion, versionInfo);
                        } else {
                            mListener.processPurchasedFailed(true);
                        }
                    }
                }, mGrootContentContext, iviPurchasedListener, mTrackParams);
            }
        }

        @Override
        public void setGrootLandingFromClick(String from) {
            // Overwrites any earlier "landing_from" value in the shared tracking map.
            mTrackParams.put("landing_from", from);
        }
    }

    public final void showIviPlusPromo(int appVersion, VersionInfo versionInfo, ContentData contentData,
                                 CharSequence contentTitle, ProductOptions productOptions,
                                 BasePurchaseDialog.OnDialogResultListener onDialogResultListener,
                                 GrootContentContext grootContentContext, Map<String, Object> trackParams) {
        // Shows nothing, and never calls onDialogResultListener, when the options are null or have
        // no purchase options.
        if (productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options)) {
            // While a landing is showing, the call is ignored and the open landing is kept.
            if (mIviPlusLandingController == null || !mIviPlusLandingController.mIsShowing.get()) {
                // Shared by the promo and have-certificate buttons. It logs the code click, opens
                // certificate activation in subscription mode, forwards that dialog's result, and
                // then closes the landing silently.
                final View.OnClickListener showCertificate = v -> {
                    GrootHelper.trackGroot(new GrootActivateCodeClick(productOptions.purchase_options, trackParams, grootContentContext));
                    showActivateCertificateDialog(
                            appVersion, versionInfo, contentData, productOptions, true,
                            (productOptions1) -> {
                                if (onDialogResultListener != null) {
                                    onDialogResultListener.onDialogResult(productOptions1);
                                }
                            });
                    mIviPlusLandingController.dismissSilent();
                };
                // The buy button gets a preset option only when there is at most one buy
                // subscription option. With three options it gets null, and the click opens the
                // period chooser. With one option it buys the current user's minimum subscription
                // option directly. The free-trial button always gets the trial option for
                // versionInfo.
                mIviPlusLandingController = new BaseIviPlusLandingController.Builder()
                        .setBuyClickListener(new BuyClickListener(
                                appVersion, versionInfo, (UserController.getInstance().getBuySubscriptionPurchaseOptions().size() > 1)
                                ? null : UserController.getInstance().getCurrentUser().getMinSubscriptionOption(),
                                contentData, contentTitle, productOptions, onDialogResultListener,
                                grootContentContext, trackParams))
                        .setPromoClickListener(showCertificate)
                        .setFreeTrialClickListener(new BuyClickListener(
                                appVersion, versionInfo,
                                UserController.getInstance().getTrialPurchaseOption(versionInfo), contentData,
                                contentTitle, productOptions, onDialogResultListener, grootContentContext, trackParams))
                        .setHaveIviClickListener(v -> {
                            // Only a BaseMainActivity can show the login page. The player fragment
                            // is closed first when callbacks exist.
                            if (mActivity != null && mActivity instanceof BaseMainActivity) {
                                if (mCallbacks != null) {
                                    mCallbacks.closePlayerFragment();
                                }
                                ((BaseMainActivity) mActivity).showLoginPage(Constants.EnterPage.ReturnToFragment.PREVIOUS);
                            }
                        })
                        .setHaveCertificateClickListener(showCertificate)
                        .setOnDismissListener(() -> {
                            // Dismissing the landing reports the productOptions this method
                            // received.
                            if (onDialogResultListener != null) {
                                onDialogResultListener.onDialogResult(productOptions);
                            }
                        })
                        .build(versionInfo, appVersion)
                        .showDialogFragment(mActivity.getFragmentManager());
            }
        }
    }

    public final void showPurchaseDialog(int appVersion, VersionInfo versionInfo, ContentData contentData,
                                   CharSequence contentTitle, ProductOptions productOptions, boolean isNext,
                                   GrootContentContext grootContentContext, Map<String, Object> trackParams, boolean tvodEstPreferred) {
        // The content must be present. The message string is passed through unchanged.
        Assert.assertNotNull("content == null : 4028818A52E554850152E597EA890002", contentData.Content);
        if (!isFinishing()) {
            // Options that are already purchased skip the dialog. The listener is told at once,
            // with the subscription flag taken from the options.
            if (productOptions != null && productOptions.isPurchased()) {
                mListener.processPurchased(productOptions.isSubscription());
            } else if (productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options)) {
                // A dialog that is already showing is replaced. dismissPurchaseDialog removes its
                // close listener first, so replacing it does not close the flow.
                if (mPurchaseDialog != null && mPurchaseDialog.isShowing()) {
                    dismissPurchaseDialog();
                }
                CharSequence purchaseTitle = null;
                // A custom title is used only when tvodEstPreferred is set and a season is among
                // the options. It formats a string resource with the season of the video to play.
                // Otherwise the title stays null.
                if (tvodEstPreferred && productOptions.hasObjectType(ObjectType.SEASON)) {
                    purchaseTitle = mActivity.getString(2131821027, contentData.VideoForPlay.season);
                }
                mPurchaseDialog = new PurchaseDialogBuilder(mActivity, appVersion, versionInfo)
                        .setPurchaseTitle(purchaseTitle)
                        .setContentTitle(contentTitle)
                        .setProductsOptions(productOptions)
                        .setOnPromoButtonListener(view -> {
                            // The promo button closes this dialog and opens certificate activation
                            // for a per-item purchase. When activation reports back, its
                            // controller is closed and this dialog is rebuilt with the options it
                            // returned.
                            GrootHelper.trackGroot(new GrootActivateCodeClick(productOptions.purchase_options, trackParams, grootContentContext));
                            dismissPurchaseDialog();
                            showActivateCertificateDialog(
                                    appVersion, versionInfo, contentData, productOptions, false,
                                    productOptions1 -> {
                                        if (mActivateCertificateController != null) {
                                            mActivateCertificateController.dismissSilent();
                                            mActivateCertificateController = null;
                                        }
                                        showPurchaseDialog(appVersion, versionInfo, contentData,
                                                contentTitle, productOptions1, isNext,
                                                grootContentContext, trackParams, tvodEstPreferred);
                                    });

                        })
                        .setOnProductListener(option -> {
                            // Choosing a product closes this dialog and opens the payment chooser.
                            // The item is cast to PurchaseOption, so the products given to the
                            // builder must be of that type.
                            dismissPurchaseDialog();
                            GrootHelper.trackGroot(new PriceClickGrootData(grootContentContext, option, trackParams));
                            showPaymentChooser(
                                    appVersion, versionInfo, contentData, contentTitle, (PurchaseOption) option,
                                    productOptions,
                                    productOptions1 -> {
                                        // When the chooser reports back, this dialog reopens with
                                        // the original productOptions, not the ones passed to the
                                        // lambda.
                                        if (mChoosePaymentController != null) {
                                            mChoosePaymentController.dismissSilent();
                                        }
                                        showPurchaseDialog(appVersion, versionInfo, contentData,
                                                contentTitle, productOptions, isNext,
                                                grootContentContext, trackParams, tvodEstPreferred);
                                    },
                                    grootContentContext, trackParams);
                        })
                        .setOnCloseListener(() -> {
                            // Runs only for closes that keep the listener. Programmatic dismissals
                            // null it out first, so only they avoid closing the flow.
                            mPurchaseDialog = null;
                            mListener.close();
                        })
                        .setSkipButtonListener(v -> {
                            // Skipping tells the listener first, then dismisses without triggering
                            // close.
                            mListener.onSkipPurchase();
                            dismissPurchaseDialog();
                        })
                        .setOnIviPlusPromoListener(option -> {
                            // Switches to the promo landing. When the landing reports back, the
                            // field is cleared and this dialog reopens with the options the
                            // landing returned, which can loop between the two screens.
                            dismissPurchaseDialog();
                            showIviPlusPromo(appVersion, versionInfo, contentData, contentTitle,
                                    productOptions, productOptions1 -> {
                                        mIviPlusLandingController = null;
                                        showPurchaseDialog(appVersion, versionInfo, contentData,
                                                contentTitle, productOptions1, isNext,
                                                grootContentContext, trackParams, tvodEstPreferred);
                                    }, grootContentContext, trackParams);
                        })
                        .setHasNext(isNext)
                        .setBillingHelper(mBillingHelper)
                        .setOnPurchasedListener(mOnPurchasedListener)
                        .setGrootData(grootContentContext, trackParams)
                        .setTvodEstPreferred(tvodEstPreferred)
                        .setPurchaseStatistics(mPurchaseStatistics)
                        .build();
                mPurchaseDialog.show();
                // The price selection is logged after the dialog is shown, with all offered
                // options.
                GrootHelper.trackGroot(new PriceSelectionGrootData(grootContentContext, productOptions.purchase_options, trackParams));
            } else {
                // With no purchasable options, a not-supported dialog is shown, varied by whether
                // the content has a blockbuster. Its button closes the flow.
                BillingUtils.showDialogBuyingNotSupported(mActivity, versionInfo, contentData.Content.hasBlockbuster(),
                        (dialog, which) -> mListener.close());
            }
        }
    }

    /**
     * This class assigns mBillingHelper only in the constructor. Because the field is public,
     * setting it to null from outside makes every guarded callback stop.
     */
    public final boolean isFinishing() {
        return mBillingHelper == null;
    }

    final void dismissPurchaseDialog() {
        if (mPurchaseDialog != null) {
            // The close listener is removed before dismissing, so a programmatic dismissal does
            // not call mListener.close.
            mPurchaseDialog.setOnCloseListener(null);
            mPurchaseDialog.dismiss();
            mPurchaseDialog = null;
        }
    }

    final void showActivateCertificateDialog(int appVersion, VersionInfo versionInfo, ContentData contentData,
                                             ProductOptions productOptions, boolean isSubscription,
                                             BasePurchaseDialog.OnDialogResultListener onDialogResultListener) {
        // An existing controller is dismissed silently before the field is replaced with a new
        // one.
        if (mActivateCertificateController != null) {
            mActivateCertificateController.dismissSilent();
        }
        mActivateCertificateController = new ActivateCertificateController.Builder(mActivity, appVersion, versionInfo, contentData, isSubscription, null)
                .setOnActivationListener(new ActivateCertificateController.OnActivationListener() {
                    @Override
                    public void onActivationFailed() {
                    }

                    @Override
                    public void onActivationSuccess(final IviCertificate iviCertificate, final ProductOptions productOptions) {
                        // The success dialog is shown only while the activity is alive.
                        if (mActivity != null && !mActivity.isFinishing()) {
                            // If the certificate has no main control, success ends the purchase
                            // inside the player. If it has one, the player fragment is closed
                            // instead.
                            final boolean finishPlayer = iviCertificate.controls == null || iviCertificate.controls.main == null;
                            ActivateCertificateController.showCertificateActivateSuccess(mActivity,
                                    iviCertificate,
                                    (dialog, which) -> {
                                        // The success dialog's button opens the page described by
                                        // the main control's action and parameters, marked as
                                        // coming from purchase.
                                        final Control control = iviCertificate.controls.main;
                                        mCallbacks.openPageByAction(control.action, control.action_params, GrootConstants.From.PURCHASE);
                                    },
                                    dialog -> {
                                        if (mActivateCertificateController != null) {
                                            mActivateCertificateController.dismissSilent();
                                            mActivateCertificateController = null;
                                        }
                                        // In the finishPlayer case, the options returned by
                                        // activation are reported to the result listener before
                                        // processPurchased runs with the subscription flag given
                                        // to this method.
                                        if (finishPlayer) {
                                            if (onDialogResultListener != null) {
                                                onDialogResultListener.onDialogResult(productOptions);
                                            }
                                            mListener.processPurchased(isSubscription);
                                        } else {
                                            mCallbacks.closePlayerFragment();
                                        }

                                        // Subscription activations refresh the user's subscription
                                        // options regardless of which branch ran.
                                        if (isSubscription) {
                                            UserController.getInstance().updateCurrentUserSubscriptionOptions(mActivity, appVersion, versionInfo);
                                        }
                                    });
                        }
                    }
                })
                .setOnDismissListener(() -> {
                    // Dismissal reports the options given when the dialog was opened, not those
                    // returned by activation.
                    mActivateCertificateController = null;
                    if (onDialogResultListener != null) {
                        onDialogResultListener.onDialogResult(productOptions);
                    }
                })
                .setOnLinkClickListener(mCallbacks)
                .build()
                .showDialogFragment(mActivity.getFragmentManager());
    }

    final void showPaymentChooser(int appVersion, VersionInfo versionInfo, final ContentData contentData,
                                  CharSequence title, final PurchaseOption product, ProductOptions productOptions,
                                  BasePurchaseDialog.OnDialogResultListener onDialogResultListener,
                                  GrootContentContext grootContentContext, Map<String, Object> trackParams) {
        // An existing chooser is dismissed silently before being replaced.
        if (mChoosePaymentController != null) {
            mChoosePaymentController.dismissSilent();
        }
        // The payment token depends on the content and on whether the options are a subscription,
        // so productOptions must not be null.
        mChoosePaymentController = new ChoosePaymentControllerBuilder(mActivity, appVersion, versionInfo, mBillingHelper, contentData.Content,
                PaymentAwaiter.getPaymentToken(contentData.Content, productOptions.isSubscription()),
                grootContentContext, product, trackParams)
                .setVideoTitle(title)
                .setPayByGooglePlayListener(v -> {
                    // Wraps the shared listener so that a purchase made from the chooser also
                    // closes it. Both outcomes are dropped once finishing.
                    OnPurchasedListener onPurchasedListener = new OnPurchasedListener() {
                        @Override
                        public void onPurchased(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseOption,
                                                boolean showCompleteDialog, BillingPurchase billingPurchase) {
                            if (!isFinishing()) {
                                if (mChoosePaymentController != null) {
                                    mChoosePaymentController.dismissSilent();
                                }
                                mOnPurchasedListener.onPurchased(appVersion, versionInfo, purchaseOption, showCompleteDialog, billingPurchase);
                            }
                        }

                        @Override
                        public void onPurchaseFailed(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseOption, PurchaseError purchaseError) {
                            if (!isFinishing()) {
                                mOnPurchasedListener.onPurchaseFailed(appVersion, versionInfo, purchaseOption, purchaseError);
                            }
                        }
                    };
                    L.d("billing purchaseProduct");
                    // With no product, the chooser buys a subscription, but only when the content
                    // or the video to play has SVOD. Otherwise the click does nothing. The item
                    // callback sends CPA data with the content id and the item's product id.
                    if (product == null) {
                        if (contentData.Content.hasSvod() || contentData.VideoForPlay.hasSvod()) {
                            mBillingHelper.purchaseSubscription(appVersion, versionInfo,
                                    item -> {
                                        CpaData data = new CpaData(ru.valvonex.framework.model.cpa.Action.SVOD, contentData.Content.getId(), item.getProductId());
                                        CpaHelper.sendData(data);
                                    },
                                    onPurchasedListener, trackParams);
                        }
                    } else {
                        // A specific product is bought directly. Its CPA data is sent right after
                        // the purchase starts, not on success.
                        mBillingHelper.purchase(appVersion, versionInfo, product, grootContentContext, onPurchasedListener, trackParams);
                        CpaHelper.sendData(product);
                    }
                })
                .setOnPurchasedListener(mOnPurchasedListener)
                .setOnDismissListener(() -> {
                    // Closing the chooser also closes any promo landing. It then reports the
                    // productOptions given here to the result listener.
                    if (mIviPlusLandingController != null) {
                        mIviPlusLandingController.dismissSilent();
                        mIviPlusLandingController = null;
                    }
                    mChoosePaymentController = null;

                    if (onDialogResultListener != null) {
                        onDialogResultListener.onDialogResult(productOptions);
                    }
                })
                .setOnLinkClickListener(mCallbacks)
                .build()
                .showDialogFragment(mActivity.getFragmentManager());
    }

    /**
     * Outcome receiver for the purchase flow. processPurchased gets whether a subscription was
     * bought, and processPurchasedFailed gets whether the player should finish.
     * PurchaseOptionLoadListener calls onPurchaseBegin before opening the promo and onPurchaseEnd
     * when the promo reports back.
     */
    public interface PlayerPurchaserListener {
        void onPurchaseBegin();

        void onPurchaseEnd();

        void processPurchased(boolean isSvod);

        void processPurchasedFailed(boolean needFinishPlayer);

        void close();

        void onSkipPurchase();
    }

    /**
     * Host hooks. The host supplies the billing helper once at construction, opens pages for
     * certificate controls, closes the player fragment, and handles link clicks in the certificate
     * and payment dialogs.
     */
    public interface Callbacks extends ViewUtils.OnLinkClickListener {
        void openPageByAction(ru.valvonex.models.Action action, ActionParams actionParams, GrootConstants.From from);

        void closePlayerFragment();

        BillingHelper getBillingHelper();
    }
}
