/*
 * Two-column poster card whose setters pass title, subtitle and details to the posterBlock view in
 * its binding. setEnabled also controls focusability. unbind resets the block's texts and image so
 * the card can show another item.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemBroadPosterBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

@SuppressLint("ViewConstructor")
public final class BroadPosterCardView extends BaseCardView<UikitItemBroadPosterBinding> {

    public BroadPosterCardView(Context context) {
        // Two columns, a zero ratio and false in the inversion slot.
        super(context, 2, 0, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_broad_poster;
    }

    public void setTitle(CharSequence title) {
        mBinding.posterBlock.setTitle(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        mBinding.posterBlock.setSubtitle(subtitle);
    }

    public void setDetails(CharSequence details) {
        mBinding.posterBlock.setDetails(details);
    }

    @Override
    public void setEnabled(boolean enabled) {
        mBinding.posterBlock.setEnabled(enabled);
        setFocusable(enabled);
    }

    /**
     * Clears every text on the block, including the footer that this class never sets. It then
     * hands the poster image view to clearBitmapAndRecycle.
     */
    public void unbind() {
        mBinding.posterBlock.setTitle(null);
        mBinding.posterBlock.setSubtitle(null);
        mBinding.posterBlock.setDetails(null);
        mBinding.posterBlock.setFooter(null);
        ApplyImageToViewCallback.clearBitmapAndRecycle(mBinding.posterBlock.getImageView());
    }
}
