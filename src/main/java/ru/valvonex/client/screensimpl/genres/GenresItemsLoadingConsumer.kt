/*
 * Rx consumer that sets the presenter's mIsLoading flag back to false on every emission, whatever
 * the array holds, null included.
 */
package ru.valvonex.client.screensimpl.genres

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.content.LightContent

internal class GenresItemsLoadingConsumer(private val presenter: GenresScreenPresenter) : Consumer<Array<LightContent>?> {
    override fun accept(contents: Array<LightContent>?) {
        presenter.mIsLoading.set(false)
    }
}
