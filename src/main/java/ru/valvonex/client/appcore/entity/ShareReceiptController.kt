package ru.valvonex.client.appcore.entity

import ru.valvonex.models.receipts.FnsStatus

/**
 * Интерфейс контроллера, который отправляет шаринг чека ФНС.
 */
interface ShareReceiptController {
    /**
     * Shares the receipt title together with its FNS link.
     */
    fun share(fnsStatus: FnsStatus)
}
