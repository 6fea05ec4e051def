/*
 * Shows the first step of an unsubscribe confirmation, with a title and a question, an unsubscribe
 * action that opens SecondUnsubscribeStepFragment through MainActivity, and a back action that
 * closes this step.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.app.FragmentManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.activity.MainActivity;

public class UnsubscribeStepFragment extends CustomizedStepFragment {
    /**
     * These action ids are matched in onGuidedActionClicked.
     */
    public static final int UNSUBSCRIBE_ACTION_ID = 0;
    public static final int BACK_ACTION_ID = 1;

    public static void closeFragments(final FragmentManager fragmentManager) {
        // Pops back to the entry tagged for this class and includes it, so this step and every
        // step added above it, such as the second unsubscribe step, are removed together.
        fragmentManager.popBackStack(MainActivity.getFragmentTag(UnsubscribeStepFragment.class),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    @NonNull
    public GuidanceStylist.Guidance onCreateGuidance(final Bundle savedInstanceState) {
        return new GuidanceStylist.Guidance(
                getString(R.string.tv_unsubscribe_action),
                getString(R.string.tv_unsubscribe_question),
                null,
                null);
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();

        // setHasNext marks the unsubscribe row as leading on to another step.
        addAction(UNSUBSCRIBE_ACTION_ID)
                .setTitle(R.string.tv_unsubscribe_action)
                .setHasNext(true);
        addAction(BACK_ACTION_ID)
                .setTitle(R.string.tv_guide_step_back);
    }

    @Override
    public void onGuidedActionClicked(final GuidedAction action) {
        super.onGuidedActionClicked(action);

        switch ((int) action.getId()) {
            // The cast requires the host activity to be MainActivity.
            case UNSUBSCRIBE_ACTION_ID:
                ((MainActivity) getActivity()).showGuidedStepFragment(new SecondUnsubscribeStepFragment());
                break;
            case BACK_ACTION_ID:
                closeFragment();
                break;
            default:
                break;
        }
    }
}
