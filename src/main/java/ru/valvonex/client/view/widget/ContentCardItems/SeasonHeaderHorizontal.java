/*
 * Shows a tab strip of seasons above rows of episode tiles and loads each season's episodes in the
 * background. updateSeason maps the selected tab to a season number and, unless a load is already
 * running, starts a LoaderEpisodesVideo with this object as its callback. onLoad then builds the
 * rows and clears the loading flag. getView must have run first, because the rows live in the view
 * holder it stores; with no holder a loaded result is dropped. Tab changes reported by the strip
 * update mCurrentTab, notify the outer tab listener and reset the loading flag so a new season can
 * be requested.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.CustomFont;
import ru.valvonex.client.view.FilmSerialFragment;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.client.view.widget.TabsView;
import ru.valvonex.client.view.widget.spec.ListItemTabsAbs;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

public class SeasonHeaderHorizontal extends ListItemTabsAbs implements LoaderEpisodesVideo.OnLoadEpisodesVideo {

    private final MainFragment mFragment;
    private final ShortContentInfo mContentInfo;
    private ListItemGridEpisodes.OnSeriaClickListener mOnSeriaClickListener;
    private final int SEASON_DEFAULT = -1;
    private boolean hasSeasons;
    /**
     * Empty until setTabsTitle is called, so a bind before that shows no tabs.
     */
    private String[] mTitles = new String[0];
    /**
     * Tab index the current rows were built for; -1 means no rows have been built for any tab yet.
     */
    private int lastSeason = -1;
    /**
     * Replaced on every getView call, so setVideos writes into whichever view was bound last.
     */
    private ViewHolder holder;
    /**
     * Set when a load starts and cleared by onLoad or by a tab change; while set, updateSeason
     * does nothing.
     */
    private boolean isLoding;
    private boolean showWatched = true;

    public SeasonHeaderHorizontal(MainFragment fragment, ShortContentInfo contentInfo) {
        super();
        mFragment = fragment;
        mContentInfo = contentInfo;
    }

    @Override
    public int getType() {
        return FilmSerialFragment.TYPE_SEASONS_HEADER;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.check_seasons_in_list_horizontal, null);
            holder = new ViewHolder(convertView);
            if (!holder.tabs.isInEditMode()) {
                holder.tabs.setTypeface(CustomFont.ROBOTO.Light.getTypeface(inflater.getContext()));
            }
            holder.tabs.setAllCaps(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is replaced on each bind so the strip always reports to this item and its
        // current state.
        holder.tabs.setOnTabChangedListener(new TabsView.OnTabChangedListener() {
            @Override
            public void onTabChanged(int position) {
                if (position != mCurrentTab) {
                    mCurrentTab = position;
                    if (mOnTabChangedListener != null) {
                        mOnTabChangedListener.onTabChanged(position);
                    }
                    // Clearing the flag lets the next updateSeason start a load for the new tab,
                    // even while the previous tab's load is still running.
                    setLoading(false);
                }
            }
        });
        holder.tabs.setCurrentTab(mCurrentTab);
        holder.tabs.setTabs(mTitles);
        return convertView;
    }

    @Override
    public void onLoad(Video[] videos, boolean showWatched) {
        setVideos(videos, showWatched);
        setLoading(false);
    }

    public void setOnSeriaClickListener(ListItemGridEpisodes.OnSeriaClickListener listener) {
        mOnSeriaClickListener = listener;
    }

    public void setTabsTitle(String[] title) {
        mTitles = title;
    }

    public void setHasSeasons(boolean hasSeasons) {
        this.hasSeasons = hasSeasons;
    }

    public void setShowWatched(boolean showWatched) {
        this.showWatched = showWatched;
    }

    /**
     * With no season list, tab 2 requests season 3; with one, it requests the value at index 2.
     */
    public void updateSeason() {
        loadIfNeed(getCurrentSeasonNumber(getCurrentTab(), hasSeasons), hasSeasons, showWatched);
    }

    /**
     * Текущая вкладка и номер сезона могут не совпадать.
     * @param currentTab текущая выбранная вкладка на экране
     * @param containerHasSeasons имеется ли список сезонов
     * @return номер сезона из списка сезонов, либо номер вкладки + 1, если списка нет
     */
    private int getCurrentSeasonNumber(int currentTab, boolean containerHasSeasons) {
        return containerHasSeasons ? mContentInfo.seasons[currentTab] : currentTab + 1;
    }

    private void addGridItems(ArrayList<IListItem> data, Video[] source, boolean showWatched) {
        // Tablets show 8 tiles per row, other devices 4.
        final int columnCont = BaseUtils.isTablet() ? 8 : 4;
        if (!showWatched) {
            ArrayList<Video> visible = new ArrayList<Video>();
            for (Video video : source) {
                if (!video.isWatched()) {
                    visible.add(video);
                }
            }
            source = visible.toArray(new Video[visible.size()]);
        }
        final int episodesCount = source.length;

        // Ceiling division: 10 episodes in 4 columns gives 2 + 1 = 3 lines. Hidden watched
        // episodes are filtered out above and do not count here.
        final int linesCount = episodesCount / columnCont + (episodesCount % columnCont == 0 ? 0 : 1);
        // Each pass builds one row from the next columnCont episodes. A short last row keeps null
        // slots: 10 episodes in 4 columns give rows starting at 0, 4 and 8, and the last row holds
        // two videos and two nulls.
        for (int i = 0; i < episodesCount; i = i + columnCont) {
            Video[] videoDst = new Video[columnCont];
            for (int j = 0; j < columnCont && (i + j < source.length); j++) {
                // skip watched episodes when they are hidden
                if (source[i + j].isWatched() && !showWatched) {
                    i++;
                    j--;
                    continue;
                }
                videoDst[j] = source[i + j];
            }
            // The row captures whatever click listener is set at this moment, so
            // setOnSeriaClickListener has to be called before the load finishes.
            final ListItemGridEpisodes grid = new ListItemGridEpisodes(mFragment.getActivity(), mOnSeriaClickListener, videoDst, mContentInfo.id, columnCont);
            // 1-based number of the row starting at i: i = 8 with 4 columns gives 9 / 4 + 1 = 3,
            // which equals linesCount, so that row is marked last.
            final int currentLine = (i + 1) / columnCont + ((i + 1) % columnCont == 0 ? 0 : 1);
            grid.setIsLast(currentLine == linesCount);
            data.add(grid);
        }
    }

    private void setVideos(Video[] videos, boolean showWatched) {
        final boolean isNullViews;
        if (holder != null) {
            // The spinner stays visible while the result is empty, and an empty result leaves any
            // existing rows untouched.
            holder.loader.setVisibility(ArrayUtils.isEmpty(videos) ? View.VISIBLE : View.GONE);
            if (!ArrayUtils.isEmpty(videos)) {
                ArrayList<IListItem> data = new ArrayList<IListItem>();
                addGridItems(data, videos, showWatched);

                // Rows are rebuilt from scratch when the row count changes or the tab differs from
                // the one they were built for. Otherwise each existing child is passed back as
                // convertView and refilled in place. If every episode is filtered out, data is
                // empty, old rows are removed and the spinner stays hidden.
                final int container = holder.episodesLayout.getChildCount();
                isNullViews = (data.size() != container) ? true : false;

                if (isNullViews || isSwitchSeason()) {
                    setLastSeason(mCurrentTab);
                    holder.episodesLayout.removeAllViews();
                }

                // After removeAllViews, getChildAt returns null for every index, so each row is
                // inflated fresh and appended in order.
                for (int i = 0; i < data.size(); ++i) {
                    final View v = holder.episodesLayout.getChildAt(i);
                    final IListItem item = data.get(i);
                    if (v == null) {
                        final View view = item.getView(mFragment.getLayoutInflater(), null, false);
                        holder.episodesLayout.addView(view);
                    } else {
                        item.getView(mFragment.getLayoutInflater(), v, false);
                    }
                }
            }
        }
    }

    /**
     * A request made while another is running is dropped, not queued.
     */
    private void loadIfNeed(int season, boolean hasSeasons, boolean showWatched) {
        if(!isLoading()) {
            IEpisodesLoader episodesLoader = new EpisodesLoaderHelper(season, hasSeasons, mContentInfo, showWatched);
            LoaderEpisodesVideo loaderEpisodesVideo = new LoaderEpisodesVideo(episodesLoader, this);
            loaderEpisodesVideo.execute();
            setLoading(true);
        }
    }

    private boolean isLoading() {
        return isLoding;
    }

    private void setLoading(boolean isLoding) {
        this.isLoding = isLoding;
    }

    /**
     * Compares tab indexes, not season numbers.
     */
    private boolean isSwitchSeason() {
        return (lastSeason != mCurrentTab) ? true : false;
    }

    private void setLastSeason(int lastSeason) {
        this.lastSeason = lastSeason;
    }

    private class ViewHolder {
        TabsView tabs;
        View loader;
        LinearLayout episodesLayout;

        public ViewHolder(View v) {
            tabs = (TabsView) v.findViewById(R.id.tabsView);
            loader = v.findViewById(R.id.loader_video);
            episodesLayout = (LinearLayout) v.findViewById(R.id.episodes_layout);
        }
    }
}
