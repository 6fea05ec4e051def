/*
 * Base class for the app's main screens: it ties each fragment to MainActivity's shared action
 * bar, keeps subclass state in the fragment arguments, and runs the subscription and purchase
 * dialogs. A purchase starts in buySubscription or a caller and goes to showIviPlusPromo. Its buy
 * buttons try purchaseFromIviAccount and fall back to showPaymentChooser when that fails.
 * Completed subscription purchases reach SubscriptionUpdater, which refreshes the user's
 * subscription options. Each dialog controller field holds the dialog now on screen and is cleared
 * by its dismiss listener, and every show method first returns if the activity is gone, finishing,
 * or has already saved its state.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import junit.framework.Assert;

import org.apache.commons.lang3.StringUtils;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.billing.IviPurchaser;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.client.utils.ActionBarDecorator;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ToolTip;
import ru.valvonex.framework.billing.IviCertificate;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.model.AppVersionHolder;
import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.IPurchaseItem;
import ru.valvonex.framework.model.RequestRetrier;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.cpa.Action;
import ru.valvonex.framework.model.cpa.CpaData;
import ru.valvonex.framework.model.cpa.CpaHelper;
import ru.valvonex.framework.model.groot.GrootBuyClick;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.groot.GrootContentContext;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.groot.GrootPriceClick;
import ru.valvonex.framework.model.groot.GrootPriceSelection;
import ru.valvonex.framework.model.value.AdvCampaign;
import ru.valvonex.framework.model.value.AppVersionInfo;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.OnDismissListener;

/**
 * Subclasses must be hosted by MainActivity, since getActivity casts to it and the action bar,
 * drawer and billing helper all come from it.
 */
public abstract class MainFragment extends BaseFragment implements ActionBarDecorator, ViewUtils.OnLinkClickListener {

    public enum Appearance {
        LIST,
        GRID
    }

    /**
     * Only used until onCreate replaces it with the activity's appearance.
     */
    private static final Appearance DEFAULT_APPEARANCE = Appearance.GRID;

    /**
     * Each controller field holds the dialog currently shown for its flow, or null; the show
     * methods check it to avoid stacking a second copy, and the dismiss listeners reset it.
     */
    protected DialogController mActivateCertificateController;
    protected DialogController mAdvCampaignLandingController;
    protected DialogController mIviPlusLandingController;
    protected DialogController mChoosePaymentController;

    private Appearance mAppearance = DEFAULT_APPEARANCE;
    /**
     * Bundle handed to the fragment below by finish; stays null unless a subclass calls setResult.
     */
    private Bundle mResult;

    protected PurchaseDialog mPurchaseDialog;

    /**
     * Restore runs before the appearance is set, so mAppearance always ends up as the activity's
     * value even if a subclass restore hook changed it. The action bar layout is set before the
     * back and search buttons are toggled, because those lookups search the view it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreInstanceState();
        setAppearance(getActivity().getAppearance());
        setActionBarView(R.layout.action_bar_main);
        displayHomeAsUp(false);
        setUpActionButtons();
    }

    /**
     * State is written into the arguments bundle here, so the next onCreate of a fragment holding
     * the same arguments gets it back through onRestoreInstanceState.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveInstanceState();
    }

    /**
     * Closes the activity's navigation drawer each time this screen starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getActivity().closeDrawer();
    }

    /**
     * Only results tagged with request code 1 are handled: the item serialized under purchase_data
     * is read back, bought through the billing helper with mSubscriptionUpdater as listener, and
     * reported to CpaHelper. Other codes or a null bundle only reach the base class.
     */
    @Override
    public void onFragmentResult(Bundle result) {
        super.onFragmentResult(result);
        if (result != null && result.getInt("request_code", -1) == 1) {
            IPurchaseItem purchaseOption = (IPurchaseItem) Serializer.read(result.getByteArray("purchase_data"));
            getBillingHelper().purchase(purchaseOption, mSubscriptionUpdater);
            CpaHelper.sendData(purchaseOption);
        }
    }

    @Override
    public MainActivity getActivity() {
        return (MainActivity)super.getActivity();
    }

    @Override
    public View getActionBarView() {
        return getActivity().getActionBarView();
    }

    @Override
    public void setActionBarView(int layoutResId) {
        getActivity().setActionBarView(layoutResId);
    }

    /**
     * By default the action bar shows only the search button; subclasses override this to change
     * the set.
     */
    protected void setUpActionButtons() {
        setActionButtonVisible(R.id.action_button_search, true);
    }

