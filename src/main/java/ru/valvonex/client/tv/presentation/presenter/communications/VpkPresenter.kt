/*
 * Declares the contract for a VPK popup presenter bound to VpkView, handling its action button and
 * back press.
 */
package ru.valvonex.client.tv.presentation.presenter.communications

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.communications.VpkView

abstract class VpkPresenter : BasePresenter<VpkView, Void>() {
    abstract fun onActionClicked()
    abstract fun onBackPressed()
}
