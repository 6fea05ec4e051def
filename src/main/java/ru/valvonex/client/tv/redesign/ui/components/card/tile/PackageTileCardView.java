/*
 * Card view that shows a package tile. It inflates its layout through the base card class and
 * forwards the title, subtitle, bonus and prices to the tile inside the inherited binding.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.tile;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemTilePackageBinding;
import ru.valvonex.client.tv.redesign.ui.base.card.BaseCustomCardView;

/**
 * Only a context constructor exists, so this view cannot be inflated from XML and must be created
 * in code; the lint warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class PackageTileCardView extends BaseCustomCardView<UikitItemTilePackageBinding> {

    public PackageTileCardView(Context context) {
        super(context, 4);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_tile_package;
    }

    public final void setTitle(CharSequence title) {
        mBinding.packageTile.setTitle(title);
    }

    public final void setSubtitle(CharSequence subtitle) {
        mBinding.packageTile.setSubtitle(subtitle);
    }

    public final void setBonus(CharSequence bonus) {
        mBinding.packageTile.setBonus(bonus);
    }

    public final void setPrice(CharSequence price) {
        mBinding.packageTile.setPrice(price);
    }

    public final void setPriceStrikeout(CharSequence priceStrikeout) {
        mBinding.packageTile.setPriceStrikeout(priceStrikeout);
    }
}
