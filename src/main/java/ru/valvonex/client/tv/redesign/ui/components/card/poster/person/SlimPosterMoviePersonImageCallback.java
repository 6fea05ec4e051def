/*
 * An image callback tied to a SlimPosterMoviePersonCardView. After the inherited handling applies
 * the image, it stops the stub animation on that card and hides the stub.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster.person;

import android.widget.ImageView;

import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterMoviePersonBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

public final class SlimPosterMoviePersonImageCallback
        extends ApplyImageToViewCallback {

    /**
     * Held only to reach the card's binding; the card stays referenced for as long as the callback
     * is.
     */
    final SlimPosterMoviePersonCardView cardView;


    public SlimPosterMoviePersonImageCallback(SlimPosterMoviePersonCardView cardView, ImageView imageView) {
        super(imageView);
        this.cardView = cardView;
    }

    /**
     * The inherited handling runs first, so the stub is hidden only after it has finished. Both
     * cache flags are passed through unchanged.
     */
    @Override
    public final void onImageApplied(boolean fromMemCache, boolean isScrap) {
        super.onImageApplied(fromMemCache, isScrap);

        cardView.mBinding.stub.stopAnimation();
        ViewUtils.setViewVisible(cardView.mBinding.stub, false);
    }
}