    /**
     * Reuses the existing arguments bundle when there is one, so values already in it are kept,
     * and creates one otherwise.
     */
    private void saveInstanceState() {
        Bundle args = getArgs();
        if (args == null) args = new Bundle();
        onSaveInstanceState(args);
        setArgs(args);
    }

    /**
     * Subclass hooks are skipped entirely when the fragment has no arguments.
     */
    private void restoreInstanceState() {
        Bundle args = getArgs();
        if (args != null) onRestoreInstanceState(args);
    }

    /**
     * Hooks for subclasses to write and read their state in the arguments bundle; both do nothing
     * by default.
     */
    protected void onSaveInstanceState(Bundle args) {}

    protected void onRestoreInstanceState(Bundle args) {}

    /**
     * The listener is called at once with whatever AppVersionHolder has cached, which may be null.
     * Only if that was null is an async request made, and its result is delivered a second time on
     * the UI thread. That happens only if the activity still exists and is not finishing, both
     * when the result arrives and when the runnable runs. Callers must handle null and may get two
     * calls.
     */
    protected void getAppVersionInfo(final AppVersionHolder.IAppVersionListener listener) {
        if (listener != null) {
            final AppVersionInfo info = AppVersionHolder.getInfo();
            listener.onInfo(info);
            if (info == null) {
                AppVersionHolder.getInfo(new AppVersionHolder.IAppVersionListener() {
                    @Override
                    public void onInfo(final AppVersionInfo info) {
                        final Activity activity = MainFragment.this.getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!activity.isFinishing()) {
                                        listener.onInfo(info);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setActionBarColor(int color) {
        getActionBarView().setBackgroundColor(color);
    }

    @Override
    public void setActionBarTitle(int resId) {
        setActionBarTitle(getString(resId));
    }

    /**
     * Does nothing if the current action bar layout has no main_title_text view.
     */
    public void setActionBarTitle(String title) {
        final TextView titleTextView = (TextView) getActionBarView().findViewById(R.id.main_title_text);
        if (null != titleTextView) titleTextView.setText(title);
    }

    /**
     * Hidden buttons use GONE so they take no space; a tooltip is attached each time a button is
     * made visible.
     */
    public void setActionButtonVisible(int id, boolean visible) {
        final View button = getActionBarView().findViewById(id);
        if (button != null) {
            button.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) setTootTip(button, id);
        }
    }

    /**
     * Only the search, share and edit buttons get tooltips; any other id is left without one.
     */
    private void setTootTip(View view, int id) {
        switch (id) {
            case R.id.action_button_search:
                ToolTip.setup(view, R.string.tooltip_search);
                break;
            case R.id.action_button_share:
                ToolTip.setup(view, R.string.tooltip_share);
                break;
            case R.id.action_button_edit:
                ToolTip.setup(view, R.string.tooltip_edit);
                break;
        }
    }

    /**
     * The back arrow and the left page view are mutually exclusive, and the title is clickable
     * only when the back arrow is shown. Example: displayHomeAsUp(false) from onCreate hides the
     * back arrow, shows the page view with the menu tooltip and makes the title not clickable.
     */
    @Override
    public void displayHomeAsUp(boolean enabled) {
        final View actionBarView = getActionBarView();
        if (actionBarView != null) {
            View backView = actionBarView.findViewById(R.id.main_page_title_back);
            if (backView != null) backView.setVisibility(enabled ? View.VISIBLE : View.GONE);
            final View pageView = actionBarView.findViewById(R.id.main_page_title_left_page);
            if (pageView != null) {
                pageView.setVisibility(!enabled ? View.VISIBLE : View.GONE);
                if (!enabled) ToolTip.setup(pageView, R.string.tooltip_menu);
            }
            final TextView title = (TextView) getActionBarView().findViewById(R.id.main_title_text);
            if (title != null) title.setClickable(enabled);
        }
    }

    /**
     * The id must refer to a Button, since the view is cast before the null check.
     */
    public void removeActionbarChecker(int id) {
        final Button button = (Button) getActionBarView().findViewById(id);
        if (null != button) button.setVisibility(View.GONE);
    }

    /**
     * Same cast rule applies; calling again replaces the text and click listener on the same
     * button.
     */
    public void setActionBarChecker(int id, String text, View.OnClickListener onClickListener) {
        final Button button = (Button) getActionBarView().findViewById(id);
        if (button != null) {
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(onClickListener);
        }
    }

    public Appearance getAppearance() {
        return mAppearance;
    }

    public void setAppearance(Appearance appearance) {
        mAppearance = appearance;
    }

    public BillingHelper getBillingHelper() {
        return getActivity().getBillingHelper();
    }

    /**
     * First pops this fragment. Then, if its arguments carry a nonzero request_code (a missing key
     * reads as 0), it finds the fragment now in the container, which is the one below, and passes
     * mResult to its onFragmentResult. mResult may be null when setResult was never called.
     */
    public void finish() {
        final MainActivity activity = getActivity();
        activity.onBackPressed();
        final Bundle args = getArgs();
        if (args != null && args.getInt("request_code") != 0) {
            activity.getFragmentHelper().findById(activity.getFragmentContainerId()).onFragmentResult(mResult);
        }
    }

    /**
     * Must be called before finish to have any effect.
     */
    protected void setResult(Bundle result) {
        mResult = result;
    }

    // Activate Certificate Dialog

    protected void showActivateCertificateDialog(CharSequence title,
                                                 String certificateKey) {
        // Both arguments may be null, as the no-argument overload passes. A new controller is
        // built only when none exists or the old one is no longer showing, so repeated calls while
        // the dialog is up are ignored. On success a separate success dialog is shown, and
        // cancelling it also closes the activation dialog. The dismiss listener clears the field
        // so the next call can build a fresh one.
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isStateSaved()) {
            return;
        }
        if (mActivateCertificateController == null || !mActivateCertificateController.isShowing()) {
            mActivateCertificateController = new ActivateCertificateController.Builder(activity, null, true)
                    .setTitle(title)
                    .setCertificateKey(certificateKey)
                    .setOnActivationListner(new ActivateCertificateController.OnActivationListener() {
                        @Override
                        public void onActivationSuccess(@NonNull IviCertificate certificate, @NonNull ProductOptions productOptions) {
                            ActivateCertificateController.showActivateCertificateSuccessDialog(productOptions, certificate, activity, new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    if (mActivateCertificateController != null) {
                                        mActivateCertificateController.dismiss();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onActivationFailed(RequestRetrier.MapiErrorContainer errorContainer) {

                        }
                    })
                    .setOnLinkClickListener(this)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mActivateCertificateController = null;
                        }
                    })
                    .build();
            // The activity is cast to FragmentActivity to reach its support fragment manager.
            mActivateCertificateController.showDialogFragment(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    protected void showActivateCertificateDialog() {
        showActivateCertificateDialog(null, null);
    }

    // Purchase Dialog

    public void showPaymentChooser(final String videoTitle,
                                   final GrootConstants.Source source,
                                   final GrootContentContext videoContext,
                                   final PurchaseOption purchaseOption,
                                   final OnPurchasedListener onPurchasedListener,
                                   final OnDismissListener onDismissListener) {
        // Any chooser already open is dismissed silently and replaced by a fresh one. The pay-by
        // listener sends the purchase to the caller's onPurchasedListener along with the source,
        // while purchases made inside the chooser report to mSubscriptionUpdater. The dismiss
        // listener clears the field before forwarding to the caller's onDismissListener, which may
        // be null.
        final Activity activity = MainFragment.this.getActivity();
        if (activity == null || activity.isFinishing() || isStateSaved()) {
            return;
        }
        if (mChoosePaymentController != null) {
            mChoosePaymentController.dismissSilent();
        }
        mChoosePaymentController = new ChoosePaymentController
                .Builder(activity, getBillingHelper(), videoContext, purchaseOption, source, -1, null)
                .setVideoTitle(videoTitle)
                .setPayByGooglePlayListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBillingHelper().purchase(purchaseOption, onPurchasedListener, source);
                        // The chooser is dismissed right after the purchase starts, so the
                        // purchase result arrives with no chooser on screen.
                        mChoosePaymentController.dismiss();
                    }
                })
                .setOnPurchasedListener(mSubscriptionUpdater)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mChoosePaymentController = null;
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss();
                        }
                    }
                })
                .setOnLinkClickListener(this)
                .build();
        mChoosePaymentController.showIviFragment(MainFragment.this);
    }

