/*
 * Asks the server to add an item to the bad-advice list. request first waits for version info from
 * the injected provider, then passes the content id, the isVideo flag and the first component of
 * that version info to Requester.addToBadAdvice, and returns that Observable as is.
 */
package ru.valvonex.client.appcore.repository.badadvice

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider

/**
 * Добавление в список нежеланного контента
 *
 * ( 'подчеркнуть', 'поставить метку', 'пометить' какой-то контент )
 */
@StabilityInferred(parameters = 0)
public class AddToBadAdviceListRepository @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner
) : Repository<Boolean, AddToBadAdviceListRepository.Parameters> {

    /**
     * flatMap starts one request for each version value emitted; if fromVersion() fails, no
     * request is sent and the error goes to the subscriber.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<Boolean>> =
        mVersionInfoProvider.fromVersion().flatMap { versionInfoData ->
            // sends "video" or "compilation" as the content type
            Requester.addToBadAdvice(
                parameters.isVideo,
                parameters.contentId,
                versionInfoData.first
            )
        }

    @StabilityInferred(parameters = 0)
    public data class Parameters(
        val contentId: Int,
        val isVideo: Boolean
    )
}
