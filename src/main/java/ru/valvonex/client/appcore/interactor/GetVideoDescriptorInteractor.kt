/*
 * Looks up a video descriptor by content id or by additional-data id. It first gets version data
 * from the runner and passes that version to the matching repository call.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.VideoDescriptorRepository
import ru.valvonex.models.content.VideoDescriptor

class GetVideoDescriptorInteractor @Inject constructor(
    private val mRunner: VersionInfoProvider.Runner,
    private val mVideoDescriptorRepository: VideoDescriptorRepository,
) : Interactor<VideoDescriptor, GetVideoDescriptorInteractor.Params> {
    override fun doBusinessLogic(params: Params): Observable<VideoDescriptor> {
        return mRunner.fromVersion()
            .flatMap { versionData ->
                val version = versionData.first
                // contentId takes priority: contentId 5 with additionalDataId 9 loads content 5.
                // If both are zero or negative, the stream emits an error instead of throwing.
                when {
                    params.contentId > 0 -> mVideoDescriptorRepository.getVideoDescriptor(params.contentId, version)
                    params.additionalDataId > 0 -> mVideoDescriptorRepository.getAdditionalVideoDescriptor(params.additionalDataId, version)
                    else -> Observable.error(Exception("params contentId or additionalDataId are required"))
                }
            }
    }

    class Params(val contentId: Int, val additionalDataId: Int) {
        companion object
    }
}
