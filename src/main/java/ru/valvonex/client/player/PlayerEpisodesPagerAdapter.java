/*
 * Builds one horizontal episode row for each pager page, taking the page count, titles, episodes
 * and the starting episode of each page from the OtherEpisodesPresenter. Each page is a leanback
 * list row. Its bridge adapter puts click listeners on the item views, so a click reaches
 * mOnPlayerEpisodesListener with the episode, its page and its index. When the selection reaches
 * the first or last item of a row, the adapter records the neighbouring page in
 * mScrollLeftPosition or mScrollRightPosition. When the pager later makes that page primary,
 * setPrimaryItem selects its last or first item and clears the mark, so moving past an edge lands
 * on the nearer end of the next row.
 */
package ru.valvonex.client.player;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ListRowView;

import java.util.List;

import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode;
import ru.valvonex.client.tv.ui.base.loading.LoadingArrayObjectAdapter;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.view.OtherEpisodesPresenter;
import ru.valvonex.uikit.tabs.UiKitPagerAdapter;

public final class PlayerEpisodesPagerAdapter extends UiKitPagerAdapter {
    public final Resources mResources;
    public final OtherEpisodesPresenter mOtherEpisodesPresenter;
    public final ClassPresenterSelector mEpisodePresenter;
    public final boolean mHasActiveSubscription;
    public final IContent mContent;
    /**
     * Not final and may be null; both click paths check it at click time, so it can be set after
     * the pages are built.
     */
    public OnPlayerEpisodesListener mOnPlayerEpisodesListener;
    public final ColumnsCountHelper mColumnsCountHelper;

    /**
     * A value of -1 means no carry-over is pending. The item-selected listener in instantiateItem
     * sets these, setPrimaryItem uses and clears them, and setItemsList resets them.
     */
    public int mScrollLeftPosition = -1;
    public int mScrollRightPosition = -1;

    public PlayerEpisodesPagerAdapter(Resources resources,
                                      OtherEpisodesPresenter otherEpisodesPresenter,
                                      ClassPresenterSelector episodePresenter,
                                      boolean hasActiveSubscription,
                                      IContent content,
                                      ColumnsCountHelper columnsCountHelper) {
        mResources = resources;
        mOtherEpisodesPresenter = otherEpisodesPresenter;
        mEpisodePresenter = episodePresenter;
        mHasActiveSubscription = hasActiveSubscription;
        mContent = content;
        mColumnsCountHelper = columnsCountHelper;
    }

    @Override
    public int getCount() {
        return mOtherEpisodesPresenter.getPagesCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mOtherEpisodesPresenter.getPageTitle(mResources, position);
    }

    /**
     * Pages have no subtitle or description; UiKitPagerAdapter declares neither, and the tabs show
     * the title alone.
     */
    public CharSequence getPageSubTitle(int position) {
        return null;
    }

    public CharSequence getDescription(int position) {
        return null;
    }

