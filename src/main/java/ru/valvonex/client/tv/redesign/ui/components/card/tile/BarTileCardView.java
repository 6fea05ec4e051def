/*
 * Bar tile card with a fixed first base argument of 3. The title, icon and bulb setters pass
 * straight to the bound tile, and selection switches the tile between its focused and default
 * looks.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.tile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemBarTileBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

/**
 * ViewConstructor is suppressed because the card has only a Context constructor, so it can be
 * built in code but not inflated from XML.
 */
@SuppressLint("ViewConstructor")
public final class BarTileCardView extends BaseCardView<UikitItemBarTileBinding> {

    public BarTileCardView(final Context context) {
        super(context, 3, 0f, true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_bar_tile;
    }

    public void setTitle(final CharSequence title) {
        mBinding.barTile.setTitle(title);
    }


    public void setIcon(final Drawable icon) {
        mBinding.barTile.setIcon(icon);
    }

    public void setIsBulbVisible(final boolean isVisible) {
        mBinding.barTile.setIsBulbVisible(isVisible);
    }

    @Override
    public void setSelected(final boolean isSelected) {
        // The base call runs first so the view's own selected state is set before the tile's look
        // changes to match it.
        super.setSelected(isSelected);
        if (isSelected) {
            mBinding.barTile.setFocused();
        } else {
            mBinding.barTile.setDefault();
        }
    }
}
