/*
 * Removes a content item from watch history. It passes the item's id and the inverse of its video
 * flag to WatchHistoryController, and maps each emitted value to Unit.
 */
package ru.valvonex.client.tv.domain.usecase.recommendations

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.WatchHistoryController
import ru.valvonex.client.tv.domain.usecase.base.UseCase

/**
 * Удаляет фильм из списка "уже просмотренного"
 */
class RemoveFromWatchHistoryUseCase @Inject constructor(
    private val mWatchHistoryController: WatchHistoryController,
) : UseCase<Unit, RemoveFromWatchHistoryUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Unit> {
        // A null params throws here, while the observable is being built, not as an error through
        // the stream.
        return mWatchHistoryController.removeFromWatchHistory(params!!.mContentId, !params.mIsVideo)
                .map { Unit }
    }

    /**
     * @param[mContentId] - id фильма для удаления
     */
    class Params(
        val mContentId: Int,
        val mIsVideo: Boolean,
    )
}
