/*
 * Shows a series' seasons as expandable headers whose children are episode rows, with one or two
 * episodes per row depending on the span flag, optionally preceded by a purchase-options row.
 * SeasonAdapterItem supplies each season's row layout. Titles, images, progress, badges and
 * purchase flags are all read from the presenter by season and episode index, and clicks go back
 * to it. Seasons can be appended or replaced after construction. Expanded seasons are tracked in a
 * sparse array so they can be written to a Bundle and restored from it.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters.series;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardDoubleEpisodeLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardSingleEpisodeLayoutBinding;
import ru.valvonex.client.databinding.SeasonHeaderItemBinding;
import ru.valvonex.client.databinding.SeasonProductOptionsItemBinding;
import ru.valvonex.client.material.listeners.SeasonsListener;
import ru.valvonex.client.material.presenter.filmserialcard.EpisodesPresenter;
import ru.valvonex.client.material.presenterimpl.filmserialcard.ButtonState;
import ru.valvonex.client.view.widget.ExpandableRecyclerAdapter;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.models.content.Season;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * @see EpisodesPresenter
 */
public final class SeasonsExpandableAdapter extends ExpandableRecyclerAdapter implements
        SeasonsListener, BaseEpisodeViewHolder.OnEpisodeClickListener, ProductOptionsViewHolder.OnSeasonBuyClickListener,
        ExpandableRecyclerAdapter.ExpandCollapseListener {
    /**
     * Bundle key for the per-season expanded flags written by saveInstanceState and read back by
     * expandFromSavedState.
     */
    private static final String KEY_EXPANDED_SEASONS = "key_expanded_seasons";

    /**
     * Child view types; isParentViewType treats any value other than these three as a season
     * header, so a new child type must be added there as well.
     */
    private static final int VIEW_TYPE_SINGLE_EPISODE  = 4;
    private static final int VIEW_TYPE_PRODUCT_OPTIONS = 5;
    private static final int VIEW_TYPE_DOUBLE_EPISODE  = 6;

    private final EpisodesPresenter  mEpisodesPresenter;
    private final boolean            mTwoSpanCount;
    /**
     * Expanded flag per season index, filled through onParentExpanded and onParentCollapsed; an
     * index that was never recorded reads as false.
     */
    private final SparseBooleanArray mExpandItems = new SparseBooleanArray();

    public SeasonsExpandableAdapter(EpisodesPresenter episodesPresenter, boolean twoSpanCount) {
        // The parent list is built from the presenter's seasons once, here; later changes arrive
        // through addSeason and setSeason.
        super(SeasonAdapterItem.generate(episodesPresenter.getSeasons(), twoSpanCount));
        mEpisodesPresenter = episodesPresenter;
        mTwoSpanCount = twoSpanCount;

        // Routes the base adapter's expand and collapse callbacks back to this adapter so that
        // mExpandItems stays in step with what the user opens.
        mExpandCollapseListener = this;
    }

    @Override
    public ExpandableRecyclerAdapter.ParentViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return new SeasonViewHolder((SeasonHeaderItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.season_header_item, parent, false));
    }

    @Override
    public ExpandableRecyclerAdapter.ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater   inflater   = LayoutInflater.from(parent.getContext());
        final ChildItemViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_DOUBLE_EPISODE:
                // Double and single rows also receive the presenter as their download-control
                // listener; any unrecognised view type falls through to a single-episode row.
                viewHolder = new DoubleEpisodeViewHolder((MaterialFilmSerialCardDoubleEpisodeLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.material_film_serial_card_double_episode_layout, parent, false), this, mEpisodesPresenter);
                break;
            case VIEW_TYPE_PRODUCT_OPTIONS:
                viewHolder = new ProductOptionsViewHolder((SeasonProductOptionsItemBinding) DataBindingUtil.inflate(inflater, R.layout.season_product_options_item, parent, false), this);
                break;
            default:
                viewHolder = new SingleEpisodeViewHolder((MaterialFilmSerialCardSingleEpisodeLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.material_film_serial_card_single_episode_layout, parent, false), this, mEpisodesPresenter);
        }
        return viewHolder;
    }

    @Override
    public void onBindParentViewHolder(ExpandableRecyclerAdapter.ParentViewHolder viewHolder, int parentPosition, ExpandableRecyclerAdapter.Parent parent) {
        final SeasonViewHolder parentViewHolder = (SeasonViewHolder) viewHolder;
        final Resources     res      = parentViewHolder.itemView.getContext().getResources();
        final SeasonHeaderItemBinding layoutBinding = parentViewHolder.mLayoutBinding;

        layoutBinding.title.setText(mEpisodesPresenter.getSeasonTitle(res, parentPosition));
        // Reapplies the holder's own expanded state so that a recycled header shows the correct
        // indicator for its new season.
        parentViewHolder.setAsExpanded(parentViewHolder.mExpanded);
    }

    @Override
    public void onBindChildViewHolder(ExpandableRecyclerAdapter.ChildViewHolder viewHolder, int parentPosition, int childPosition, Object childObject) {
        final ChildItemViewHolder childViewHolder = (ChildItemViewHolder) viewHolder;
        final Resources      res                 = childViewHolder.itemView.getContext().getResources();
        if (childViewHolder instanceof BaseEpisodeViewHolder) {
            SeasonAdapterItem seasonAdapterItem = (SeasonAdapterItem) mParentList.get(parentPosition);
            // The divider is shown only under the last child row of the season.
            boolean           needToShowDivider = seasonAdapterItem.mItems.size() - 1 == childPosition;
            final boolean     isProductOptionsVisible = !seasonAdapterItem.mItems.isEmpty() && (seasonAdapterItem.mItems.get(0) == SeasonAdapterItem.ChildType.TYPE_PRODUCT_OPTIONS);
            // When the first child is the purchase-options row, the index is shifted so it counts
            // episode rows only; for example, child 3 becomes episode row 2.
            if (isProductOptionsVisible) {
                childPosition--;
            }
            BaseEpisodeViewHolder holder = (BaseEpisodeViewHolder) childViewHolder;
            if (holder instanceof DoubleEpisodeViewHolder) {
                // Each double row holds episodes 2n and 2n+1; for example, row 2 shows episodes 4
                // and 5.
                final int firstEpisodeNumber = childPosition * 2;
                DoubleEpisodeViewHolder doubleEpisodeViewHolder = (DoubleEpisodeViewHolder) holder;
                doubleEpisodeViewHolder.mFirstEpisodeNumber = firstEpisodeNumber;
                bindEpisodeViewHolder(res, parentPosition, firstEpisodeNumber, doubleEpisodeViewHolder.mLayoutBinding.pictureView,
                        doubleEpisodeViewHolder.mLayoutBinding.paidBadge, doubleEpisodeViewHolder.mLayoutBinding.continueWatchProgressBar,
                        doubleEpisodeViewHolder.mLayoutBinding.serialTitle, doubleEpisodeViewHolder.mLayoutBinding.serialNumber,
                        doubleEpisodeViewHolder.mLayoutBinding.downloadControls);
                final int secondEpisodeNumber = firstEpisodeNumber + 1;
                // An odd episode count leaves the last row with one episode. For example, with 5
                // episodes, row 2 has second index 5, which is not below 5, so the second half is
                // made INVISIBLE and keeps its space in the layout.
                if (secondEpisodeNumber < mEpisodesPresenter.getEpisodesCount(parentPosition)) {
                    doubleEpisodeViewHolder.mSecondEpisodeNumber = secondEpisodeNumber;
                    doubleEpisodeViewHolder.mLayoutBinding.secondEpisode.setVisibility(View.VISIBLE);
                    bindEpisodeViewHolder(res, parentPosition, secondEpisodeNumber, doubleEpisodeViewHolder.mLayoutBinding.pictureViewSecond,
                            doubleEpisodeViewHolder.mLayoutBinding.paidBadgeSecond, doubleEpisodeViewHolder.mLayoutBinding.continueWatchProgressBarSecond,
                            doubleEpisodeViewHolder.mLayoutBinding.serialTitleSecond, doubleEpisodeViewHolder.mLayoutBinding.serialNumberSecond,
                            doubleEpisodeViewHolder.mLayoutBinding.downloadControlsSecond);
                } else {
                    doubleEpisodeViewHolder.mLayoutBinding.secondEpisode.setVisibility(View.INVISIBLE);
                }
            } else {
                final SingleEpisodeViewHolder singleEpisodeViewHolder = (SingleEpisodeViewHolder)holder;
                singleEpisodeViewHolder.mEpisodeNumber = childPosition;
                bindEpisodeViewHolder(res, parentPosition, childPosition, singleEpisodeViewHolder.mLayoutBinding.pictureView,
                        singleEpisodeViewHolder.mLayoutBinding.paidBadge, singleEpisodeViewHolder.mLayoutBinding.continueWatchProgressBar,
                        singleEpisodeViewHolder.mLayoutBinding.serialTitle, singleEpisodeViewHolder.mLayoutBinding.serialNumber,
                        singleEpisodeViewHolder.mLayoutBinding.downloadControls);
            }
            holder.setDividerVisible(needToShowDivider);
        } else if (childViewHolder instanceof ProductOptionsViewHolder) {
            ProductOptionsViewHolder holder = (ProductOptionsViewHolder)childViewHolder;
            SeasonProductOptionsItemBinding layoutBinding = holder.mLayoutBinding;
            // Registers the holder so the presenter can push later button-state changes to it.
            mEpisodesPresenter.addUpdateIviPlusButtonStateListener((ButtonState.UpdateChangeButtonStateListener)childViewHolder);
            final boolean hasSdEst = mEpisodesPresenter.hasSdEstPurchaseOption(parentPosition);
            final boolean hasHdEst = mEpisodesPresenter.hasHdEstPurchaseOption(parentPosition);

            // With no EST option, the EST layout is hidden and only the subscription button may
            // appear. Otherwise the subscription button is hidden and the SD and HD buttons are
            // each shown according to their own flag.
            if (!hasHdEst && !hasSdEst) {
                ViewUtils.setViewVisible(layoutBinding.buyEstButtonsLayout, false, View.GONE);

                final boolean hasSvod = mEpisodesPresenter.hasSvodPurchaseOption(parentPosition);
                ViewUtils.setViewVisible(layoutBinding.buySvodButton, hasSvod, View.GONE);

                if (hasSvod) {
                    layoutBinding.buySvodButton.setText(mEpisodesPresenter.getSvodBuyButtonText(res));
                    // Under a paywall the subscription button loses its compound drawables.
                    if (mEpisodesPresenter.isPaywall()) {
                        layoutBinding.buySvodButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
            } else {
                ViewUtils.setViewVisible(layoutBinding.buySvodButton, false,View.GONE);
                ViewUtils.setViewVisible(layoutBinding.buyEstButtonsLayout, true,View.GONE);
                ViewUtils.setViewVisible(layoutBinding.buyEstButton, hasSdEst,View.GONE);

                if (hasSdEst) {
                    layoutBinding.buyEstButton.setText(mEpisodesPresenter.getSdEstBuyButtonText(res, parentPosition));
                }

                ViewUtils.setViewVisible(layoutBinding.buyEstHdButton, hasHdEst, View.GONE);
                if (hasHdEst) {
                    layoutBinding.buyEstHdButton.setText(mEpisodesPresenter.getHdEstBuyButtonText(res, parentPosition));
                }
            }
            holder.mSeason = parentPosition;
        }
    }

    @Override
    public void addSeason(Season season) {
        // This mutates the parent list the adapter is displaying, so the call is checked to be on
        // the main thread.
        ThreadUtils.assertMainThread();
        List<SeasonAdapterItem> items = mParentList;
        SeasonAdapterItem item = SeasonAdapterItem.generate(season, mTwoSpanCount);
        items.add(item);
        // Hands the grown list back to the base adapter, then announces an insertion at the new
        // last season index.
        setParentList(items, true);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public void setSeason(int index, Season season) {
        final List<SeasonAdapterItem> items = mParentList;
        SeasonAdapterItem item = items.get(index);

        // The season's rows are regenerated and the header rebound only when the current item no
        // longer fits the incoming season data.
        if (!isSeasonContentReady(item, season, mTwoSpanCount)) {
            item = SeasonAdapterItem.generate(season, mTwoSpanCount);
            items.set(index, item);
            setParentList(items, true);
            notifyParentChanged(index);
        }
    }

    /**
     * True when the item's child rows already fit the season. That holds if both the rows and the
     * episodes are empty. Otherwise two things must hold: the season is unpaid or its rows already
     * start with the purchase-options row, and the child count minus one, times the episodes per
     * row, equals the episode count (in two-span mode, the product minus one may match instead).
     * Example: two-span, 5 episodes, options row plus 3 rows: (4-1)*2 = 6 ≠ 5, but 3*2-1 = 5, so
     * it is ready.
     */
    private boolean isSeasonContentReady(SeasonAdapterItem seasonAdapterItem, Season season, boolean twoSpanCount) {
        final boolean episodesNotExist = ArrayUtils.isEmpty(season.episodes);
        return seasonAdapterItem.mItems.isEmpty() && episodesNotExist ||
                //Если есть в реквесте платный контент и отсутствуют items элементы у seasonAdapterItem или
                // для однострочных элементов количество в seasonAdapterItem не соответствует реквесту или
                // для двух строчных элементов же с проверкой на возможный фокс нечетности (последний элемент на line)
                !(season.isPaid && (seasonAdapterItem.mItems.isEmpty() || seasonAdapterItem.mItems.get(0) != SeasonAdapterItem.ChildType.TYPE_PRODUCT_OPTIONS)) &&
                !(((seasonAdapterItem.mItems.size() - 1) * (twoSpanCount ? 2 : 1) != season.episodes.length) &&
                        !(twoSpanCount && (seasonAdapterItem.mItems.size() - 1) * 2 - 1 == season.episodes.length));
    }

    @Override
    public void updateProductOptions() {
        // Rebinds child 0 of every season, which is the purchase-options row wherever one exists,
        // so button text and visibility follow new purchase data.
        for (int i = 0; i < mParentList.size(); i++) {
            notifyChildChanged(i, 0);
        }
    }

    @Override
    public void onParentExpanded(int parentPosition) {
        // SparseBooleanArray.append acts like put when the key already exists, so repeated expand
        // and collapse overwrite the same flag.
        mExpandItems.append(parentPosition, true);
    }

    @Override
    public void onParentCollapsed(int parentPosition) {
        mExpandItems.append(parentPosition, false);
    }

    @Override
    public void onEpisodeClick(int season, int episode) {
        mEpisodesPresenter.openEpisode(season, episode);
    }

    /**
     * With no bundle, or no saved array in it, only the first season is expanded; otherwise every
     * season saved as expanded is reopened through the bounds-checked expandParent.
     */
    public void expandFromSavedState(final Bundle savedInstanceState) {
        final boolean[] expandedSeasons;
        if (savedInstanceState != null) {
            expandedSeasons = savedInstanceState.getBooleanArray(KEY_EXPANDED_SEASONS);
        } else {
            expandedSeasons = null;
        }
        if (expandedSeasons == null) {
            expandParent(0);
        } else {
            for (int i = 0; i < expandedSeasons.length; i++) {
                if (expandedSeasons[i]) {
                    expandParent(i);
                }
            }
        }
    }

    @Override
    public void expandParent(int parentPosition) {
        // Ignores positions beyond the loaded seasons (e.g. a saved array of 5 flags while only 3
        // seasons exist) and records the expansion in mExpandItems directly.
        if (mParentList.size() > parentPosition) {
            super.expandParent(parentPosition);
            onParentExpanded(parentPosition);
        }
    }

    public void saveInstanceState(final Bundle outBundle) {
        final int size = mParentList.size();
        // The array length is the current season count; seasons that were never expanded or
        // collapsed are saved as false.
        final boolean[] expandedSeasons = new boolean[size];
        for (int i = 0; i < size; i++) {
            expandedSeasons[i] = mExpandItems.get(i);
        }
        outBundle.putBooleanArray(KEY_EXPANDED_SEASONS, expandedSeasons);
    }

    @Override
    public void onSeasonHdEstBuyClick(int parentAdapterPosition) {
        mEpisodesPresenter.onSeasonHdEstBuyClick(parentAdapterPosition);
    }

    @Override
    public void onSeasonEstBuyClick(int parentAdapterPosition) {
        // The plain EST buy click maps to the presenter's SD purchase.
        mEpisodesPresenter.onSeasonSdEstBuyClick(parentAdapterPosition);
    }

    @Override
    public void onSeasonSvodBuyClick() {
        mEpisodesPresenter.onSeasonSvodBuyClick();
    }

    /**
     * Fills one episode's views from the presenter by season and episode index; the thumbnail is
     * requested at the season image size and applied through the callback into pictureView.
     */
    private void bindEpisodeViewHolder(final Resources res, final int parentPosition, final int childPosition,
                                       ImageView pictureView, ImageView paidBadge, ProgressBar continueWatchProgressBar,
                                       TextView serialTitle, TextView serialNumber, DownloadControlViewBinding downloadControls) {
        ApplyImageToViewCallback caller = new ApplyImageToViewCallback(pictureView);
        caller.initSizes(res.getDimensionPixelSize(R.dimen.film_card_season_image_width),
                res.getDimensionPixelSize(R.dimen.film_card_season_image_height));
        mEpisodesPresenter.loadEpisodeThumbImage(parentPosition, childPosition, caller);
        mEpisodesPresenter.applyContinueWatchProgress(continueWatchProgressBar, parentPosition, childPosition);
        paidBadge.setImageDrawable(mEpisodesPresenter.getPaidBadge(res, parentPosition, childPosition));
        serialTitle.setText(mEpisodesPresenter.getEpisodeTitle(parentPosition, childPosition));
        serialNumber.setText(mEpisodesPresenter.getEpisodeNumber(res, parentPosition, childPosition));

        Object tag = downloadControls.mRoot.getTag();
        // The controller is the tag placed on the download-controls root by the episode holder's
        // constructor, as in SingleEpisodeViewHolder; without that tag the download view is left
        // untouched.
        if (tag instanceof VideoDownloadController) {
            mEpisodesPresenter.applyVideoDownloadControlView(downloadControls, ((VideoDownloadController) tag), parentPosition, childPosition);
        }
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        final SeasonAdapterItem item = (SeasonAdapterItem) mParentList.get(parentPosition);
        final int viewType;
        // The child kind comes from the season's precomputed row list; anything that is not a
        // double or options row becomes a single-episode row.
        switch (item.mItems.get(childPosition)) {
            case TYPE_DOUBLE_EPISODE:
                viewType = VIEW_TYPE_DOUBLE_EPISODE;
                break;
            case TYPE_PRODUCT_OPTIONS:
                viewType = VIEW_TYPE_PRODUCT_OPTIONS;
                break;
            default:
                viewType = VIEW_TYPE_SINGLE_EPISODE;
        }
        return viewType;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        // Any view type outside the three child constants is treated as a season header.
        return viewType != VIEW_TYPE_SINGLE_EPISODE && viewType != VIEW_TYPE_DOUBLE_EPISODE && viewType != VIEW_TYPE_PRODUCT_OPTIONS;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Releases the thumbnails held by a recycled episode row, including both halves of a
        // double row.
        if (holder instanceof DoubleEpisodeViewHolder) {
            DoubleEpisodeViewHolder doubleEpisodeViewHolder = (DoubleEpisodeViewHolder) holder;
            ApplyImageToViewCallback.clearBitmapAndRecycle(doubleEpisodeViewHolder.mLayoutBinding.pictureView);
            ApplyImageToViewCallback.clearBitmapAndRecycle(doubleEpisodeViewHolder.mLayoutBinding.pictureViewSecond);
        } else if (holder instanceof SingleEpisodeViewHolder) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(((SingleEpisodeViewHolder) holder).mLayoutBinding.pictureView);
        }
    }
}
