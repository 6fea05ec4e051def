/*
 * List row for bank cards that adds nothing to BaseListRow, so only its type sets it apart.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.row

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ObjectAdapter

import ru.valvonex.client.arch.uicomponent.row.BaseListRow

class BankCardListRow(
        header: HeaderItem,
        adapter: ObjectAdapter,
) : BaseListRow(header, adapter)
