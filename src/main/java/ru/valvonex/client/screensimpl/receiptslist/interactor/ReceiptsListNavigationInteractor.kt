package ru.valvonex.client.screensimpl.receiptslist.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.models.receipts.FnsReceipt
import ru.valvonex.models.screen.initdata.StatementPopupInitData

class ReceiptsListNavigationInteractor @Inject constructor(navigator: Navigator) : BaseNavigationInteractor(navigator) {

    init {
        // A FnsReceipt input opens its receipt info popup by the receipt's id, with no payment id
        // (-1), as the payment result screens open it.
        registerInputHandler(FnsReceipt::class.java, { navigator.showReceiptInfo(-1L, it.id) })
        registerInputHandler(StatementPopupInitData::class.java, ::onStatementPopupInit)
    }

    private fun onStatementPopupInit(initData: StatementPopupInitData) {

    }
}
