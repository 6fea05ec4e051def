/*
 * List row presenter whose no-argument constructor supplies a DefaultListRowHeaderPresenter; the
 * other constructor uses whichever header presenter is passed, null included.
 */
package ru.valvonex.client.arch.uicomponent.rowpresenter

import androidx.leanback.widget.RowHeaderPresenter
import ru.valvonex.client.arch.uicomponent.header.DefaultListRowHeaderPresenter

open class DefaultListRowPresenter : BaseListRowPresenter {

    constructor(headerPresenter: RowHeaderPresenter?) : super(headerPresenter)

    constructor(): super(DefaultListRowHeaderPresenter())

}
