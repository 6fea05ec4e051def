/*
 * Declares the help screen's presenter contract: a start hook, sending the log and opening
 * technical information, with dispose releasing subscriptions made through the base presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.help

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.help.HelpView

@StabilityInferred(parameters = 0)
public abstract class HelpPresenter : BasePresenter<HelpView, Void>() {

    public abstract fun onStart()

    public abstract fun sendLog()

    public abstract fun showTechnicalInformation()

    override fun dispose() {
        disposeSubscriptions()
    }
}
