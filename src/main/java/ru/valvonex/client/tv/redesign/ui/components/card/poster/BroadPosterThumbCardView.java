/*
 * Two-column poster card with a progress percentage and a completion text, passed to posterBlock
 * along with title, subtitle and footer. unbind clears the title, subtitle and footer, sets
 * progress back to 0 and releases the poster image.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemBroadPosterThumbBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

@SuppressLint("ViewConstructor")
public final class BroadPosterThumbCardView extends BaseCardView<UikitItemBroadPosterThumbBinding> {

    public BroadPosterThumbCardView(Context context) {
        super(context, 2, 0, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_broad_poster_thumb;
    }

    public void setTitle(CharSequence title) {
        mBinding.posterBlock.setTitle(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        mBinding.posterBlock.setSubtitle(subtitle);
    }

    public void setFooter(CharSequence footer) {
        mBinding.posterBlock.setFooter(footer);
    }

    /**
     * percent is passed on unchanged; it is not clamped to 0..100 here.
     */
    public void setProgress(int percent) {
        mBinding.posterBlock.setProgress(percent);
    }

    public void setCompleteText(CharSequence completeText) {
        mBinding.posterBlock.setCompleteText(completeText);
    }

    /**
     * Passes enabled to posterBlock and ties the card's focusability to it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mBinding.posterBlock.setEnabled(enabled);
        setFocusable(enabled);
    }

    public void unbind() {
        mBinding.posterBlock.setTitle(null);
        mBinding.posterBlock.setSubtitle(null);
        mBinding.posterBlock.setFooter(null);
        mBinding.posterBlock.setProgress(0);
        ApplyImageToViewCallback.clearBitmapAndRecycle(mBinding.posterBlock.getImageView());
    }
}
