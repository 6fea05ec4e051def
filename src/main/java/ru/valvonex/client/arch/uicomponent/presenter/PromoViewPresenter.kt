/*
 * Binds promo items to PromoCardView cards: onCreateView builds a card, onBindViewHolder loads the
 * promo image and fills age rating, title and subtitle by promo kind, and onUnbindViewHolder calls
 * the card's unbind. Since a card can be bound to different items over time, each branch sets or
 * clears the title and subtitle.
 */
package ru.valvonex.client.arch.uicomponent.presenter

import android.content.Context
import android.view.ViewGroup
import javax.inject.Provider
import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import ru.valvonex.client.arch.model.LocalPromoModel
import ru.valvonex.client.arch.uicomponent.card.PromoCardView
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.promo.Promo
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.GridHelper

/**
 * context must be non-null: the !! makes construction throw otherwise.
 */
class PromoViewPresenter(context: Context?) : BaseCardPresenter<PromoCardView, LocalPromoModel>(context!!) {

    override fun onCreateView(): PromoCardView {
        val size = GridHelper.getColumnsCount(1, context)
        return PromoCardView(context, size, 3.296f)
    }

    override fun onBindViewHolder(holder: ViewGroup, item: Any?) {
        // item must be a LocalPromoModel whose model is a Promo; anything else fails these casts
        // with ClassCastException.
        val baseInfoModel = (item as LocalPromoModel).model
        val itemView = (holder as PromoCardView)
        val promoModel = baseInfoModel as Promo
        val promoImageUrl = PosterUtils.getPromoImageUrl(promoModel, "MobilePromo-1536x468")
        ImageFetcher.getInstance().loadImage(promoImageUrl, ApplyImageToViewCallback(itemView.binding.itemPromoImage))
        if (promoModel.isContentOrCompilation()) {
            var ageRating = -1
            val video = promoModel.objectInfoUserListContent
            if (video != null) {
                // A missing content object or a null restrict leaves the rating at -1.
                ageRating = video.restrict ?: -1
            }
            itemView.setAgeRating(ageRating)
            itemView.setTitle(promoModel.title)
            itemView.setSubtitle(ContentUtils.getMetaInfoString(
                    ResourcesWrapperImpl(Provider { context }, Provider { context.resources }),
                    promoModel.objectInfoUserListContent, 2))
        } else if (promoModel.isCollection()) {
            val collectionInfo = promoModel.objectInfoCollectionInfo
            // Collections fall back to 0 rather than -1 when no collection info is present.
            var ageRating = 0
            if (collectionInfo != null) {
                ageRating = collectionInfo.restrict
            }
            itemView.setAgeRating(ageRating)
            itemView.setTitle(null)
            itemView.setSubtitle(null)
        } else {
            itemView.setTitle(null)
            itemView.setSubtitle(null)
            // Other promo kinds clear the rating image directly instead of calling setAgeRating.
            itemView.binding.promoAgeRating.setImageDrawable(null)
        }
    }

    override fun onUnbindViewHolder(holder: ViewGroup) {
        (holder as PromoCardView).unbind()
    }

    companion object
}
