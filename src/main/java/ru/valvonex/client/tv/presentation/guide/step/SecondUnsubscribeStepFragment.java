/*
 * Confirmation step for cancelling the active subscription. onCreateGuidance reads that
 * subscription, stores whether it is in trial or in the renewal-retry phase, and picks one of
 * three descriptions. handleMessage reuses those two flags, so guidance must be created before
 * message 1171 is handled. Action 0 sends the current user as message 1170. On 1171 a dialog is
 * shown whose dismissal returns to the main screen, and subscription options are reloaded. Action
 * 1 leaves through popupUnsubscribeFragment.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.appcompat.app.AlertDialog;

import ru.valvonex.client.dialog.Dialogs;
import ru.valvonex.modelrepository.LoaderUserSubscriptionOptions;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.user.User;
import ru.valvonex.player.R;
import ru.valvonex.utils.DateUtils;

public final class SecondUnsubscribeStepFragment extends BaseCustomizedStepFragment {

    /**
     * Both flags are set in onCreateGuidance and read later when message 1171 builds the dialog
     * text.
     */
    private boolean mTrialActive;
    private boolean mRenewalRetryPhase;

    public static SecondUnsubscribeStepFragment create(final int appVersion, final VersionInfo versionInfo) {
        return (SecondUnsubscribeStepFragment) new SecondUnsubscribeStepFragment().setArguments(appVersion, versionInfo);
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(final Bundle savedInstanceState) {
        // The subscription's fields are read directly here, so this step expects an active
        // subscription to exist when it is shown.
        final IviPurchase activeSubscription = mUserController.getActiveSubscription();
        mTrialActive = activeSubscription.is_trial_active;
        mRenewalRetryPhase = activeSubscription.isOnRenewalRetryPhase(mVersionInfo);

        final String description;
        // Trial takes precedence over renewal retry; only when neither holds does the description
        // show the finish date.
        if (mTrialActive) {
            description = getString(R.string.second_unsubscribe_step_description);
        } else if (mRenewalRetryPhase) {
            description = getString(R.string.second_unsubscribe_step_description_2);
        } else {
            final String formattedDate = DateUtils.formatShortDate(activeSubscription.finish_time);
            description = getString(R.string.second_unsubscribe_step_description_3, formattedDate);
        }
        return new GuidanceStylist.Guidance(getString(R.string.manage_ivi_plus_step_title_2), description, getString(R.string.second_unsubscribe_step), null);
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();
        addAction(0L).mTitleResId = R.string.manage_ivi_plus_step_title_2;
        addAction(1L).mTitleResId = R.string.second_unsubscribe_step_title;
    }

    @Override
    public void onGuidedActionClicked(final GuidedAction action) {
        super.onGuidedActionClicked(action);
        switch ((int) action.getId()) {
            case 0: {
                // Nothing is sent when actions are unavailable or no user is current.
                if (isActionAvailable()) {
                    final User currentUser = mUserController.getCurrentUser();
                    if (currentUser != null) {
                        sendModelMessage(1170, currentUser);
                    }
                }
            }
            break;
            case 1: {
                mNavigator.popupUnsubscribeFragment();
            }
            break;
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        boolean processed = false;
        switch (msg.what) {
            case 1171: {
                // A dialog needs a live activity; if there is none, the dialog is skipped but the
                // reload below still runs.
                final Activity activity = getActivity();
                if (activity != null) {
                    final IviPurchase activeSubscription = mUserController.getActiveSubscription();
                    if (activeSubscription != null) {
                        // Fires however the dialog is dismissed, OK button included, and returns
                        // the user to the main screen.
                        final DialogInterface.OnDismissListener onDialogDismissListener = new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(final DialogInterface dialog) {
                                mNavigator.popupToMain();
                            }
                        };
                        final String formattedDate = DateUtils.formatShortDate(activeSubscription.finish_time);
                        final androidx.appcompat.app.AlertDialog.Builder builder = Dialogs.newDialogBuilder(activity)
                                .setTitle(activity.getString(R.string.second_unsubscribe_step_2))
                                .setMessage(mTrialActive || mRenewalRetryPhase ?
                                        activity.getString(R.string.second_unsubscribe_step_3) :
                                        activity.getString(R.string.second_unsubscribe_step_4, formattedDate));
                        builder.setOnDismissListener(onDialogDismissListener);
                        builder.setPositiveButton(R.string.ok, null)
                                .create()
                                .show();
                    }
                }
                // 1171 counts as handled even when no dialog was shown, so the base class never
                // receives it.
                processed = true;
                // Forces a reload of subscription options whether or not the dialog appeared.
                LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(true, mAppVersion, mVersionInfo, null);
            }
            break;
        }
        // Every message other than 1171 goes to the base class, whose result is returned.
        if (!processed) {
            processed = super.handleMessage(msg);
        }
        return processed;
    }
}
