/*
 * Base for subscription landings that close themselves once the user has an active subscription.
 * The check runs each time the view is shown and on message 1128 while it is showing. The purchase
 * option is fixed at construction: the trial option for versionInfo, otherwise the current user's
 * minimum subscription option. Showing and dismissal go through the shared dialog manager, tagged
 * with the concrete class name. Builder always produces a MultiPageLanding.
 */
package ru.valvonex.client.view.landing;

import ru.valvonex.client.R;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.utils.DialogManagerImpl;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.client.view.landing.multipagelanding.MultiPageLanding;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.utils.Assert;

public abstract class BaseIviPlusLandingController extends BasePromoLandingController {
    protected final View.OnClickListener mBuyClickListener;
    protected final View.OnClickListener mFreeTrialClickListener;
    private final PurchaseOption mPurchaseOption;

    private View mContent;
    private View mProgressBar;

    protected BaseIviPlusLandingController(boolean isFullscreen,
                                           boolean isCloseButtonVisible,
                                           View.OnClickListener buyClickListener,
                                           View.OnClickListener promoClickListener,
                                           View.OnClickListener freeTrialClickListener,
                                           BaseDialogController.OnDismissListener onDismissListener,
                                           VersionInfo versionInfo) {
        super(isFullscreen, isCloseButtonVisible, promoClickListener, onDismissListener);
        // The trial option takes priority; the user's minimum subscription option is used only
        // when no trial option exists.
        PurchaseOption minSubscriptionOption = UserController.getInstance().getTrialPurchaseOption(versionInfo);
        if (null == minSubscriptionOption) {
            minSubscriptionOption = UserController.getInstance().getCurrentUser().getMinSubscriptionOption();
        }
        mPurchaseOption = minSubscriptionOption;
        mBuyClickListener = buyClickListener;
        mFreeTrialClickListener = freeTrialClickListener;
    }

    @Override
    public void bindLayout(View root, Context context, LayoutInflater inflater) {
        super.bindLayout(root, context, inflater);
        // Both the progress bar and the content view must be present in every subclass layout.
        mProgressBar = root.findViewById(R.id.progress_bar);
        Assert.assertNotNull(mProgressBar);
        mContent = root.findViewById(R.id.content);
        Assert.assertNotNull(mContent);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // subscription state changed
            case 1128:
                // Message 1128 rechecks the subscription only while showing, and the message is
                // still passed to the base handler.
                if (mIsShowing.get()) {
                    updateSubscriptionInfo();
                }
                break;
        }

        return super.handleMessage(msg);
    }

    @Override
    public void onViewShow() {
        super.onViewShow();
        // Checking on show lets a landing opened after a purchase close at once.
        updateSubscriptionInfo();
    }

    private void updateSubscriptionInfo() {
        // Both conditions must hold, so a hidden landing is never dismissed here.
        if (mIsShowing.get()
                && UserController.getInstance().hasActiveSubscription()) {
            dismissSilent();
        }
    }

    @Override
    public final BaseIviPlusLandingController showDialogFragment(final FragmentManager fragmentManager) {
        // Returns null when the dialog manager refuses to show the fragment, so callers must
        // null-check the result.
        final boolean success = DialogManagerImpl.getInstance().showDialogFragment(fragmentManager, createDialogFragment(), getClass().getName());
        return success ? this : null;
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        // Runs after the base handling so that the dialog manager learns the fragment is gone.
        DialogManagerImpl.getInstance().dismissDialogFragment();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Calls onDismiss after the base dismissal, so a programmatic dismiss also notifies the
        // dialog manager.
        onDismiss();
    }

    public static final class Builder extends BasePromoLandingController.BaseBuilder<Builder, BaseIviPlusLandingController> {
        public View.OnClickListener mBuyClickListener;
        public View.OnClickListener mFreeTrialClickListener;

        public View.OnClickListener mHaveCertificateClickListener;
        public View.OnClickListener mHaveIviClickListener;

        public Builder() {
        }

        public final Builder setBuyClickListener(final View.OnClickListener buyClickListener) {
            mBuyClickListener = buyClickListener;
            return this;
        }

        public final Builder setFreeTrialClickListener(final View.OnClickListener freeTrialClickListener) {
            mFreeTrialClickListener = freeTrialClickListener;
            return this;
        }

        public final Builder setHaveCertificateClickListener(final View.OnClickListener haveCertificateClickListener) {
            mHaveCertificateClickListener = haveCertificateClickListener;
            return this;
        }

        public final Builder setHaveIviClickListener(final View.OnClickListener haveIviClickListener) {
            mHaveIviClickListener = haveIviClickListener;
            return this;
        }

        /**
         * Builds a MultiPageLanding in every case, passing the paywall flag separately from the
         * full versionInfo, which must not be null. The have-certificate and have-login listeners
         * are used only here.
         */
        public final BaseIviPlusLandingController build(VersionInfo versionInfo, int appVersion) {
            return new MultiPageLanding(mIsFullscreen, mIsCloseButtonVisible, versionInfo.paywall, mBuyClickListener, mPromoClickListener, mFreeTrialClickListener, mOnDismissListener,
                    mHaveIviClickListener, mHaveCertificateClickListener,
                    versionInfo, appVersion);
        }
    }
}
