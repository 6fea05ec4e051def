/*
 * Declares the presenter contract for a PlayerProblemsQrCodeView with no extra data: dispose only
 * releases the subscriptions held by BasePresenter, and subclasses must supply the back-press
 * handling.
 */
package ru.valvonex.client.tv.presentation.presenter.player

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsQrCodeView

@StabilityInferred(parameters = 0)
abstract class PlayerProblemsQrCodePresenter : BasePresenter<PlayerProblemsQrCodeView, Void?>() {
    public override fun dispose() {
        super.disposeSubscriptions()
    }

    abstract fun onBackPressed()
}
