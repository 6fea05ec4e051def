package ru.valvonex.client.screensimpl.screenpaymentmethods.row

import ru.valvonex.client.arch.uicomponent.row.BaseRow

/**
 * Строка с заголовком
 *
 * @property title текст заголовка
 */
class TitleRow : BaseRow() {

    /**
     * Stays null until set; it is copied to the title view on bind.
     */
    var title: String? = null
}
