/*
 * Header item of a card list row that carries only its name.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.row

import ru.valvonex.client.arch.uicomponent.row.BaseHeaderItem

class CardListRowHeader(
        name: String,
) : BaseHeaderItem(name)
