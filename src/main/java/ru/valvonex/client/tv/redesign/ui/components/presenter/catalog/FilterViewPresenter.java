/*
 * Binds filter models to filter tile cards in one of three states: a hidden placeholder stub, a
 * "configure" tile with a fixed title, or a filled tile showing the current category, genre,
 * country and years. The stub flag is checked before the change-filters flag, so a model with both
 * set shows as a stub. Unbinding calls the card's unbind, which is also the first step of the stub
 * state.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.catalog;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;
import ru.valvonex.client.tv.redesign.ui.components.card.tile.FilterTileCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.utils.ViewUtils;
import ru.valvonex.uikit.UiKitFilterTile;

public final class FilterViewPresenter extends BaseCardPresenter {
    public FilterViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new FilterTileCardView(mContext);
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewHolder) {
        final LocalFilterModel model = (LocalFilterModel) item;
        final FilterTileCardView tileView = (FilterTileCardView) viewHolder;

        // Stub state: the card is unbound, then the filter tile is hidden and the stub shown.
        if (model.mIsStub) {
            tileView.unbind();
            ViewUtils.setViewVisible(tileView.mBinding.filterTile, false);
            ViewUtils.setViewVisible(tileView.mBinding.stub, true);
        } else if (model.mIsChangeFilters) {
            // The change-filters tile is shown unfilled, with a fixed title in place of the filter
            // values.
            tileView.hideStub();
            tileView.setFilled(false);
            tileView.setTitle("Настроить фильтры");
        } else {
            tileView.hideStub();
            tileView.setFilled(true);
            tileView.setCategory(model.mCategoryTitle);
            tileView.setGenre(model.mGenresTitle);
            tileView.setCountry(model.mCountryTitle);
            tileView.setYears(model.mYearsTitle);
            final boolean isGenreSelected = model.mIsGenreSelected;
            final boolean isCountrySelected = model.mIsCountrySelected;
            final boolean isYearsSelected = model.mIsYearsSelected;
            // The selection flags go straight to the inner UI-kit tile, which marks each selected
            // part of the filter.
            final UiKitFilterTile filterTile = tileView.mBinding.filterTile;
            filterTile.setIsGenreSelected(isGenreSelected);
            filterTile.setIsCountrySelected(isCountrySelected);
            filterTile.setIsYearSelected(isYearsSelected);
        }
        // Enabled state is applied after every branch, so stub and configure tiles follow
        // mIsEnabled as well.
        tileView.setEnabled(model.mIsEnabled);
    }

    @Override
    public void onUnbindViewHolder(final ViewGroup viewHolder) {
        ((FilterTileCardView) viewHolder).unbind();
    }
}
