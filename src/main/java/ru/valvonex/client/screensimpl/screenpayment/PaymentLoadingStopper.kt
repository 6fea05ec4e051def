/*
 * Each call fires a new loader state through the presenter with isLoading set to false.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.screen.state.payment.PaymentLoaderState

/**
 * Hides the payment loader.
 */
internal class PaymentLoadingStopper(
    private val presenter: PaymentScreenPresenter,
) : () -> Unit {
    override fun invoke() = presenter.fireState(
        PaymentLoaderState().apply {
            isLoading = false
        }
    )
}