    protected void showIviPlusPromo(final ProductOptions productOptions,
                                    final String title,
                                    final boolean isCloseButtonVisible,
                                    final GrootConstants.Source source,
                                    final GrootContentContext videoContext,
                                    final OnPurchasedListener onPurchasedListener,
                                    final OnDismissListener onDismissListener,
                                    final boolean showLandingOnDismiss) {
        // Returns without showing anything when there is nothing to sell (null options or an empty
        // purchase_options array) or a landing is already up.
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isStateSaved() ||
                productOptions == null || ArrayUtils.isEmpty(productOptions.purchase_options) ||
                (mIviPlusLandingController != null && mIviPlusLandingController.isShowing())) {
            return;
        }
        // The two click listeners share every setting except the option they buy: the buy button
        // uses the non-trial option and the free-trial button the trial option.
        mIviPlusLandingController = new IviPlusLandingController.Builder(productOptions)
                .setBuyClickListener(new IviPlusBuyClickListener(productOptions, productOptions.getNotTrialPurchaseOption(), videoContext, source, title, onPurchasedListener, onDismissListener, showLandingOnDismiss, isCloseButtonVisible))
                .setIsCloseButtonVisible(isCloseButtonVisible)
                .setPromoClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The promo-code button swaps the landing for the certificate activation
                        // dialog.
                        mIviPlusLandingController.dismiss();
                        showActivateCertificateDialog();
                    }
                })
                .setFreeTrialClickListener(new IviPlusBuyClickListener(productOptions, productOptions.getTrialPurchaseOption(), videoContext, source, title, onPurchasedListener, onDismissListener, showLandingOnDismiss, isCloseButtonVisible))
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mIviPlusLandingController = null;
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss();
                        }
                    }
                })
                .setLinkClickListener(this)
                .build();
        mIviPlusLandingController.showDialogFragment(((FragmentActivity) activity).getSupportFragmentManager());
        // Price selection is tracked once per shown landing, with only the non-trial option, even
        // though a trial button is also offered.
        GrootHelper.trackGroot(new GrootPriceSelection(null, new IPurchaseItem[]{productOptions.getNotTrialPurchaseOption()}, source));
    }

    /**
     * Handles a buy button on the subscription landing. It tries purchaseFromIviAccount first and
     * falls back to the payment chooser when that fails; closing that chooser may then reopen the
     * landing through mOnDismissListener.
     */
    public class IviPlusBuyClickListener implements View.OnClickListener {

        private final ProductOptions mProductOptions;
        private final PurchaseOption mPurchaseOption;
        private final GrootContentContext mContentContext;
        private final GrootConstants.Source mSource;
        private final String mTitle;
        private final OnPurchasedListener mOnPurchasedListener;
        /**
         * The caller's listener for the landing's own dismissal, passed on whenever the landing is
         * reopened.
         */
        private final OnDismissListener mOnLandingDismissListener;
        /**
         * Given to the fallback payment chooser, not to the landing.
         */
        private final OnDismissListener mOnDismissListener;
        private final boolean mShowLandingOnDismiss;
        private final boolean mIsCloseButtonVisible;

        public IviPlusBuyClickListener(ProductOptions productOptions,
                                       PurchaseOption purchaseOption,
                                       GrootContentContext contentContext,
                                       GrootConstants.Source source,
                                       String title,
                                       OnPurchasedListener onPurchasedListener,
                                       OnDismissListener onLandingDismissListener,
                                       boolean showLandingOnDismiss,
                                       boolean isCloseButtonVisible) {
            mProductOptions = productOptions;
            mPurchaseOption = purchaseOption;
            mContentContext = contentContext;
            mSource = source;
            mTitle = title;
            mOnPurchasedListener = onPurchasedListener;
            mOnLandingDismissListener = onLandingDismissListener;
            mShowLandingOnDismiss = showLandingOnDismiss;
            mIsCloseButtonVisible = isCloseButtonVisible;
            // When the fallback chooser closes, the subscription options are reloaded. If
            // mShowLandingOnDismiss is set and the fragment is still usable, the landing is shown
            // again, unless the reload reports the subscription as already purchased. If the
            // reload fails, the landing reopens with the options captured at construction.
            // Reopened landings always pass true, so each later fallback chooser can reopen it
            // again.
            mOnDismissListener = new OnDismissListener() {
                @Override
                public void onDismiss() {
                    LoaderUserSubscriptionOptions.loadSubscriptionOptions(null, true, new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
                        @Override
                        public void onPurchaseOptionLoaded(@NonNull ProductOptions productOptions, @NonNull PurchaseOption purchaseOption) {
                            final Activity activity = getActivity();
                            if (activity != null && !activity.isFinishing() && !isStateSaved() && !productOptions.isPurchased() && mShowLandingOnDismiss) {
                                showIviPlusPromo(productOptions, mTitle, mIsCloseButtonVisible, mSource, mContentContext, mOnPurchasedListener, mOnLandingDismissListener, true);
                            }
                        }

                        @Override
                        public void onPurchaseOptionLoadFailed(RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                            final Activity activity = getActivity();
                            if (activity != null && !activity.isFinishing() && !isStateSaved() && mShowLandingOnDismiss) {
                                showIviPlusPromo(mProductOptions, mTitle, mIsCloseButtonVisible, mSource, mContentContext, mOnPurchasedListener, mOnLandingDismissListener, true);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public void onClick(View v) {
            // The click is tracked with Source.CONTENT regardless of mSource, which is used only
            // for the price-click event and the fallback chooser.
            GrootHelper.trackGroot(new GrootBuyClick(mContentContext, mPurchaseOption, GrootConstants.Source.CONTENT));
            getBillingHelper().purchaseFromIviAccount(mPurchaseOption, mOnPurchasedListener, new IviPurchaser.OnIviPurchasedListener() {
                @Override
                public void onPurchased() {
                    final Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && !isStateSaved()) {
                        mOnPurchasedListener.onPurchased(mPurchaseOption, true);
                        if (mIviPlusLandingController != null) {
                            mIviPlusLandingController.dismissSilent();
                            mIviPlusLandingController = null;
                        }
                    }
                }

                @Override
                public void onPurchaseFailed() {
                    final Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && !isStateSaved()) {
                        if (mIviPlusLandingController != null) {
                            mIviPlusLandingController.dismissSilent();
                            mIviPlusLandingController = null;
                        }
                        GrootHelper.trackGroot(new GrootPriceClick(mContentContext, mPurchaseOption, mSource));
                        showPaymentChooser(mTitle, mSource, mContentContext, mPurchaseOption, mOnPurchasedListener, mOnDismissListener);

                    }
                }

                @Override
                public void onPurchaseCancelled() {
                    final Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && !isStateSaved()) {
                        if (mIviPlusLandingController != null) {
                            mIviPlusLandingController.dismissSilent();
                            mIviPlusLandingController = null;
                        }
                        mIsSubscriptionPurchasing.set(false);
                    }
                }
            });
        }
    }

    /**
     * Factory for mSubscriptionUpdater, which is created during field initialization; subclasses
     * override it to supply their own updater.
     */
    protected SubscriptionUpdater createSubscriptionUpdater() {
        return new SubscriptionUpdater();
    }

    /**
     * Only SVOD purchases refresh the current user's subscription options, whatever the success
     * flag; other paid types and failures do nothing here.
     */
    protected class SubscriptionUpdater implements OnPurchasedListener {
        @Override
        public void onPurchased(IPurchaseItem purchase, boolean success) {
            if (purchase.getPaidType() == ContentPaidType.SVOD) {
                UserController.getInstance().updateCurrentUserSubscriptionOptions();
            }
        }

        @Override
        public void onPurchaseFailed(IPurchaseItem purchase, PurchaseError error) {}
    }

    /**
     * True while a buySubscription flow is in progress. It is set atomically by compareAndSet and
     * reset by mOnPurchasedListener, the landing's dismiss listener and a cancelled direct
     * purchase.
     */
    private final AtomicBoolean mIsSubscriptionPurchasing = new AtomicBoolean(false);
    /**
     * Listener used by buySubscription: it clears the in-progress flag on either outcome, then
     * delegates to mSubscriptionUpdater. It uses mSubscriptionUpdater only inside its callbacks,
     * so that field is already set by the time they run.
     */
    public final OnPurchasedListener mOnPurchasedListener = new OnPurchasedListener() {
        @Override
        public void onPurchased(IPurchaseItem purchaseOption, boolean success) {
            mIsSubscriptionPurchasing.set(false);
            mSubscriptionUpdater.onPurchased(purchaseOption, success);
        }

        @Override
        public void onPurchaseFailed(IPurchaseItem purchaseOption, PurchaseError purchaseError) {
            mIsSubscriptionPurchasing.set(false);
            mSubscriptionUpdater.onPurchaseFailed(purchaseOption, purchaseError);
        }
    };
    protected final SubscriptionUpdater mSubscriptionUpdater = createSubscriptionUpdater();

    /**
     * A call while a flow is running does nothing, and the method returns true either way. When
     * options load, a CPA SVOD event with the product id and a buy-click event are sent before the
     * fragment is checked, so they are sent even if the landing can no longer be shown. The
     * landing opens with no close button, no content context and showLandingOnDismiss true, and
     * dismissing it resets the flag. If loading fails, a buying-not-supported dialog is shown when
     * the fragment is still usable.
     */
    protected boolean buySubscription(final GrootConstants.Source source) {
        if (mIsSubscriptionPurchasing.compareAndSet(false, true)) {
            LoaderUserSubscriptionOptions.loadSubscriptionOptions(null, true, new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
                @Override
                public void onPurchaseOptionLoaded(@NonNull ProductOptions productOptions, @NonNull PurchaseOption purchaseOption) {
                    CpaHelper.sendData(new CpaData(Action.SVOD, purchaseOption.getProductIdentifier()));
                    GrootHelper.trackGroot(new GrootBuyClick(null, purchaseOption, source));
                    final Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && !isStateSaved()) {
                        showIviPlusPromo(productOptions, getSubscriptionPaymentTitle(), false, source, null, mOnPurchasedListener, new OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                mIsSubscriptionPurchasing.set(false);
                            }
                        }, true);
                    }
                }

                @Override
                public void onPurchaseOptionLoadFailed(RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                    final Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && !isStateSaved()) {
                        BillingUtils.showDialogBuyingNotSupported(activity, false);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Returns null when the fragment is detached from its activity.
     */
    public String getSubscriptionPaymentTitle() {
        final Context activity = getActivity();
        return activity != null ? activity.getString(R.string.choose_payment_title_subscription) : null;
    }

    // OnLinkClickListener

    @Override
    public void onLinkClick(String link) {
        // Null or empty links are ignored. The link is matched by substring against each key of
        // AgreementsController.TITLE_TEXT_RES_IDS, and only the first match in the map's iteration
        // order opens an agreements dialog with that key's title resource. A link that matches no
        // key does nothing.
        if (!StringUtils.isEmpty(link)) {
            final Map<String, Integer> titleTextResIdsMap = AgreementsController.TITLE_TEXT_RES_IDS;
            for (String url : titleTextResIdsMap.keySet()) {
                if (StringUtils.contains(link, url)) {
                    new AgreementsController(link, titleTextResIdsMap.get(url), false).showDialogFragment(getActivity().getSupportFragmentManager());
                    break;
                }
            }
        }
    }

    // Adv Campaign Dialog

    protected void showAdvCampaignPromo(final AdvCampaign advCampaign,
                                        final boolean isCloseButtonVisible,
                                        final GrootConstants.Source source,
                                        final GrootContentContext videoContext,
                                        final OnPurchasedListener onPurchasedListener,
                                        final OnDismissListener onDismissListener) {
        // Nothing is shown when the campaign or its banner provider is missing, the provider
        // reports no valid banner, or a campaign landing is already up.
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isStateSaved() ||
                advCampaign == null || advCampaign.BannerProvider == null || !advCampaign.BannerProvider.hasValidBanner() ||
                (mAdvCampaignLandingController != null && mAdvCampaignLandingController.isShowing())) {
            return;
        }
        final Bitmap banner = advCampaign.BannerProvider.getBanner();
        // junit Assert throws AssertionFailedError, so a null, recycled or zero-sized bitmap stops
        // here with an exception even after hasValidBanner passed.
        Assert.assertNotNull(banner);
        Assert.assertFalse(banner.isRecycled());
        Assert.assertTrue(banner.getWidth() > 0);
        Assert.assertTrue(banner.getHeight() > 0);
        mAdvCampaignLandingController = new AdvCampaignLandingController.Builder(banner)
                .setIsCloseButtonVisible(isCloseButtonVisible)
                .setPromoClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The promo click closes the landing and opens the certificate dialog,
                        // filled with the campaign's cert_key and its own title. It then sends
                        // click_audit through the presenter with the same message id used for
                        // px_audit.
                        mAdvCampaignLandingController.dismiss();
                        showActivateCertificateDialog(activity.getString(R.string.activate_adv_campaign_action_bar_title), advCampaign.cert_key);
                        Presenter.getInst().sendModelMessage(6129, 0, 0, advCampaign.click_audit);
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mAdvCampaignLandingController = null;
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss();
                        }
                    }
                })
                .build();
        mAdvCampaignLandingController.showDialogFragment(((FragmentActivity) activity).getSupportFragmentManager());
        // px_audit is sent only after the landing has been handed to the fragment manager, so
        // calls rejected by the guard never report it.
        Presenter.getInst().sendModelMessage(6129, 0, 0, advCampaign.px_audit);
    }
}
