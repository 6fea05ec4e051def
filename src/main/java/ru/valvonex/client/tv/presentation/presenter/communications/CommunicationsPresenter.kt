/*
 * Declares the contract for a two-button popup presenter bound to CommunicationsView, with one
 * handler per button click.
 */
package ru.valvonex.client.tv.presentation.presenter.communications

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.communications.CommunicationsView

abstract class CommunicationsPresenter : BasePresenter<CommunicationsView, Void>() {
    abstract fun onFistButtonClick()

    abstract fun onSecondButtonClick()
}
