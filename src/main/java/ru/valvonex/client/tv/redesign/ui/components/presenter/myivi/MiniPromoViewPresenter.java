/*
 * Shows promos as slim mini-promo cards. Bind requests the poster through ImageFetcher with a
 * callback that applies it to the card's image view, then sets the promo title and a type
 * subtitle. Unbind clears both texts and the poster image, so a recycled card does not show the
 * previous promo.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.myivi;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalMiniPromoModel;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterMiniPromoCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class MiniPromoViewPresenter extends BaseCardPresenter {

    public MiniPromoViewPresenter(Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new SlimPosterMiniPromoCardView(mContext);
    }

    @Override
    public void onUnbindViewHolder(ViewGroup view) {
        final SlimPosterMiniPromoCardView holder = (SlimPosterMiniPromoCardView)view;
        holder.mBinding.slimPoster.setTitle(null);
        holder.mBinding.slimPoster.setSubtitle(null);
        // Clears the poster image view through the same callback class that bind uses to fill it.
        ApplyImageToViewCallback.clearBitmapAndRecycle(holder.mBinding.slimPoster.getImageView());
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        final LocalMiniPromoModel localModel = (LocalMiniPromoModel)item;
        final SlimPosterMiniPromoCardView viewHolder = (SlimPosterMiniPromoCardView)view;

        final String posterUrl = PosterUtils.getPromoImageUrl(localModel.mPromo, "854x408");
        ImageFetcher.getInstance().loadImage(posterUrl, new ApplyImageToViewCallback(viewHolder.mBinding.slimPoster.getImageView()));

        viewHolder.setTitle(localModel.mPromo.getTitle());
        viewHolder.setSubtitle(typeToTitle(mContext, localModel.mPromo));
    }

    /**
     * Picks the subtitle label from the promo kind in a fixed order. Content or compilation is
     * checked first. Otherwise a collection reads purchasable from its collection info, giving the
     * bundle label when true and the collection label when false. Any other promo, or a null
     * promo, yields null. For example, a collection promo with purchasable true gives the bundle
     * string.
     */
    private static String typeToTitle(Context context, Promo promo) {
        return promo != null ?
            promo.isContentOrCompilation() ?
                context.getResources().getString(R.string.type_content) :
                promo.isCollection() ?
                    promo.objectInfoCollectionInfo.purchasable ?
                        context.getResources().getString(R.string.type_bundle) :
                        context.getResources().getString(R.string.type_collection) :
                    null :
            null;
    }
}
