/*
 * Binds a promo to the news-style mini promo card by building an image URL for it, loading that
 * URL through the shared ImageFetcher into the card's image view, and setting the title.
 * MiniPromoPresenterSelector picks this presenter for block version 4.
 */
package ru.valvonex.client.tv.ui.components.presenter.myivi

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.arch.databinding.CardViewMiniPromoNewsBinding
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalMiniPromoModel
import ru.valvonex.client.tv.ui.components.card.promo.MiniPromoNewsCardView
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.promo.Promo
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

class MiniPromoNewsViewPresenter(context: Context?) : BaseCardPresenter<MiniPromoNewsCardView, LocalMiniPromoModel>(context!!) {

    override fun onCreateView(): MiniPromoNewsCardView {
        return MiniPromoNewsCardView(context)
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        val model = item as LocalMiniPromoModel
        val miniPromoCardView = viewGroup as MiniPromoNewsCardView
        // The image key passed to PosterUtils differs from the one in MiniPromoViewPresenter, so
        // the two layouts request different promo images.
        val url = PosterUtils.getPromoImageUrl(model.model as Promo, "MobilePromo-996x669")
        // The binding cast throws unless the card uses CardViewMiniPromoNewsBinding.
        ImageFetcher.getInstance().loadImage(url, ApplyImageToViewCallback((miniPromoCardView.binding as CardViewMiniPromoNewsBinding).image))
        miniPromoCardView.setTitle((model.model as Promo).title)
    }

    override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        (viewGroup as MiniPromoNewsCardView).unbind()
    }
}
