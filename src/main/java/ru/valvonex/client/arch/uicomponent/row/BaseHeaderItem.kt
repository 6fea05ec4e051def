/*
 * Open HeaderItem subclass exposing the id-and-name and name-only constructors.
 */
package ru.valvonex.client.arch.uicomponent.row

import androidx.leanback.widget.HeaderItem

open class BaseHeaderItem : HeaderItem {

    constructor(id: Long, name: String?) : super(id, name)

    constructor(name: String?) : super(name)

}
