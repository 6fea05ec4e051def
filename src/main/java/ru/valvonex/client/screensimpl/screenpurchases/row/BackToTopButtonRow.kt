/*
 * Row with no fields of its own; BackToTopButtonRowPresenter supplies its button and click
 * listener.
 */
package ru.valvonex.client.screensimpl.screenpurchases.row

import ru.valvonex.client.arch.uicomponent.row.BaseRow

internal class BackToTopButtonRow : BaseRow()
