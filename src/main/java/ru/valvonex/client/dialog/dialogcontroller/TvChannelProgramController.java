/*
 * Dialog that lists one TV channel's programmes by day. showTvChannelProgram creates the
 * controller, shows it as a dialog fragment and registers it with the DialogsController.
 * bindLayout builds five day tabs, each tagged with a dd.MM date, creates the adapter and restores
 * the last selected tab. Every tab change goes through setActiveTab, which resets the list,
 * scrolls near the current programme and sets the adapter's date tag. mLastCLickedTabPosition
 * survives rebinds of the same controller.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.viewmodel.tvchannels.adapters.TvChannelProgramAdapter;
import ru.valvonex.client.player.TvChannelPlayerPresenter;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.tools.view.EmptyTabSelectedListener;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.WrapLinearLayoutManager;
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public final class TvChannelProgramController extends BaseDialogController {

    private TvChannelProgramAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TabLayout mDayTabs;
    private final TvChannelPlayerPresenter mTvChannelProgramPresenter;
    /**
     * Starts at 0 and is reapplied on the next bindLayout.
     */
    private int mLastCLickedTabPosition = 0;
    /**
     * Server-synchronised clock used to get the current TV time.
     */
    private final TimeProvider mTimeProvider;

    /**
     * Private; instances are created only through showTvChannelProgram.
     */
    private TvChannelProgramController(final TvChannelPlayerPresenter presenter, final OnDismissListener dismissListener) {
        super(true, false, null, dismissListener);
        mTvChannelProgramPresenter = presenter;
        mTimeProvider = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent.serverTimeSynchronizer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tv_channel_program_layout;
    }

    @Override
    public void bindLayout(@NonNull final View view, @NonNull final Context context) {
        final View closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(v -> dismiss());

        mRecyclerView = view.findViewById(R.id.programs_list);
        mDayTabs = view.findViewById(R.id.days_tab_layout);

        // The dd.MM string is both part of the label and the tab tag, which the adapter and the
        // presenter use as the day key.
        final SimpleDateFormat format = new SimpleDateFormat("dd.MM", DateUtils.RU_LOCALE);
        final Calendar calendar = Calendar.getInstance();
        // the first tab starts five hours before the current TV time
        final long timeIn5Hours = TvChannelsUtils.getCurrentTVTime(mTimeProvider) - 18000000L;
        // Example: at 03:00 TV time the shift gives 22:00 the previous day, so the first tab shows
        // the previous day's date.
        calendar.setTime(new Date(timeIn5Hours));
        // Five tabs, labelled today, tomorrow, then weekday names.
        for (int i = 0; i < 5; i++) {
            final String dayOfWeek = format.format(calendar.getTime());
            final String tabLabel;
            if (i == 0) {
                final String today = mLayoutView.getContext().getResources().getString(R.string.today);
                tabLabel = String.format("%s, %s", today, dayOfWeek);
            } else if (i == 1) {
                final String tomorrow = mLayoutView.getContext().getResources().getString(R.string.tomorrow);
                tabLabel = String.format("%s, %s", tomorrow, dayOfWeek);
            } else {
                final String[] weekDays = mLayoutView.getContext().getResources().getStringArray(R.array.week_days);
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so week_days must start with Sunday and
                // hold seven entries.
                final String day = weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
                tabLabel = String.format("%s, %s", day, dayOfWeek);
            }

            final TabLayout.Tab newTab = mDayTabs.newTab().setText(tabLabel);
            newTab.setTag(dayOfWeek);
            mDayTabs.addTab(newTab);
            // Moves to the next day's date for the next tab.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        ThreadUtils.assertMainThread();

        // The adapter starts keyed to the first tab; setActiveTab below switches it to the
        // restored tab.
        mAdapter = new TvChannelProgramAdapter(mTvChannelProgramPresenter, (String) mDayTabs.getTabAt(0).getTag());
        final WrapLinearLayoutManager manager = new WrapLinearLayoutManager(LinearLayoutManager.VERTICAL);
        manager.mTag = "TvChannelProgram";
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(null);
        // Drops any cached row views so rows from an earlier binding are not reused.
        mRecyclerView.getRecycledViewPool().clear();
        ViewUtils.applyAdapter(mRecyclerView, mAdapter);

        // Called before the listener is added, so restoring the tab runs setActiveTab only once.
        // Inside setActiveTab, select() on a tab that is already selected only fires a reselect,
        // so this does not loop.
        setActiveTab(mDayTabs.getTabAt(mLastCLickedTabPosition), manager);
        mDayTabs.addOnTabSelectedListener(new EmptyTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                setActiveTab(tab, manager);
            }
        });

        final CustomFontTextView headerTextView = mLayoutView.findViewById(R.id.channel_header);
        headerTextView.setText(mTvChannelProgramPresenter.getTvChannelName());
    }

    /**
     * Selects the tab, discards the cached and attached rows, scrolls, stores the position, then
     * sets the adapter tag. The layout manager was set in bindLayout before the first call.
     */
    void setActiveTab(final TabLayout.Tab tab, final LinearLayoutManager manager) {
        ThreadUtils.assertMainThread();

        tab.select();
        mRecyclerView.getRecycledViewPool().clear();
        mRecyclerView.getLayoutManager().removeAllViews();

        scrollToCurrentProgramPosition(manager, (String) tab.getTag());
        mLastCLickedTabPosition = tab.getPosition();
        mAdapter.setCurrentTag((String) tab.getTag());
    }

    @Override
    public void unbindLayout() {

    }

    public static void showTvChannelProgram(final Activity activity, final DialogsController dialogsController, final TvChannelPlayerPresenter tvChannelProgramPresenter, final OnDismissListener dismissListener) {
        final TvChannelProgramController dialogController = new TvChannelProgramController(tvChannelProgramPresenter, dismissListener);
        // The activity must be an AppCompatActivity; the cast fails otherwise.
        dialogController.showDialogFragment(((AppCompatActivity) activity).getSupportFragmentManager());
        // Registered under the key tv_channel_program.
        dialogsController.registerOpened(dialogController, "tv_channel_program");
    }

    private void scrollToCurrentProgramPosition(final LinearLayoutManager manager, final String dateString){
        int position = mTvChannelProgramPresenter.getCurrentProgramPosition(dateString);
        // Adds the visible span minus one and then two more to the presenter's position, so
        // scrolling down to that row leaves the current programme a few rows above it. Example:
        // position 10 with rows 0–6 visible gives 10 + 6 − 2 = 14. If no rows are laid out, both
        // finds return -1 and the offset is -2.
        position += manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition() - 2;
        mRecyclerView.scrollToPosition(position);
    }
}
