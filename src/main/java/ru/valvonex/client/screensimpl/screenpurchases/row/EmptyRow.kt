/*
 * Row with no fields; EmptyRowPresenter shows it with the fixed empty-purchases layout.
 */
package ru.valvonex.client.screensimpl.screenpurchases.row

import ru.valvonex.client.arch.uicomponent.row.BaseRow

internal class EmptyRow : BaseRow()
