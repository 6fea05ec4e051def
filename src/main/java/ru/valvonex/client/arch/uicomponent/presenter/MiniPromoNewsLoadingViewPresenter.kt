/*
 * Shows mini promo news cards in their loading state. Each bind casts the model to LoadingModel
 * and the view to MiniPromoNewsLoadingCardView, then makes the stub view in the card's binding
 * visible.
 */
package ru.valvonex.client.arch.uicomponent.presenter

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.arch.databinding.CardViewMiniPromoNewsBinding
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.uicomponent.card.MiniPromoNewsLoadingCardView
import ru.valvonex.utils.ViewUtils

class MiniPromoNewsLoadingViewPresenter(
    context: Context,
) : BaseCardPresenter<MiniPromoNewsLoadingCardView, LoadingModel>(context) {

    override fun onCreateView(): MiniPromoNewsLoadingCardView = MiniPromoNewsLoadingCardView(context = context)

    override fun onBindViewHolder(view: ViewGroup, model: Any?) {
        // These bare casts act as checks: any other type throws ClassCastException.
        model as LoadingModel
        view as MiniPromoNewsLoadingCardView
        val binding = view.binding as CardViewMiniPromoNewsBinding
        ViewUtils.setViewVisible(binding.stubView, true)
    }
}
