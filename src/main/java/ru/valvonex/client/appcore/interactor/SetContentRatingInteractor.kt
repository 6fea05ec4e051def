package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.version.VersionData

// Интерактор для установки рейтинга текущего пользователя для фильма
class SetContentRatingInteractor @Inject constructor(val mRepository: ContentRepository, val mRunner: VersionInfoProvider.Runner) :
    Interactor<Boolean?, SetContentRatingInteractor.Params> {
    /**
     * The version is fetched first because setContentRating takes its first element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun doBusinessLogic(params: Params): Observable<Boolean?> {
        // The repository hands out its mapped stream untyped; its values are the rating's Boolean.
        return mRunner.fromVersion()
            .flatMap { it: VersionData ->
                mRepository.setContentRating(
                    it.first,
                    params.contentId,
                    params.value,
                    params.isVideo
                ) as Observable<Boolean?>
            }
    }

    /**
     * The constructor is internal, so Params are built only within this module.
     */
    class Params internal constructor(val contentId: Int, val value: Int, val isVideo: Boolean)
}
