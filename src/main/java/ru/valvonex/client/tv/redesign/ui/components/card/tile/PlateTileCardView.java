/*
 * Card for a plate tile whose column count comes from the caller. The title, status, caption and
 * bulb setters forward to the bound tile, setIsLoading shows the loading state and blocks
 * interaction, and selection maps onto the tile's focused or default look.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.tile;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemPlateTileBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class PlateTileCardView extends BaseCardView<UikitItemPlateTileBinding> {

    public PlateTileCardView(final Context context, final int columnCount) {
        super(context, columnCount, 0f, true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_plate_tile;
    }

    public void setTitle(final CharSequence title) {
        mBinding.plateTile.setTitle(title);
    }

    public void setStatus(final CharSequence status) {
        mBinding.plateTile.setStatus(status);
    }

    public void setCaption(final CharSequence caption) {
        mBinding.plateTile.setCaption(caption);
    }

    public void setIsBulbVisible(final boolean isVisible) {
        mBinding.plateTile.setIsBulbVisible(isVisible);
    }

    public void setIsLoading(final boolean isLoading) {
        // While loading, the card can take neither focus nor clicks, so it cannot be selected or
        // activated. Passing false restores all three flags together.
        mBinding.plateTile.setLoadingState(isLoading);
        setFocusable(!isLoading);
        setFocusableInTouchMode(!isLoading);
        setClickable(!isLoading);
    }

    public void setDefaultStatus() {
        // The style resource comes from the uikit module's R class rather than the app's, which is
        // why it is written fully qualified.
        mBinding.plateTile.setStyleStatus(ru.valvonex.uikit.R.style.plate_tile_status_default);
    }

    @Override
    public void setSelected(final boolean isSelected) {
        super.setSelected(isSelected);
        if (isSelected) {
            mBinding.plateTile.setFocused();
        } else {
            mBinding.plateTile.setDefault();
        }
    }
}
