/*
 * Image callback for SlimPosterCardView. After the base class applies the image, it stops the
 * stub's animation and hides the stub. The fromMemCache and isScrap flags only go to super, so the
 * stub is hidden in every case.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.widget.ImageView;

import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

public final class SlimPosterImageCallback extends ApplyImageToViewCallback {
    final SlimPosterCardView cardView;

    public SlimPosterImageCallback(final SlimPosterCardView cardView, final ImageView imageView) {
        super(imageView);
        this.cardView = cardView;
    }

    @Override
    public void onImageApplied(final boolean fromMemCache, final boolean isScrap) {
        // super runs first, so the image is in place before the stub is hidden.
        super.onImageApplied(fromMemCache, isScrap);

        cardView.mBinding.stub.stopAnimation();
        ViewUtils.setViewVisible(cardView.mBinding.stub, false);
    }
}
