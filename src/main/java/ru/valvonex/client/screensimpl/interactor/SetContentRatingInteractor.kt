package ru.valvonex.client.screensimpl.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.ContentRepository

@BasePresenterScope
class SetContentRatingInteractor @Inject constructor(
        private val mRepository: ContentRepository,
        private val mRunner: VersionInfoProvider.Runner,
) : FlowInteractor<SetContentRatingInteractor.Params, Boolean> {

    class Params(
            val contentId: Int,
            val value: Int,
            val isVideo: Boolean,
    )

    /**
     * The request waits for the version flow. The first part of the version info goes with every rating request. The
     * answer is the repository's, item for item.
     */
    override fun doBusinessLogic(params: Params): Flow<Boolean> =
            mRunner.fromVersionFlow().flatMapConcat { versionInfo ->
                mRepository.setContentRating(versionInfo.first, params.contentId,
                        params.value, params.isVideo)
            }
}
