/*
 * Card for a filter tile with a placeholder stub. Setters forward the category, genre, country,
 * years, title and filled state to the bound filter tile, and selection is mirrored into the tile.
 * hideStub swaps the stub out for the tile, and unbind clears the tile's text fields so a reused
 * card shows no old values.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.tile;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemFilterBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;
import ru.valvonex.utils.ViewUtils;

@SuppressLint("ViewConstructor")
public final class FilterTileCardView extends BaseCardView<UikitItemFilterBinding> {

    public FilterTileCardView(final Context context) {
        super(context, 1, 0f, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_filter;
    }

    /**
     * The inner tile's selection state follows the card's.
     */
    @Override
    public void setSelected(final boolean isSelected) {
        super.setSelected(isSelected);
        mBinding.filterTile.setSelectionState(isSelected);
    }

    public void setCategory(final CharSequence category) {
        mBinding.filterTile.setCategory(category);
    }

    public void setGenre(final CharSequence genre) {
        mBinding.filterTile.setGenre(genre);
    }

    public void setCountry(final CharSequence country) {
        mBinding.filterTile.setCountry(country);
    }

    public void setYears(final CharSequence years) {
        // The years text goes to the tile's setYear.
        mBinding.filterTile.setYear(years);
    }

    @Override
    public void setEnabled(final boolean isEnabled) {
        // Only the tile's enabled state and the card's focusability change here. super.setEnabled
        // is not called, so the card's own enabled flag keeps its value, and a disabled card
        // cannot take focus.
        mBinding.filterTile.setEnabled(isEnabled);
        setFocusable(isEnabled);
    }

    public void setTitle(final CharSequence title) {
        mBinding.filterTile.setTitle(title);
    }

    public void setFilled(final boolean isFilled) {
        mBinding.filterTile.setFilled(isFilled);
    }

    public void hideStub() {
        // The tile is shown and the stub hidden, and repeated calls leave the same result.
        ViewUtils.setViewVisible(mBinding.filterTile, true);
        ViewUtils.setViewVisible(mBinding.stub, false);
    }

    public void unbind() {
        // Only the five text fields are reset to null; the filled, enabled and selection states
        // keep their last values.
        mBinding.filterTile.setTitle(null);
        mBinding.filterTile.setGenre(null);
        mBinding.filterTile.setCategory(null);
        mBinding.filterTile.setCountry(null);
        mBinding.filterTile.setYear(null);
    }
}
