/*
 * Wraps the episode layout's slimPoster child in a card and forwards text, progress, lock and
 * badge setters to it one for one. A typical cycle is: loadImage hands a fetch to ImageFetcher
 * with a callback bound to the poster's image view, the setters fill in the rest, and unbind drops
 * the bitmap and text before the card is reused. The constructor passes 1, 0.0F and false to the
 * base constructor.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemEpisodeBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

@SuppressLint("ViewConstructor")
public final class SlimPosterThumbCardView extends BaseCardView<UikitItemEpisodeBinding> {

    public SlimPosterThumbCardView(Context cardContext) {
        super(cardContext, 1, 0.0F, false);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.uikit_item_episode;
    }

    public final void setTitle(CharSequence title) {
        mBinding.slimPoster.setTitle(title);
    }

    public final void setSubtitle(CharSequence subtitle) {
        mBinding.slimPoster.setSubtitle(subtitle);
    }

    public final void setProgress(int progress) {
        mBinding.slimPoster.setProgress(progress);
    }

    public final void setLocked(boolean isLocked) {
        mBinding.slimPoster.setLocked(isLocked);
    }

    public final void setTextBadge(CharSequence textBadge) {
        mBinding.slimPoster.setTextBadge(textBadge);
    }

    public final void setUpcomingTitle(CharSequence upcomingTitle) {
        mBinding.slimPoster.setUpcomingTitle(upcomingTitle);
    }

    public final void setUpcomingSubtitle(CharSequence upcomingSubtitle) {
        mBinding.slimPoster.setUpcomingSubtitle(upcomingSubtitle);
    }

    /**
     * The colour lands on the poster's image view rather than on the card, so the card's own
     * background is never changed through this method.
     */
    @Override
    public final void setBackgroundColor(int color) {
        mBinding.slimPoster.getImageView().setBackgroundColor(color);
    }

    /**
     * Releases the poster's bitmap through the shared helper and nulls the five text fields.
     * Progress and locked state are left untouched, so a rebind must set them again.
     */
    public final void unbind() {
        ApplyImageToViewCallback.clearBitmapAndRecycle(mBinding.slimPoster.getImageView());
        mBinding.slimPoster.setTitle(null);
        mBinding.slimPoster.setSubtitle(null);
        mBinding.slimPoster.setTextBadge(null);
        mBinding.slimPoster.setUpcomingTitle(null);
        mBinding.slimPoster.setUpcomingSubtitle(null);
    }

    /**
     * The callback is tied to the poster's image view, so that is where the fetched image is
     * applied.
     */
    public final void loadImage(String url) {
        ImageFetcher.getInstance().loadImage(url, new ApplyImageToViewCallback(mBinding.slimPoster.getImageView()));
    }
}
