/*
 * Asks the server whether an item is already in the bad-advice list. request waits for version
 * info from the injected provider, then passes the content id, isVideo and the first component of
 * that version info to Requester.checkInBadAdvice, and returns its Observable unchanged.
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
 * Проверка наличия контента в списке нежеланного
 */
@StabilityInferred(parameters = 0)
public class CheckInBadAdviceListRepository @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner
) : Repository<Boolean, CheckInBadAdviceListRepository.Parameters> {

    /**
     * The Boolean in the result is whatever checkInBadAdvice reports; this class adds no mapping
     * or fallback of its own.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<Boolean>> =
        mVersionInfoProvider.fromVersion().flatMap { versionInfoData ->
            Requester.checkInBadAdvice(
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
