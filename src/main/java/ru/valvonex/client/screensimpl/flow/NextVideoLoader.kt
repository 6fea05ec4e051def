/*
 * Maps a version result to the next-video load for one content id, attaching VideoEndedNextHandler
 * to each item and VideoEndedErrorHandler to errors, which still propagate.
 */
package ru.valvonex.client.screensimpl.flow

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.version.VersionData

internal class NextVideoLoader(
    private val presenter: FlowScreenPresenter,
    private val contentId: Int,
) : Function<VersionData, Observable<*>> {
    override fun apply(data: VersionData): Observable<*> =
        presenter.mContentRepository.loadNextVideo(data.first, contentId)
            .doOnNext(VideoEndedNextHandler(presenter))
            .doOnError(VideoEndedErrorHandler(presenter))
}
