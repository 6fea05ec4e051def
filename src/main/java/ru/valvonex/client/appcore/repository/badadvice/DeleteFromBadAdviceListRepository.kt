/*
 * Asks the server to remove the unwanted mark from an item. request waits for version info from
 * the injected provider, then calls Requester.deleteFromBadAdvice with the content id, isVideo and
 * the first component of that version info.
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
 * Удаление выделения контента 'нежеланный'
 */
@StabilityInferred(parameters = 0)
public class DeleteFromBadAdviceListRepository @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner
) : Repository<Boolean, DeleteFromBadAdviceListRepository.Parameters> {

    /**
     * Nothing is sent until fromVersion() emits, so a provider that never emits leaves the
     * returned Observable silent.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<Boolean>> =
        mVersionInfoProvider.fromVersion().flatMap { versionInfoData ->
            // sends "video" or "compilation" as the content type
            Requester.deleteFromBadAdvice(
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
