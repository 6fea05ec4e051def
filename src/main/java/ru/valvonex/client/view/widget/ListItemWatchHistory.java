/*
 * Shows one watch-history row with its title, HD icon and watch progress. On a tap it runs the
 * access-restriction check and, if access is granted, asks MainActivity to play the content and
 * records the row's Groot block id. The child views are looked up once and cached in a Holder
 * stored as the row's tag, so reused rows skip the lookups.
 */
package ru.valvonex.client.view.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.model.IGroot;
import ru.valvonex.client.view.AccessToSectionCheckListener;
import ru.valvonex.client.view.DialogUtils;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class ListItemWatchHistory implements IListItem, View.OnClickListener, IGroot {

    private final ShortContentInfo mContentInfo;

    private final BaseFragment mFragment;

    private String mGrootBlockId;

    /**
     * The fragment's activity must be a MainActivity, because onClick casts it.
     */
    public ListItemWatchHistory(final ShortContentInfo contentInfo,
                                final int userIviVersion,
                                final BaseFragment fragment,
                                final String grootBlockId) {
        mContentInfo = contentInfo;
        mFragment = fragment;
        mGrootBlockId = grootBlockId;
    }

    @Override
    public int getType() {
        return ListItemType.WATCH_HISTORY.ordinal();
    }

    @Override
    public void onClick(View v) {
        final MainActivity activity = (MainActivity) mFragment.getActivity();
        DialogUtils.showAccessRestrictedDialogIfNeeded(
                activity,
                mContentInfo.restrict,
                new AccessToSectionCheckListener() {

                    @Override
                    public void onChecked(boolean accessGranted) {
                        if (accessGranted) {
                            // Playback is requested first, then the block id is recorded, and
                            // neither happens when access is refused.
                            activity.playIfAvailable(mContentInfo);
                            GrootHelper.setCurrentBlockId(getGrootBlockId());
                        }
                    }
                },
                mContentInfo.genres);
    }

    @Override
    public View getView(LayoutInflater inflater, View contentView, boolean autoLoad) {
        View view;
        Holder holder;
        // A reused view must have been created by this method, because its tag is cast to Holder
        // and used without checks.
        if (contentView != null) {
            view = contentView;
            holder = (Holder) contentView.getTag();
        } else {
            // The layout is inflated without a parent, so the row's layout parameters come from
            // the list that adds it.
            view = inflater.inflate(R.layout.watch_history_item, null);
            holder = new Holder();
            holder.mTitleView = (TextView) view.findViewById(R.id.title);
            holder.mIconHd = view.findViewById(R.id.icon_hd);
            holder.mIconIviPlus = view.findViewById(R.id.icon_ivi_plus);
            holder.mWatchDx = (WatchDx) view.findViewById(R.id.watch_dx);
            view.setTag(holder);
        }
        final String title;
        // For example, a compilation_title "Show" and a title "Episode 3" give "Show - Episode 3";
        // an empty or null compilation title leaves just the title.
        if (!TextUtils.isEmpty(mContentInfo.compilation_title)) {
            title = mContentInfo.compilation_title + " - " + mContentInfo.title;
        } else {
            title = mContentInfo.title;
        }
        holder.mTitleView.setText(title);
        holder.mIconHd.setVisibility(mContentInfo.hd_available ? View.VISIBLE : View.GONE);
        // The plus icon is hidden for every watch-history row.
        holder.mIconIviPlus.setVisibility(View.GONE);

        // The duration is turned from minutes into seconds before it is passed, so 90 minutes
        // becomes 5400; watch_time is passed unchanged.
        holder.mWatchDx.setData(mContentInfo.duration_minutes * 60, mContentInfo.watch_time);

        view.setClickable(true);
        view.setOnClickListener(this);

        return view;
    }

    @Override
    public String getGrootBlockId() {
        return mGrootBlockId;
    }

    @Override
    public void setGrootBlockId(String blockId) {
        mGrootBlockId = blockId;
    }

    private static class Holder {
        public TextView mTitleView;
        public View mIconHd;
        public View mIconIviPlus;
        public WatchDx mWatchDx;
    }
}
