/*
 * Expandable list header for one season, or one block of episodes, of a series. getView binds the
 * title, expand icon and divider, and rebuilds the episode rows inside the expanding layout when
 * the video array has changed. Tapping the header, or pressing centre or enter, animates the
 * layout open or closed. When an expansion ends, episodes are fetched through LoaderEpisodesVideo
 * if none are held yet, and onLoad passes them to setVideos. The holder of the most recently bound
 * view is shared state that setVideos, updateHandleBtn and the animations all write through, so
 * getView must run before any of them.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.content.Context;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.FilmSerialFragment;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.client.view.widget.ListItemTabletDoubleRemoteControlView;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

public class SeasonHeader implements View.OnClickListener, View.OnKeyListener, IListItem, LoaderEpisodesVideo.OnLoadEpisodesVideo{

    /**
     * Duration passed to ExpandCollapseAnimation for both expanding and collapsing.
     */
    public static final int ITEMS_ANIMATION_TIME = 400;

    private Holder holder;

    /**
     * Set while a LoaderEpisodesVideo task is running so loadIfNeeded does not start a second one;
     * onLoad clears it.
     */
    public boolean isLoading = false;

    private final int seasonNumber;
    /**
     * When false, the content is not split into seasons, and the header number selects a block of
     * 20 episodes for the title.
     */
    private boolean dividedBySeasons = true;
    private final FilmSerialFragment fragment;
    private final Context mContext;
    private final ShortContentInfo contentInfo;
    public Video[] videos;
    private boolean mShowWatched = true;
    /**
     * Set by setShowWatched so the next getView rebuilds the rows with the new filter, even though
     * the video array is unchanged.
     */
    private boolean mForceUpdate = false;
    private boolean onlyOneSeason = false;
    private boolean isExpanded = false;
    /**
     * Orientation when the rows were last built; a change makes setVideos discard and recreate the
     * child views.
     */
    private Boolean mWasLand = null;

    public SeasonHeader(final int seriesNumber, final boolean dividedBySeasons, final ShortContentInfo shortContentInfo, final FilmSerialFragment activity) {
        mWasLand = BaseUtils.isLand(activity.getActivity());
        this.seasonNumber = seriesNumber;
        this.dividedBySeasons = dividedBySeasons;
        this.fragment = activity;
        mContext = fragment.getActivity();
        this.contentInfo = shortContentInfo;
    }

    public SeasonHeader(final int seriesPosition,
                        final boolean dividedBySeasons,
                        final ShortContentInfo shortContentInfo,
                        final FilmSerialFragment activity,
                        final Video[] videos) {
        this(seriesPosition, dividedBySeasons, shortContentInfo, activity);
        this.videos = videos;
        // A header created with videos starts expanded; one created with a null or empty array
        // starts collapsed.
        isExpanded = !ArrayUtils.isEmpty(videos);
    }

    public void setIsOnlyOne(boolean isOnlyOne) {
        this.onlyOneSeason = isOnlyOne;
    }

    public void setShowWatched(boolean showWatched) {
        mShowWatched = showWatched;
        mForceUpdate = true;
    }

    @Override
    public int getType() {
        return FilmSerialFragment.TYPE_SEASONS_HEADER;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isListSelected) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.check_seasons_in_list, null, false);
            holder = new SeasonHeader.Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SeasonHeader.Holder) convertView.getTag();
        }

        // Visibility follows the stored expanded flag, because a recycled view may come from a
        // header in the other state.
        holder.expandingLayout.setVisibility(isExpanded() ? View.VISIBLE : View.GONE);

        updateHandleBtn();

        convertView.setOnClickListener(this);
        holder.headerTitleLayout.setOnKeyListener(this);

        // Rows are rebuilt only when forced or when this view last showed a different video array,
        // which avoids recreating them on every bind during scrolling.
        if (mForceUpdate || holder.doForceUpdate(videos)) {
            mForceUpdate = false;
            setVideos(videos);
        }
        if (dividedBySeasons) {
            holder.title.setText(mContext.getString(R.string.season_number, seasonNumber));
        } else {
            if (onlyOneSeason) {
                holder.title.setText(mContext.getString(R.string.season_number, seasonNumber));
            } else {
                // episodes are grouped 20 per header
                final int firstSeria = (seasonNumber - 1) * 20 + 1;
                // For header 3 the first episode is (3 - 1) * 20 + 1 = 41 and the last is min(60,
                // total_contents), so with 52 episodes in total the title shows 41-52.
                final int lastSeria = Math.min(firstSeria + 20 - 1, contentInfo.total_contents);
                holder.title.setText(mContext.getString(R.string.seria_number, firstSeria + "-" + lastSeria));
            }
        }

        // Records which array this view now shows, for the next doForceUpdate comparison.
        holder.videos = videos;

        return convertView;
    }

    private void setVideos(Video[] videos) {
        this.videos = videos;
        boolean emptyVideos = ArrayUtils.isEmpty(videos);
        if (holder != null) {
            // The loader stays visible while the array is null or empty, that is, until episodes
            // arrive.
            holder.loader.setVisibility(emptyVideos ? View.VISIBLE : View.GONE);

            if (!emptyVideos) {
                final ArrayList<IListItem> data = new ArrayList<>();
                addSeasonItems(data, videos);

                final int prevViewCnt = holder.seriesLayout.getChildCount();
                // Existing child views are reused by position unless the row count differs or the
                // orientation has changed since the last build; in either case all children are
                // removed and recreated.
                boolean recreateViews = data.size() != prevViewCnt;
                final Boolean isLand = BaseUtils.isLand(fragment.getActivity());

                if (recreateViews || isLand != mWasLand) {
                    mWasLand = isLand;
                    holder.seriesLayout.removeAllViews();
                }

                for (int i = 0; i < data.size(); i++) {
                    final View prevView = holder.seriesLayout.getChildAt(i);
                    IListItem item = data.get(i);
                    // Positions with no child get a newly inflated view; existing children are
                    // rebound in place by passing them as convertView.
                    if (prevView == null) {
                        final View view = item.getView(fragment.getLayoutInflater(), null, false);
                        holder.seriesLayout.addView(view);
                    } else {
                        item.getView(fragment.getLayoutInflater(), prevView, false);
                    }
                }

                // Posted so it runs after the new children are attached. Each child, and then the
                // expanding layout, gets a fixed height equal to its measured height, which gives
                // the expand animation a known size.
                holder.expandingLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < data.size(); i++) {
                            final View child = holder.seriesLayout.getChildAt(i);
                            ViewUtils.measure(child);
                            child.getLayoutParams().height = child.getMeasuredHeight();
                        }

                        ViewUtils.measure(holder.expandingLayout);
                        holder.expandingLayout.getLayoutParams().height =
                                holder.expandingLayout.getMeasuredHeight();
                        holder.expandingLayout.requestLayout();
                    }
                });

                updateHandleBtn();
            }
        }
    }

    private void addSeasonItems(final ArrayList<IListItem> data, final Video[] videos) {
        // Tablets use a grid in landscape and paired rows in portrait; phones follow the
        // fragment's list or grid appearance.
        if (BaseUtils.isTablet()) {
            if (BaseUtils.isLand(fragment.getContext())) {
                addGridItems(data, videos);
            } else {
                addLinearItemsTablet(data, videos);
            }
        } else {
            if (fragment.getAppearance() == MainFragment.Appearance.LIST) {
                addLinearItemsPhone(data, videos);
            } else {
                addGridItems(data, videos);
            }
        }
    }

    private void addLinearItemsTablet(final List<IListItem> data, final Video[] videos) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // reject removals through the iterator.
        ArrayList<Video> list = new ArrayList<>(Arrays.asList(videos));
        if (!mShowWatched) {
            Iterator<Video> each = list.iterator();
            while (each.hasNext()) {
                if (each.next().isWatched()) {
                    each.remove();
                }
            }
        }
        // Number of paired rows, rounded up: 5 visible videos give 5 / 2 + 5 % 2 = 3 rows, and the
        // last row holds one item with a null second.
        int count = list.size() / 2 + list.size() % 2;//считаем количество итемов,

        for (int i = 0; i < count; i++) {
            IListItem item1 = new LinearSeriaPart(list.get(i * 2), fragment, contentInfo.id);
            IListItem item2 = null;
            if (!(i * 2 + 1 >= list.size())) {
                item2 = new LinearSeriaPart(list.get(i * 2 + 1), fragment, contentInfo.id);
            }
            ListItemTabletDoubleRemoteControlView doubleView = new ListItemTabletDoubleRemoteControlView(item1, item2, fragment.getActivity(), fragment.getLayoutInflater());
            data.add(doubleView);
        }
    }

    private void addLinearItemsPhone(List<IListItem> data, Video[] videos) {
        for (Video video : videos) {
            // Watched videos are skipped only when watched ones are hidden.
            if (mShowWatched || !video.isWatched()) {
                data.add(new LinearSeriaPart(video, fragment, contentInfo.id));
            }
        }
    }

    private void addGridItems(final ArrayList<IListItem> data, final Video[] videos) {
        final int videosLength = videos.length;
        //на планшете добавляем сразу нужные 8 штук
        int cnt = BaseUtils.isTablet() ? 8 : 4;
        // Number of grids needed if nothing were filtered: 10 videos at 4 per grid give 10 / 4 + 1
        // = 3.
        int max = videosLength / cnt + (videosLength % cnt == 0 ? 0 : 1);
        ListItemGridEpisodes lastGrid = null;
        for (int j = 0; j < videosLength; j += cnt) {
            Video[] itemVideos = new Video[cnt];
            for (int k = 0; k < cnt; k++) {//создаем выборку видео для каждой GridView
                if (j + k < videos.length) {
                    // A hidden watched video moves the window forward by one through j++, while
                    // k-- makes the same slot try the next video. With 4 per grid and video 1
                    // watched, slots 0 to 3 take videos 0, 2, 3 and 4, and the next grid starts at
                    // video 5.
                    if (videos[j + k].isWatched() && !mShowWatched) {
                        j++;
                        k--;
                    } else {
                        itemVideos[k] = videos[j + k];
                    }
                }
            }

            // If filtering left no video for the first slot, no further grids are created.
            if (itemVideos[0] == null) {
                break;
            }
            ListItemGridEpisodes grid = new ListItemGridEpisodes(mContext, fragment, itemVideos, contentInfo.id, cnt);
            // Derives a grid position from the start index j by rounding (j + 1) / cnt up, and
            // compares it with max.
            int numberLast = (j + 1) / cnt + ((j + 1) % cnt == 0 ? 0 : 1);
            grid.setIsLast(numberLast == max);
            data.add(grid);
            lastGrid = grid;
        }
        // The final grid built is always marked last, including when filtering leaves fewer grids
        // than max.
        if (lastGrid != null) {
            lastGrid.setIsLast(true);
        }
    }

    public void updateWatchTime() {
        // Refreshes the watch progress of the current videos on a background thread; the rows are
        // rebuilt when the task finishes.
        new WatchTimeUpdater(videos).execute();
    }

    @Override
    public void onClick(View v) {
        expandOrCollapseLayout();
    }

    @Override
    public void onLoad(Video[] videos, boolean showWatched) {
        isLoading = false;
        // Called back by LoaderEpisodesVideo with the fetched episodes; the showWatched argument
        // is not used here.
        setVideos(videos);
    }

    private boolean isLoaded() {
        return !ArrayUtils.isEmpty(videos);
    }

    private void loadIfNeeded() {
        if (!isLoaded()) {
            if (!isLoading) {
                isLoading = true;
                // Loads by season only when the content reports seasons and carries a non-empty
                // season array; otherwise EpisodesLoaderHelper gets the header number with
                // byMultiSeason set to false.
                boolean byMultiSeason = contentInfo.seasons_count > 0 && !ArrayUtils.isEmpty(contentInfo.seasons);
                IEpisodesLoader episodesLoader = new EpisodesLoaderHelper(seasonNumber, byMultiSeason, contentInfo, mShowWatched);
                LoaderEpisodesVideo loaderEpisodesVideo = new LoaderEpisodesVideo(episodesLoader, this);
                loaderEpisodesVideo.execute();
            }
        }
    }

    private void expandView() {
        final View view = holder.expandingLayout;

        view.setVisibility(View.VISIBLE);
        // Header taps are disabled while the animation runs so a second toggle cannot start
        // halfway through; the end listener turns them back on.
        holder.header.setEnabled(false);
        holder.header.setClickable(false);
        setExpanded(true);

        // Measured before animating so the animation knows the full height to grow to.
        ViewUtils.measure(view);

        // 0 = expand mode
        ExpandCollapseAnimation animation = new ExpandCollapseAnimation(view, ITEMS_ANIMATION_TIME, 0);
        animation.setEndHeight(view.getMeasuredHeight());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                holder.header.setEnabled(true);
                holder.header.setClickable(true);
                // Episodes are requested only after the layout has fully opened.
                loadIfNeeded();
            }
        });
        view.startAnimation(animation);
    }

    private void collapseView() {
        final View view = holder.expandingLayout;

        holder.header.setEnabled(false);
        holder.header.setClickable(false);
        // The flag changes at the start, so updateHandleBtn, which expandOrCollapseLayout calls
        // right after, already shows the new state.
        setExpanded(false);

        // 1 = collapse mode
        ExpandCollapseAnimation animation = new ExpandCollapseAnimation(view, ITEMS_ANIMATION_TIME, 1);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                holder.header.setEnabled(true);
                holder.header.setClickable(true);

                // The layout is hidden only after the animation ends, so the collapse can be seen.
                view.setVisibility(View.GONE);
            }
        });

        view.startAnimation(animation);
    }

    protected void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    protected boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on key release, so one press of centre or enter toggles once.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
            expandOrCollapseLayout();
            return true;
        }
        return false;
    }

    private void expandOrCollapseLayout() {
        if (!isExpanded()) {
            expandView();
        } else {
            collapseView();
        }
        updateHandleBtn();
    }

    private void updateHandleBtn() {
        // A block counts as paid when the content has no free part or when the loaded episodes
        // include no free one.
        final boolean isPaidBlock = !contentInfo.hasFree() || !hasFreeEpisodes();

        holder.expand.setImageResource(isExpanded() ? R.drawable.ic_expand : R.drawable.ic_collapse);

        if (isExpanded()) {
            final int color = isPaidBlock ? R.color.blue_background : R.color.red_background;
            holder.divider.setBackgroundColor(mContext.getResources().getColor(color));
        } else {
            holder.divider.setBackgroundResource(R.drawable.gray_white_divider);
        }

        if (isPaidBlock) {

            // Paid blocks get a trailing icon on the title: the blockbuster icon when the content
            // has a blockbuster, otherwise the other paid icon.
            final int resId = contentInfo.hasBlockbuster() ? R.drawable.icon_title_blockbuster : R.drawable.ic_iviplus;

            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        } else {
            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private boolean hasFreeEpisodes() {
        if (!ArrayUtils.isEmpty(videos)) {
            for (Video video : videos) {
                if (video.hasFree()) {
                    return true;
                }
            }

            return false;
        }

        // With no videos loaded yet, the block is treated as having free episodes, so until
        // episodes arrive the paid marking depends only on the content's own flag.
        return true;
    }

    /**
     * Fills watch times into the given array from the local database on a background thread, then
     * rebinds the header.
     */
    class WatchTimeUpdater extends AsyncTask<Void, Void, Boolean> {
        private final Video[] videos;

        public WatchTimeUpdater(Video[] videos) {
            this.videos = videos;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Nothing is filled when no episodes are loaded; onPostExecute still runs and rebinds.
            if (ArrayUtils.isEmpty(videos)) {
                return false;
            }
            WatchHistoryUtils.fillWatchTimeVideos(videos, Database.getInstance());
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread and rebinds the header's current video array.
            setVideos(SeasonHeader.this.videos);
        }
    }

    /**
     * Caches the views of one inflated header, stored as that view's tag, together with the array
     * those views were last built from.
     */
    private class Holder {
        private Video[] videos;
        public LinearLayout header;
        public RelativeLayout headerTitleLayout;
        public TextView title;
        public ImageView expand;
        public View divider;
        public LinearLayout expandingLayout;
        public LinearLayout seriesLayout;
        public View loader;

        public Holder(View view) {
            header = (LinearLayout) view.findViewById(R.id.season_header);
            headerTitleLayout = (RelativeLayout) view.findViewById(R.id.season_header_title_layout);
            title = (TextView) view.findViewById(R.id.title);
            expand = (ImageView) view.findViewById(R.id.expand);
            divider = view.findViewById(R.id.divider);
            expandingLayout = (LinearLayout) view.findViewById(R.id.expanding_layout);
            seriesLayout = (LinearLayout) view.findViewById(R.id.series_layout);
            loader = view.findViewById(R.id.loader_video);
        }

        /**
         * Returns false when both arrays are null, compares their contents with Arrays.equals when
         * both are set, and returns true when only one is null.
         */
        public boolean doForceUpdate(Video[] videos) {
            boolean doForceUpdate = true;
            if (this.videos == null && videos == null) {
                doForceUpdate = false;
            } else if (this.videos != null && videos != null) {
                doForceUpdate = !Arrays.equals(this.videos, videos);
            }
            return doForceUpdate;
        }
    }
}
