/*
 * Binds a promo to the standard mini promo card, which MiniPromoPresenterSelector uses for every
 * block version except 4. It loads the promo image through the shared ImageFetcher into the slim
 * poster's image view and sets the title, and unbind is left to the card.
 */
package ru.valvonex.client.tv.ui.components.presenter.myivi

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.arch.databinding.CardViewMiniPromoBinding
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalMiniPromoModel
import ru.valvonex.client.tv.ui.components.card.promo.MiniPromoCardView
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.promo.Promo
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

class MiniPromoViewPresenter(context: Context?) : BaseCardPresenter<MiniPromoCardView, LocalMiniPromoModel>(context!!) {

    override fun onCreateView(): MiniPromoCardView {
        return MiniPromoCardView(context)
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        val model: LocalMiniPromoModel = item as LocalMiniPromoModel
        val miniPromoCardView = viewGroup as MiniPromoCardView
        // This image key differs from the news presenter's, and PosterUtils receives it unchanged.
        val url = PosterUtils.getPromoImageUrl(model.model as Promo, "MobilePromo-854x408")
        // The target view is nested in the slimPoster binding, so the card's binding must be a
        // CardViewMiniPromoBinding or the cast throws.
        ImageFetcher.getInstance().loadImage(url,
            ApplyImageToViewCallback((miniPromoCardView.binding as CardViewMiniPromoBinding).slimPoster.imageView)
        )
        miniPromoCardView.setTitle((model.model as Promo).title)
    }

    override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        (viewGroup as MiniPromoCardView).unbind()
    }
}
