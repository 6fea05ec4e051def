package ru.valvonex.client.screensimpl.screenpaymentmethods.row

import ru.valvonex.client.arch.uicomponent.row.BaseRow

/**
 * Строка, которая отображается когда список карт пуст
 *
 * @property title текста пояснения
 */
class EmptyCardListRow : BaseRow() {

    /**
     * Stays null until set; a null title binds as empty text.
     */
    var title: String? = null
}
