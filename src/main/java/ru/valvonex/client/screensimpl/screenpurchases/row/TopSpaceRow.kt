/*
 * Row with no fields that reserves the top spacing layout in the list.
 */
package ru.valvonex.client.screensimpl.screenpurchases.row

import ru.valvonex.client.arch.uicomponent.row.BaseRow

internal class TopSpaceRow : BaseRow()
