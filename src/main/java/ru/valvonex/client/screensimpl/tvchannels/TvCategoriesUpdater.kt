/*
 * Stores each received category array on the presenter as tvCategory, replacing the previous one
 * unchanged.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.models.tv.TvCategory

internal class TvCategoriesUpdater(
    private val presenter: TvChannelScreenPresenter,
) {
    suspend operator fun invoke(categories: Array<TvCategory>) {
        presenter.tvCategory = categories
    }
}
