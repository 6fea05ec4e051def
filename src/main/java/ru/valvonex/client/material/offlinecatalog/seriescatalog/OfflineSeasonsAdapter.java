/*
 * Shows the outer list of the offline series catalog, one row per season, and each row holds a
 * nested grid run by an OfflineEpisodesAdapter. The positions of expanded seasons live in
 * mExpandedSeasons. That set is seeded from the saved Bundle, shared with each holder as extra
 * data so the expand and collapse listener can edit it, and read on bind to set the arrow, the
 * activated state and visibility. Binding also points the nested adapter at the current holder and
 * presenter and refreshes it, and recycling gives the nested list a fresh adapter. A click on a
 * season checkbox updates the presenter and redraws that season's episodes.
 */
package ru.valvonex.client.material.offlinecatalog.seriescatalog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.OfflineSeriesCatalogSeasonItemBinding;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ViewUtils;

public final class OfflineSeasonsAdapter
        extends BasePresentableAdapter {
    /**
     * The keys are the positions of expanded seasons and the Void values are unused, so the array
     * works as a sorted int set. Keys are adapter positions, so seasons are tracked by index.
     */
    private final SparseArray<Void> mExpandedSeasons = new SparseArray<>();

    public OfflineSeasonsAdapter(final OfflineSeriesCatalogPresenter presenter, final Bundle state) {
        super(presenter);

        final int[] expandedSeasons = state != null ? state.getIntArray("key_expanded_seasons") : null;
        // If the saved array is reported empty, only season 0 starts expanded. Otherwise exactly
        // the saved positions are expanded: saved {1, 3} expands seasons 1 and 3 and leaves season
        // 0 collapsed.
        if (ArrayUtils.isEmpty(expandedSeasons)) {
            mExpandedSeasons.put(0, null);
        } else {
            for (final int season : expandedSeasons) {
                mExpandedSeasons.put(season, null);
            }
        }
    }

    @Override
    public BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> holder = super.onCreateViewHolder(parent, viewType);

        // These listeners are made once per holder and read the holder's position at click time,
        // so they stay correct after the holder is rebound.
        holder.LayoutBinding.title.setOnClickListener(new CollapseExpandOnClickListener(holder));
        holder.LayoutBinding.checkBox.setOnClickListener(new SeasonCheckBoxClickListener(holder, holder.LayoutBinding.checkBox));

        final View itemView = holder.itemView;

        final Context context = itemView.getContext();
        final Resources resources = context.getResources();

        // The column count comes from resources, so it can differ between configurations.
        final WrapGridLayoutManager episodesLayoutManager = new WrapGridLayoutManager(context, resources.getInteger(R.integer.episodes_card_column_count));
        episodesLayoutManager.mAutoMeasure = true;
        episodesLayoutManager.mTag = this.getClass().toString() + " OfflineEpisodesAdapter";

        final RecyclerView episodesRecyclerView = holder.LayoutBinding.episodesRecyclerView;
        episodesRecyclerView.setLayoutManager(episodesLayoutManager);
        // With auto-measure on and nested scrolling off, the inner grid is measured to its content
        // and the outer list does the scrolling.
        episodesRecyclerView.setNestedScrollingEnabled(false);
        // This first nested adapter is tied to this holder; onBindViewHolder later repoints its
        // mParentHolder and presenter.
        episodesRecyclerView.setAdapter(new OfflineEpisodesAdapter((OfflineSeriesCatalogPresenter) mPresenter, holder));
        // Up to 120 off-screen episode views are kept before they fall back to the shared pool.
        episodesRecyclerView.setItemViewCacheSize(120);
        episodesRecyclerView.setDrawingCacheEnabled(true);
        episodesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        @SuppressWarnings("unchecked")
        final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> holder = (BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding>) viewHolder;
        holder.mPresenter = mPresenter;
        // The same set object is shared, not a copy, so edits made by the click listener are seen
        // by later binds.
        holder.setExtraData("key_expanded_seasons", mExpandedSeasons);

        final Resources resources = holder.itemView.getContext().getResources();

        // A season is expanded when its position is a key: with the set {0, 2}, rows 0 and 2 bind
        // expanded.
        final boolean expanded = mExpandedSeasons.indexOfKey(position) >= 0;
        // On bind an expanded season gets the expand drawable, left unstarted. The click listener
        // picks the collapse drawable when it expands a season and starts it, so these two
        // mappings must be changed together.
        final AnimationDrawable expander = (AnimationDrawable) resources.getDrawable(expanded ? R.drawable.arrow_expand_collapse_expand : R.drawable.arrow_expand_collapse_collapse);
        holder.LayoutBinding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, expander, null);

        holder.LayoutBinding.title.setActivated(expanded);
        holder.itemView.setActivated(expanded);
        // A collapsed season's content is GONE, so it takes up no space.
        ViewUtils.setViewVisible(holder.LayoutBinding.seasonLayout, expanded, View.GONE);

        holder.LayoutBinding.title.setText(((OfflineSeriesCatalogPresenter) mPresenter).getSeasonTitle(resources, position));

        final boolean inSelectionMode = ((OfflineSeriesCatalogPresenter) mPresenter).isInSelectionMode();
        ViewUtils.setViewVisible(holder.LayoutBinding.checkBox, inSelectionMode, View.GONE);
        holder.LayoutBinding.checkBox.setChecked(((OfflineSeriesCatalogPresenter) mPresenter).isSeasonSelected(position));

        // The nested adapter is one set in onCreateViewHolder or onViewRecycled, so the
        // OfflineEpisodesAdapter cast below holds.
        final RecyclerView.Adapter<?> adapter = holder.LayoutBinding.episodesRecyclerView.getAdapter();
        ((BasePresentableAdapter) adapter).setPresenter(mPresenter);

        ((OfflineEpisodesAdapter) adapter).mParentHolder = holder;
        // A full refresh is needed because the season index the nested adapter reads may have
        // changed with this bind.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        @SuppressWarnings("unchecked")
        final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> bindingHolder = (BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding>) holder;

        super.onViewRecycled(bindingHolder);
        // The nested list gets a new adapter tied to this holder, which drops the previous
        // adapter.
        bindingHolder.LayoutBinding.episodesRecyclerView.setAdapter(new OfflineEpisodesAdapter((OfflineSeriesCatalogPresenter) mPresenter, bindingHolder));
    }

    @Override
    public int getItemCount() {
        return ((OfflineSeriesCatalogPresenter) mPresenter).getSeasonsCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.offline_series_catalog_season_item;
    }

    /**
     * Toggles this row's position in the shared set, then animates the content and arrow to match.
     */
    private static final class CollapseExpandOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> mHolder;
        private final Resources mResources;

        private CollapseExpandOnClickListener(final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> holder) {
            final View itemView = holder.itemView;
            final Context context = itemView.getContext();
            final Resources resources = context.getResources();

            mHolder = holder;
            mResources = resources;
        }

        @Override
        public void onClick(final View view) {
            final int position = mHolder.getAdapterPosition();
            // NO_POSITION means the row is no longer bound to a position, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            final SparseArray<Void> expandedSeasons = (SparseArray<Void>) mHolder.getExtraData("key_expanded_seasons");
            // A negative index means the season is absent. The new state is derived from this
            // index before the change: position 2 absent gives index -1, so 2 is added and
            // expanded is true.
            final int expandedIndex = expandedSeasons.indexOfKey(position);
            if (expandedIndex >= 0) {
                expandedSeasons.removeAt(expandedIndex);
            } else {
                expandedSeasons.put(position, null);
            }

            final boolean expanded = expandedIndex < 0;

            final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> holder = mHolder;
            final Resources resources = mResources;

            final ViewGroup dataLayout = holder.LayoutBinding.seasonLayout;
            ViewUtils.expandOrCollapse(dataLayout, expanded);
            final AnimationDrawable expander = (AnimationDrawable) resources.getDrawable(expanded ? R.drawable.arrow_expand_collapse_collapse : R.drawable.arrow_expand_collapse_expand);
            holder.LayoutBinding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, expander, null);
            holder.LayoutBinding.title.setActivated(expanded);
            holder.itemView.setActivated(expanded);

            // The animation is started after the drawable is attached to the title.
            expander.start();
        }
    }

    /**
     * By the time onClick runs the checkbox has already toggled itself, so isChecked gives the new
     * state.
     */
    private static final class SeasonCheckBoxClickListener implements View.OnClickListener {
        private final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> mHolder;
        private final AppCompatCheckBox mCheckBox;

        private SeasonCheckBoxClickListener(final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> holder, final AppCompatCheckBox checkBox) {
            mHolder = holder;
            mCheckBox = checkBox;
        }

        @Override
        public void onClick(final View view) {
            ((OfflineSeriesCatalogPresenter) mHolder.mPresenter).setSeasonSelected(mHolder.getAdapterPosition(), mCheckBox.isChecked());
            // Rebinds every episode cell so each shows the selection the presenter now reports.
            mHolder.LayoutBinding.episodesRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
