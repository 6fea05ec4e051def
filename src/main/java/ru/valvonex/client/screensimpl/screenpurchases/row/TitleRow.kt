/*
 * Row carrying a fixed heading text that TitleRowPresenter copies into its view.
 */
package ru.valvonex.client.screensimpl.screenpurchases.row

import ru.valvonex.client.arch.uicomponent.row.BaseRow

internal class TitleRow(
        @JvmField val title: String
) : BaseRow()
