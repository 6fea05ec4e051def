/*
 * Maps two navigation inputs to navigator calls: an open-in-browser input opens its link, and a
 * share input shares its receipt. Both handlers are registered in init, so they are in place from
 * construction.
 */
package ru.valvonex.client.screensimpl.receiptinfo.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.models.receipts.FnsStatus

class ReceiptInfoNavigationInteractor @Inject constructor(
        navigator: Navigator
) : BaseNavigationInteractor(navigator) {
    init {
        registerInputHandler(OpenReceiptInBrowser::class.java) { navigator.openLinkInBrowser(it.link) }
        // Shares the receipt through the navigator's receipt share.
        registerInputHandler(ShareReceipt::class.java) { navigator.shareReceiptInfo(it.receipt) }
    }

    /**
     * Holds the link, which is passed unchanged to openLinkInBrowser.
     */
    data class OpenReceiptInBrowser(val link: String)
    data class ShareReceipt(val receipt: FnsStatus)
}
