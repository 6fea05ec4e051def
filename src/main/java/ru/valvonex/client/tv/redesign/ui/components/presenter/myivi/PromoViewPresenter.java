/*
 * Binds full-width promo banners to PromoCardView: bind loads the banner image and sets the age
 * rating, and unbind clears the image and title text and resets the rating to zero.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.myivi;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPromoModel;
import ru.valvonex.client.tv.redesign.ui.components.card.PromoCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.uikit.ColumnHelper;

public final class PromoViewPresenter extends BaseCardPresenter {

    public PromoViewPresenter(Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        // The column count is read from resources each time a view is created, so each new card
        // follows the current configuration.
        return new PromoCardView(mContext, ColumnHelper.getColumnsCount(mContext.getResources()));
    }

    @Override
    public void onUnbindViewHolder(ViewGroup view) {
        final PromoCardView holder = (PromoCardView)view;
        ApplyImageToViewCallback.clearBitmapAndRecycle(holder.mBinding.itemPromoImage);
        holder.mBinding.itemPromoTitle.setText(null);
        holder.mBinding.itemPromoAgeRating.setAgeRating(0);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        final LocalPromoModel localModel = (LocalPromoModel)item;
        final PromoCardView viewHolder = (PromoCardView)view;

        final String posterUrl = PosterUtils.getPromoImageUrl(localModel.mPromo, "1536x468");
        ImageFetcher.getInstance().loadImage(posterUrl, new ApplyImageToViewCallback(viewHolder.mBinding.itemPromoImage));

        // The restriction is read from the user-list content only for content or compilation
        // promos. Every other kind gets 0, the same value unbind resets to.
        if (localModel.mPromo.isContentOrCompilation()) {
            viewHolder.setAgeRating(localModel.mPromo.objectInfoUserListContent.getRestrict());
        } else {
            viewHolder.setAgeRating(0);
        }
    }
}
