/*
 * Emits a Boolean for one piece of content by taking the version data from the runner and passing
 * its first value, together with the Params fields, to the repository's favourite check.
 */
package ru.valvonex.client.tv.domain.usecase.detail

import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.MovieDetailsRepository

class GetContentQueueStatusUseCase @Inject constructor(
        private val mRepository: MovieDetailsRepository,
        private val mRunner: VersionInfoProvider.Runner,
) : UseCase<Boolean, GetContentQueueStatusUseCase.Params>() {

    /**
     * A null params throws when the observable is built; run lets that assertion and the chain
     * share one expression body. A failing repository call becomes a single false, but an error
     * from fromVersion still reaches the subscriber.
     */
    override fun buildUseCaseObservable(params: Params?) = run { params!!; mRunner.fromVersion()
            .flatMap { versionData ->
                mRepository.checkIsFavourite(
                        versionData.first,
                        params.contentId,
                        params.isVideo,
                        params.isFromQueue
                )
                        .onErrorReturnItem(false)
            } }

    class Params(val contentId: Int, val isVideo: Boolean, val isFromQueue: Boolean)
}
