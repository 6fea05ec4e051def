/*
 * Maps a numeric trigger to a creators request for the screen's content. The request gets a better
 * error stack trace, and its results are mapped through CreatorsStateMapper.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.ContentScreenInitData

internal class CreatorsRequestMapper(
    private val presenter: FadingContentScreenPresenter,
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        (o as Number).toInt()
        // mInitData must be a ContentScreenInitData, or the cast throws.
        return presenter.mCreatorsRequestInteractor.doBusinessLogic((presenter.mInitData as ContentScreenInitData).content)
            .compose(RxUtils.betterErrorStackTrace())
            .map(CreatorsStateMapper(presenter))
    }
}
