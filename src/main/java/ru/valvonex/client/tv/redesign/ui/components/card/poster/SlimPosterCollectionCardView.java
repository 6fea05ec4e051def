/*
 * Two-column slim poster card for collections, with title, subtitle, age rating and an amount
 * badge on posterBlock. loadImages starts an ImageFetcher load into the poster image view through
 * ApplyImageToViewCallback, and unbind releases that image. The texts stay until later set calls
 * overwrite them.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterCollectionBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

@SuppressLint("ViewConstructor")
public final class SlimPosterCollectionCardView extends BaseCardView<UikitItemSlimPosterCollectionBinding> {

    public SlimPosterCollectionCardView(Context context) {
        super(context, 2, 0, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_slim_poster_collection;
    }

    public void setTitle(CharSequence title) {
        mBinding.posterBlock.setTitle(title);
    }

    public void setAgeRating(int rating) {
        mBinding.posterBlock.setAgeRating(rating);
    }

    public void setSubtitle(CharSequence subtitle) {
        mBinding.posterBlock.setSubtitle(subtitle);
    }

    public void setAmount(int amount) {
        mBinding.posterBlock.setAmountBadge(amount);
    }

    public void unbind() {
        ApplyImageToViewCallback.clearBitmapAndRecycle(mBinding.posterBlock.getImageView());
    }

    /**
     * Each call creates a new callback that targets the same image view; unbind releases the image
     * that these loads applied.
     */
    public void loadImages(String url) {
        ImageFetcher.getInstance().loadImage(url, new ApplyImageToViewCallback(
                mBinding.posterBlock.getImageView()
        ));
    }
}
