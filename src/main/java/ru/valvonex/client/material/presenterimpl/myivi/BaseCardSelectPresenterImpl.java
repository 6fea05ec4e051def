/*
 * Shared base for card-selection presenters. It keeps a loading flag in step with the view's
 * progress indicator and sends analytics events through GrootHelper once version info is
 * available. Card deletion requires the flag to be clear, a listener to be present and a
 * connection check to pass. The listener decides how to ask the user, and only the confirm path of
 * the plain delete dialog shows progress and sends the delete message with the card id. Purchase
 * callbacks are accepted and ignored; of the two, only onPurchased can be overridden.
 */
package ru.valvonex.client.material.presenterimpl.myivi;

import android.content.DialogInterface;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.material.presenter.myivi.BaseCardSelectPresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.models.user.CreditCard;

public abstract class BaseCardSelectPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements OnPurchasedListener, BaseCardSelectPresenter {

    /**
     * Implemented by the screen to show dialogs; the presenter supplies the button handlers, which
     * carry the follow-up actions and tracking.
     */
    public interface OnCardActionListener {
        void onCardActionError(String message);

        void cardUsedInSubscription(CreditCard card,
                                    View.OnClickListener onRenew,
                                    View.OnClickListener onCancel);

        void needAskUserBeforeDelete(CreditCard card,
                                     DialogInterface.OnClickListener onDeleteRequest,
                                     DialogInterface.OnClickListener onCancel);
    }

    protected OnCardActionListener mListener;
    /**
     * True between showProgress and hideProgress; while it is set, delete clicks are ignored, so a
     * second request cannot start.
     */
    protected boolean mIsLoading = false;

    @Override
    public void onPurchased(int requestBillingType,
                            VersionInfo versionInfo,
                            IPurchaseItem purchaseRequest,
                            boolean isUpgraded,
                            BillingPurchase purchaseResponse) {
        // nothing
    }

    @Override
    public final void onPurchaseFailed(int requestBillingType,
                                 VersionInfo versionInfo,
                                 IPurchaseItem purchaseRequest,
                                 PurchaseError purchaseError) {
        // nothing
    }

    @Override
    public final void setOnCardActionListener(OnCardActionListener listener) {
        mListener = listener;
    }

    /**
     * The flag is set even when no view model is attached, so the guard in onDeleteCardClick still
     * holds.
     */
    protected final void showProgress() {
        mIsLoading = true;
        if (mViewModel != null) {
            mViewModel.showLoadingProgress();
        }
    }

    protected final void hideProgress() {
        mIsLoading = false;
        if (mViewModel != null) {
            mViewModel.hideLoadingProgress();
        }
    }

    protected final void trackGroot(final String eventId) {
        trackGroot(eventId, null);
    }

    protected void trackGroot(final String eventId, final Map<String, Object> additionalParams) {
        // Tracking waits for the version info callback, because the base parameter map needs the
        // version and the subsite id.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int mVersion, VersionInfo versionInfo) {
                final Map<String, Object> params = GrootHelper.initGrootTrackParamsMap(mVersion, versionInfo.subsite_id);
                // putAll lets caller parameters override base keys of the same name.
                if (additionalParams != null) {
                    params.putAll(additionalParams);
                }
                GrootHelper.trackGroot(new GrootTrackData(eventId, params));
            }
        });
    }

    @Override
    public final void onDeleteCardClick(final long cardID) {
        // If any of the three checks fails, the click does nothing and no event is tracked.
        if (mListener != null && !mIsLoading && mViewModel.checkConnection(true, false)) {
            final CreditCard cardMain = UserController.getInstance().getCurrentUser().getMainCard();
            final CreditCard cardToDelete = UserController.getInstance().getCurrentUser().getCardById(cardID);
            final Map<String, Object> grootParams = new HashMap<>();
            // The subscription branch is taken only when the card to delete is the main card and
            // the active subscription renews. For example, with main card id 7 and renewal on, a
            // click on card 7 gives renewal_svod_card 1 and sends no delete from here, while a
            // click on card 8 gets the plain confirm dialog with 0.
            if (cardMain != null && cardMain.cardId == cardID
                    && UserController.getInstance().getActiveSubscription().isRenewEnable()) {
                grootParams.put("renewal_svod_card", 1);
                mListener.cardUsedInSubscription(cardToDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackGroot("remove_card_togup");
                        // The renew handler sends the user to subscription management instead of
                        // deleting.
                        mViewModel.showManagingSubscription();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackGroot("remove_card_cancel");
                    }
                });
            } else {
                grootParams.put("renewal_svod_card", 0);
                mListener.needAskUserBeforeDelete(cardToDelete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Progress is shown before the message is sent, so mIsLoading blocks
                        // repeated deletes until hideProgress is called.
                        showProgress();
                        sendModelMessage(1232, cardID);
                        trackGroot("remove_card_confirmed");
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        trackGroot("remove_card_cancel");
                    }
                });
            }
            // The begin event is tracked once for each accepted click in either branch, carrying
            // the renewal flag that branch set, regardless of which button the user later presses.
            trackGroot("remove_card_begin", grootParams);
        }
    }

}
