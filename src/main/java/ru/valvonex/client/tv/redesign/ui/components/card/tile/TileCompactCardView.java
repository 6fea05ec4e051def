/*
 * Compact tile card that keeps two states apart: the view's selection, which drives the tile's
 * focused look, and an active flag held in mIsSelected. setActive stores the flag and applies it
 * at once, and losing selection applies it again so the tile keeps its active marking after focus
 * leaves.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.tile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemTileCompactBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class TileCompactCardView extends BaseCardView<UikitItemTileCompactBinding> {

    /**
     * Active flag, false until setActive is called, and read again each time the card loses
     * selection.
     */
    private boolean mIsSelected;

    public TileCompactCardView(final Context context) {
        super(context, 1, 0f, true);
    }


    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_tile_compact;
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
        super.setSelected(isSelected);
        if (isSelected) {
            mBinding.tile.setFocused();
        } else {
            // The active flag is pushed back before setDefault, so an active tile returns to its
            // active marking rather than a plain one.
            mBinding.tile.setSelected(mIsSelected);
            mBinding.tile.setDefault();
        }
    }

    public void setActive(final boolean isSelected) {
        mIsSelected = isSelected;
        mBinding.tile.setSelected(mIsSelected);
    }
}
