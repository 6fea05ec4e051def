/*
 * Menu tile sized to a share of the screen width by BaseCustomCardView, which forwards icon, title
 * and bulb settings to the inflated tile. Its own active flag lets the tile return to its active
 * mark once selection is cleared.
 */
package ru.valvonex.client.tv.redesign.ui.components.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemTileCompactBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCustomCardView;

@SuppressLint("ViewConstructor")
public final class MenuCardView extends BaseCustomCardView<UikitItemTileCompactBinding> {

    /**
     * Value from setActive, reapplied on each deselection.
     */
    private boolean mIsSelected;

    public MenuCardView(Context context, int columnCount) {
        super(context, columnCount);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_tile_compact;
    }

    public void setIcon(Drawable value) {
        mBinding.tile.setIcon(value);
    }

    public void setTitle(CharSequence value) {
        mBinding.tile.setTitle(value);
    }

    public void setBulbVisibility(boolean isBulbVisibility) {
        mBinding.tile.setIsBulbVisible(isBulbVisibility);
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        // Selection shows the focused look. Deselection reapplies the active flag before the
        // default look, so an active entry keeps its mark.
        if(isSelected) {
            mBinding.tile.setFocused();
        } else {
            mBinding.tile.setSelected(mIsSelected);
            mBinding.tile.setDefault();
        }
    }

    public void setActive(boolean isSelected) {
        mIsSelected = isSelected;
        mBinding.tile.setSelected(mIsSelected);
    }
}
