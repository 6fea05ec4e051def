/*
 * Asks the repository whether one piece of content is on the bad-advice list. It passes the
 * content id and video flag through and emits one Boolean per repository response.
 */
package ru.valvonex.client.appcore.interactor.badadvice

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.appcore.repository.badadvice.CheckInBadAdviceListRepository

class CheckInBadAdviceListInteractor @Inject constructor(
    private val mCheckInBadAdviceListRepository: CheckInBadAdviceListRepository
) : Interactor<Boolean, CheckInBadAdviceListInteractor.Parameters> {

    override fun doBusinessLogic(parameters: Parameters): Observable<Boolean> {
        val requestParameters =
            CheckInBadAdviceListRepository.Parameters(parameters.contentId, parameters.isVideo)
        // A null from get() becomes false, so callers cannot tell a missing answer from content
        // that is not listed.
        return mCheckInBadAdviceListRepository.request(requestParameters)
            .map { it.get() ?: false }
    }

    data class Parameters(val contentId: Int, val isVideo: Boolean)
}
