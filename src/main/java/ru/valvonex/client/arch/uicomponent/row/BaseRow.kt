/*
 * Open Row subclass whose constructors accept only BaseHeaderItem headers, or none.
 */
package ru.valvonex.client.arch.uicomponent.row

import androidx.leanback.widget.Row

open class BaseRow : Row {

    constructor(id: Long, headerItem: BaseHeaderItem?) : super(id, headerItem)

    constructor(headerItem: BaseHeaderItem?) : super(headerItem)

    constructor() : super()
}
