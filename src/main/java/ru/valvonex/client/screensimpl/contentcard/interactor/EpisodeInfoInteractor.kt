/*
 * Loads one episode's details by its integer id from the episode info repository. Repeated results
 * with an equal hash are emitted only once.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodeInfoRepository
import ru.valvonex.models.content.ContentCardEpisode

@BasePresenterScope
class EpisodeInfoInteractor @Inject constructor(
    private val mEpisodeInfoRepository: EpisodeInfoRepository
) : BaseObjectDataInteractor<Int, ContentCardEpisode>() {

    override fun load(params: Int): Observable<ContentCardEpisode> {
        // Hashes are compared against every earlier emission, so a refresh that returns equal data
        // does not emit again.
        return mEpisodeInfoRepository.request(params as Int)
            .distinct { it.hashCode() }
    }

}
