/*
 * Lists a serial's seasons as collapsible cards, each holding its own grid of episodes run by an
 * EpisodesAdapter that shares this adapter's presenter. The expanded season positions live in one
 * SparseArray used as a set. That set is seeded from saved state or with the first season, handed
 * to every holder as extra data so the static click listener can toggle it, and written out again
 * by saveInstanceState. A bind draws a card in its stored state without animation, while a click
 * toggles the entry and animates the change. Episode grids are built once per season holder, and
 * each bind points them at the holder's current season.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialFilmSerialCardEpisodesLayoutBinding;
import ru.valvonex.client.material.listeners.EpisodesListener;
import ru.valvonex.client.material.presenter.filmserialcard.EpisodesPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.utils.ArrayUtils;

public class SeasonsAdapter extends BasePresentableAdapter<EpisodesPresenter, MaterialFilmSerialCardEpisodesLayoutBinding> implements EpisodesListener {

    private static final String KEY_EXPANDED_SEASONS = "key_expanded_seasons";

    /**
     * The keys are season positions and the Void values are unused, so only membership matters.
     */
    private final SparseArray<Void> mExpandedSeasons = new SparseArray<>();
    private final MainActivityViewModel mViewModel;
    private final RecyclerView.RecycledViewPool mSharedRecycledViewPool;

    public SeasonsAdapter(MainActivityViewModel viewModel, EpisodesPresenter displayablePresenter, Bundle savedInstanceState,
                          RecyclerView.RecycledViewPool sharedRecycledViewPool) {
        super(displayablePresenter);
        mViewModel = viewModel;
        // With no saved state, or a missing or empty array, only the first season (position 0)
        // starts expanded. For example, a saved [1, 3] expands seasons 1 and 3 and leaves season 0
        // collapsed.
        final int[] expandedPositions = savedInstanceState != null ? savedInstanceState.getIntArray(KEY_EXPANDED_SEASONS) : null;
        if (!ArrayUtils.isEmpty(expandedPositions)) {
            for (int expandedPosition : expandedPositions) {
                mExpandedSeasons.put(expandedPosition, null);
            }
        } else {
            mExpandedSeasons.put(0, null);
        }
        mSharedRecycledViewPool = sharedRecycledViewPool;
    }

    /**
     * Only clicks use this method. It animates the season layout and plays the arrow animation
     * toward the new state, whereas onBindViewHolder sets the state directly.
     */
    private static void applyEpisodesCollapseView(boolean isExpanded, BindingViewHolder<MaterialFilmSerialCardEpisodesLayoutBinding> holder, Resources resources) {
        ViewUtils.expandOrCollapse(holder.LayoutBinding.seasonLayout, isExpanded);
        // The drawable plays the transition into the new state, for example collapsed-to-expanded
        // when expanding, and start() runs it.
        final AnimationDrawable collapseExpandDrawable = (AnimationDrawable) resources.getDrawable(isExpanded ?
                R.drawable.ic_collapsed_to_expanded :
                R.drawable.ic_expanded_to_collapsed);
        holder.LayoutBinding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, collapseExpandDrawable, null);
        holder.LayoutBinding.title.setActivated(isExpanded);
        holder.itemView.setActivated(isExpanded);
        collapseExpandDrawable.start();
    }

    /**
     * SparseArray keeps its keys sorted, so the saved positions are in ascending order. An empty
     * set removes the key, so if every season was collapsed, the next construction falls back to
     * expanding the first season.
     */
    public void saveInstanceState(Bundle outState) {
        final int expandedCount = mExpandedSeasons.size();
        if (expandedCount > 0) {
            int[] expandedPositions = new int[expandedCount];
            for (int i = 0; i < expandedCount; ++i) {
                expandedPositions[i] = mExpandedSeasons.keyAt(i);
            }
            outState.putIntArray(KEY_EXPANDED_SEASONS, expandedPositions);
        } else {
            outState.remove(KEY_EXPANDED_SEASONS);
        }
    }

    @Override
    public BindingViewHolder<MaterialFilmSerialCardEpisodesLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<MaterialFilmSerialCardEpisodesLayoutBinding> holder = super.onCreateViewHolder(parent, viewType);
        holder.LayoutBinding.title.setOnClickListener(new CollapseExpandOnClickListener(holder));
        // The buy layout is hidden once at creation, and binding never shows it again.
        ViewUtils.setViewVisible(holder.LayoutBinding.seasonBuyLayout, false);
        final Context context = holder.itemView.getContext();
        final Resources resources = context.getResources();
        // The column count comes from an integer resource, so it can differ between
        // configurations.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, resources.getInteger(R.integer.film_serial_serial_span_count));
        layoutManager.setAutoMeasureEnabled(true);
        holder.LayoutBinding.episodesRecyclerView.setLayoutManager(layoutManager);
        // With auto-measure on and nested scrolling off, the grid measures to its full content,
        // and scrolling is left to the enclosing list.
        holder.LayoutBinding.episodesRecyclerView.setNestedScrollingEnabled(false);
        // The grid's adapter receives this holder as its parent, which tells it which season to
        // show.
        holder.LayoutBinding.episodesRecyclerView.setAdapter(new EpisodesAdapter(mViewModel, mPresenter, holder));
        // When a shared pool is supplied, episode views can be reused across the grids of
        // different seasons.
        if (mSharedRecycledViewPool != null) {
            holder.LayoutBinding.episodesRecyclerView.setRecycledViewPool(mSharedRecycledViewPool);
        }
        holder.LayoutBinding.episodesRecyclerView.setItemViewCacheSize(10);
        holder.LayoutBinding.episodesRecyclerView.setDrawingCacheEnabled(true);
        holder.LayoutBinding.episodesRecyclerView.setDrawingCacheQuality(1048576);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<MaterialFilmSerialCardEpisodesLayoutBinding> holder, int adapterPosition) {
        holder.setPresenter(mPresenter);
        // The expanded set is passed by reference, so the click listener's edits change this
        // adapter's state directly.
        holder.setExtraData(KEY_EXPANDED_SEASONS, mExpandedSeasons);
        final Context context = holder.itemView.getContext();
        final Resources resources = context.getResources();
        final boolean isExpandedAtStart = mExpandedSeasons.indexOfKey(adapterPosition) >= 0;
        // An unstarted AnimationDrawable stays on its first frame, so a bound card shows a still
        // arrow. An expanded card takes the expanded-to-collapsed animation's opening frame, and
        // nothing animates on bind.
        final AnimationDrawable collapseExpandDrawable = (AnimationDrawable) resources.getDrawable(isExpandedAtStart ?
                R.drawable.ic_expanded_to_collapsed :
                R.drawable.ic_collapsed_to_expanded);
        holder.LayoutBinding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, collapseExpandDrawable, null);
        holder.LayoutBinding.title.setActivated(isExpandedAtStart);
        holder.itemView.setActivated(isExpandedAtStart);
        // Visibility is set directly rather than through expandOrCollapse, so rebinding never
        // animates.
        ViewUtils.setViewVisible(holder.LayoutBinding.seasonLayout, isExpandedAtStart);
        holder.LayoutBinding.title.setText(mPresenter.getSeasonTitle(resources, adapterPosition));
        // The cast relies on onCreateViewHolder having installed an EpisodesAdapter on every grid.
        final EpisodesAdapter episodesAdapter = (EpisodesAdapter) holder.LayoutBinding.episodesRecyclerView.getAdapter();
        episodesAdapter.setPresenter(mPresenter);
        // Repointing and refreshing the inner adapter makes a reused season card show the episodes
        // of its new position.
        episodesAdapter.setHolder(holder);
        episodesAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.material_film_serial_card_episodes_layout;
    }

    @Override
    public int getItemCount() {
        return mPresenter.getSeasonsCount();
    }

    public void clear() {
        // Only redraws from the presenter; the expanded set is left as it is.
        notifyDataSetChanged();
    }

    @Override
    public void onEpisodes() {
        notifyDataSetChanged();
    }

    private static class CollapseExpandOnClickListener implements View.OnClickListener {

        private final BindingViewHolder<MaterialFilmSerialCardEpisodesLayoutBinding> mHolder;
        private final Resources mResources;

        private CollapseExpandOnClickListener(BindingViewHolder<MaterialFilmSerialCardEpisodesLayoutBinding> holder) {
            mHolder = holder;
            final Context context = mHolder.itemView.getContext();
            mResources = context.getResources();
        }

        @Override
        public void onClick(View view) {
            final int adapterPosition = mHolder.getAdapterPosition();
            // A holder that is being removed or is not yet laid out has no position, so the click
            // is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            final SparseArray<Void> expandedSeasons = (SparseArray<Void>) mHolder.getExtraData(KEY_EXPANDED_SEASONS);
            // The click toggles membership: a present key is removed to collapse the card and an
            // absent key is added to expand it. So existIndex < 0 means the card is now expanded.
            final int existIndex = expandedSeasons.indexOfKey(adapterPosition);
            if (existIndex >= 0) {
                expandedSeasons.removeAt(existIndex);
            } else {
                expandedSeasons.put(adapterPosition, null);
            }
            applyEpisodesCollapseView(existIndex < 0, mHolder, mResources);
        }
    }
}