    @Override
    public boolean isPageEnabled(int position) {
        return true;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Each page gets its own row view holder from a fresh DefaultListRowPresenter; the
        // listeners below close over this holder and this page's adapter.
        final ListRowPresenter.ViewHolder viewHolder = new DefaultListRowPresenter().createRowViewHolder(container);

        final ArrayObjectAdapter adapter;

        // If the block has no episodes, the page uses a LoadingArrayObjectAdapter sized by the
        // current column count and the loop below adds nothing; otherwise it uses a plain adapter.
        if (mOtherEpisodesPresenter.getEpisodesCount(position) == 0) {
            final int columnsCount = mColumnsCountHelper.getColumnsCount();

            adapter = new LoadingArrayObjectAdapter(mEpisodePresenter, "episode", columnsCount);
        } else {
            adapter = new ArrayObjectAdapter(mEpisodePresenter);
        }

        for (int i = 0; i < mOtherEpisodesPresenter.getEpisodesCount(position); i++) {
            // Each episode is wrapped with the subscription flag, the content's isFading value and
            // whether it is the watch-now episode of this block.
            adapter.add(new LocalEpisode(mOtherEpisodesPresenter.getEpisodeVideo(position, i),
                    mHasActiveSubscription,
                    mContent.isFading(),
                    mOtherEpisodesPresenter.isOtherEpisodeWatchNow(position, i)));
        }

        viewHolder.setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (mOnPlayerEpisodesListener != null) {
                // Uses the grid's selected index rather than the clicked item argument, and
                // reports the page position as the season and that index as internalPosition.
                final int selectedPosition = viewHolder.getGridView().getSelectedPosition();
                final LocalEpisode selectedItem = (LocalEpisode) adapter.get(selectedPosition);
                mOnPlayerEpisodesListener.onEpisodeClicked(selectedItem, position, selectedPosition);
            }
        });
        viewHolder.setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            // For example, on page 3, selecting index 0 sets mScrollLeftPosition to 2, and
            // selecting index 9 of a 10-item row sets mScrollRightPosition to 4. Selecting any
            // other index leaves both values as they were.
            if (viewHolder.getGridView().getSelectedPosition() == 0) {
                mScrollLeftPosition = position - 1;
            } else if (viewHolder.getGridView().getSelectedPosition() == viewHolder.getGridView().getAdapter().getItemCount() - 1) {
                mScrollRightPosition = position + 1;
            }
        });

        final EpisodesRowItemBridgeAdapter rowItemBridgeAdapter = new EpisodesRowItemBridgeAdapter(viewHolder);
        rowItemBridgeAdapter.setAdapter(adapter);
        viewHolder.getGridView().setAdapter(rowItemBridgeAdapter);
        // Opens the row on the episode the presenter marks as current for this block.
        viewHolder.getGridView().setSelectedPosition(mOtherEpisodesPresenter.getCurrentEpisodeInBlock(position));
        // Every child-selection change in the grid runs the row's item-selected listener again
        // through notifyItemSelected, so edge tracking follows each move.
        viewHolder.getGridView().setOnChildSelectedListener((parent, view, position1, id) -> notifyItemSelected((ListRowView) viewHolder.view));

        final View root = viewHolder.view;
        // The returned row view is the page key, and setPrimaryItem casts it back to ListRowView.
        root.setTag(position);

        container.addView(root);

        return root;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // For example, if moving left from page 3 set mScrollLeftPosition to 2, then when page 2
        // becomes primary its last item is selected and the mark returns to -1.
        if (mScrollLeftPosition == position) {
            ((ListRowView) object).getGridView().setSelectedPosition(((ListRowView) object).getGridView().getAdapter().getItemCount() - 1);
            mScrollLeftPosition = -1;
        } else if (mScrollRightPosition == position) {
            ((ListRowView) object).getGridView().setSelectedPosition(0);
            mScrollRightPosition = -1;
        }
    }

    /**
     * The blocks changed (each block's episodes, and the block of the current episode). Pages read
     * their episodes from the presenter, which holds these same blocks, so this drops the pending
     * edge carry-overs and rebuilds the pages (all of them when mCanForceUpdate is set).
     */
    public void setItemsList(List<Video[]> blocks, int currentBlock) {
        // Carry-overs refer to page positions that may no longer match the new blocks.
        mScrollLeftPosition = -1;
        mScrollRightPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Does nothing for null. The grid's adapter must be an EpisodesRowItemBridgeAdapter because it
     * is cast to one to reach the row view holder. The item view holder is passed as null when the
     * selected position has no laid-out view.
     */
    public static void notifyItemSelected(ListRowView currentRowView) {
        if (currentRowView == null) return;
        final HorizontalGridView gridView = currentRowView.getGridView();

        final BaseGridView baseGridView = gridView;
        final EpisodesRowItemBridgeAdapter adapter = (EpisodesRowItemBridgeAdapter) baseGridView.getAdapter();
        final ListRowPresenter.ViewHolder rowPresenter = adapter.mRowViewHolder;
        final BaseOnItemViewSelectedListener listener = rowPresenter.getOnItemViewSelectedListener();

        if (listener != null) {
            final int position = gridView.getSelectedPosition();
            final ItemBridgeAdapter.ViewHolder mainAdapterVh =
                    (ItemBridgeAdapter.ViewHolder) gridView.findViewHolderForAdapterPosition(position);
            listener.onItemSelected(mainAdapterVh == null ? null : mainAdapterVh.getViewHolder(),
                    rowPresenter.getSelectedItem(), rowPresenter, rowPresenter.getRow());
        }
    }

    /**
     * Keeps the row view holder so notifyItemSelected can reach its selected listener from the
     * grid alone. It also attaches click handlers itself, and those handlers read the row's click
     * listener again at click time.
     */
    public static class EpisodesRowItemBridgeAdapter extends ItemBridgeAdapter {
        public final ListRowPresenter.ViewHolder mRowViewHolder;

        public EpisodesRowItemBridgeAdapter(ListRowPresenter.ViewHolder rowViewHolder) {
            mRowViewHolder = rowViewHolder;
        }

        @Override
        public final void onBind(ViewHolder itemViewHolder) {
            if (mRowViewHolder.getOnItemViewClickedListener() != null) {
                itemViewHolder.getViewHolder().view.setOnClickListener(view -> {
                    if (mRowViewHolder.getOnItemViewClickedListener() != null) {
                        mRowViewHolder.getOnItemViewClickedListener().onItemClicked(itemViewHolder.getViewHolder(),
                                itemViewHolder.getItem(), mRowViewHolder, mRowViewHolder.getRow());
                    }
                });
            }
        }

        @Override
        public final void onUnbind(ViewHolder itemViewHolder) {
            // Clears the click handler only when a listener exists, matching the condition under
            // which onBind set one.
            if (mRowViewHolder.getOnItemViewClickedListener() != null) {
                itemViewHolder.getViewHolder().view.setOnClickListener(null);
            }
        }
    }
}
