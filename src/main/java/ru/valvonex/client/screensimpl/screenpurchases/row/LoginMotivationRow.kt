/*
 * Row holding the title and button caption that LoginMotivationRowPresenter binds; both start null
 * until set.
 */
package ru.valvonex.client.screensimpl.screenpurchases.row

import ru.valvonex.client.arch.uicomponent.row.BaseRow

internal class LoginMotivationRow : BaseRow() {
    @JvmField
    var title: String? = null
    @JvmField
    var buttonCaption: String? = null
}
