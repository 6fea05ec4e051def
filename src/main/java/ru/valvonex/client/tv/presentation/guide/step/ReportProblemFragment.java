/*
 * A leanback guided step that lets the user send a problem report: it shows a custom guidance
 * layout, a non-focusable row with its own layout, a send action (id 7) and a close action (id 4).
 * Clicking send builds a PlainReport from the app version and current user id and posts it as
 * model messages 1007 and 1008. mReport marks a report in flight until handleMessage sees 1205,
 * which also opens the success screen, or 1306. Message 4 closes the step.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import ru.valvonex.client.R;
import android.os.Bundle;
import android.os.Message;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.report.PlainReport;

public final class ReportProblemFragment extends BaseCustomizedStepFragment {

    /**
     * Non-null while a report is pending, which blocks a second send until message 1205 or 1306
     * resets it.
     */
    private PlainReport mReport = null;

    public static ReportProblemFragment create(final int appVersion, final VersionInfo versionInfo) {
        return (ReportProblemFragment) new ReportProblemFragment().setArguments(appVersion, versionInfo);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Clears the padding of the actions root so the custom action layouts fill it edge to
        // edge.
        view.findViewById(R.id.action_fragment_root).setPadding(0, 0, 0, 0);
        return view;
    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        return new GuidanceStylist() {
            @Override
            public int onProvideLayoutId() {
                return R.layout.guidance_report_problem;
            }
        };
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(final Bundle savedInstanceState) {
        // All guidance strings are empty; the visible text comes from the layout supplied by the
        // stylist above.
        return new GuidanceStylist.Guidance("", "", "", null);
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();
        // Action 1 is a display-only row with a custom layout; being not focusable, D-pad focus
        // skips over it.
        final ActionBuilder listView = addAction(1L);
        listView.mLayoutId = R.layout.guided_actions_report_problem;
        listView.mIsFocusable = false;

        addAction(7L).mTitleResId = R.string.report_problem_title;
        addAction(4L).mTitleResId = R.string.manage_ivi_plus_step_title_3;
    }

    @Override
    public void onGuidedActionClicked(final GuidedAction action) {
        super.onGuidedActionClicked(action);
        final int actionId = (int) action.getId();
        switch (actionId) {
            case 4:
                close();
                break;
            case 7:
                // The mReport check stops repeated clicks from sending duplicate reports while one
                // is pending.
                if (isActionAvailable() && mReport == null) {
                    mReport = new PlainReport(mAppVersion, mUserController.getCurrentUserId());
                    sendModelMessage(1007, mReport);
                    sendModelMessage(1008, mReport);
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1205:
                mReport = null;
                mNavigator.showReportProblemSuccessFragment();
                break;
            case 1306:
                mReport = null;
                break;
            case 4:
                close();
                break;
        }
        // Returns false for every message, including the ones handled here.
        return false;
    }
}
