/*
 * Shows a movie's seasons as a tab strip over a pager, with one page per season, and reports the
 * chosen season and its visible episodes to a season-selected listener. onBindViewHolder either
 * installs a single loading page when the item is null or, the first time real data arrives,
 * builds the season pages, links the tabs to the pager and picks the starting page. The holder
 * keeps the current page index in mPosition, which the pager's page-change callback updates and
 * seasonSelected reads to build a SeasonInfo. SeasonsRowPresenter calls both the bind and
 * seasonSelected.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons;

import android.content.Context;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.Presenter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.SeasonInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.details.ActionsItemBridgeAdapter;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data.SeasonData;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data.SeasonEpisodesData;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data.SeasonsDataMap;
import ru.valvonex.client.tv.redesign.ui.fragment.moviedetail.MovieDetailFragment;
import ru.valvonex.client.tv.redesign.ui.utils.RecyclerViewPositionHelper;
import ru.valvonex.models.content.Video;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public final class SeasonsPresenter extends Presenter {
    /**
     * The two click listeners are passed to every page built here, including the loading page; the
     * season listener receives each SeasonInfo.
     */
    final BaseOnItemViewClickedListener mBaseOnItemViewClickedListener;
    final ActionsItemBridgeAdapter.OnActionClickedListener mOnActionClickedListener;
    final Context mContext;
    final MovieDetailFragment.SeasonSelectedListener mSeasonSelectedListener;

    public SeasonsPresenter(final Context context, final BaseOnItemViewClickedListener baseOnItemViewClickedListener,
                            final ActionsItemBridgeAdapter.OnActionClickedListener onActionClickedListener,
                            final MovieDetailFragment.SeasonSelectedListener seasonSelectedListener) {
        mContext = context;
        mBaseOnItemViewClickedListener = baseOnItemViewClickedListener;
        mOnActionClickedListener = onActionClickedListener;
        mSeasonSelectedListener = seasonSelectedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent) {
        // With attachToRoot true, inflate returns the parent itself, so the holder wraps the
        // parent (the row root passed by SeasonsRowPresenter) and the season layout becomes its
        // child.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_detail_season_row, parent, true);
        return new SeasonsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final Object item) {
        // A null item means no data yet: a fresh adapter with one LoadingPage is shown and
        // mAdapter is cleared, so the next non-null bind builds real season pages and
        // onPageSelected does not report the loading page as a season.
        if (item == null) {
            final SeasonsViewHolder seasonsViewHolder = (SeasonsViewHolder) viewHolder;
            seasonsViewHolder.mLoadingAdapter = new SeasonPageAdapter();
            seasonsViewHolder.mLoadingAdapter.setPages(new ArrayList<BaseEpisodePage>() {{
                add(new LoadingPage(mContext, mBaseOnItemViewClickedListener, mOnActionClickedListener));
            }});
            seasonsViewHolder.mAdapter = null;
            seasonsViewHolder.mViewPager.setAdapter(seasonsViewHolder.mLoadingAdapter);
        } else {
            final SeasonsViewHolder seasonsViewHolder = (SeasonsViewHolder) viewHolder;
            final SeasonEpisodesData data = (SeasonEpisodesData) item;
            // Pages are built only while no season adapter exists; later binds with data leave the
            // pager, tabs and selection as they are, so repeated rebinds do not reset the chosen
            // season.
            if (seasonsViewHolder.mAdapter == null) {
                seasonsViewHolder.mAdapter = new SeasonPageAdapter();
                final List<BaseEpisodePage> seasonPages = seasonsViewHolder.buildSeasonPages(data.mSeasonsDataMap);
                seasonsViewHolder.mViewPager.setAdapter(seasonsViewHolder.mAdapter);
                seasonsViewHolder.mTabLayout.setViewPager(seasonsViewHolder.mViewPager);
                seasonsViewHolder.mAdapter.setPages(seasonPages);
                final int selectedPage;
                // Starting page: the promo season only when no page was chosen yet (mPosition is
                // -1), otherwise the page kept from before, otherwise 0. Example: promo season 3,
                // pages with ids 1, 2, 3 and no earlier choice give page 2; if mPosition was left
                // at 1, page 1 is kept.
                if (data.mPromoSeason > 0 && seasonsViewHolder.mPosition == -1) {
                    selectedPage = SeasonsViewHolder.getPageBySeason(seasonPages, data.mPromoSeason);
                } else if (seasonsViewHolder.mPosition != -1) {
                    selectedPage = seasonsViewHolder.mPosition;
                } else {
                    selectedPage = 0;
                }
                seasonsViewHolder.mTabLayout.setFocusable(false);
                // mPosition is written directly rather than left to onPageSelected, so it holds
                // the chosen index as soon as the bind returns.
                seasonsViewHolder.mPosition = selectedPage;
                seasonsViewHolder.mTabLayout.setSelectedPositionWithoutFocus(selectedPage);
            }
        }
    }

    @Override
    public void onUnbindViewHolder(final ViewHolder viewHolder) {

    }

    /**
     * mAdapter is the real season adapter, or null while the loading page is shown; mPosition of
     * -1 means no page has been chosen yet.
     */
    final class SeasonsViewHolder extends ViewHolder {
        SeasonPageAdapter mAdapter;
        SeasonPageAdapter mLoadingAdapter;
        final UiKitTabLayout mTabLayout;
        final UiKitViewPager mViewPager;
        int mPosition = -1;
        private final BrowseFrameLayout mRoot;

        private SeasonsViewHolder(final View itemView) {
            super(itemView);
            mTabLayout = (UiKitTabLayout) itemView.findViewById(R.id.tabs);
            mRoot = (BrowseFrameLayout) itemView.findViewById(R.id.root);
            mTabLayout.setFocusOnSelectedTab(true);
            mViewPager = (UiKitViewPager) itemView.findViewById(R.id.pager);
            // Each page change records the index and relayouts the pager; the season listener is
            // told only when real season pages are installed.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    mPosition = position;
                    mViewPager.requestLayout();
                    if (mAdapter != null) {
                        seasonSelected();
                    }
                }

                @Override
                public void onPageScrollStateChanged(final int state) {

                }
            });

            // Vertical focus moves return focus to the selected tab
            mRoot.setOnFocusSearchListener((focused, direction) -> {
                // Returning null lets BrowseFrameLayout fall back to its normal focus search, so
                // this only re-arms focusing the selected tab for up or down moves that start from
                // a LinearLayout.
                if (focused instanceof LinearLayout && (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN)) {
                    mTabLayout.setFocusOnSelectedTab(true);
                }

                return null;
            });
        }

        /**
         * Builds a SeasonInfo for the page at mPosition; does nothing if the index is outside the
         * page list or the page has no video.
         */
        void seasonSelected() {
            if (mAdapter != null && mPosition >= 0 && mPosition < mAdapter.getPages().size()) {
                final BaseEpisodePage page = mAdapter.getPages().get(mPosition);
                final Video video = page.getVideo();
                final List<BaseAction> actions = page.getSeasonActions();
                List<Object> videos;
                if (page.mEpisodesAdapter != null && page.mEpisodeGridView != null) {
                    final int firstVisibleItem = RecyclerViewPositionHelper.findFirstVisibleItemPosition(page.mEpisodeGridView);
                    final int lastVisibleItem = RecyclerViewPositionHelper.findLastVisibleItemPosition(page.mEpisodeGridView);
                    videos = new ArrayList<>();
                    // Copies items from the first to the last visible position inclusive, skipping
                    // indices outside the adapter. Example: first 2, last 5 and an adapter of 4
                    // items give items 2 and 3; negative positions are skipped.
                    for (int i = firstVisibleItem; i < lastVisibleItem + 1; i++) {
                        if (i < page.mEpisodesAdapter.size() && i >= 0) {
                            videos.add(page.mEpisodesAdapter.get(i));
                        }
                    }
                    // An empty result, or one starting with a LoadingModel placeholder, is
                    // reported as no episodes.
                    if (videos.isEmpty() || videos.get(0) instanceof LoadingModel) {
                        videos = new ArrayList<>();
                    }
                } else {
                    videos = new ArrayList<>();
                }
                // Both positions are -1 when the page has no grid view.
                final int lastVisiblePosition = page.mEpisodeGridView == null ? -1 : RecyclerViewPositionHelper.findLastVisibleItemPosition(page.mEpisodeGridView);
                final int firstVisiblePosition = page.mEpisodeGridView == null ? -1 : RecyclerViewPositionHelper.findFirstVisibleItemPosition(page.mEpisodeGridView);
                // page.mId is the value matched against the promo season and LocalSeason.mNumber;
                // page.mSeasonId is passed alongside it.
                final int seasonId = page.mId;
                if (video != null) {
                    mSeasonSelectedListener.onSeasonSelected(new SeasonInfo(seasonId, page.mSeasonId, video, videos, firstVisiblePosition, lastVisiblePosition, actions));
                }
            }
        }


        /**
         * One SeasonPage per SeasonData in the map's order, each given pages.size() before it is
         * added, so the first page gets index 0.
         */
        List<BaseEpisodePage> buildSeasonPages(final SeasonsDataMap seasonsDataMap) {
            final List<BaseEpisodePage> pages = new ArrayList<>();
            for (final SeasonData seasonData : seasonsDataMap.getSeasonsData()) {
                pages.add(new SeasonPage(mContext, seasonData, mBaseOnItemViewClickedListener, mOnActionClickedListener, pages.size()));
            }
            return pages;
        }

        /**
         * Returns the index of the first page whose mId equals seasonId, or 0 if none matches, so
         * an unknown promo season falls back to the first tab.
         */
        static int getPageBySeason(final List<BaseEpisodePage> pages, final int seasonId) {
            for (final BaseEpisodePage next : pages) {
                if (next.mId == seasonId) {
                    return pages.indexOf(next);
                }
            }
            return 0;
        }
    }
}
