/*
 * First step of the unsubscribe flow. It shows a title and text, an action 0 that opens
 * SecondUnsubscribeStepFragment with the same version arguments, and an action 1 that closes.
 * Closing leaves the flow through popupUnsubscribeFragment.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import ru.valvonex.client.R;
import android.os.Bundle;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import ru.valvonex.client.tv.NotImplementedException;
import ru.valvonex.models.VersionInfo;

public class UnsubscribeStepFragment extends BaseCustomizedStepFragment {

    public static UnsubscribeStepFragment create(final int appVersion, final VersionInfo versionInfo) {
        return (UnsubscribeStepFragment) new UnsubscribeStepFragment().setArguments(appVersion, versionInfo);
    }

    @Override
    public void close() {
        try {
            throw new NotImplementedException("TODO close");
        } catch (NotImplementedException e) {
            e.printStackTrace();
            // The catch block runs on every call, so close() always ends with
            // popupUnsubscribeFragment.
            mNavigator.popupUnsubscribeFragment();
        }
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(final Bundle savedInstanceState) {
        // The breadcrumb and icon are left null.
        return new GuidanceStylist.Guidance(getString(R.string.manage_ivi_plus_step_title_2), getString(R.string.second_unsubscribe_step), null, null);
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();
        final ActionBuilder unsubscribe = addAction(0L);
        unsubscribe.mTitleResId = R.string.manage_ivi_plus_step_title_2;
        // Marks this action as leading to a further step.
        unsubscribe.mHasNext = true;
        addAction(1L).mTitleResId = R.string.manage_ivi_plus_step_title_3;
    }

    @Override
    public void onGuidedActionClicked(final GuidedAction action) {
        super.onGuidedActionClicked(action);
        switch ((int) action.getId()) {
            case 0: {
                // The next step is opened only when actions are available, and it carries
                // mAppVersion and mVersionInfo forward.
                if (isActionAvailable()) {
                    mNavigator.showGuidedStepFragment(SecondUnsubscribeStepFragment.create(mAppVersion, mVersionInfo));
                }
            }
            break;
            case 1: {
                close();
            }
            break;
        }
    }
}
