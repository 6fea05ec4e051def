/*
 * Confirmation step shown after a report is sent: a custom guidance layout with a message that
 * includes the current user id, a display-only row and one close action (id 4). The message string
 * is chosen by comparing two different literals, so report_problem_success_message_2 is the one
 * used. close() pops the back stack down to and including this fragment's entry.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import ru.valvonex.client.R;
import android.os.Bundle;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.models.VersionInfo;

public class ReportProblemSuccessFragment extends BaseCustomizedStepFragment {

    public static ReportProblemSuccessFragment create(final int appVersion, final VersionInfo versionInfo) {
        return (ReportProblemSuccessFragment) new ReportProblemSuccessFragment().setArguments(appVersion, versionInfo);
    }

    /**
     * The pop finds an entry only if this fragment was added to the back stack under its canonical
     * class name.
     */
    @Override
    public void close() {
        // 1 pops this fragment's entry inclusively
        requireActivity().getSupportFragmentManager().popBackStack(ReportProblemSuccessFragment.class.getCanonicalName(), 1);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.action_fragment_root).setPadding(0, 0, 0, 0);
        return view;
    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        return new GuidanceStylist() {
            @Override
            public int onProvideLayoutId() {
                return R.layout.guidance_report_problem_success;
            }
        };
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(final Bundle savedInstanceState) {
        // The user id becomes the format argument of the chosen message string.
        final long userId = mUserController.getCurrentUserId();
        //noinspection ConstantConditions
        final boolean isComigo = "iconbit".equals("comigo");
        // With isComigo false, this resolves to report_problem_success_message_2 formatted with
        // userId.
        final String message = getString(isComigo ? R.string.report_problem_success_message : R.string.report_problem_success_message_2, userId);
        return new GuidanceStylist.Guidance("", message, "", null);
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();
        // Same non-focusable custom row as on the report screen, so both screens share the layout.
        final ActionBuilder listView = addAction(1L);
        listView.mLayoutId = R.layout.guided_actions_report_problem;
        listView.mIsFocusable = false;

        // Action 4 is the only button; clicking it runs the close() above.
        addAction(4L).mTitleResId = R.string.report_problem_success_title;
    }

    @Override
    public void onGuidedActionClicked(final GuidedAction action) {
        super.onGuidedActionClicked(action);
        final int actionId = (int) action.getId();
        switch (actionId) {
            case 4:
                close();
                break;
        }
    }
}
