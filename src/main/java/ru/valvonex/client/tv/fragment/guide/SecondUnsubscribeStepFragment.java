/*
 * The confirmation step of unsubscribing. The guidance text depends on whether a trial is active
 * or renewal is in its retry phase, the unsubscribe action sends model message 1170 with the
 * current user, and the 1171 reply shows a success dialog. Both flags are read once in
 * onCreateGuidance and reused by the dialog, so its text reflects the subscription as it was when
 * the step opened. Back and dismissing that dialog both close the whole unsubscribe flow through
 * UnsubscribeStepFragment.closeFragments.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.framework.billing.IviPurchase;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.DateUtils;
import ru.valvonex.framework.view.DialogBuilder;

public class SecondUnsubscribeStepFragment extends CustomizedStepFragment {

    private static final int UNSUBSCRIBE_ACTION_ID = 0;
    private static final int BACK_ACTION_ID = 1;
    /**
     * Captured in onCreateGuidance, which must run before handleSubscriptionCancelled reads these
     * two flags.
     */
    private boolean mTrialActive;
    private boolean mRenewalRetryPhase;

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        final IviPurchase subscription = UserController.getInstance().getActiveSubscription();
        mTrialActive = subscription.is_trial_active;
        mRenewalRetryPhase = subscription.isOnRenewalRetryPhase();
        String text;
        // The trial check comes first, so a trial that is also in the retry phase gets the trial
        // text; only the remaining case names the finish date.
        if (mTrialActive) {
            text = getString(R.string.tv_unsubscribe_trial);
        } else if (mRenewalRetryPhase) {
            text = getString(R.string.tv_unsubscribe_renewal);
        } else {
            final String date = DateUtils.formatShortDate(subscription.finish_time);
            text = getString(R.string.tv_unsubscribe, date);
        }
        return new GuidanceStylist.Guidance(getString(R.string.tv_unsubscribe_action),
                text,
                getString(R.string.tv_unsubscribe_question),
                null);
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();

        addAction(UNSUBSCRIBE_ACTION_ID).setTitle(R.string.tv_unsubscribe_action);
        addAction(BACK_ACTION_ID).setTitle(R.string.tv_unsubscribe_do_not);

    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        super.onGuidedActionClicked(action);

        switch ((int) action.getId()) {
            case UNSUBSCRIBE_ACTION_ID:
                Presenter.getInst().sendModelMessage(1170, UserController.getInstance().getCurrentUser());
                break;

            case BACK_ACTION_ID:
                UnsubscribeStepFragment.closeFragments(getFragmentManager());
                break;

            default:
                break;

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Starts true so 1171 counts as handled; every other code takes the parent's answer.
        boolean handled = true;

        switch (msg.what) {
            case 1171:
                handleSubscriptionCancelled();
                // The dialog is built before the subscription options are refreshed, so it reads
                // the subscription UserController still holds.
                UserController.getInstance().updateCurrentUserSubscriptionOptions();
                break;

            default:
                handled = super.handleMessage(msg);
                break;
        }


        return handled;
    }

    private void handleSubscriptionCancelled() {
        final Activity activity = getActivity();
        if (activity != null) {
            final IviPurchase subscription = UserController.getInstance().getActiveSubscription();
            // If the subscription is already gone when the reply arrives, no dialog appears and
            // the unsubscribe steps stay open.
            if (subscription != null) {
                final String finishDate = DateUtils.formatShortDate(subscription.finish_time);
                new DialogBuilder(activity)
                        .setTitle(activity.getString(R.string.tv_unsubscribe_successfull))
                        .setMessage(mTrialActive || mRenewalRetryPhase ?
                                activity.getString(R.string.tv_unsubscribe_text) :
                                activity.getString(R.string.tv_unsubscribe_success_trial, finishDate))
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                UnsubscribeStepFragment.closeFragments(getFragmentManager());
                            }
                        })
                        .setPositiveButton(R.string.ok, null).build().show();
            }
        }
    }
}
