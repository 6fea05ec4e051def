/*
 * Builds the pages of a pager of episode blocks, one leanback list row of LocalEpisode cards per
 * page, with the page count, titles and episode videos read from the OtherEpisodesPresenter by
 * page index. instantiateItem creates each row, fills its adapter, sets its first selection and
 * attaches click and selection listeners that report to the optional OnPlayerEpisodesListener with
 * the page index as block number. Selection reports are delayed and carry the videos then visible
 * in that row. The two scroll markers let setPrimaryItem move a page's selection to its last or
 * first card when that page becomes primary.
 */
package ru.valvonex.client.tv.ui.fragment.player;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda16;
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter;
import ru.valvonex.client.arch.utils.RecyclerViewPositionHelper;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode;
import ru.valvonex.client.tv.ui.base.loading.LoadingArrayObjectAdapter;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.view.OtherEpisodesPresenter;
import ru.valvonex.uikit.tabs.UiKitPagerAdapter;

public final class PlayerEpisodesPagerAdapter extends UiKitPagerAdapter {
    /**
     * Only used to size the loading adapter of an empty page.
     */
    public final ColumnsCountHelper mColumnsCountHelper;
    public final OtherEpisodesPresenter mOtherEpisodesPresenter;
    public final ClassPresenterSelector mEpisodePresenter;
    /**
     * Passed, with mContent.isFading(), into every LocalEpisode this adapter builds.
     */
    public final boolean mHasActiveSubscription;
    public final IContent mContent;
    public final Resources mResources;
    /**
     * Optional; click and selection events are dropped while it is null.
     */
    public OnPlayerEpisodesListener mOnPlayerEpisodesListener;

    /**
     * Page index whose grid should jump to its last card when it next becomes primary; -1 means
     * none, and setPrimaryItem resets it after one use.
     */
    public int mScrollLeftPosition = -1;
    /**
     * Same as mScrollLeftPosition, but the grid jumps to its first card.
     */
    public int mScrollRightPosition = -1;

    public PlayerEpisodesPagerAdapter(final Resources resources,
                                      final OtherEpisodesPresenter otherEpisodesPresenter,
                                      final ClassPresenterSelector episodePresenter,
                                      final boolean hasActiveSubscription,
                                      final IContent content,
                                      final ColumnsCountHelper columnsCountHelper) {
        mResources = resources;
        mOtherEpisodesPresenter = otherEpisodesPresenter;
        mEpisodePresenter = episodePresenter;
        mHasActiveSubscription = hasActiveSubscription;
        mContent = content;
        mColumnsCountHelper = columnsCountHelper;
    }

    /**
     * Bridge adapter that wires each bound card's own view click to the row holder's item-click
     * listener and removes it again on unbind.
     */
    public static final class EpisodesRowItemBridgeAdapter extends ItemBridgeAdapter {

        public final ListRowPresenter.ViewHolder mRowViewHolder;

        public EpisodesRowItemBridgeAdapter(ListRowPresenter.ViewHolder rowViewHolder) {
            mRowViewHolder = rowViewHolder;
        }

