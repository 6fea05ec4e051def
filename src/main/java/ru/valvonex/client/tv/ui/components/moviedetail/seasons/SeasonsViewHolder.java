/*
 * Holds the views of a seasons row: a tab layout, a view pager of episode pages, and a no-episodes
 * container with a notify button. A page change records mSelectedTabPosition and, once mAdapter is
 * set, calls onSeasonSelected. onSeasonSelected gathers the selected page's video, actions and
 * visible episodes into a SeasonInfo for the SeasonSelectedListener. bindFuture switches the row
 * to the no-episodes state and wires the notify button to the season's first action. A focus
 * search hook steers upward focus from the pages to the page header or the selected tab.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.arch.model.LoadingModel;
import ru.valvonex.client.arch.utils.RecyclerViewPositionHelper;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.presentation.model.moviedetail.SeasonInfo;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.ui.components.moviedetail.details.ActionsItemBridgeAdapter;
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.data.SeasonEpisodesData;
import ru.valvonex.client.tv.ui.fragment.moviedetail.MovieDetailFragment;
import ru.valvonex.models.content.Video;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ViewUtils;

public class SeasonsViewHolder extends Presenter.ViewHolder {

    public final Context mContext;
    public final BaseOnItemViewClickedListener mItemViewClickedListener;
    public final ActionsItemBridgeAdapter.OnActionClickedListener mActionClickedListener;
    public final MovieDetailFragment.SeasonSelectedListener mSeasonSelectedListener;
    public final UiKitTabLayout mTabLayout;
    public final UiKitViewPager mViewPager;
    public final ViewGroup mNoEpisodesContainer;
    public final UiKitButton mNotifyButton;
    /**
     * Assigned from outside this class. Until it is set, page changes are recorded but not
     * reported, and the focus hook falls back to the selected tab.
     */
    public SeasonPageAdapter mAdapter;
    public SeasonEpisodesData mSeasonEpisodesData;
    /**
     * Stays -1 until the pager reports a page; onSeasonSelected ignores any value outside the
     * adapter's page range.
     */
    public int mSelectedTabPosition = -1;
    /**
     * Set by bindFuture and never cleared here. While it is true, upward focus search is not
     * redirected.
     */
    public boolean mIsFuture;
    /**
     * The first action of a future season. The notify button sends it with position 0, and while
     * it is null, clicks do nothing.
     */
    public BaseAction mRowAction;

    public SeasonsViewHolder(View view, BaseOnItemViewClickedListener itemViewClickedListener,
                             ActionsItemBridgeAdapter.OnActionClickedListener actionClickListener,
                             MovieDetailFragment.SeasonSelectedListener seasonSelectedListener) {
        super(view);
        mContext = view.getContext();
        mItemViewClickedListener = itemViewClickedListener;
        mActionClickedListener = actionClickListener;
        mSeasonSelectedListener = seasonSelectedListener;
        final BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) view.findViewById(R.id.seasons_list_browse_frame);
        mTabLayout = (UiKitTabLayout) view.findViewById(R.id.season_tab_layout);
        mTabLayout.setFocusOnSelectedTab(true);
        mTabLayout.setNeedChangeTabOnFocus(true);
        mViewPager = view.findViewById(R.id.view_pager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                mSelectedTabPosition = position;
                mViewPager.requestLayout();
                // A selection made before mAdapter is assigned is only stored, not reported.
                if (mAdapter != null) {
                    onSeasonSelected();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        mNoEpisodesContainer = view.findViewById(R.id.container_no_episodes);
        mNotifyButton = view.findViewById(R.id.btn_notify);
        mNotifyButton.setOnClickListener(v -> {
            if (mRowAction != null) {
                mActionClickedListener.onActionClicked(mRowAction, 0);
            }
        });
        // Only upward searches in a non-future row are redirected. Focus goes to the selected
        // page's header when that header is focusable. If the header already has focus, null is
        // returned so the frame's default search runs. Otherwise focus goes to the selected tab.
        browseFrameLayout.setOnFocusSearchListener((focused, direction) -> {
            if (direction == View.FOCUS_UP && !mIsFuture) {
                int tabPosition = mTabLayout.getSelectedTabPosition();
                if (tabPosition >= 0 && mAdapter != null && mAdapter.mTabPages.size() > tabPosition) {
                    BaseEpisodePage episodePage = (BaseEpisodePage) mAdapter.mTabPages.get(tabPosition);
                    View headerActions = episodePage.getHeader();
                    if (focused == headerActions) {
                        return null;
                    }
                    if (headerActions != null && headerActions.isFocusable()) {
                        return headerActions;
                    }
                }
                return mTabLayout.getSelectedTab();
            }
            return null;
        });
    }

    /**
     * Hides the tabs and pager and shows the no-episodes container. With a null season or no
     * actions, the button keeps its previous title, icon and mRowAction.
     */
    public final void bindFuture(@Nullable LocalSeason localSeason) {
        mIsFuture = true;
        ViewUtils.setViewVisible(mTabLayout, false);
        ViewUtils.setViewVisible(mViewPager, false);
        ViewUtils.setViewVisible(mNoEpisodesContainer, true);
        if (localSeason != null && !CollectionUtils.isEmpty(localSeason.mActions)) {
            mRowAction = localSeason.mActions.get(0);
            mNotifyButton.setTitle(mRowAction.mTitle);
            mNotifyButton.setIcon(mRowAction.mIconRes);
        }
    }

    public final void onSeasonSelected() {
        // Skipped when there is no adapter or the stored position falls outside the page list.
        if (mAdapter != null
                && mSelectedTabPosition >= 0
                && mSelectedTabPosition < mAdapter.mTabPages.size()) {
            BaseEpisodePage page = (BaseEpisodePage) mAdapter.mTabPages.get(mSelectedTabPosition);
            Video video = page.getVideo();
            List actionList = page.getSeasonActions();
            List videos = new ArrayList();
            ArrayObjectAdapter episodesAdapter = page.mEpisodesAdapter;
            // Collects the adapter items from the first to the last visible position, skipping
            // indexes outside the adapter. For example, visible positions 2 to 5 in a 4-item
            // adapter give items 2 and 3; NO_POSITION for both gives nothing.
            if (episodesAdapter != null && page.mEpisodeGridView != null) {
                int firstVisiblePosition = RecyclerViewPositionHelper.findFirstVisibleItemPosition(page.mEpisodeGridView);
                int lastVisiblePosition = RecyclerViewPositionHelper.findLastVisibleItemPosition(page.mEpisodeGridView);
                videos = new ArrayList();
                for (int i = firstVisiblePosition; i < lastVisiblePosition + 1; i++) {
                    if (i < episodesAdapter.size() && i >= 0) {
                        Object item = episodesAdapter.get(i);
                        videos.add(item);
                    }
                }
                // If the first collected item is a LoadingModel, the whole list is dropped and an
                // empty one is reported.
                if (videos.isEmpty() || videos.get(0) instanceof LoadingModel) {
                    videos = new ArrayList();
                }
            }
            // Visible positions are read again for SeasonInfo; without a grid view, both are
            // NO_POSITION.
            int lastVisiblePosition = page.mEpisodeGridView == null ? RecyclerView.NO_POSITION : RecyclerViewPositionHelper.findLastVisibleItemPosition(page.mEpisodeGridView);
            int firstVisiblePosition = page.mEpisodeGridView == null ? RecyclerView.NO_POSITION : RecyclerViewPositionHelper.findFirstVisibleItemPosition(page.mEpisodeGridView);
            int id = page.mId;
            // No SeasonInfo is sent when getVideo returns null, which SeasonPage does for a season
            // with no loaded data or no videos.
            if (video != null) {
                SeasonInfo seasonInfo = new SeasonInfo(id, page.mSeasonId, video, videos, firstVisiblePosition, lastVisiblePosition, actionList);
                mSeasonSelectedListener.onSeasonSelected(seasonInfo);
            }
        }
    }
}
