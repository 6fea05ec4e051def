/*
 * An image callback that, after the inherited handling applies an image, stops and hides the stub
 * on the owning SlimPosterPersonCardView.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster.person;

import android.widget.ImageView;

import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterPersonBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

public final class SlimPosterPersonImageCallback extends ApplyImageToViewCallback {

    final SlimPosterPersonCardView cardView;

    public SlimPosterPersonImageCallback(SlimPosterPersonCardView cardView, ImageView imageView) {
        super(imageView);
        this.cardView = cardView;
    }

    /**
     * The super call comes first, so the stub disappears only after the inherited handling has
     * finished; the flags pass through unchanged.
     */
    @Override
    public final void onImageApplied(boolean fromMemCache, boolean isScrap) {
        super.onImageApplied(fromMemCache, isScrap);

        cardView.mBinding.stub.stopAnimation();
        ViewUtils.setViewVisible(cardView.mBinding.stub, false);
    }
}
