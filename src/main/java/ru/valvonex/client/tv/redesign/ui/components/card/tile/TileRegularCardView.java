/*
 * Regular tile card with a first base argument of 1. The icon, title and bulb setters forward to
 * the bound tile, and selection shows through the tile's focused and default looks, with no
 * separate active state.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.tile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemTileRegularBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

/**
 * Only a Context constructor exists, so the card is built in code, and the lint warning about XML
 * inflation is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class TileRegularCardView extends BaseCardView<UikitItemTileRegularBinding> {

    public TileRegularCardView(final Context context) {
        super(context, 1, 0f, true);
    }


    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_tile_regular;
    }

    public void setIcon(final Drawable icon) {
        mBinding.tile.setIcon(icon);
    }

    public void setTitle(final CharSequence title) {
        mBinding.tile.setTitle(title);
    }

    public void setBulbVisibility(final boolean isVisibility) {
        mBinding.tile.setIsBulbVisible(isVisibility);
    }

    @Override
    public void setSelected(final boolean isSelected) {
        // The base selection is set first. True then gives the tile its focused look, and false
        // returns it to default.
        super.setSelected(isSelected);
        if (isSelected) {
            mBinding.tile.setFocused();
        } else {
            mBinding.tile.setDefault();
        }
    }
}
