/*
 * Sends a rating for a content item to the server. It first waits for version data, then passes
 * the first element of that data to Requester.rateContent along with the content id, the rate and
 * the video flag.
 */
package ru.valvonex.client.appcore.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider

class RateContentRepository @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    ) : Repository<Boolean, RateContentRepository.Parameters> {

    data class Parameters(
        val contentId: Int,
        val rate: Int,
        val isVideo: Boolean,
    )

    override fun request(parameter: Parameters): Observable<RequestResult<Boolean>> {
        /**
         * flatMap starts one rating request for each version value emitted, so a source that emits
         * twice sends the rating twice.
         */
        return mVersionProvider.fromVersion()
            .flatMap { versionData ->
                Requester.rateContent(
                    versionData.first,
                    parameter.contentId,
                    parameter.rate,
                    parameter.isVideo)
            }
    }
}
