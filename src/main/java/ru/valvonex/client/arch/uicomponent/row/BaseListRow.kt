/*
 * Open ListRow subclass that forwards three constructors to ListRow: id with header and adapter,
 * header with adapter, or adapter alone.
 */
package ru.valvonex.client.arch.uicomponent.row

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

open class BaseListRow : ListRow {

    constructor(id: Long, header: HeaderItem?, adapter: ObjectAdapter): super(id, header, adapter)

    constructor(header: HeaderItem?, adapter: ObjectAdapter) : super(header, adapter)

    constructor(adapter: ObjectAdapter) : super(adapter)

}
