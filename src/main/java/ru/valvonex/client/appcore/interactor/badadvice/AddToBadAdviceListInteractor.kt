/*
 * Asks the repository to add one piece of content to the bad-advice list and turns each response
 * into a BadAdviceModel. The content id and video flag are copied into repository parameters, and
 * each emitted result is mapped on its own: a non-null value becomes the success flag, and null
 * carries a server error message.
 */
package ru.valvonex.client.appcore.interactor.badadvice

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.appcore.repository.badadvice.AddToBadAdviceListRepository
import ru.valvonex.mapi.result.error.ServerAnswerError

class AddToBadAdviceListInteractor @Inject constructor(private val mAddToBadAdviceListRepository: AddToBadAdviceListRepository) :
    Interactor<BadAdviceModel, AddToBadAdviceListInteractor.Parameters> {

    override fun doBusinessLogic(parameters: Parameters): Observable<BadAdviceModel> {
        val requestParameters = AddToBadAdviceListRepository.Parameters(parameters.contentId, parameters.isVideo)
        return mAddToBadAdviceListRepository.request(requestParameters)
                .map {
                    val isSuccess = it.get()
                    if (isSuccess != null) {
                        BadAdviceModel(isSuccess)
                    } else {
                        // A null value is assumed to come from a ServerAnswerError; its
                        // userMessage is used, or an empty string when the container is absent.
                        BadAdviceModel(false, (it as ServerAnswerError<*>).mErrorContainer?.userMessage ?: "")
                    }
                }
    }

    data class Parameters(val contentId: Int, val isVideo: Boolean)
}
