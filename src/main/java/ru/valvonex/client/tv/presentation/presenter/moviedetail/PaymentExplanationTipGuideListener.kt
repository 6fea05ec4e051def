package ru.valvonex.client.tv.presentation.presenter.moviedetail

import ru.valvonex.client.tv.ui.utils.BaseTipGuideController

class PaymentExplanationTipGuideListener(val impl: MovieDetailPresenterImpl) : BaseTipGuideController.OnTipGuideListener {
    /**
     * Showing this tip makes no view call and sends no analytics event.
     */
    override fun show() {
        // The payment explanation tip needs no extra view work when shown
    }
}
