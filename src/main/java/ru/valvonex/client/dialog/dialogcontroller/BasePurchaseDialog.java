/*
 * Abstract purchase dialog controller that turns a product's purchase options into up to three
 * sections: subscription, EST and TVOD. bindLayout scans mProductOptions and keeps at most one
 * option per slot: subscription, temporal SD/HD/UHD and permanent SD/HD/UHD. It then shows or
 * hides each section, button and divider to match. Callers set the public fields (options, object
 * type, content type, title, listeners) before bindLayout, because the layout is built from them.
 * Every bound button leads to choosePurchaseOption, which hides the layout and reports a basket
 * view. It then hands the option to mProductListener and dismisses, or passes it to
 * mOnAuthNeededListener. A preset mAlreadyChoosePurchaseOption skips button setup, and onViewShow
 * selects that option without user input.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.billing.BillingHelper;
import ru.valvonex.billing.OnPurchasedListener;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.billing.IPurchaseStatistics;
import ru.valvonex.client.utils.PaymentUtils;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.tools.EventBus;
import ru.valvonex.uikit.UIKitButtonOld;
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public abstract class BasePurchaseDialog extends BaseDialogController {
    protected Resources mResources;
    /**
     * When false, the subscription section stays hidden even if a subscription option exists.
     */
    public boolean mNotTvodEstPreferred = true;
    private final IPurchaseStatistics mPurchaseStatistics;
    private final VersionInfo mVersionInfo;

    /**
     * Matched against PaymentUtils.ContentType constants in applyEstButton to pick the EST title
     * and hint; any other value falls to the default film title and content hint.
     */
    public int mContentType;

    public interface OnProductListener {
        void onProductSelected(IPurchaseItem purchaseObject);
    }

    public interface OnAuthNeededListener {
        void onAuthNeeded(PurchaseOption t);
    }

    public interface OnDialogResultListener {
        void onDialogResult(ProductOptions productOptions);
    }

    public interface OnCloseListener {
        void onClose(DialogInterface dialog);
    }

    public OnProductListener mProductListener;
    public OnAuthNeededListener mOnAuthNeededListener;
    public OnPurchasedListener mOnPurchasedListener;
    /**
     * Read by choosePurchaseOption with mOnAuthNeededListener to decide between selecting the
     * option and asking for authorization.
     */
    public boolean mIsUserAuthorized;
    public boolean mAutoPurchaseIviAccount;
    public ProductOptions mProductOptions;
    /**
     * When set, only options of exactly this type are listed; when null, options of every type
     * except COLLECTION are listed.
     */
    public ObjectType mObjectType;
    public Map<String, Object> mGrootTrackParams;
    /**
     * Used as the EST title only for the SERIAL and SEASON_SERIAL content types; every other
     * content type replaces it with a resource string.
     */
    public CharSequence mPurchaseTitle;
    public GrootContentContext mContentContext;
    public BillingHelper mBillingHelper;
    /**
     * When non-null, bindLayout builds no buttons and onViewShow selects this option at once.
     */
    public PurchaseOption mAlreadyChoosePurchaseOption;
    public ConnectionController mConnectionController;

    /**
     * The dialog is full-screen, not retained, with no cancel or dismiss listener; the context is used only
     * to read resources.
     */
    protected BasePurchaseDialog(Context context, VersionInfo versionInfo, IPurchaseStatistics purchaseStatistics) {
        super(true, false, null, null);
        // Kept for the string lookups in applyEstButton, which run after the constructor's context
        // is gone.
        mResources = context.getResources();
        mVersionInfo = versionInfo;
        mPurchaseStatistics = purchaseStatistics;
    }

    private View mPurchaseLayout;
    private View mPurchaseProgress;
    protected View mEstTvodDivider;
    private View mSvodEstDivider;

    protected LinearLayout mSvodLayout;
    private UIKitButtonOld mSvodButton;
    protected TextView mSvodHint;

    protected LinearLayout mEstLayout;
    protected UIKitButtonOld mEstButton;
    private UIKitButtonOld mEstHdButton;
    private UIKitButtonOld mEstUhdButton;
    private TextView mEstTitle;
    protected TextView mEstHint;

    protected LinearLayout mTvodLayout;
    protected UIKitButtonOld mTvodButton;
    private UIKitButtonOld mTvodHdButton;
    private UIKitButtonOld mTvodUhdButton;
    protected TextView mTvodHint;

    @Override
    public void bindLayout(final View contentView, final Context context) {
        bindLayout(contentView, context, LayoutInflater.from(context));
    }

    /**
     * All views are looked up before the early return, so the apply methods and
     * choosePurchaseOption can use them even when no buttons get bound.
     */
    public void bindLayout(View contentView, Context context, LayoutInflater layoutInflater) {
        mPurchaseLayout = contentView.findViewById(R.id.purchase_layout);
        mPurchaseProgress = contentView.findViewById(R.id.purchase_progress);

        mSvodLayout = (LinearLayout) contentView.findViewById(R.id.buy_svod_layout);
        mSvodButton = (UIKitButtonOld) contentView.findViewById(R.id.buy_svod_button);
        mSvodHint = (TextView) contentView.findViewById(R.id.buy_svod_hint_text);
        mSvodEstDivider = contentView.findViewById(R.id.svod_est_divider);

        mEstLayout = (LinearLayout) contentView.findViewById(R.id.buy_est_layout);
        mEstHdButton = (UIKitButtonOld) contentView.findViewById(R.id.buy_est_hd_button);
        mEstUhdButton = (UIKitButtonOld) contentView.findViewById(R.id.buy_est_uhd_button);
        mEstButton = (UIKitButtonOld) contentView.findViewById(R.id.buy_est_button);

        mEstTitle = (TextView) contentView.findViewById(R.id.buy_est_title);
        mEstHint = (TextView) contentView.findViewById(R.id.buy_est_hint_text);
        mEstTvodDivider = contentView.findViewById(R.id.est_tvod_divider);

        mTvodLayout = (LinearLayout) contentView.findViewById(R.id.buy_tvod_layout);
        mTvodUhdButton = (UIKitButtonOld) contentView.findViewById(R.id.buy_tvod_uhd_button);
        mTvodHdButton = (UIKitButtonOld) contentView.findViewById(R.id.buy_tvod_hd_button);
        mTvodButton = (UIKitButtonOld) contentView.findViewById(R.id.buy_tvod_button);

        mTvodHint = (TextView) contentView.findViewById(R.id.buy_tvod_hint_text);

        // With a preset choice (handled in onViewShow) or with no options, the method stops here
        // and sections keep their layout defaults.
        if (mAlreadyChoosePurchaseOption != null || mProductOptions == null) return;
        PurchaseOption svodPurchaseOption = null;
        PurchaseOption estHdPurchaseOption = null;
        PurchaseOption est2kPurchaseOption = null;
        PurchaseOption estPurchaseOption = null;
        PurchaseOption tvodUhdPurchaseOption = null;
        PurchaseOption tvodHdPurchaseOption = null;
        PurchaseOption tvodPurchaseOption = null;
        // Each quality slot keeps the first matching option in list order; only the subscription
        // slot can be replaced later.
        for (PurchaseOption option : mProductOptions.purchase_options) {
            // With mObjectType COLLECTION only COLLECTION options pass; with it null a
            // SUBSCRIPTION option passes but a COLLECTION one is skipped.
            final boolean isRelevantCompilationCollection = (mObjectType != null && mObjectType.equals(option.object_type));
            final boolean isRelevantSeason = (mObjectType == null && option.object_type != ObjectType.COLLECTION);
            if (!isRelevantCompilationCollection && !isRelevantSeason) {
                continue;
            }
            // Options with isChangeCard set never become buttons.
            if (option.isChangeCard) continue;

            if (option.ownership_type == OwnershipType.TEMPORAL) {
                if (option.isSubscription()) {
                    // Because && binds tighter than ||, the first subscription is kept unless a
                    // later trial option arrives while the user controller reports a trial
                    // available. Each such trial replaces the slot, so with two of them the last
                    // one wins.
                    if (svodPurchaseOption == null ||
                            option.trial && ru.valvonex.framework.model.UserController.getInstance().isAvailableTrialPeriod(mVersionInfo)) {
                        svodPurchaseOption = option;
                    }
                } else {
                    if (option.quality == Quality.UHD) {
                        if (tvodUhdPurchaseOption == null) {
                            tvodUhdPurchaseOption = option;
                        }
                    } else if (option.quality == Quality.HD) {
                        if (tvodHdPurchaseOption == null) {
                            tvodHdPurchaseOption = option;
                        }
                    } else {
                        if (tvodPurchaseOption == null) {
                            tvodPurchaseOption = option;
                        }
                    }
                }
            } else {
                if (option.quality == Quality.UHD) {
                    if (est2kPurchaseOption == null) {
                        est2kPurchaseOption = option;
                    }
                } else if (option.quality == Quality.HD) {
                    if (estHdPurchaseOption == null) {
                        estHdPurchaseOption = option;
                    }
                } else {
                    if (estPurchaseOption == null) {
                        estPurchaseOption = option;
                    }
                }
            }
        }

        // A subscription is shown only when one was found and mNotTvodEstPreferred is still true.
        final boolean svodAvailable = svodPurchaseOption != null && mNotTvodEstPreferred;
        applySvodButton(svodAvailable, svodPurchaseOption);

        final boolean estAvailable = estPurchaseOption != null || estHdPurchaseOption != null || est2kPurchaseOption != null;
        applyEstButton(estAvailable, estPurchaseOption, estHdPurchaseOption, est2kPurchaseOption);

        // UHD does not count here: if the only temporal option is UHD, tvodAvailable is false and
        // the section, including that UHD button, is hidden.
        final boolean tvodAvailable = tvodPurchaseOption != null || tvodHdPurchaseOption != null;
        applyTvodButton(tvodAvailable, tvodPurchaseOption, tvodHdPurchaseOption, tvodUhdPurchaseOption);

        // Runs last, so the dividers follow the same availability flags the sections used.
        applyLayoutsVisible(svodAvailable, estAvailable, tvodAvailable);
    }

    /**
     * Both cancel and dismiss call the listener with a null dialog rather than the actual one;
     * passing null clears both hooks.
     */
    public final void setOnCloseListener(final OnCloseListener listener) {
        if (listener != null) {
            mOnCancelListener = () -> listener.onClose(null);
            mOnDismissListener = () -> listener.onClose(null);
        } else {
            mOnCancelListener = null;
            mOnDismissListener = null;
        }
    }

    /**
     * The click handler captures this option, so each button selects exactly the option whose
     * price text it shows.
     */
    private void bindProductButton(UIKitButtonOld button, PurchaseOption option) {
        Assert.assertNotNull(button);
        Assert.assertNotNull(option);
        button.setOnClickListener(v -> choosePurchaseOption(option));
        button.setTitle(
                BillingUtils.getPriceText(button.getResources(), option));
    }

    /**
     * A divider shows only between two adjacent visible sections; with subscription and TVOD but
     * no EST, neither divider appears.
     */
    protected void applyLayoutsVisible(boolean svodAvailable, boolean estAvailable, boolean tvodAvailable) {
        ViewUtils.setViewVisible(mSvodEstDivider, svodAvailable && estAvailable);
        ViewUtils.setViewVisible(mEstTvodDivider, estAvailable && tvodAvailable);
    }

    /**
     * The hint is hidden along with the layout when no subscription is offered, and it is left as
     * laid out when one is.
     */
    protected void applySvodButton(boolean svodAvailable, PurchaseOption option) {
        if (svodAvailable) {
            ViewUtils.showView(mSvodLayout);
            bindProductButton(mSvodButton, option);
        } else {
            ViewUtils.hideView(mSvodLayout);
            ViewUtils.hideView(mSvodHint);
        }
    }

    /**
     * Shows the EST section when at least one permanent option exists, sets its title and hint
     * from mContentType, then shows one button per non-null quality option.
     */
    protected void applyEstButton(boolean estAvailable, PurchaseOption estPurchaseOption, PurchaseOption estHdPurchaseOption, PurchaseOption est2kPurchaseOption) {
        if (estAvailable) {
            ViewUtils.showView(mEstLayout);
            CharSequence title = null;
            final Resources res = mResources;
            String hint;
            if (!TextUtils.isEmpty(mPurchaseTitle)) {
                title = mPurchaseTitle;
            }
            // For SERIAL and SEASON_SERIAL the title stays mPurchaseTitle, so that field must be
            // non-empty, as the assertion checks.
            switch (mContentType) {
                case PaymentUtils.ContentType.SERIAL:
                case PaymentUtils.ContentType.SEASON_SERIAL:
                    Assert.assertFalse(TextUtils.isEmpty(title));
                    hint = res.getString(R.string.dialog_purchase_buy_est_hint_season);
                    break;
                case PaymentUtils.ContentType.COLLECTION:
                    title = res.getString(R.string.dialog_purchase_buy_est_text_collection);
                    hint = res.getString(R.string.dialog_purchase_buy_est_hint_collection);
                    break;
                case PaymentUtils.ContentType.CARTOON:
                    title = res.getString(R.string.dialog_purchase_buy_est_text_film);
                    hint = res.getString(R.string.dialog_purchase_buy_est_hint_cartoon);
                    break;
                case PaymentUtils.ContentType.MOVIE:
                    title = res.getString(R.string.dialog_purchase_buy_est_text_film);
                    hint = res.getString(R.string.dialog_purchase_buy_est_hint_film);
                    break;
                case PaymentUtils.ContentType.MOVIE_PREORDER:
                    title = res.getString(R.string.dialog_purchase_preorder_text);
                    hint = res.getString(R.string.dialog_purchase_buy_est_hint_film_preorder);
                    break;
                case PaymentUtils.ContentType.CARTOON_PREORDER:
                    title = res.getString(R.string.dialog_purchase_preorder_text);
                    hint = res.getString(R.string.dialog_purchase_buy_est_hint_cartoon_preorder);
                    break;
                case PaymentUtils.ContentType.DEFAULT_PREORDER:
                    title = res.getString(R.string.dialog_purchase_preorder_text);
                    hint = res.getString(R.string.dialog_purchase_buy_est_hint_content_preorder);
                    break;
                default:
                    title = res.getString(R.string.dialog_purchase_buy_est_text_film);
                    hint = res.getString(R.string.dialog_purchase_buy_est_hint_content);
                    break;
            }
            mEstTitle.setText(title);
            mEstHint.setText(hint);

            // Each quality button is shown and bound only when its option exists; a missing
            // quality hides just that button.
            if (est2kPurchaseOption == null) {
                ViewUtils.hideView(mEstUhdButton);
            } else {
                ViewUtils.showView(mEstUhdButton);
                bindProductButton(mEstUhdButton, est2kPurchaseOption);
            }
            if (estHdPurchaseOption == null) {
                ViewUtils.hideView(mEstHdButton);
            } else {
                ViewUtils.showView(mEstHdButton);
                bindProductButton(mEstHdButton, estHdPurchaseOption);
            }
            if (estPurchaseOption == null) {
                ViewUtils.hideView(mEstButton);
            } else {
                ViewUtils.showView(mEstButton);
                bindProductButton(mEstButton, estPurchaseOption);
            }
        } else {
            ViewUtils.hideView(mEstLayout);
            ViewUtils.hideView(mEstHint);
        }
    }

    /**
     * Same scheme as applyEstButton, but without text changes: each of the UHD, HD and SD buttons
     * is shown only if its option exists.
     */
    protected void applyTvodButton(boolean tvodAvailable, PurchaseOption tvodPurchaseOption, PurchaseOption tvodHdPurchaseOption, PurchaseOption tvodUhdPurchaseOption) {
        if (tvodAvailable) {
            ViewUtils.showView(mTvodLayout);
            if (tvodUhdPurchaseOption == null) {
                ViewUtils.hideView(mTvodUhdButton);
            } else {
                ViewUtils.showView(mTvodUhdButton);
                bindProductButton(mTvodUhdButton, tvodUhdPurchaseOption);
            }
            if (tvodHdPurchaseOption == null) {
                ViewUtils.hideView(mTvodHdButton);
            } else {
                ViewUtils.showView(mTvodHdButton);
                bindProductButton(mTvodHdButton, tvodHdPurchaseOption);
            }
            if (tvodPurchaseOption == null) {
                ViewUtils.hideView(mTvodButton);
            } else {
                ViewUtils.showView(mTvodButton);
                bindProductButton(mTvodButton, tvodPurchaseOption);
            }
        } else {
            ViewUtils.hideView(mTvodLayout);
            ViewUtils.hideView(mTvodHint);
        }
    }

    /**
     * Clearing the close listener first keeps a completed choice from being reported as a close
     * through the setOnCloseListener hooks.
     */
    private void choosePurchaseOption(PurchaseOption option) {
        setOnCloseListener(null);
        ViewUtils.hideView(mPurchaseLayout);

        if (mPurchaseStatistics != null) {
            // Statistics receive the context held by the EventBus instance, not the dialog's
            // context.
            mPurchaseStatistics.sendViewBasket(EventBus.getInst().mContext, option);
        }

        // The option is passed on when the user is authorized, when no auth listener is set, or
        // when the develop flag allows unauthorized purchases; mProductListener must then be set.
        if (mIsUserAuthorized || mOnAuthNeededListener == null || GeneralConstants.DevelopOptions.sAllowUnauthorizedPurchases) {
            mProductListener.onProductSelected(option);
            dismiss();
        } else {
            // On this path the dialog is not dismissed, and its purchase layout stays hidden.
            mOnAuthNeededListener.onAuthNeeded(option);
        }
    }


    /**
     * Once the base show completes, a preset option is selected immediately, so the dialog hides
     * its buttons and then either dismisses or asks for authorization.
     */
    @Override
    public final void onViewShow() {
        super.onViewShow();
        if (mAlreadyChoosePurchaseOption != null) {
            choosePurchaseOption(mAlreadyChoosePurchaseOption);
        }
    }

}