        @Override
        public void onBind(final ItemBridgeAdapter.ViewHolder viewHolder) {
            // Checked at bind time, so the row's click listener must be set before the grid gets
            // this adapter, as instantiateItem does.
            if (mRowViewHolder.getOnItemViewClickedListener() != null) {
                viewHolder.getViewHolder().view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is looked up from the grid at click time rather than captured
                        // at bind time, so a rebound holder reports its current item.
                        ItemBridgeAdapter.ViewHolder ibh = (ItemBridgeAdapter.ViewHolder) mRowViewHolder.getGridView()
                                .getChildViewHolder(viewHolder.itemView);
                        if (mRowViewHolder.getOnItemViewClickedListener() != null) {
                            mRowViewHolder.getOnItemViewClickedListener()
                                    .onItemClicked(viewHolder.getViewHolder(), ibh.getItem(), mRowViewHolder,
                                            mRowViewHolder.getRow());
                        }
                    }
                });
            }
        }

        @Override
        public void onUnbind(final ItemBridgeAdapter.ViewHolder viewHolder) {
            if (mRowViewHolder.getOnItemViewClickedListener() != null) {
                viewHolder.getViewHolder().view.setOnClickListener(null);
            }
        }
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return mOtherEpisodesPresenter.getPageTitle(mResources, position);
    }

    @Override
    public void getPageSubTitle(final int position) {
    }

    @Override
    public void getDescription(final int position) {
    }

    @Override
    public boolean isPageEnabled(final int position) {
        return true;
    }

    @Override
    public int getCount() {
        return mOtherEpisodesPresenter.getPagesCount();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ListRowPresenter.ViewHolder holder = new DefaultListRowPresenter().createRowViewHolder(container);
        final ArrayObjectAdapter adapter;
        // An empty block gets a LoadingArrayObjectAdapter tagged "episode" and sized to the column
        // count; a block with episodes gets a plain ArrayObjectAdapter. The loop below then adds
        // nothing in the empty case.
        if (mOtherEpisodesPresenter.getEpisodesCount(position) == 0) {
            adapter = new LoadingArrayObjectAdapter(mEpisodePresenter, "episode", mColumnsCountHelper.getColumnsCount());
        } else {
            adapter = new ArrayObjectAdapter(mEpisodePresenter);
        }
        for (int index = 0; index < mOtherEpisodesPresenter.getEpisodesCount(position); index++) {
            // Each card combines the block's video with the subscription flag, the content's
            // fading flag and the presenter's watch-now flag for this episode.
            adapter.add(new LocalEpisode(
                    mOtherEpisodesPresenter.getEpisodeVideo(position, index),
                    mHasActiveSubscription, mContent.isFading(),
                    mOtherEpisodesPresenter.isOtherEpisodeWatchNow(position, index)));
        }
        // Both listeners go on the row holder before the bridge adapter is built, because
        // EpisodesRowItemBridgeAdapter.onBind only wires card clicks when a click listener is
        // already present.
        holder.setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(final Presenter.ViewHolder viewHolder, final Object item,
                                      final RowPresenter.ViewHolder rowViewHolder, final Row row) {
                final Row rowItem = (Row) row;
                if (mOnPlayerEpisodesListener != null
                        && item instanceof LocalEpisode) {
                    final LocalEpisode episodeItem = (LocalEpisode) item;
                    // The page index is the block number and the card's index in this page's
                    // adapter is the episode number; clicking the third card on page 2 reports
                    // block 2, episode 2.
                    mOnPlayerEpisodesListener.onEpisodeClicked(episodeItem, position, adapter.indexOf(episodeItem));
                }
            }
        });
        holder.setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(final Presenter.ViewHolder viewHolder, final Object item,
                                       final RowPresenter.ViewHolder rowViewHolder, final Row row) {
                final Row rowItem = (Row) row;
                if (mOnPlayerEpisodesListener != null
                        && item instanceof LocalEpisode) {
                    final LocalEpisode episodeItem = (LocalEpisode) item;
                    // Reporting waits 500 ms, and the visible range is read when the delay ends,
                    // not at selection time.
                    holder.getGridView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int firstPosition = RecyclerViewPositionHelper
                                    .findFirstVisibleItemPosition(holder.getGridView());
                            int lastPosition = RecyclerViewPositionHelper
                                    .findLastVisibleItemPosition(holder.getGridView());
                            // Without both ends there is no range to send, so either being -1
                            // skips the report.
                            if (firstPosition == -1 || lastPosition == -1) return;

                            List<Video> result = new ArrayList<>();
                            // The range is inclusive: first 3 and last 6 read indices 3 to 6,
                            // giving up to four videos with null ones skipped, and 3 is passed as
                            // the start position.
                            for (int index = firstPosition; index < lastPosition + 1; index++) {
                                Video episodeVideo = mOtherEpisodesPresenter.getEpisodeVideo(position, index);
                                if (episodeVideo != null) result.add(episodeVideo);
                            }
                            mOnPlayerEpisodesListener.onEpisodesSelected(episodeItem.mVideo, result, position, firstPosition);
                        }
                    }, 500);
                }
            }
        });
        ItemBridgeAdapter itemBridgeAdapter = new EpisodesRowItemBridgeAdapter(holder);
        itemBridgeAdapter.setAdapter(adapter);
        holder.getGridView().setAdapter(itemBridgeAdapter);
        // The page opens with the block's current episode selected.
        holder.getGridView().setSelectedPosition(mOtherEpisodesPresenter.getCurrentEpisodeInBlock(position));
        holder.getGridView().setOnChildSelectedListener(new BillingManager$$ExternalSyntheticLambda16(holder));
        // The view is tagged with its page index, and the same view is added to the container and
        // returned as the page key that setPrimaryItem later receives as object.
        holder.view.setTag(position);
        container.addView(holder.view);
        return holder.view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Left is checked first and returns, so if both markers name this page only the left one
        // is used and the right one stays set.
        if (mScrollLeftPosition == position) {
            HorizontalGridView hgv = ((ListRowView) object).getGridView();
            // Selects the last card, item count minus one; for a page of 8 cards that is index 7.
            hgv.setSelectedPosition(hgv.getAdapter().getItemCount() - 1);
            mScrollLeftPosition = -1;
            return;
        }
        if (mScrollRightPosition == position) {
            ((ListRowView) object).getGridView().setSelectedPosition(0);
            mScrollRightPosition = -1;
        }
    }
}
