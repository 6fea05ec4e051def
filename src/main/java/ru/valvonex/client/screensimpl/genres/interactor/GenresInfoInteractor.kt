/*
 * Requests genre info for an integer input from the repository and runs the resulting observable
 * through the shared Rx stack-trace and server-error transformers.
 */
package ru.valvonex.client.screensimpl.genres.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.genres.repository.GenresInfoRepository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.GenreInfo

@BasePresenterScope
class GenresInfoInteractor @Inject constructor(
    val mGenresInfoRepository: GenresInfoRepository,
) : Interactor<GenreInfo, Int> {

    override fun doBusinessLogic(input: Int): Observable<GenreInfo> {

        val observable = mGenresInfoRepository.request(input)
        // distinct keys on hashCode, so any later info whose hash was already seen, even if the
        // info differs, is never emitted.
        val ret = observable
            .compose(RxUtils.betterErrorStackTrace())
            .compose(RxUtils.filterServerErrors())
            .distinct { it.hashCode() }

        return ret
    }
}
